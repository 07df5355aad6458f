/*
 * Feeds a RecyclerView a fixed pair of drawable images with no outside data. onBindViewHolder
 * picks a drawable by position, and the view holder hands it to Coil's shared image loader, which
 * loads it into the bound ImageView.
 */
package com.tallaria.pov.features.eventCreation.ui.sharingblocks.purchase

import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.tallaria.pov.features.eventCreation.R
import com.tallaria.pov.features.eventCreation.databinding.ItemViewBlocksImageBinding
import com.tallaria.pov.shared_ui.ext.views.inflater

/**
 * This is an adapter for the purchase blocks screen. It displays the two block images.
 */
internal class PurchaseBlocksAdapter : RecyclerView.Adapter<PurchaseBlocksAdapter.PurchaseBlocksViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PurchaseBlocksViewHolder {
        // attachToParent is false because the RecyclerView attaches the holder's root itself.
        return PurchaseBlocksViewHolder(ItemViewBlocksImageBinding.inflate(parent.inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: PurchaseBlocksViewHolder,
        position: Int
    ) {
        // With the count fixed at 2, position 1 is the only other position, so it gets
        // image_blocks_2.
        holder.bind(
            if (position == 0) R.drawable.image_blocks_1 else R.drawable.image_blocks_2
        )
    }

    override fun getItemCount(): Int {
        return 2 // Purchase blocks screen has always 2 images
    }

    class PurchaseBlocksViewHolder(
        private val binding: ItemViewBlocksImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(@DrawableRes imageRes: Int) {
            binding.blocksImage.let {
                // The request targets the ImageView itself, so Coil sets the drawable when loading
                // finishes, and enqueue returns without waiting.
                SingletonImageLoader.get(it.context).enqueue(ImageRequest.Builder(it.context)
                    .data(imageRes)
                    .target(it)
                    .build())
            }
        }
    }
}
