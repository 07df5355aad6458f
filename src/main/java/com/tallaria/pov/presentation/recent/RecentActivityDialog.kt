/*
 * Shows a dark bottom sheet that opens expanded at 98% of its parent's height, listing
 * recent-activity users paged from RecentViewModel. The companion show creates an instance and
 * calls the member show, which commits the fragment with showNow, fills the header through
 * updateViews and then asks the view model for the first page. onViewCreated creates the adapter,
 * wires the list and feeds each view model state into the loader and adapter. Reaching the bottom
 * of the list requests the next page. Binding and adapter are cleared on dismiss and on view
 * destruction, so every later use goes through safe calls.
 */
package com.tallaria.pov.presentation.recent

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaria.pov.R
import com.tallaria.pov.commons.core.ui.onStateChanged
import com.tallaria.pov.databinding.ViewRecentActivityBottomSheetBinding
import com.tallaria.pov.presentation.recent.adapter.RecentActivityUserListAdapter
import com.tallaria.pov.shared.ext.types.getShortenNotation
import com.tallaria.pov.shared_ui.ext.resources.getDrawableCompat
import com.tallaria.pov.shared_ui.ext.views.setHeightPercentage
import org.koin.android.ext.android.inject

/**
 * Open it through the companion show, which supplies the activity's fragment manager. The
 * constructor is public so that the fragment manager can recreate the dialog.
 */
class RecentActivityDialog : BottomSheetDialogFragment() {
    private val viewModel: RecentViewModel by inject()
    /**
     * Set in onCreateView and nulled in onDismiss and onDestroyView.
     */
    private var binding: ViewRecentActivityBottomSheetBinding? = null
    /**
     * Created in onViewCreated before setupViews assigns it to the list and before reduceState
     * submits items.
     */
    private var usersListAdapter: RecentActivityUserListAdapter? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDark
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ViewRecentActivityBottomSheetBinding.inflate(inflater)
        return requireNotNull(binding).root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet container exists only once the dialog is shown. If it is not found, the sheet
        // keeps its default size and state.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheet.setHeightPercentage(0.98F)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede setupViews, which assigns this adapter to the RecyclerView.
        usersListAdapter = RecentActivityUserListAdapter()
        binding?.setupViews()

        reduceState()
    }

    private fun ViewRecentActivityBottomSheetBinding.setupViews() {
        // Safe calls because dialog is null until the dialog is created.
        imgClose.setOnClickListener {
            bottomSheetDialog?.setDismissWithAnimation(true)
            bottomSheetDialog?.dismiss()
        }

        list.also { v ->
            v.adapter = usersListAdapter
            v.layoutManager = LinearLayoutManager(v.context)

            v.addItemDecoration(buildDivider(v))

            v.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // canScrollVertically(1) is false once the list cannot move further down,
                        // so each scroll callback at the bottom calls loadNextPage.
                        if (!recyclerView.canScrollVertically(1)) {
                            viewModel.loadNextPage()
                        }
                    }
                },
            )
        }
    }

    /**
     * The raw count selects the plural form, while the shortened notation is what the label
     * displays. The shot limit goes to the adapter.
     */
    private fun ViewRecentActivityBottomSheetBinding.updateViews(
        name: String,
        numParticipants: Int,
        shotsLimit: Int,
    ) {
        eventTitle.text = name
        participantsNumber.text =
            resources.getQuantityString(
                R.plurals.number_participants_label_text,
                numParticipants,
                numParticipants.getShortenNotation(),
            )
        usersListAdapter?.setMaxNumberOfShots(shotsLimit)
    }

    private fun buildDivider(recyclerView: RecyclerView): DividerItemDecoration {
        return DividerItemDecoration(
            recyclerView.context,
            DividerItemDecoration.VERTICAL,
        ).apply {
            // If the drawable does not resolve, the decoration keeps its default divider.
            requireContext()
                .getDrawableCompat(R.drawable.simple_list_divider)
                ?.let { setDrawable(it) }
        }
    }

    /**
     * Each emitted state toggles the loader and replaces the adapter's list. Safe calls skip both
     * once the view is torn down.
     */
    private fun reduceState() {
        onStateChanged(viewModel.state) { state ->
            binding?.contentLoader?.isVisible = state.isLoading
            usersListAdapter?.submitList(state.usersList)
        }
    }

    /**
     * References are dropped before super so nothing holds the old views after dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        usersListAdapter = null
        binding = null
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        usersListAdapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Null before the dialog is created, or if it is not a BottomSheetDialog.
     */
    private val bottomSheetDialog: BottomSheetDialog?
        get() = dialog as? BottomSheetDialog

    /**
     * showNow runs the transaction immediately, so the fragment is added before updateViews. If
     * binding is still null, the header update is skipped.
     */
    fun show(
        title: String,
        participantsNumber: Int,
        maxShots: Int,
        fragmentManager: FragmentManager,
    ) {
        super.showNow(fragmentManager, "RecentActivityTag")
        binding?.updateViews(title, participantsNumber, maxShots)
        viewModel.loadFirstPage()
    }

    companion object {
        /**
         * Context receiver: callable only inside an AppCompatActivity scope, whose
         * supportFragmentManager hosts the new dialog.
         */
        context(AppCompatActivity)
        fun show(
            title: String,
            participantsNumber: Int,
            maxShots: Int,
        ) {
            RecentActivityDialog().show(title, participantsNumber, maxShots, supportFragmentManager)
        }
    }
}
