/*
 * Shows each Template as a row with its preview image, tinted by a shared alpha, and its display
 * name. The locale and alpha fields are read only when a row binds, so set them before submitting
 * a list. DiffUtil matches rows by slug, then compares whole items.
 */
package com.tallaria.pov.features.qrcodesharing.ui.sheet.printabletemplates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallaria.pov.features.qrcodesharing.databinding.ViewPackageTemplateItemBinding
import com.tallaria.pov.features.qrcodesharing.ui.styles.templates.QrTemplateAssets
import com.tallaria.pov.features.qrcodesharing.ui.styles.templates.Template
import com.tallaria.pov.features.qrcodesharing.ui.styles.templates.loadTemplatePreview

class PrintableTemplatesAdapter :
    ListAdapter<Template, PrintableTemplatesAdapter.PackageTemplateViewHolder>(DiffCallback) {

    /**
     * Setting this after rows are bound does not redraw them, since nothing here calls a notify
     * method.
     */
    var locale: String = QrTemplateAssets.englishLocaleTag
    /**
     * Applies to every row alike; 0.5f, for example, dims all previews in this adapter.
     */
    var imageAlpha: Float = 1.0f

    inner class PackageTemplateViewHolder(private val binding: ViewPackageTemplateItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(template: Template) {
            // Set image alpha (for grayed out gold templates)
            binding.templatePreviewImage.alpha = imageAlpha

            // Load preview image for the template and locale
            binding.templatePreviewImage.loadTemplatePreview(
                template = template,
                locale = locale
            )

            // Set template name
            binding.templateName.text = template.displayName
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<Template>() {
        override fun areItemsTheSame(oldItem: Template, newItem: Template): Boolean {
            // Same slug means same row, so a changed template rebinds in place instead of being
            // removed and reinserted.
            return oldItem.slug == newItem.slug
        }

        override fun areContentsTheSame(oldItem: Template, newItem: Template): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PackageTemplateViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ViewPackageTemplateItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PackageTemplateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PackageTemplateViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
