/*
 * Shows a gallery list made of header rows and image rows, using a ListAdapter that diffs each
 * submitted list. getItemViewType turns each item's subtype into an enum ordinal.
 * onCreateViewHolder inflates the matching holder for that number, and onBindViewHolder casts the
 * holder back and fills it. Image rows load through Coil, with POV filters when the flag is on,
 * and pass taps to the two callbacks given at construction.
 */
package com.tallaria.pov.presentation.gallery.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.ViewSizeResolver
import com.tallaria.pov.databinding.ItemGalleryBinding
import com.tallaria.pov.databinding.ItemGalleryTitleBinding
import com.tallaria.pov.presentation.gallery.model.GalleryItem
import com.tallaria.pov.utils.extensions.applyPOVFilters

class GalleryAdapter(
    private val onImageClick: (View, GalleryItem.File) -> Unit,
    private val onMoreClick: (Bitmap?, GalleryItem.File) -> Unit,
) : ListAdapter<GalleryItem, RecyclerView.ViewHolder>(Companion) {

    /**
     * Read only when a row is bound, so a change reaches only rows bound afterwards; rows already
     * on screen keep their current image until they are rebound.
     */
    var isPOVFilterEnabled = false

    /**
     * The ordinals of these values are the view type integers, and both getItemViewType and
     * onCreateViewHolder use ordinal, so the two stay in step.
     */
    enum class ItemViewType {
        HEADER,
        FILE
    }

    private class TextViewHolder(private val binding: ItemGalleryTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String) {
            binding.headerTitle.text = title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the header ordinal gets a photo holder.
        return if (viewType == ItemViewType.HEADER.ordinal) {
            val binding = ItemGalleryTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TextViewHolder(binding)
        } else {
            val binding = ItemGalleryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            PhotoViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is GalleryItem.Header -> ItemViewType.HEADER.ordinal
            is GalleryItem.File -> ItemViewType.FILE.ordinal
        }
    }

    /**
     * The casts hold because getItemViewType picked the holder type from the same item at this
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is GalleryItem.Header -> (holder as TextViewHolder).bind(item.text)
            is GalleryItem.File -> (holder as PhotoViewHolder).bind(
                item,
                isPOVFilterEnabled,
                onImageClick,
                onMoreClick
            )
        }
    }

    private class PhotoViewHolder(private val binding: ItemGalleryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            fileItem: GalleryItem.File,
            isPOVFilterEnabled: Boolean,
            onImageClick: (View, GalleryItem.File) -> Unit,
            onMoreClick: (Bitmap?, GalleryItem.File) -> Unit,
        ) {
            binding.fileItemImage.load(fileItem.url) {
                // Coil decodes the image at the view's measured size rather than the source size.
                size(ViewSizeResolver(binding.fileItemImage))
                if (isPOVFilterEnabled) {
                    applyPOVFilters(binding.root.context)
                }
            }
            binding.fileItemCreatorName.text = fileItem.creatorName
            // Listeners are set again on every bind, so a recycled holder reports the item it now
            // shows, not the one it showed before.
            binding.fileItemImage.setOnClickListener { onImageClick(binding.fileItemOptionsButton, fileItem) }
            binding.fileItemOptionsButton.setOnClickListener {
                // The bitmap comes from whatever drawable the view holds at tap time, so it is
                // null if no image has loaded yet.
                onMoreClick(
                    binding.fileItemImage.drawable?.toBitmapOrNull(), fileItem
                )
            }
        }
    }

    /**
     * Rows count as the same row when their ids are equal, even a header and a file, and they are
     * redrawn only when equals reports a change.
     */
    private companion object : DiffUtil.ItemCallback<GalleryItem>() {

        override fun areItemsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean {
            return oldItem == newItem
        }
    }

}
