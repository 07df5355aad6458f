/*
 * Shows Template items as rows with a preview image and a name, and passes the canvaUrl of a
 * tapped preview to the constructor callback. ListAdapter diffs each submitted list through the
 * companion callback, which matches rows by slug and redraws a row when its items are unequal.
 * Each bind reads the adapter-wide locale as it is at that moment.
 */
package com.tallaria.pov.features.qrcodesharing.ui.styles.templates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallaria.pov.features.qrcodesharing.databinding.ViewTemplateItemBinding
import com.tallaria.pov.shared_ui.ext.views.setOnSafeClickListener

class TemplatesListAdapter(
    private val onTemplateClicked: (canvaUrl: String) -> Unit
) : ListAdapter<Template, TemplatesListAdapter.TemplateViewHolder>(
    Companion
) {

    /**
     * This value is read only when a row is bound, so setting it does not redraw rows already on
     * screen; those need a resubmit or notify to pick up the new value.
     */
    var locale = QrTemplateAssets.englishLocaleTag

    private companion object : DiffUtil.ItemCallback<Template>() {

        override fun areItemsTheSame(oldItem: Template, newItem: Template): Boolean =
            oldItem.slug == newItem.slug

        override fun areContentsTheSame(oldItem: Template, newItem: Template): Boolean =
            oldItem == newItem
    }

    inner class TemplateViewHolder(
        val binding: ViewTemplateItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(template: Template) {
            binding.templatePreviewImage.loadTemplateCanvaImage(
                template,
                locale
            )

            // The listener is set again on every bind, so a recycled holder reports the template
            // it shows now rather than an earlier one.
            binding.templatePreviewImage.setOnSafeClickListener {
                onTemplateClicked(template.canvaUrl)
            }

            binding.templateName.text = template.displayName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder = TemplateViewHolder(
        binding = ViewTemplateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
