/*
 * Shows a QR code for the event URL from the fragment arguments, regenerates it whenever a
 * background or pixel color is picked, and lists templates in a two-column grid that open in a
 * browser. onViewCreated sets up the toolbar first, with a tips badge until the tips screen has
 * been opened. It then sets up the list, the first QR render, the radio listeners and the download
 * button. Each render cancels the previous job, builds the bitmap off the main thread and stores
 * it in qrCodeBitmap, which the download button saves as a PNG.
 */
package com.tallaria.pov.features.qrcodesharing.ui.styles.templates

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.lifecycleScope
import coil3.load
import com.skydoves.balloon.BalloonAlign
import com.tallaria.pov.business.session.history.AppHistory
import com.tallaria.pov.features.qrcodesharing.R
import com.tallaria.pov.features.qrcodesharing.databinding.FragmentSharingBinding
import com.tallaria.pov.features.qrcodesharing.generator.generateQRCode
import com.tallaria.pov.features.qrcodesharing.ui.styles.QRCodeStylesActivity
import com.tallaria.pov.features.qrcodesharing.ui.styles.QRCodeStylesActivity.Companion.setupActionBar
import com.tallaria.pov.features.qrcodesharing.ui.styles.tips.TipsFragment
import com.tallaria.pov.navigation.openBrowserPage
import com.tallaria.pov.shared.ext.types.UNDEFINED
import com.tallaria.pov.shared.ext.types.ifFalseOrNull
import com.tallaria.pov.shared.ext.types.ifTrue
import com.tallaria.pov.shared_ui.components.balloon.showBalloonAt
import com.tallaria.pov.shared_ui.components.toast.showToast
import com.tallaria.pov.shared_ui.delegate.viewBinding.FragmentViewBindingDelegate
import com.tallaria.pov.shared_ui.ext.resources.getColorCompat
import com.tallaria.pov.shared_ui.ext.screen.supportFragmentManager
import com.tallaria.pov.shared_ui.ext.views.createGridLayoutManager
import com.tallaria.pov.shared_ui.ext.views.setOnSafeClickListener
import com.tallaria.pov.shared_ui.ext.views.setVisible
import com.tallaria.pov.shared_ui.image.model.FileMimeType
import com.tallaria.pov.shared_ui.image.saveToFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import java.util.Date

internal open class TemplatesFragment : Fragment() {

    /**
     * The last generated bitmap, which stays null until the first render finishes.
     */
    private var qrCodeBitmap: Bitmap? = null
    /**
     * Kept so that a newer color choice can cancel an older render before that render overwrites
     * qrCodeBitmap.
     */
    private var qrCodeCreationJob: Job? = null

    private val appHistory: AppHistory by inject()
    private val binding: FragmentSharingBinding by FragmentViewBindingDelegate(this, FragmentSharingBinding::bind)

    /**
     * Falls back to String.UNDEFINED when the arguments or the key are missing, and the QR code is
     * then generated from that value.
     */
    val eventUrl: String
        get() = arguments?.getString(QRCodeStylesActivity.EVENT_URL_KEY) ?: String.UNDEFINED

    /**
     * False when the argument is missing; it selects which template set Templates.getTemplates
     * returns.
     */
    private val isGold: Boolean
        get() = arguments?.getBoolean("IsGoldKey") ?: false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding delegate binds to this inflated view with FragmentSharingBinding::bind, so
        // the layout must be fragment_sharing.
        return inflater.inflate(R.layout.fragment_sharing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar {
            barTitle.text = this@TemplatesFragment.getString(R.string.qr_code_styles_title)
            barNavButton.setOnSafeClickListener {
                activity?.finish()
            }
            barTipsButton.apply {
                setVisible()
                // The badge shows only until switchToTipsFragment sets hasSeenQRCodeTips.
                setBadge(barButton = this, visible = !appHistory.hasSeenQRCodeTips)
                setOnSafeClickListener {
                    switchToTipsFragment()
                }
            }
        }
        with(binding) {
            setupViews(binding = this)
        }
    }

    private fun setupViews(binding: FragmentSharingBinding) {
        setupRecyclerView()
        // Renders once before any radio button changes, so a QR code appears as soon as the view
        // is ready.
        updateQRCodeImageColors()
        setCheckedListeners(binding)
        binding.downloadButton.setOnSafeClickListener {
            downloadQRCode()
        }
    }

    private fun setupRecyclerView() {
        val adapter = TemplatesListAdapter(onTemplateClicked = { uri ->
            context?.let { openBrowserPage(it, uri) }
        }).apply {
            // The locale is fixed to the English tag whatever the device locale is.
            locale = QrTemplateAssets.englishLocaleTag
        }
        binding.canvaTemplatesList.apply {
            this.adapter = adapter
            layoutManager = context?.createGridLayoutManager(spanCount = 2)
        }
        val templates = Templates.getTemplates(isGold)
        adapter.submitList(templates)
    }

    /**
     * Displays indicator at the tips button in toolbar.
     */
    private fun setBadge(barButton: AppCompatImageButton, visible: Boolean) {
        if (visible) {
            barButton.setImageResource(R.drawable.icon_tip_badge)
            barButton.showBalloonAt(BalloonAlign.BOTTOM) {
                setArrowSize(0)
                // The negative top margin pulls the balloon up toward the button.
                setMarginTop(-20)
                setMarginRight(10)
                barButton.context?.getString(R.string.menu_tips_title)?.let { setText(it) }
                barButton.context
                    ?.getColorCompat(com.tallaria.pov.shared_ui.R.color.yellow_dark)
                    ?.let { setTextColor(it) }
                setTextSize(12f)
                setTextTypeface(Typeface.BOLD)
                setPaddingTop(8)
                setPaddingBottom(4)
                setPaddingRight(12)
                setPaddingLeft(12)
                // The balloon goes away when the view's lifecycle pauses, but not when the user
                // touches outside it.
                setDismissWhenLifecycleOnPause(true)
                setDismissWhenTouchOutside(false)
                setBackgroundDrawableResource(R.drawable.image_tip_badge)
                setLifecycleOwner(viewLifecycleOwner)
            }
        } else {
            barButton.setImageResource(R.drawable.icon_tip)
        }
    }

    private fun downloadQRCode() {
        context?.let { context ->
            val timestamp = Date().time.toString()

            // A missing bitmap makes the chain yield null before saveToFile runs, so it takes the
            // same failure-toast path as a failed save.
            qrCodeBitmap
                ?.let { bitmap ->
                    context.saveToFile(bitmap) {
                        displayName = "pov_qrcode_$timestamp"
                        mimeType = FileMimeType.PNG
                    }
                }
                .ifTrue {
                    context.showToast(R.string.qr_code_saved_toast)
                }
                .ifFalseOrNull {
                    context.showToast(R.string.qr_code_save_failed_toast)
                }
        }
    }

    private fun setCheckedListeners(binding: FragmentSharingBinding) {
        // Both groups share one handler, and the checked id is ignored because the current
        // selections are read back from the binding.
        binding.backgroundRadioGroup.setOnCheckedChangeListener { _, _ ->
            updateQRCodeImageColors()
        }
        binding.colorRadioGroup.setOnCheckedChangeListener { _, _ ->
            updateQRCodeImageColors()
        }
    }

    private fun updateQRCodeImageColors() = with(binding) {
        // Cancelling first stops a slow earlier render from finishing after a newer one and
        // replacing the bitmap with stale colors.
        qrCodeCreationJob?.cancel()
        qrCodeCreationJob = lifecycleScope.launch {
            // Generation runs on Dispatchers.Default, and the result is assigned back on
            // lifecycleScope's dispatcher before any view is touched.
            qrCodeBitmap = withContext(Dispatchers.Default) {
                generateQRCode(
                    url = eventUrl,
                    backgroundColor = selectedBackground.associatedColor,
                    pixelColor = selectedColor.associatedColor
                )
            }
            qrCodeImage.load(qrCodeBitmap)
            // The transparentBackground view is shown only while isTransparentBackground() returns
            // true for the current selection.
            transparentBackground.isVisible = isTransparentBackground()
        }
    }

    private fun switchToTipsFragment() {
        supportFragmentManager?.commit {
            // Adding the transaction to the back stack lets Back return to this fragment.
            replace<TipsFragment>(R.id.fragment_container)
            addToBackStack("switchToTipsFragment")
        }
        // Set right after the commit, so when this fragment's view is created again the toolbar
        // shows the plain tip icon.
        appHistory.hasSeenQRCodeTips = true
    }
}
