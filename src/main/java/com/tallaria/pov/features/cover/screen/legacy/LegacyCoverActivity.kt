/*
 * Shows a legacy event cover taken from the CoverTheme in its intent. The background fill goes to
 * an image view, the elements go to CoverCanvasView, and showButton styles the single button.
 * Clicking that button opens the camera through MainNavigation and closes this screen. The cover
 * must be stored under COVER_KEY, as newIntent does.
 */
package com.tallaria.pov.features.cover.screen.legacy

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.updateLayoutParams
import com.tallaria.pov.business.model.event.cover.CoverTheme
import com.tallaria.pov.business.model.event.cover.elements.CoverButton
import com.tallaria.pov.business.model.event.cover.positioning.Size
import com.tallaria.pov.features.cover.databinding.ActivityLegacyCoverBinding
import com.tallaria.pov.features.cover.screen.legacy.view.colorOf
import com.tallaria.pov.features.cover.screen.legacy.view.fillOf
import com.tallaria.pov.navigation.navigators.MainNavigation
import com.tallaria.pov.shared_ui.ext.resources.asDp
import com.tallaria.pov.shared_ui.ext.screen.getParcelable
import org.koin.android.ext.android.get
import kotlin.math.roundToInt

/**
 * An event's cover as its host designed it: the background fill, the elements drawn by
 * CoverCanvasView, and the cover's button, which goes on to the camera.
 */
class LegacyCoverActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLegacyCoverBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLegacyCoverBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Started without the extra, the activity throws here, so it must be started through
        // newIntent.
        val cover = requireNotNull(intent.getParcelable<CoverTheme>(COVER_KEY)) { "No cover to show" }
        binding.viewBackground.setImageDrawable(fillOf(cover.background.fill))
        binding.canvasDrawer.setCover(cover)
        showButton(cover.button)
        binding.nextButton.setOnClickListener {
            // MainNavigation is resolved from Koin when the button is clicked, and finish()
            // removes the cover, so going back from the camera does not return here.
            get<MainNavigation>().navigateToCamera(this, shouldRouteShare = false)
            finish()
        }
    }

    /**
     * The button's title, colours and corners, placed across the cover by its position; a size
     * given in fractions is a fraction of the cover's width.
     */
    private fun showButton(button: CoverButton) = with(binding.nextButton) {
        text = button.title
        setTextColor(colorOf(button.titleColor))
        val background = colorOf(button.backgroundColor)
        // opacity is a fraction that replaces the colour's own alpha: 0.5 gives 127.5, which
        // rounds to alpha 128.
        backgroundTintList = ColorStateList.valueOf(ColorUtils.setAlphaComponent(background, (button.opacity * 255).roundToInt()))
        cornerRadius = button.cornerRadius.asDp(resources.displayMetrics).roundToInt()
        updateLayoutParams<ConstraintLayout.LayoutParams> {
            // A bias places the button between its constraints: 0 puts it at one edge, 0.5 centres
            // it, and 1 puts it at the other edge.
            horizontalBias = button.position.x
            verticalBias = button.position.y
            (button.size as? Size.RelativeDimensions)?.takeIf { it.width > 0f }?.let {
                width = 0
                matchConstraintPercentWidth = it.width
            }
        }
    }

    companion object {
        /**
         * newIntent writes the cover under this key and onCreate reads it back.
         */
        private const val COVER_KEY = "cover"

        fun newIntent(context: Context, cover: CoverTheme) =
            Intent(context, LegacyCoverActivity::class.java).putExtra(COVER_KEY, cover)
    }
}
