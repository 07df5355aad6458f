/*
 * Shows each guest's name, username, time of the last photo and remaining shots in a RecyclerView.
 * Rows are diffed by uid and by full equality; the shot limit lives outside the items, so
 * setMaxNumberOfShots rebinds every row.
 */
package com.tallaria.pov.presentation.recent.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallaria.pov.R
import com.tallaria.pov.business.model.guests.Guest
import com.tallaria.pov.databinding.ViewRecentUserActivityListItemBinding

/**
 * Guests with the time of their last photo and the shots they have left.
 */
class RecentActivityUserListAdapter : ListAdapter<Guest, RecentActivityUserListAdapter.Holder>(Diff) {

    /**
     * Until it is set this is 0, so every row shows the done marker.
     */
    private var maxNumberOfShots = 0

    fun setMaxNumberOfShots(value: Int) {
        maxNumberOfShots = value
        // Diffing cannot see this change because the limit is not part of Guest, hence the
        // explicit range refresh.
        notifyItemRangeChanged(0, itemCount)
    }

    class Holder(val binding: ViewRecentUserActivityListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ViewRecentUserActivityListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
        val guest = getItem(position)
        /**
         * Example: a limit of 10 with 12 photos gives -2, coerced to 0, so the done marker shows
         * instead of a count.
         */
        val shotsLeft = (maxNumberOfShots - guest.photosNumber).coerceAtLeast(0)
        guestName.text = guest.name
        guestUsername.text = guest.username
        guestActivityTime.text = guest.lastSubmissionTimestamp
            ?.getRelativeTimeSpanString(root.context.getString(R.string.last_photo_label)).orEmpty()
        textValue.text = shotsLeft.toString()
        shotsCountContainer.isVisible = shotsLeft > 0
        cameraMaxDone.isVisible = shotsLeft == 0
    }

    private object Diff : DiffUtil.ItemCallback<Guest>() {
        override fun areItemsTheSame(oldItem: Guest, newItem: Guest) = oldItem.uid == newItem.uid
        override fun areContentsTheSame(oldItem: Guest, newItem: Guest) = oldItem == newItem
    }
}
