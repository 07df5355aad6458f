/*
 * Shorthand for the context of a binding's root view.
 */
package com.tallaria.pov.ext.viewBinding

import android.content.Context
import androidx.viewbinding.ViewBinding

val ViewBinding.viewContext: Context get() = root.context
