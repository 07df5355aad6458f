/*
 * Lists hosted camera summaries in a RecyclerView, diffing them with EventResumeDiffUtil, and
 * turns taps on a row and its buttons into CamerasAction.HostingList values for the owner. The
 * voicemail flag is adapter state rather than part of each item, so changing it has to rebind the
 * rows by hand. Each bind sets the listeners, subtitle and thumbnail again, because views are
 * reused between rows.
 */
package com.tallaria.pov.features.eventCreation.home.cameras.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.fallback
import com.tallaria.pov.business.model.event.POVEventResume
import com.tallaria.pov.business.model.event.developingTime
import com.tallaria.pov.business.model.event.isDeveloping
import com.tallaria.pov.features.eventCreation.R
import com.tallaria.pov.features.eventCreation.databinding.ItemHostingBinding
import com.tallaria.pov.features.eventCreation.home.cameras.state.CamerasAction
import com.tallaria.pov.shared_ui.delegate.viewBinding.ViewHolderViewBindingDelegate

/**
 * The host's cameras: a tap opens one, its buttons edit, share, show the QR code of, or set up
 * the voicemail of that camera; the voicemail button shows only while voicemails are enabled.
 */
class HostingAdapter(
    private val onAction: (CamerasAction.HostingList) -> Unit,
) : ListAdapter<POVEventResume, HostingAdapter.HostingViewHolder>(EventResumeDiffUtil()) {

    private var isVoicemailEnabled = false

    fun setVoicemailEnabled(enabled: Boolean) {
        // Returning early on an unchanged flag avoids rebinding every row on each state update.
        if (enabled == isVoicemailEnabled) return
        isVoicemailEnabled = enabled
        // The diff only compares items, so without this a flag change would not reach rows that
        // are already bound.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HostingViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_hosting, parent, false)
    )

    override fun onBindViewHolder(holder: HostingViewHolder, position: Int) {
        holder.bind(getItem(position), isVoicemailEnabled, onAction)
    }

    class HostingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by ViewHolderViewBindingDelegate(ItemHostingBinding::bind)

        fun bind(data: POVEventResume, isVoicemailEnabled: Boolean, onAction: (CamerasAction.HostingList) -> Unit) {
            // The listeners capture this row's data and are replaced on each bind, so a reused
            // view never acts on an earlier camera.
            binding.root.setOnClickListener { onAction(CamerasAction.HostingList.Open(data)) }
            binding.rlEditHosting.setOnClickListener { onAction(CamerasAction.HostingList.Edit(data)) }
            binding.rlShareHosting.setOnClickListener { onAction(CamerasAction.HostingList.Share(data)) }
            binding.rlQrHosting.setOnClickListener { onAction(CamerasAction.HostingList.QRCode(data)) }
            binding.rlVoicemailHosting.setOnClickListener { onAction(CamerasAction.HostingList.Voicemail(data)) }
            binding.rlVoicemailHosting.isVisible = isVoicemailEnabled
            binding.tvHostingTitle.text = data.title
            val context = itemView.context
            // A developing camera shows its developing time. Otherwise the end date is shown
            // relative to now with a past or future prefix, and with no end date the subtitle is
            // null.
            binding.tvHostingSubtitle.text = when {
                data.isDeveloping() -> context.getString(R.string.camera_tab_event_developing_subtitle, data.developingTime?.toLong())
                else -> data.endDate?.let {
                    it.getRelativeTimeSpanString(
                        context.getString(
                            if (it.isInPast) com.tallaria.pov.shared_ui.R.string.end_date_past_prefix
                            else com.tallaria.pov.shared_ui.R.string.end_date_future_prefix
                        )
                    )
                }
            }
            // With a null thumbnail URL, the default phone drawable is shown.
            binding.imgHosting.load(data.thumbnailURL) { fallback(R.drawable.ic_phone_default) }
        }
    }
}
