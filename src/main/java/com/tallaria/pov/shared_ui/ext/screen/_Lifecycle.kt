/*
 * Lifecycle helpers that gate work on the RESUMED state, observe LiveData and find the owning
 * activity behind a Context.
 */
package com.tallaria.pov.shared_ui.ext.screen

import android.content.Context
import android.content.ContextWrapper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * The state is checked once, at call time, and the function returns Unit whether or not the block
 * runs.
 */
fun LifecycleOwner.ifAtLeastInResumedState(block: () -> Unit) =
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) block.invoke() else Unit

/**
 * LiveData ties the observer to this owner, so it is removed when the owner is destroyed.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: Observer<T>) = liveData.observe(this, observer)

// Unwraps ContextWrapper chains until an AppCompatActivity is found.
fun Context.getLifecycleOwner(): LifecycleOwner? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.getLifecycleOwner()
    else -> null
}
