/*
 * Shows guests in a RecyclerView, one row per Guest with its name and a pluralized submission
 * count. New lists go in through ListAdapter, and the companion DiffUtil callback decides which
 * rows move or redraw: rows match by uid and redraw when the guests are unequal. Stable ids also
 * come from the uid, and each row passes taps to the callback set through setOnItemClick.
 */
package com.tallaria.pov.presentation.gallery.components.userBottomSheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallaria.pov.R
import com.tallaria.pov.business.model.guests.Guest
import com.tallaria.pov.databinding.ViewUserListItemBinding
import com.tallaria.pov.ext.types.joinToUnicode
import com.tallaria.pov.ext.viewBinding.viewContext

internal class UserListAdapter(
  private val shouldAbbreviateName: Boolean
) : ListAdapter<Guest, UserListAdapter.UserViewHolder>(Companion) {

  /**
   * Defaults to a no-op, so rows bound before setOnItemClick is called still have a valid
   * listener.
   */
  private var onItemClickCallback: (Guest) -> Unit = {}

  init {
    setHasStableIds(true)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
    val binding =
      ViewUserListItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    return UserViewHolder(binding)
  }

  override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
    val item = getItem(position)
    // The callback is read at bind time, so rows that are already bound keep the previous callback
    // until they are rebound.
    holder.bind(item, onItemClickCallback)
  }

  override fun getItemId(position: Int): Long {
    // The joined uid is a long decimal number: its low 64 bits give the id, which stable ids require
    // to be unique per guest.
    return getItem(position).uid.joinToUnicode().toBigInteger().toLong()
  }

  inner class UserViewHolder(private val binding: ViewUserListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
      user: Guest,
      onClick: (Guest) -> Unit
    ) {
      val submissionsCount = user.submissionsCount
      binding.name.text = user.name(shouldAbbreviateName)
      // The count both picks the plural form and fills the placeholder; for example, 1 selects the
      // singular form in English.
      binding.photosNumber.text = binding.viewContext.resources.getQuantityString(
        R.plurals.user_list_photo_number_label,
        submissionsCount,
        submissionsCount
      )
      binding.root.setOnClickListener { onClick(user) }
    }
  }

  fun setOnItemClick(action: (Guest) -> Unit) {
    this.onItemClickCallback = action
  }


  private companion object : DiffUtil.ItemCallback<Guest>() {
    override fun areItemsTheSame(oldItem: Guest, newItem: Guest): Boolean {
      return oldItem.uid == newItem.uid
    }

    override fun areContentsTheSame(oldItem: Guest, newItem: Guest): Boolean {
      return oldItem == newItem
    }
  }
}
