/*
 * Runs a block only when the device's SDK level is at least the given API level.
 */
package com.tallaria.pov.shared.ext.application

import android.os.Build

fun fromAPILevel(apiLevel: Int, block: () -> Unit) {
    if (Build.VERSION.SDK_INT >= apiLevel) {
        block()
    }
}
