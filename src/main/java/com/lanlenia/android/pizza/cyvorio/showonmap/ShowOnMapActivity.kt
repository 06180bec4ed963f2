package com.lanlenia.android.pizza.cyvorio.showonmap

import android.os.Bundle
import app.common.CookieKeys
import app.navigation.ActivityLayoutHelper
import app.navigation.ActivityNavigator
import app.navigation.FragmentNavigator
import app.navigation.IntentExtras
import com.minorfoodgroup.one1112.one.R

/**
 * Activity that shows a single store on a map, using the store id passed in its intent.
 */
class ShowOnMapActivity : Hilt_ShowOnMapActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling, not instead of it.
        ActivityNavigator.handleBackPressed(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)

        setupDefaultToolbar()
        title = getString(R.string.label_pick_store)
        ActivityLayoutHelper.applyLayout(this)

        // Only add the fragment on first creation; it is restored otherwise
        if (savedInstanceState == null) {
            // Without a store id extra no fragment is added and the container stays empty.
            val storeId = IntentExtras.getNumberExtra(this, CookieKeys.storeIdKey)?.toInt()

            storeId?.let {
                FragmentNavigator.showFragment(
                    this,
                    ShowOnMapFragment.newInstance(it),
                    R.id.fragment_container,
                    true
                )
            }
        }
    }
}
