/*
 * Hosts the settings screen: it inflates a generic fragment container, sets up the toolbar,
 * background image, light status bar and title, then places a SettingsFragment in the container.
 * Pressing back plays a slide-out transition after the default back handling.
 */
package com.lanlenia.android.more.settings

import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import com.lanlenia.PizzaImageView
import app.ui4.slideOutTransition
import app.ui4.replaceFragment
import navigation.setLightStatusBar
import ui.extensions.setVisible

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        imageBackground.setVisible()
        setLightStatusBar()
        title = getString(R.string.title_settings)

        // Only on first creation: after recreation the fragment manager restores the fragment
        // already in the container, so adding one again would stack a duplicate.
        if (null == savedInstanceState) {
            replaceFragment(
                    containerId = R.id.fragment_container,
                    fragment = SettingsFragment.newInstance()
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideOutTransition()
    }
}

// Views of activity_fragment_container (formerly Kotlin synthetic properties).
private val SettingsActivity.imageBackground: PizzaImageView get() = findViewById(R.id.imageBackground)
