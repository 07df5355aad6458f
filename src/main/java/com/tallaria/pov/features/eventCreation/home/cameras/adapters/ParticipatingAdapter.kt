/*
 * Binds a list of participating events to RecyclerView rows. Each row shows a title, a subtitle, a
 * thumbnail, a dimmed developing state and an online dot. A row tap is wrapped in
 * CamerasAction.ParticipatingList and passed to the caller's onAction callback. New data reaches
 * the rows through ListAdapter list submission and EventResumeDiffUtil, then onBindViewHolder and
 * bind.
 */
package com.tallaria.pov.features.eventCreation.home.cameras.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.fallback
import coil3.request.target
import coil3.size.Scale
import coil3.size.ViewSizeResolver
import com.tallaria.pov.business.model.event.POVEventResume
import com.tallaria.pov.business.model.event.developingTime
import com.tallaria.pov.business.model.event.hasNotEnded
import com.tallaria.pov.business.model.event.showNotification
import com.tallaria.pov.business.model.event.isDeveloping
import com.tallaria.pov.features.eventCreation.R
import com.tallaria.pov.features.eventCreation.databinding.ItemParticipatingBinding
import com.tallaria.pov.features.eventCreation.home.cameras.state.CamerasAction
import com.tallaria.pov.shared_ui.delegate.viewBinding.ViewHolderViewBindingDelegate
import com.tallaria.pov.shared_ui.ext.views.setOnSafeClickListener

class ParticipatingAdapter(
    private val onAction: (CamerasAction.ParticipatingList) -> Unit,
) : ListAdapter<POVEventResume, ParticipatingAdapter.ParticipatingViewHolder>(EventResumeDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipatingViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_participating, parent, false)
        return ParticipatingViewHolder(view)
    }

    override fun onBindViewHolder(holder: ParticipatingViewHolder, position: Int) {
        holder.bind(getItem(position), onAction)
    }

    class ParticipatingViewHolder(view: View): RecyclerView.ViewHolder(view) {
        private val binding by ViewHolderViewBindingDelegate(ItemParticipatingBinding::bind)

        fun bind(data: POVEventResume, onAction: (CamerasAction.ParticipatingList) -> Unit) {
            // The listener is set again on every bind, so a recycled holder reports the item it
            // now shows and not the one it showed before.
            binding.root.setOnSafeClickListener { onAction(CamerasAction.ParticipatingList(data)) }
            binding.tvParticipatingTitle.text = data.title
            setSubtitleText(data)
            val imageLoader = SingletonImageLoader.get(binding.imgParticipating.context)
            // The image is sized to the view and scaled to fit. The fallback drawable appears when
            // thumbnailURL is null.
            val request = ImageRequest.Builder(binding.imgParticipating.context)
                .data(data.thumbnailURL)
                .target(binding.imgParticipating)
                .size(ViewSizeResolver(binding.imgParticipating))
                .scale(Scale.FIT)
                .fallback(R.drawable.ic_phone_default)
                .build()
            // The load runs asynchronously, and the result is written into imgParticipating when
            // it completes.
            imageLoader.enqueue(request)
            // Alpha, the filter and the dot are written on every bind, so a recycled row never
            // keeps the state of an earlier event.
            binding.imgParticipating.alpha = if(data.isDeveloping()) 0.3f else 1f
            binding.imageDevelopingFilter.isVisible = data.isDeveloping()
            binding.viewOnline.isGone = data.showNotification.not()
        }

        /**
         * The first matching case wins, in this order: notification, ongoing (not ended and
         * isOngoingCamera), developing, end date, created date. For example, an event that has not
         * ended but has showNotification set gets the notification subtitle.
         */
        private fun setSubtitleText(event: POVEventResume) {
            val context = itemView.context
            val subtitle =
                if (event.showNotification) context.getString(R.string.camera_tab_event_notification_subtitle)
                else if (event.hasNotEnded && event.isOngoingCamera) context.getString(R.string.events_list_subtitle_ongoing)
                else if (event.isDeveloping()) context.getString(
                    R.string.camera_tab_event_developing_subtitle,
                    event.developingTime?.toLong()
                )
                else if (event.endDate != null) {
                    // Whether endDate is in the past picks the past or future prefix for the
                    // relative time text.
                    event.endDate?.let { return@let it.getRelativeTimeSpanString(
                        context.getString(
                            if (it.isInPast) com.tallaria.pov.shared_ui.R.string.end_date_past_prefix
                            else com.tallaria.pov.shared_ui.R.string.end_date_future_prefix
                        )
                    )}
                }
                else {
                    // If createdDate is also null, subtitle is null and the TextView shows no
                    // text.
                    event.createdDate?.getRelativeTimeSpanString(
                        context.getString(com.tallaria.pov.shared_ui.R.string.created_date_past_prefix)
                    )
                }
            binding.tvParticipatingSubtitle.text = subtitle
        }
    }
}
