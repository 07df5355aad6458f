package com.tallaria.pov.commons.core.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/**
 * Runs block with each state, while the fragment's view is alive.
 */
fun <S> Fragment.onStateChanged(state: LiveData<S>, block: (S) -> Unit) {
    state.observe(viewLifecycleOwner) { block(it) }
}
