/*
 * Base ViewModel that holds one observable UI state and a one-shot effect stream. Subclasses
 * change state by passing a reducer to setState and send effects through dispatchEffect.
 */
package com.tallaria.pov.shared_ui.arch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tallaria.pov.shared_ui.arch.livedata.SingleLiveData
import com.tallaria.pov.shared_ui.arch.state.UIEffect
import com.tallaria.pov.shared_ui.arch.state.UIState

abstract class StatefulViewModel<S : UIState, E : UIEffect>(initState: S) : ViewModel() {

    private val mutState = MutableLiveData(initState)
    val state: LiveData<S> = mutState

    private val effectDispatcher = SingleLiveData<E>()
    val effect: LiveData<E> = effectDispatcher

    fun setState(update: S.() -> S?) {
        // A reducer returning null sets the state to null, after which later calls skip the
        // reducer. The direct value assignment requires the main thread.
        mutState.value = state.value?.let { update(it) }
    }

    fun dispatchEffect(newEffect: E) {
        effectDispatcher.value = newEffect
    }
}
