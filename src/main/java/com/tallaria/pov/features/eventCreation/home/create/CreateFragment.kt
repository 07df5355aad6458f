/*
 * Reads a trimmed camera name, starts SelectImageActivity with new EventDetails for it, and on
 * RESULT_OK clears the field and moves the home activity to the cameras tab. The cancel button
 * does the same without a result. leaveTab moves tabs only when the fragment sits in HomeActivity;
 * elsewhere it only clears the field.
 */
package com.tallaria.pov.features.eventCreation.home.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.tallaria.pov.business.model.event.EventTier
import com.tallaria.pov.features.eventCreation.R
import com.tallaria.pov.features.eventCreation.creation.SelectImageActivity
import com.tallaria.pov.features.eventCreation.creation.model.EventDetails
import com.tallaria.pov.features.eventCreation.databinding.FragmentCreateBinding
import com.tallaria.pov.features.eventCreation.home.HomeActivity
import com.tallaria.pov.shared_ui.components.toast.showToast
import com.tallaria.pov.shared_ui.delegate.viewBinding.FragmentViewBindingDelegate

/**
 * The create tab: the new camera's name goes on to its image; once the camera is published the
 * cameras tab shows it.
 */
class CreateFragment : Fragment(R.layout.fragment_create) {

    private val binding: FragmentCreateBinding by FragmentViewBindingDelegate(this, FragmentCreateBinding::bind)

    /**
     * The result arrives while the fragments are being started, so the tab changes right after.
     */
    private val createLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Posting defers leaveTab to the view's next message, and when there is no view, nothing
        // runs.
        if (it.resultCode == Activity.RESULT_OK) view?.post(::leaveTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelCreateButton.setOnClickListener { leaveTab() }
        binding.rlContinue.setOnClickListener {
            val name = binding.edtInput.text.toString().trim()
            // A name of only spaces trims to empty and gets the toast instead of opening the next
            // screen.
            if (name.isEmpty()) return@setOnClickListener showToast(R.string.add_name_to_get_started)
            createLauncher.launch(
                Intent(requireContext(), SelectImageActivity::class.java)
                    .putExtra("select_image", EventDetails(name = name, isEditMode = false, tier = EventTier.MINI))
            )
        }
    }

    private fun leaveTab() {
        binding.edtInput.text.clear()
        (activity as? HomeActivity)?.moveToTab(R.id.itemCameras)
    }
}
