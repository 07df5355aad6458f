package com.tallaria.pov.ext.layout

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.withStyledAttributes

/**
 * Runs block on the attributes of the given styleable and recycles them afterwards.
 */
fun withStyledAttrs(context: Context, attrs: AttributeSet?, styleable: IntArray, block: TypedArray.() -> Unit) =
    context.withStyledAttributes(attrs, styleable, block = block)
