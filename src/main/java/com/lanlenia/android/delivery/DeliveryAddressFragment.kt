package com.lanlenia.android.delivery

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import mh.IntentExtraKeys

/**
 * The delivery-address screen of DeliveryAddressActivity (another version's screen, which nothing
 * opens), written from that caller: it is created through [factory] and keeps the three options as
 * its arguments, under the activity's own extra keys.
 */
class DeliveryAddressFragment : Fragment() {

    class Factory {
        fun create(
            enableHeader: Boolean,
            requestCurrentAddress: Boolean,
            enableGoogleSearch: Boolean
        ) = DeliveryAddressFragment().apply {
            arguments = bundleOf(
                IntentExtraKeys.enableHeaderKey() to enableHeader,
                IntentExtraKeys.requestCurrentAddressKey() to requestCurrentAddress,
                IntentExtraKeys.enableGoogleSearchKey() to enableGoogleSearch
            )
        }
    }

    companion object {
        val factory = Factory()
    }
}
