package com.tallaria.pov

import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView

/**
 * What a screen shows: its view tree, a line a view, with ids, texts and states.
 */
object ScreenPrinter {

    fun describe(view: View, depth: Int = 0): String = buildString {
        if (view.visibility == View.GONE) return@buildString
        append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) {
            runCatching { view.resources.getResourceEntryName(view.id) }.onSuccess { append(" #").append(it) }
        }
        if (view is TextView && view.text.isNotEmpty()) append(" \"").append(view.text).append('"')
        if (view.visibility == View.INVISIBLE) append(" [invisible]")
        if (!view.isEnabled) append(" [disabled]")
        if (view is Checkable && view.isChecked) append(" [checked]")
        if (view.isSelected) append(" [selected]")
        append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) append(describe(view.getChildAt(i), depth + 1))
    }
}
