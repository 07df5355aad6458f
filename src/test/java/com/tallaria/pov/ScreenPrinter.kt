/*
 * Turns a view hierarchy into indented text for tests to print or search, with two spaces per
 * level. The public describe walks views depth first. At each Compose root it hands over to the
 * private describe, which writes lines only for semantics nodes that have text or a state, and it
 * does not add indentation for nodes that write nothing.
 */
package com.tallaria.pov

import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * What a screen shows: its view tree, a line a view, with ids, texts and states; Compose content as
 * the texts and states of its semantics tree.
 */
object ScreenPrinter {

    fun describe(view: View, depth: Int = 0): String = buildString {
        // A GONE view and its whole subtree give no lines, while INVISIBLE views still print with
        // a marker.
        if (view.visibility == View.GONE) return@buildString
        append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) {
            // getResourceEntryName throws for ids that have no entry name, and such views print
            // without a name.
            runCatching { view.resources.getResourceEntryName(view.id) }.onSuccess { append(" #").append(it) }
        }
        if (view is TextView && view.text.isNotEmpty()) append(" \"").append(view.text).append('"')
        if (view.visibility == View.INVISIBLE) append(" [invisible]")
        if (!view.isEnabled) append(" [disabled]")
        if (view is Checkable && view.isChecked) append(" [checked]")
        if (view.isSelected) append(" [selected]")
        append('\n')
        // A view's Compose content is printed before any of its child views.
        if (view is RootForTest) append(describe(view.semanticsOwner.rootSemanticsNode, depth + 1))
        if (view is ViewGroup) for (i in 0 until view.childCount) append(describe(view.getChildAt(i), depth + 1))
    }

    /**
     * A line a node that shows text or a state; merged nodes (buttons, cells) hold their children's texts.
     */
    private fun describe(node: SemanticsNode, depth: Int): String = buildString {
        val config = node.config
        // Content descriptions follow the texts on the same line, each quoted.
        val texts = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        val states = listOfNotNull(
            "selected".takeIf { config.getOrNull(SemanticsProperties.Selected) == true },
            "disabled".takeIf { config.contains(SemanticsProperties.Disabled) },
            config.getOrNull(SemanticsProperties.ToggleableState)?.toString(),
            config.getOrNull(SemanticsProperties.StateDescription),
        )
        val shown = texts.isNotEmpty() || states.isNotEmpty()
        if (shown) {
            append("  ".repeat(depth)).append(texts.joinToString(" ") { "\"$it\"" })
            states.forEach { append(" [").append(it).append(']') }
            append('\n')
        }
        // A node that prints nothing passes its own depth to its children. Its children therefore
        // line up under the nearest printed ancestor, so a silent column holding "OK" prints "OK"
        // at the column's own depth.
        node.children.forEach { append(describe(it, if (shown) depth + 1 else depth)) }
    }
}
