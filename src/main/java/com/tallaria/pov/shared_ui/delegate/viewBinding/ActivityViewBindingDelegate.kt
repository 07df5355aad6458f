/*
 * Property delegate that gives an activity its view binding, created once and cached. The
 * lifecycle observer added at construction inflates at ON_CREATE even if the property is never
 * read, and whichever of that event or a first read comes first does the inflation.
 */
package com.tallaria.pov.shared_ui.delegate.viewBinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Inflates the binding on first access, or when the activity is created, and sets its root as the
 * activity's content view.
 */
class ActivityViewBindingDelegate<T : ViewBinding>(
    private val activity: AppCompatActivity,
    private val inflate: (LayoutInflater) -> T,
) : ReadOnlyProperty<AppCompatActivity, T> {

    private var binding: T? = null

    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                requireBinding()
            }
        })
    }

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T = requireBinding()

    /**
     * ON_CREATE is dispatched after the activity's onCreate returns, so a read inside onCreate
     * inflates first.
     */
    private fun requireBinding(): T = binding ?: inflate(activity.layoutInflater).also {
        binding = it
        // setContentView runs only together with inflation, so the content view is set once per
        // delegate.
        activity.setContentView(it.root)
    }
}
