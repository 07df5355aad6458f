/*
 * Base for screen view models that keep one state value in LiveData and send one-shot effects
 * through SingleLiveData. Subclasses build each new state from the current one with setState, and
 * they get session and current-event data from use cases injected through Koin.
 */
package com.tallaria.pov.commons.core.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tallaria.pov.business.event.usecase.GetCurrentEventUseCase
import com.tallaria.pov.business.model.event.POVEvent
import com.tallaria.pov.business.session.usecase.GetSessionDataUseCase
import com.tallaria.pov.shared_ui.arch.livedata.SingleLiveData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class ViewModel<S : State, E : Effect>(
    initialState: S
) : androidx.lifecycle.ViewModel(), KoinComponent {

    /**
     * Subclasses can move blocking request work onto the IO pool with this dispatcher.
     */
    protected val requestDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val sessionDataUseCase by inject<GetSessionDataUseCase>()
    val getCurrentEventDataUseCase by inject<GetCurrentEventUseCase>()

    private val mutState = MutableLiveData(initialState)

    val state: LiveData<S> = mutState

    private val effectDispatcher = SingleLiveData<E>()

    val effect: LiveData<E> = effectDispatcher

    fun getSession() = sessionDataUseCase.invoke()

    /**
     * Runs block on the current state and stores what it returns. If the state is null, block is
     * skipped and null is stored. LiveData requires this setter to run on the main thread.
     */
    fun setState(block: S.() -> S) {
        mutState.value = state.value?.block()
    }

    /**
     * block runs at once, and its effect is set on the main thread, as the state is.
     */
    fun dispatchEffect(block: () -> E) {
        effectDispatcher.value = block()
    }

    /**
     * When there is no current event, this calls onEventNotFound and returns null. Otherwise it
     * returns what dataBlock gives.
     */
    internal fun <T> usingEventData(dataBlock: (POVEvent, POVEvent) -> T): T? {
        return getCurrentEventDataUseCase().also { event ->
            if (event == null) { onEventNotFound() }
        }?.let { presenterEventData -> dataBlock(presenterEventData, presenterEventData) }
    }

    /**
     * Hook that usingEventData runs when no current event exists; it does nothing by default.
     */
    protected open fun onEventNotFound() { }
}
