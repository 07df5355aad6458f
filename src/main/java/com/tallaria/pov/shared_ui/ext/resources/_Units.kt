/*
 * Converts a number into pixels for the given display metrics by passing it as a Float to
 * TypedValue.applyDimension with a dp, sp or px unit.
 */
package com.tallaria.pov.shared_ui.ext.resources

import android.util.DisplayMetrics
import android.util.TypedValue

fun Number.asDp(metrics: DisplayMetrics): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    metrics
)

fun Number.asSp(metrics: DisplayMetrics): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this.toFloat(),
    metrics
)

fun Number.asPx(metrics: DisplayMetrics): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_PX,
    this.toFloat(),
    metrics
)
