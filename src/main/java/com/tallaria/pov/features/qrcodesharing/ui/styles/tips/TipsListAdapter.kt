/*
 * Renders Tip items as rows that show a numbered label, the resolved text and an optional image.
 * ListAdapter diffs lists through the companion callback, which matches rows by tip number and
 * rebinds a row when the tips differ.
 */
package com.tallaria.pov.features.qrcodesharing.ui.styles.tips

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallaria.pov.features.qrcodesharing.databinding.ViewTipItemBinding
import com.tallaria.pov.shared_ui.ext.views.inflater

class TipsListAdapter : ListAdapter<Tip, TipsListAdapter.TipsViewHolder>(
    Companion
) {

    private companion object : DiffUtil.ItemCallback<Tip>() {

        override fun areItemsTheSame(oldItem: Tip, newItem: Tip): Boolean =
            oldItem.number == newItem.number

        override fun areContentsTheSame(oldItem: Tip, newItem: Tip): Boolean =
            oldItem == newItem
    }

    inner class TipsViewHolder(private val binding: ViewTipItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tip: Tip) {
            val (number, textRes, image) = tip
            // For number 3 the label reads "3.".
            binding.tipNumber.text = "$number."
            binding.tipText.text = binding.tipText.context.getString(textRes)
            // A tip without an image clears the drawable, so a recycled row never keeps the
            // picture of the tip it showed before.
            image?.let(binding.tipImage::setImageResource) ?: binding.tipImage.setImageDrawable(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipsViewHolder = TipsViewHolder(
        binding = ViewTipItemBinding.inflate(parent.inflater, parent, false),
    )

    override fun onBindViewHolder(holder: TipsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
