package com.tallaria.pov.presentation.landing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tallaria.pov.databinding.ActivityLandingBinding

/**
 * The launcher: the landing screen.
 */
class LandingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLandingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
