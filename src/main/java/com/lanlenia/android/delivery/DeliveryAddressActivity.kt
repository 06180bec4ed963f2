/*
 * Hosts the delivery address fragment. On first creation it builds the fragment from three boolean
 * intent flags, each defaulting to false. It also makes the background image visible. A reference
 * to the created fragment is kept so that activity results can be forwarded to it.
 */
package com.lanlenia.android.delivery

import android.content.Intent
import android.os.Bundle

import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.base.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

import app.ui4.replaceFragment
import app.ui4.setActionBarEnabled
import app.ui4.slideOutTransition

import mh.IntentExtraKeys

import ui.extensions.setVisible

import app.resources3.ViewIds

@AndroidEntryPoint
class DeliveryAddressActivity : BaseActivity() {

    private var addressFragment: DeliveryAddressFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        setActionBarEnabled()
        setTitle(R.string.label_delivery_activity_title)

        if (savedInstanceState == null) {
            val fragment = DeliveryAddressFragment.factory.create(
                enableHeader = intent.getBooleanExtra(IntentExtraKeys.enableHeaderKey(), false),
                requestCurrentAddress = intent.getBooleanExtra(IntentExtraKeys.requestCurrentAddressKey(), false),
                enableGoogleSearch = intent.getBooleanExtra(IntentExtraKeys.enableGoogleSearchKey(), false)
            )
            // Set only on first creation. After recreation it stays null and result forwarding is
            // skipped.
            addressFragment = fragment
            replaceFragment(fragment,
                R.id.fragment_container
            )
        }

        // Runs on every creation, including after recreation, unlike the fragment setup above.
        findViewById<PizzaImageView>(ViewIds.imageBackground).setVisible()
    }

    override fun onBackPressed() {
        // Default back handling runs first, then the slide-out animation is applied.
        super.onBackPressed()
        slideOutTransition()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after the activity's own handling, so the fragment sees every result this
        // activity receives.
        addressFragment?.onActivityResult(requestCode, resultCode, data)
    }
}
