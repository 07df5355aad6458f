/*
 * LiveData that delivers each value at most once. setValue raises a pending flag, and an observer
 * forwards a value only when it clears that flag. A value already consumed is not replayed when an
 * observer resubscribes.
 */
package com.tallaria.pov.shared_ui.arch.livedata

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // compareAndSet lets only the first observer to receive a value consume it, so other
        // observers see nothing.
        super.observe(owner) { o ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(o)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before the super call, so the dispatch that call triggers finds it
        // set.
        mPending.set(true)
        super.setValue(t)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
