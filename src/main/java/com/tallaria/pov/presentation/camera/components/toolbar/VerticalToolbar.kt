/*
 * Shows one icon button per Item in a vertical list. Assigning items tells the adapter to redraw
 * everything, and the adapter reads the current items on each count and bind, so a new list shows
 * in full. Each button shows its icon, uses its label as the content description and runs its
 * action when tapped.
 */
package com.tallaria.pov.presentation.camera.components.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallaria.pov.databinding.ItemViewToolbarItemBinding
import com.tallaria.pov.databinding.ViewVerticalToolbarBinding

/**
 * The camera's column of action buttons.
 */
class VerticalToolbar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * A button: an icon drawable, a label string used for accessibility, and the code run on tap.
     */
    class Item(@DrawableRes val icon: Int, @StringRes val label: Int, val action: () -> Unit)

    private val binding = ViewVerticalToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    var items: List<Item> = emptyList()
        set(value) {
            field = value
            /**
             * The whole list is redrawn, since the new items may differ at every position.
             */
            binding.itemsList.adapter?.notifyDataSetChanged()
        }

    init {
        binding.itemsList.layoutManager = LinearLayoutManager(context)
        binding.itemsList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ItemViewToolbarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

            override fun getItemCount() = items.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                // A recycled row is rebound each time, so its icon, description and click action
                // are all replaced to match the item at this position.
                with(ItemViewToolbarItemBinding.bind(holder.itemView).itemIcon) {
                    setImageResource(item.icon)
                    contentDescription = context.getString(item.label)
                    setOnClickListener { item.action() }
                }
            }
        }
    }
}
