/*
 * Shows a cover screen filled from an EventTheme passed in the launching intent, with a continue
 * button that hands off to the camera and a close button; both buttons end the activity. newIntent
 * builds that intent, and onCreate reads the same private key back, so the two must stay in step.
 */
package com.tallaria.pov.features.cover.screen.minimal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import coil3.load
import com.tallaria.pov.business.model.event.theme.EventTheme
import com.tallaria.pov.features.cover.databinding.ActivityMinimalCoverBinding
import com.tallaria.pov.navigation.navigators.MainNavigation
import com.tallaria.pov.shared_ui.R
import com.tallaria.pov.shared_ui.ext.screen.getParcelable
import org.koin.android.ext.android.get

/**
 * An event's cover in its fixed design: the theme's title, subtitle and image, and a button that
 * goes on to the camera. Without a theme the texts stay empty.
 */
class MinimalCoverActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMinimalCoverBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMinimalCoverBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing or null extra gives a null theme, and every field below falls back to a
        // default rather than failing.
        val theme = intent.getParcelable<EventTheme>(THEME_KEY)
        with(binding) {
            textTitle.text = theme?.title.orEmpty()
            textSubtitle.text = theme?.subtitle.orEmpty()
            // A blank or missing button label, such as one of only spaces, falls back to the
            // shared continue string.
            continueButton.text = theme?.buttonText?.takeIf { it.isNotBlank() } ?: getString(R.string.continue_text)
            theme?.image?.let { backgroundImage.load(it) }
            continueButton.setOnClickListener {
                get<MainNavigation>().navigateToCamera(this@MinimalCoverActivity, shouldRouteShare = false)
                finish()
            }
            closeButton.setOnClickListener { finish() }
        }
    }

    companion object {
        private const val THEME_KEY = "cover_theme"

        fun newIntent(context: Context, theme: EventTheme?) =
            Intent(context, MinimalCoverActivity::class.java).putExtra(THEME_KEY, theme)
    }
}
