/*
 * Gives Google Maps a custom info window for store markers, filled from the NearbyStoreUiModel
 * held in each marker's tag. One binding is inflated when the adapter is built and reused for
 * every marker, so each call rewrites the same views. A store that is current or open gets the
 * select button, and the future-order button is hidden.
 */
package app.map.infowindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.databinding.LayoutStoreAddressBinding
import app.nearbystores.NearbyStoreUiModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.checkout.PickUpStoreResponse
import ui.extensions.setGone
import ui.extensions.setVisible

class StoreInfoWindowAdapter(
    val context: Context,
    layoutInflater: LayoutInflater,
) : GoogleMap.InfoWindowAdapter {
    /**
     * getInfoWindow always returns a view, so Google Maps uses that view and does not fall back to
     * this method.
     */
    override fun getInfoContents(marker: Marker): View? = null

    private val binding = LayoutStoreAddressBinding.inflate(layoutInflater)

    override fun getInfoWindow(marker: Marker): View {
        // With no tag, the shared views keep the previous marker's text. A tag of another type
        // throws ClassCastException.
        val nearbyStoreUiModel = marker.tag as NearbyStoreUiModel?

        nearbyStoreUiModel?.run {
            binding.addressDetail.text = storeName
            binding.addressTitle.text = address

            // Example: a closed current store still gets the select button, labelled as the
            // current store and disabled. A closed store that is not current shows only the
            // future-order button.
            val selectStore = isCurrentStore || storeState == PickUpStoreResponse.StoreState.OPEN
            binding.deleteButton.setVisible(selectStore)
            binding.saveButton.setGone(selectStore)
            if (selectStore) {
                binding.deleteButton.text = context.getString(
                    if (isCurrentStore) R.string.select_store_current_store else R.string.select_store_title,
                )
                binding.deleteButton.isEnabled = !isCurrentStore
            }
        }
        return binding.root
    }


}

// The adapter's names for the views of layout_store_address.
private val LayoutStoreAddressBinding.addressDetail get() = tvStoreAddressName
private val LayoutStoreAddressBinding.addressTitle get() = tvStoreAddressDetail
private val LayoutStoreAddressBinding.deleteButton get() = btStoreAddressSelect
private val LayoutStoreAddressBinding.saveButton get() = btStoreAddressPlaceFutureOrder
