/*
 * Hosts SelectDeliveryAddressFragment in the container layout and passes on the entry flags and
 * entry source it was started with. The fragment is created only on the first launch. After
 * recreation the fragment manager restores it, so contentFragment then stays null.
 */
package com.lanlenia.android.delivery

import app.ui4.replaceFragment
import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.AppConstants

@AndroidEntryPoint
class SelectDeliveryAddressActivity : Hilt_SelectDeliveryAddressActivity() {
    private var contentFragment: SelectDeliveryAddressFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout_container)

        // Each boolean extra defaults to false when absent, and entrySource may be null.
        if (savedInstanceState == null) {
            val fromHomeTab = intent.getBooleanExtra(AppConstants.fromHomeTabKey, false)
            val isFromMissingAddress = intent.getBooleanExtra(AppConstants.fromMissingAddressKey, false)
            val openFromOutOfService = intent.getBooleanExtra(AppConstants.fromOutOfServiceKey, false)
            val isFromCartTab = intent.getBooleanExtra(AppConstants.fromCartTabKey, false)
            val entrySource = intent.getStringExtra(AppConstants.entrySourceKey)
            contentFragment = SelectDeliveryAddressFragment.newInstance(
                fromHomeTab,
                isFromMissingAddress,
                openFromOutOfService,
                isFromCartTab,
                entrySource
            )
            replaceFragment(
                fragment = contentFragment!!,
                containerId = R.id.flFragmentContainer
            )
        }
    }

    /**
     * Not calling super stops the back key from finishing this activity.
     */
    override fun onBackPressed() {
        // Do nothing
    }
}
