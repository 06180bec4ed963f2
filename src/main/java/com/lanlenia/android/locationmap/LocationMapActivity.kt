package com.lanlenia.android.locationmap

import android.content.Intent
import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaImageView
import app.common.ApiPaths
import navigation.applyBackTransition
import navigation.setupBackNavigation
import navigation.showFragment
import resources.ViewIds
import views.loadBackgroundImage

class LocationMapActivity : Hilt_LocationMapActivity() {

    private var isDeliveryFlow = false

    private var fragment: LocationMapFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment is assigned only on a first creation, so after a restore from saved state
        // this call does nothing.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back navigation is only allowed when the screen was opened with the flag set
        if (isDeliveryFlow) {
            super.onBackPressed()
            applyBackTransition(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_map_fragment_container)
        setupToolbar()

        val intent = intent
        // A missing extra counts as false, which also disables back navigation.
        isDeliveryFlow = intent.getBooleanExtra(ApiPaths.extraIsDeliveryFlow, false)
        if (isDeliveryFlow) {
            setupBackNavigation(this)
        }
        setTitle(R.string.label_delivery_activity_title)

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would show two.
        if (savedInstanceState == null) {
            val shouldReturn = intent.getBooleanExtra(ApiPaths.extraShouldReturn, false)
            fragment = LocationMapFragment.newInstance(shouldReturn)
            showFragment(this, fragment!!, R.id.fragment_container)
        }

        loadBackgroundImage(findViewById<PizzaImageView>(ViewIds.imageBackground))
    }
}
