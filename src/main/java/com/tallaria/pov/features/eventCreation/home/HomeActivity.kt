/*
 * Hosts the three tab fragments in a NoSwipeViewPager whose page is set from the bottom
 * navigation. tabs gives both the page order and the menu ids that map to those pages. moveToTab
 * lets a fragment switch tabs by selecting a navigation item, which runs the same listener as a
 * tap.
 */
package com.tallaria.pov.features.eventCreation.home

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tallaria.pov.features.eventCreation.R
import com.tallaria.pov.features.eventCreation.home.cameras.CameraFragment
import com.tallaria.pov.features.eventCreation.home.create.CreateFragment
import com.tallaria.pov.features.eventCreation.home.settings.SettingsFragment
import com.tallaria.pov.features.eventCreation.widget.NoSwipeViewPager

/**
 * The host's home: the cameras, create and settings tabs, switched by the bottom navigation. A
 * link the activity is started with goes to the cameras tab, which joins its camera.
 */
class HomeActivity : AppCompatActivity() {

    private val tabs = listOf(R.id.itemCameras, R.id.itemCreate, R.id.itemSettings)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val pager = findViewById<NoSwipeViewPager>(R.id.vpContainer)
        // A limit equal to the page count keeps all three pages alive, so switching tabs does not
        // recreate the fragments.
        pager.offscreenPageLimit = tabs.size
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size

            override fun getItem(position: Int): Fragment = when (tabs[position]) {
                R.id.itemCameras -> CameraFragment().apply {
                    // Only the cameras fragment receives the launch link, and a launch without
                    // data passes null.
                    arguments = bundleOf("received_link_arg" to intent.dataString)
                }
                R.id.itemCreate -> CreateFragment()
                else -> SettingsFragment()
            }
        }
        findViewById<BottomNavigationView>(R.id.bottomNavigation).setOnItemSelectedListener { item ->
            pager.currentItem = tabs.indexOf(item.itemId)
            true
        }
    }

    fun moveToTab(@IdRes itemId: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = itemId
    }
}
