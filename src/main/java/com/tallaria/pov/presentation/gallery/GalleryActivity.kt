/*
 * Shows the current event's uploads in a three-column grid and keeps them in step with the
 * submissions flow. It narrows them by creator through tabs, filter pills and a guest picker.
 * files holds the latest grouped submissions and filter holds the chosen option; shownFiles
 * combines the two, and render pushes the result to the adapter and counters. Tabs and pills both
 * feed onFilterClicked, and applyFilter keeps them marked alike. Tapping a photo zooms it, and its
 * menu exports it.
 */
package com.tallaria.pov.presentation.gallery

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tallaria.pov.R
import com.tallaria.pov.business.guests.usecase.GetGuestsCountUseCase
import com.tallaria.pov.business.guests.usecase.GetGuestsUseCase
import com.tallaria.pov.business.model.event.POVEvent
import com.tallaria.pov.business.model.event.POVPhotoFilter
import com.tallaria.pov.business.model.event.isDisposable
import com.tallaria.pov.business.model.submissions.POVFile
import com.tallaria.pov.business.session.usecase.GetSessionDataUseCase
import com.tallaria.pov.business.event.usecase.GetCurrentEventUseCase
import com.tallaria.pov.business.submissions.usecase.GetSubmissionsUseCase
import com.tallaria.pov.databinding.ActivityGalleryBinding
import com.tallaria.pov.databinding.ViewFileZoomBinding
import com.tallaria.pov.databinding.ViewUserBottomSheetBinding
import com.tallaria.pov.presentation.camera.components.sheets.voicemail.VoicemailSheet.Companion.launchVoicemailSheet
import com.tallaria.pov.presentation.gallery.adapter.GalleryAdapter
import com.tallaria.pov.presentation.gallery.components.userBottomSheet.adapter.UserListAdapter
import com.tallaria.pov.presentation.gallery.download.ExportFilesBottomSheet
import com.tallaria.pov.presentation.gallery.filterpills.FilterPillsView
import com.tallaria.pov.presentation.gallery.filterpills.model.FilterPillOption
import com.tallaria.pov.presentation.gallery.model.GalleryItem
import com.tallaria.pov.presentation.gallery.model.mapper.mapToUI
import com.tallaria.pov.presentation.gallery.usecase.ExportGalleryUseCase
import com.tallaria.pov.shared_ui.components.bottomsheet.export.ExportUploadsSheet.Companion.launchExportUploadsSheet
import com.tallaria.pov.shared_ui.components.bottomsheet.export.Exportable
import com.tallaria.pov.utils.extensions.applyPOVFilters
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The current event's photos by date, filtered by who took them; export and zoom.
 */
class GalleryActivity : AppCompatActivity() {

    private val getCurrentEvent: GetCurrentEventUseCase by inject()
    private val getSessionData: GetSessionDataUseCase by inject()
    private val getSubmissions: GetSubmissionsUseCase by inject()
    private val getGuests: GetGuestsUseCase by inject()
    private val getGuestsCount: GetGuestsCountUseCase by inject()
    private val exportGallery: ExportGalleryUseCase by inject()

    private lateinit var binding: ActivityGalleryBinding
    private lateinit var event: POVEvent
    private lateinit var pills: FilterPillsView
    private lateinit var tabs: List<FilterPillOption>
    /**
     * Built before onCreate; its callbacks only pass the tapped file on.
     */
    private val adapter = GalleryAdapter(onImageClick = { _, file -> zoom(file) }, onMoreClick = { _, file -> export(file) })
    /**
     * Lazy because event is only set in onCreate. A filter name from the event that matches no
     * entry, ignoring case, falls back to ORIGINAL.
     */
    private val photoFilter by lazy {
        POVPhotoFilter.entries.find { it.name.equals(event.gallery.photoFilter.value, ignoreCase = true) } ?: POVPhotoFilter.ORIGINAL
    }
    /**
     * The latest emission of the submissions flow, keyed by group; empty until the first one
     * arrives.
     */
    private var files: Map<String, List<POVFile>> = emptyMap()
    private var filter: FilterPillOption = FilterPillOption.All

    /**
     * Read from the session on each use rather than kept, so it is null whenever no user is signed
     * in.
     */
    private val userUid: String? get() = getSessionData().currentUser?.uid

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaves before anything else when there is no current event, since every later step reads
        // event.
        event = getCurrentEvent() ?: return finish()
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // pills must be found before setupFilters, which assigns its callbacks and selection.
        pills = findViewById(R.id.filterPills)
        setupToolbar()
        // setupFilters already renders once with files still empty, so the empty text shows until
        // submissions arrive.
        setupFilters()
        // Grid thumbnails get the POV filters only when the event's filter is disposable, and zoom
        // follows the same flag.
        adapter.isPOVFilterEnabled = photoFilter.isDisposable
        binding.rvPhoto.layoutManager = GridLayoutManager(this, SPAN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Headers fill a whole row and files take one column each: a header followed by 4
                // files lays out as the header, a row of 3 and a row of 1.
                override fun getSpanSize(position: Int) = if (adapter.currentList[position] is GalleryItem.Header) SPAN_COUNT else 1
            }
        }
        binding.rvPhoto.adapter = adapter
        lifecycleScope.launch {
            // Each emission replaces files and renders again under the current filter.
            getSubmissions(event.nodeId).collect {
                files = it
                render()
            }
        }
    }

    private fun setupToolbar() = with(binding.toolbarInclude) {
        collapsedSection.titleText.text = event.title
        collapsedSection.navBackButton.setOnClickListener { finish() }
        expandedSection.eventTitleText.text = event.title
        lifecycleScope.launch {
            // A failed count shows 0 participants.
            val participants = runCatching { getGuestsCount(event.key) }.getOrDefault(0)
            expandedSection.participantsCountText.text =
                resources.getQuantityString(R.plurals.gallery_participants_label_text, participants, participants)
        }
        exportButton.setOnClickListener {
            // Exports exactly what the current filter shows, across all groups.
            ExportFilesBottomSheet.newInstance(shownFiles().values.flatten(), photoFilter).show(supportFragmentManager, "ExportFiles")
        }
        val voicemailCode = event.camera.voicemailCode
        voicemailButton.isVisible = voicemailCode != null
        voicemailButton.setOnClickListener {
            supportFragmentManager.launchVoicemailSheet(
                event.title, event.thumbnailUrl, event.key, voicemailCode.orEmpty(), getSessionData().currentUser?.name.orEmpty(),
            )
        }
    }

    /**
     * A guest sees everyone's photos when the gallery is public, or when they host the event.
     */
    private fun setupFilters() {
        val canSeeAll = event.gallery.isPublic || event.host.uid == userUid
        // Guests who can't see everything get only the MyPOV tab; the others also get All and the
        // guest picker.
        tabs = if (canSeeAll) listOf(FilterPillOption.All, FilterPillOption.MyPOV, FilterPillOption.SelectPOV()) else listOf(FilterPillOption.MyPOV)
        val titles = mapOf(
            FilterPillOption.All to R.string.gallery_tab_all,
            FilterPillOption.MyPOV to R.string.gallery_tab_my_pov,
            FilterPillOption.SelectPOV() to R.string.gallery_tab_choose_pov,
        )
        // getValue throws if a tab has no entry in titles, so every option in tabs needs one here.
        binding.tabsNavigation.setTabs(tabs.map { getString(titles.getValue(it)) })
        binding.tabsNavigation.onTabSelected = { onFilterClicked(tabs[it]) }
        pills.enablePublicFilters = canSeeAll
        pills.onFilterClicked = ::onFilterClicked
        // Starts on All when everything is visible, and otherwise on the user's own photos.
        applyFilter(if (canSeeAll) FilterPillOption.All else FilterPillOption.MyPOV)
    }

    private fun onFilterClicked(option: FilterPillOption) {
        // Choosing SelectPOV, from a tab or a pill, only opens the guest picker; the filter
        // changes once a guest is picked.
        if (option is FilterPillOption.SelectPOV) chooseGuest() else applyFilter(option)
    }

    private fun applyFilter(option: FilterPillOption) {
        filter = option
        pills.selectedFilter = option
        // Matches by class, so a SelectPOV for any guest marks the choose tab. When no tab
        // matches, indexOfFirst gives -1 and no tab is marked. select doesn't fire onTabSelected,
        // so this doesn't loop back.
        binding.tabsNavigation.select(tabs.indexOfFirst { it::class == option::class })
        render()
    }

    private fun chooseGuest() {
        val sheet = BottomSheetDialog(this, R.style.BottomSheetDark)
        val sheetBinding = ViewUserBottomSheetBinding.inflate(layoutInflater)
        val abbreviate = event.gallery.abbreviateGalleryNames
        val guests = UserListAdapter(abbreviate).apply {
            setOnItemClick {
                // The pill shows the name abbreviated or not, following the event's setting, and
                // the filter keeps the guest's uid.
                applyFilter(FilterPillOption.SelectPOV(it.name(abbreviate), it.uid))
                sheet.dismiss()
            }
        }
        sheetBinding.list.layoutManager = LinearLayoutManager(this)
        sheetBinding.list.adapter = guests
        sheet.setContentView(sheetBinding.root)
        // The sheet opens at once. The list fills when the guest lookup returns, and stays empty
        // if the lookup fails.
        sheet.show()
        lifecycleScope.launch { guests.submitList(runCatching { getGuests(event.key) }.getOrDefault(emptyList())) }
    }

    private fun shownFiles(): Map<String, List<POVFile>> {
        // All, and any other option, returns every file unfiltered.
        val uid = when (val option = filter) {
            is FilterPillOption.MyPOV -> userUid
            is FilterPillOption.SelectPOV -> option.creatorUid
            else -> return files
        }
        // Keeps only the files by that uid and drops groups left empty. With no signed-in user
        // under MyPOV, uid is null and matches no file that has a creator set.
        return files.mapValues { (_, group) -> group.filter { it.creatorUid == uid } }.filterValues { it.isNotEmpty() }
    }

    private fun render() {
        val items = shownFiles().mapToUI()
        adapter.submitList(items)
        binding.emptyListText.isVisible = items.isEmpty()
        // The photo count includes only file items and leaves headers out.
        binding.toolbarInclude.expandedSection.shotsCountText.text =
            resources.getQuantityString(R.plurals.gallery_photos_label_text, items.count { it is GalleryItem.File }, items.count { it is GalleryItem.File })
    }

    private fun zoom(file: GalleryItem.File) {
        val zoomBinding = ViewFileZoomBinding.inflate(layoutInflater)
        zoomBinding.photoImage.load(file.url) {
            // The zoomed image uses the same filters as the grid.
            if (adapter.isPOVFilterEnabled) applyPOVFilters(this@GalleryActivity)
        }
        Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply { setContentView(zoomBinding.root) }.show()
    }

    /**
     * Saves one photo as stored, without the event's look: downloaded, then written to the device.
     */
    private fun export(file: GalleryItem.File) {
        lifecycleScope.launch {
            // Takes the first emission of the export flow. A failure gives an empty list, and the
            // sheet is launched even then.
            val downloaded = runCatching { exportGallery(listOf(file)).first() }.getOrDefault(emptyList())
            supportFragmentManager.launchExportUploadsSheet(downloaded.map { local ->
                object : Exportable {
                    // Every exported entry carries the gallery file's key as its id.
                    override val id = file.key
                    override val source = Exportable.Source.LOCAL
                    override val reference: String = local.path
                    override val uploadTimestamp = file.uploadTime.simpleTime
                }
            })
        }
    }

    private companion object {
        const val SPAN_COUNT = 3
    }
}
