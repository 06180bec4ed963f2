package com.lanlenia.android.delivery

import app.ui4.replaceFragment
import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.delivery.entity.Location
import dagger.hilt.android.AndroidEntryPoint
import app.common.ApiPaths
import app.common.AppConstants

@AndroidEntryPoint
class AddDeliveryAddressActivity : Hilt_AddDeliveryAddressActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_add_edit_delivery_address)

        // Only build the fragment on first creation. After recreation the restored fragment is
        // kept rather than replaced with a new one built from the extras.
        if (savedInstanceState == null) {
            // With no intent, every flag falls back to false and every string or address to null.
            val isEditMode = intent?.getBooleanExtra(ApiPaths.editModeKey, false) ?: false
            val addressInfo: Location? = intent?.getParcelableExtra(ApiPaths.addressKey)

            val isFromCartTab = intent?.getBooleanExtra(AppConstants.fromCartTabKey, false) ?: false

            // The callers (the map, the address list) send no phone number or name and wait for
            // RESULT_OK: the saved address is selected and the form closes (saving, updating).
            replaceFragment(
                fragment = AddEditDeliveryAddressFragment.newInstance(
                    isEditMode,
                    addressInfo,
                    null,
                    null,
                    true,
                    true,
                    isFromCartTab
                ),
                containerId = R.id.flAddEditAddress,
            )
        }
    }

    /**
     * super is never called, so system back never closes this screen.
     */
    override fun onBackPressed() {
        // Do nothing
    }
}
