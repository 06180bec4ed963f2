/*
 * Hosts the location map screen as a single fragment in an empty container and forwards activity
 * results to it. An intent flag decides whether the action bar is enabled and whether back
 * navigation works at all.
 */
package com.lanlenia.android.locationmap

import android.content.Intent
import app.ui4.replaceFragment
import app.ui4.setActionBarEnabled
import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaImageView
import app.common.ApiPaths
import app.ui4.slideOutTransition
import app.resources3.ViewIds
import ui.extensions.setVisible

class LocationMapActivity : Hilt_LocationMapActivity() {

    private var isDeliveryFlow = false

    private var fragment: LocationMapFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment is assigned on a first creation and looked up again after a restore from saved state.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back navigation is only allowed when the screen was opened with the flag set
        if (isDeliveryFlow) {
            super.onBackPressed()
            // The slide-out animation runs only after the default back handling, and only in the
            // flagged flow.
            slideOutTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_map_fragment_container)
        setUpToolbar()

        val intent = intent
        isDeliveryFlow = intent.getBooleanExtra(ApiPaths.extraIsDeliveryFlow, false)
        if (isDeliveryFlow) {
            setActionBarEnabled()
        }
        setTitle(R.string.label_delivery_activity_title)

        // A fresh start creates the fragment with the shouldReturn extra. After a restore the
        // fragment manager already holds one, so it is looked up instead of being added twice, and
        // it ends up null if the container holds another type.
        if (savedInstanceState == null) {
            val shouldReturn = intent.getBooleanExtra(ApiPaths.extraShouldReturn, false)
            fragment = LocationMapFragment.newInstance(shouldReturn)
            replaceFragment(fragment!!, R.id.fragment_container)
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? LocationMapFragment
        }

        findViewById<PizzaImageView>(ViewIds.imageBackground).setVisible()
    }
}
