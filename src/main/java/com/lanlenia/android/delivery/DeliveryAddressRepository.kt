/*
 * Declares delivery address operations in two groups. Fetch, update, create, delete and lookup by
 * coordinates report back through an onSuccess lambda or an onError lambda, and that ErrorResponse
 * may be null. The other methods synchronously read or write the selected address, the last
 * location, the last address name and the cache.
 */
package com.lanlenia.android.delivery

import com.lanlenia.android.delivery.entity.CreateAddressRequest
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.entity.UpdateAddressRequest
import com.lanlenia.retrofit.ErrorResponse

interface DeliveryAddressRepository {

    fun fetchAddresses(
        locationSupport: Boolean,
        onSuccess: (List<Location>) -> Unit,
        onError: (ErrorResponse?) -> Unit
    )

    fun updateAddress(
        id: String,
        updateAddressRequest: UpdateAddressRequest,
        onSuccess: (Location) -> Unit,
        onError: (ErrorResponse?) -> Unit
    )

    fun createAddress(
        createAddressRequest: CreateAddressRequest,
        onSuccess: (Location) -> Unit,
        onError: (ErrorResponse?) -> Unit
    )

    /**
     * A successful delete reports no value, only that it finished.
     */
    fun deleteAddress(
        id: String,
        onSuccess: () -> Unit,
        onError: (ErrorResponse?) -> Unit
    )

    /**
     * The lookup takes coordinates together with an address text and yields a single Location.
     */
    fun requestAddress(
        lat: Double,
        lng: Double,
        addressInfo: String,
        onSuccess: (Location) -> Unit,
        onError: (ErrorResponse?) -> Unit
    )

    /**
     * These getters return nullable values, so callers must handle the case where nothing is
     * selected or cached; setSelectedAddress also accepts null.
     */
    fun getSelectedAddress(): Location?

    fun setSelectedAddress(location: Location?)

    fun getLastLocation(): Location?

    fun getLastAddressName(): String?

    fun clearCache()
}
