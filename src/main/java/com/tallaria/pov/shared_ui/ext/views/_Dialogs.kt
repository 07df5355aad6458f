/*
 * Dialog button helpers where a Boolean returned by the click action decides whether dismiss is
 * called.
 */
package com.tallaria.pov.shared_ui.ext.views

import androidx.appcompat.app.AlertDialog

fun AlertDialog.Builder.setPositiveAction(textRes: Int, action: (() -> Boolean) = { true }) {
    setPositiveButton(textRes) { dialogInterface, _ ->
        if (action()) {
            dialogInterface.dismiss()
        }
    }
}

fun AlertDialog.Builder.setNegativeAction(textRes: Int, action: (() -> Boolean) = { true }) {
    setNegativeButton(textRes) { dialogInterface, _ ->
        if (action()) {
            dialogInterface.dismiss()
        }
    }
}
