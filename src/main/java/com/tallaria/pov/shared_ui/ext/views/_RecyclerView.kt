/*
 * RecyclerView helpers for grid span sizing, ViewHolder resource access, scroll listeners, safe
 * scrolling and Material list dividers.
 */
package com.tallaria.pov.shared_ui.ext.views

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.tallaria.pov.shared_ui.R

// GridLayoutManager
fun Context.createGridLayoutManager(
    spanCount: Int,
    spanSizeOnPosition: ((position: Int) -> Int)? = null
): GridLayoutManager =
    GridLayoutManager(this, spanCount).apply {
        // Without a lambda the manager keeps its default lookup; with one, spanCount 3 and a
        // lambda returning 3 for position 0 makes that item fill the row.
        spanSizeOnPosition?.let {
            spanSizeLookup = spanSizeLookup(it)
        }
    }

fun spanSizeLookup(spanSize: (position: Int) -> Int) =
    object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return spanSize(position)
        }
    }

// ViewHolder
inline val RecyclerView.ViewHolder.context get() = itemView.context

/**
 * Resolves through the item view's context, so it works for any bound holder.
 */
fun RecyclerView.ViewHolder.getString(@StringRes resId: Int): String = context.getString(resId)

fun RecyclerView.ViewHolder.getString(@StringRes resId: Int, arg: String): String =
    context.getString(resId, arg)

// Scrolling

fun createOnScrollListener(
    scrollStateChanged: ((recyclerView: RecyclerView, newState: Int) -> Unit)? = null,
    scrolled: (recyclerView: RecyclerView, dx: Int, dy: Int) -> Unit
): RecyclerView.OnScrollListener {
    return object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // super runs first, then the optional state callback, then nothing else.
            super.onScrollStateChanged(recyclerView, newState)
            scrollStateChanged?.invoke(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrolled(recyclerView, dx, dy)
        }
    }
}

inline fun RecyclerView.onScrolled(crossinline block: (recyclerView: RecyclerView, dx: Int, dy: Int) -> Unit) {
    // Each call adds a new listener, and the listener is not returned, so it cannot be removed
    // through this function.
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            block(recyclerView, dx, dy)
        }
    })
}

/**
 * Direction 1 checks downward scrolling, so this is true at the bottom or when the content fits
 * without scrolling.
 */
val RecyclerView.canNotScrollDown get() = !canScrollVertically(1)

fun RecyclerView.scrollToPosition(position: Int, animate: Boolean = false) {
    // The single-argument call resolves to RecyclerView's own method, and any exception is
    // discarded.
    runCatching {
        if (animate) smoothScrollToPosition(position) else scrollToPosition(position)
    }.getOrNull()
}

// dividers
fun Context.createListDivider(
    @RecyclerView.Orientation orientation: Int,
    @ColorRes color: Int,
    includeLastItem: Boolean
): MaterialDividerItemDecoration {
    return MaterialDividerItemDecoration(this, orientation).apply {
        isLastItemDecorated = includeLastItem
        // The resource is resolved with getColor, so color must be a color resource id and not a
        // color value.
        dividerColor = getColor(color)
    }
}

/**
 * Defaults give a vertical divider in white_opacity_05 with no divider after the last item.
 */
fun View.createListDivider(
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    @ColorRes color: Int = R.color.white_opacity_05,
    includeLastItem: Boolean = false
) = context.createListDivider(orientation, color, includeLastItem)
