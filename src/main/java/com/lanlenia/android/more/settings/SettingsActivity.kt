package com.lanlenia.android.more.settings

import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_fragment_container.*
import navigation.animateBack
import navigation.replaceFragment
import navigation.setLightStatusBar
import ui.extensions.setCompatTinted

@AndroidEntryPoint
class SettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setup()
        imageBackground.setCompatTinted()
        setLightStatusBar()
        title = getString(R.string.title_settings)

        // Add the fragment only on a fresh start; after recreation the fragment manager restores
        // it, and adding it again would stack a second copy.
        if (null == savedInstanceState) {
            replaceFragment(
                    containerViewId = R.id.fragment_container,
                    fragment = SettingsFragment.newInstance()
            )
        }
    }

    /**
     * The back transition is applied after the default back handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        animateBack()
    }
}
