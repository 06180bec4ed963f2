/*
 * Hosts the address map screen inside a generic fragment container and sets the toolbar height to
 * zero. On a fresh start it builds AddressMapFragment from the launching intent's extras and
 * places it in R.id.fragment_container.
 */
package com.lanlenia.android.delivery.map

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.delivery.entity.Location
import app.common.ApiPaths
import app.common.AppConstants
import app.common.StorageKeys
import dagger.hilt.android.AndroidEntryPoint
import ui.extensions.setHeight
import app.ui4.replaceFragment

@AndroidEntryPoint
class AddressMapActivity : Hilt_AddressMapActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        val toolbar = findViewById<View>(R.id.lToolbar)
        toolbar.setHeight(0)
        // After recreation the system restores the existing fragment, so adding another here would
        // stack a duplicate. Only a first launch builds one.
        if (savedInstanceState != null) return

        // Any missing boolean extra becomes false, and the location, address and address id may be
        // null.
        val fragment = AddressMapFragment.newInstance(
            intent.getBooleanExtra(ApiPaths.editModeKey, false),
            intent.getBooleanExtra(StorageKeys.guestKey, false),
            intent.getParcelableExtra<Location>(ApiPaths.locationKey),
            intent.getStringExtra(ApiPaths.addressKey),
            intent.getStringExtra(ApiPaths.addressIdKey),
            intent.getBooleanExtra(AppConstants.deliveryKey, false),
            intent.getBooleanExtra(ApiPaths.fromCheckoutKey, false),
            intent.getBooleanExtra(AppConstants.pickupKey, false)
        )

        replaceFragment(fragment, R.id.fragment_container)
    }
}
