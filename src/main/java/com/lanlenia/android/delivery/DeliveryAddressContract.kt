/*
 * Declares the operations the delivery address screens call on their view model: loading, saving,
 * deleting and selecting saved locations, starting location lookups, and attaching the screen
 * views.
 */
package com.lanlenia.android.delivery

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import com.lanlenia.android.delivery.entity.Location

/**
 * What the delivery address screens (address list, add/edit form) ask of their view model.
 */
interface DeliveryAddressContract {

    var isEditMode: Boolean

    val savedLocationsLiveData: LiveData<List<Location>>

    fun requestCurrentLocation()

    fun saveAddress(
        address: Location?,
        addressName: String?,
        addressInfo: String?,
        addressInformation: String?,
        contactNumber: String,
        addressStoreName: String?,
        addressStoreId: String?,
        addressAreaId: String?,
        isDefault: Boolean,
        className: String,
        idResId: Int
    )

    /**
     * forceRefresh defaults to false; implementations inherit that default and may not redeclare
     * it.
     */
    fun loadLocations(forceRefresh: Boolean = false)

    fun deleteLocation(id: Long)

    fun selectLocation(position: Int)

    fun initLocationProvider(activity: Activity?, lifecycle: Lifecycle, className: String, idResId: Int)

    fun attachView(view: DeliveryView)

    fun attachFragmentView(view: DeliveryAddressMarker)
}
