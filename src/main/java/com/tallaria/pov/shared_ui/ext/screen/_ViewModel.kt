/*
 * ViewModel helpers for running code on the main thread and for reading LiveData that must already
 * hold a value.
 */
package com.tallaria.pov.shared_ui.ext.screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun ViewModel.withUIScope(block: () -> Unit) {
    // The block is dispatched to Main rather than run inline. It is cancelled if the ViewModel is
    // cleared before it runs.
    viewModelScope.launch(Dispatchers.Main) { block() }
}

context(ViewModel)
/**
 * Throws IllegalArgumentException when value is null. The ViewModel context only limits where this
 * can be called.
 */
fun <T> LiveData<T>.requireValue(): T = requireNotNull(value) { "LiveData.value MUST NOT be null" }
