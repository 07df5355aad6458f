/*
 * EditText and TextView helpers that add input filters, control focus, handle the Done key and set
 * colors from resources.
 */
package com.tallaria.pov.shared_ui.ext.views

import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

fun EditText.addFilterRule(rule: (input: String) -> String) {
    // Filters are added to the existing array, so earlier filters, length limits among them, stay
    // in force and repeated calls add more.
    filters = filters.toMutableList().apply {
        // The returned string replaces the inserted text; a rule that uppercases its input turns a
        // typed "a" into "A".
        add(InputFilter { source, _, _, _, _, _ ->
            rule(source.toString())
        })
    }.toTypedArray()
}

fun EditText.addFilterRules(vararg rules: (input: String) -> String) {
    filters = filters.toMutableList().apply {
        // Rules are added in the order given.
        rules.forEach { rule ->
            add(InputFilter { source, _, _, _, _, _ ->
                rule(source.toString())
            })
        }
    }.toTypedArray()
}

fun EditText.setMaxLength(max: Int) {
    filters = filters.toMutableList().apply {
        add(InputFilter.LengthFilter(max))
    }.toTypedArray()
}

var EditText.focus: Boolean
    get() = hasFocus()
    set(focus) {
        // Setting true requests focus and setting false clears it.
        if (focus) requestFocus() else clearFocus()
    }

fun EditText.onActionDone(hideKeyboard: Boolean = true, block: (input: String) -> Unit) {
    // Only IME_ACTION_DONE is consumed by returning true; other actions fall through to default
    // handling.
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (hideKeyboard) hideKeyboard()
            // The whole field text is passed, not only the last change.
            block(text.toString())
            true
        } else false
    }
}

fun TextView.setTextColorRes(colorRes: Int) {
    setTextColor(context.getColor(colorRes))
}
