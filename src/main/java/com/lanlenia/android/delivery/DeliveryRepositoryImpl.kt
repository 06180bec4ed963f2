/*
 * Wraps the delivery-address API and preference storage behind the repository interface. Lookup by
 * coordinates, create, update, delete and listing each enqueue an asynchronous call, and the
 * result is routed to the caller's success or failure lambda. The selected address and last
 * location are not held in fields: they are read from or written to preference storage on each
 * access. Deleting uses its own callback, which also clears the stored selection when it is the
 * address that was removed.
 */
package com.lanlenia.android.delivery

import analytics.CrashLogger
import net.lordatro.ResultCallback
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.delivery.entity.CreateAddressRequest
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.entity.UpdateAddressRequest
import com.lanlenia.retrofit.ErrorResponse
import app.common.StringConstants
import app.network.errors.toErrorResponse
import errors.ErrorResponseException
import app.network.api.PizzaApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.PreferenceStorage

internal class DeliveryRepositoryImpl(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    private val userManager: UserManager
) : DeliveryAddressRepository {

    override fun requestAddress(
        latitude: Double,
        longitude: Double,
        context: String,
        successHandler: (Location) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Coordinates are sent as their Double.toString text, so 13.75 becomes "13.75".
        api.findAddress(latitude.toString(), longitude.toString(), context).enqueue(ResultCallback(successHandler, failureHandler))
    }

    /**
     * The JvmName annotations rename the generated accessors. Without them they would have the
     * same JVM signatures as the getSelectedAddress/setSelectedAddress overrides below and would
     * clash.
     */
    @get:JvmName("selectedAddressValue") @set:JvmName("setSelectedAddressValue") var selectedAddress: Location?
        get() {
            return preferenceStorage.getPersistenceObject(
                StringConstants.selectedAddress, Location::class.java
            )
        }
        set(location) {
            preferenceStorage.setPersistenceObject(
                StringConstants.selectedAddress, location
            )
        }

    /**
     * Only read here; nothing in this class writes the lastLocation key.
     */
    @get:JvmName("lastLocationValue") val lastLocation: Location?
        get() {
            return preferenceStorage.getPersistenceObject(
                StringConstants.lastLocation, Location::class.java
            )
        }

    /**
     * Returns the phone value held by userManager.
     */
    @get:JvmName("lastAddressNameValue") val lastAddressName: String?
        get() = userManager.phone

    /**
     * These overrides delegate to the renamed properties, so both paths reach the same storage
     * key.
     */
    override fun getSelectedAddress() = selectedAddress

    override fun setSelectedAddress(location: Location?) {
        selectedAddress = location
    }

    override fun getLastLocation() = lastLocation

    override fun getLastAddressName() = lastAddressName

    override fun createAddress(
        request: CreateAddressRequest,
        successHandler: (Location) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        api.createAddress(request).enqueue(ResultCallback(successHandler, failureHandler))
    }

    override fun deleteAddress(
        id: String,
        successHandler: () -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // The repository and id are handed to the callback so that it can compare them against the
        // stored selection once the server confirms the delete.
        api.deleteAddress(id).enqueue(
            AddressDeleteCallback(failureHandler, this@DeliveryRepositoryImpl, id, successHandler)
        )
    }

    override fun fetchAddresses(forceRefresh: Boolean, successHandler: (List<Location>) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        val request = api.addresses
        request.enqueue(ResultCallback(successHandler, failureHandler))
    }

    /**
     * Removes only the selected address; the lastLocation entry stays in storage.
     */
    override fun clearCache() {
        preferenceStorage.removeItem(StringConstants.selectedAddress)
    }

    override fun updateAddress(
        id: String,
        request: UpdateAddressRequest,
        successHandler: (Location) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        api.updateAddress(id, request).enqueue(ResultCallback(successHandler, failureHandler))
    }

    /**
     * Turns the delete response into handler calls. A success may first reset the repository's
     * stored selection.
     */
    class AddressDeleteCallback(
        private val failureHandler: (ErrorResponse?) -> Unit,
        private val repository: DeliveryRepositoryImpl,
        private val id: String,
        private val successHandler: () -> Unit
    ) : Callback<Void?> {
        override fun onFailure(call: Call<Void?>?, t: Throwable?) {
            // A cancelled call reports nothing. Any other failure calls failureHandler with null,
            // so no error details reach the caller.
            if (call?.isCanceled != true) { failureHandler(null) }
        }

        override fun onResponse(call: Call<Void?>?, response: Response<Void?>?) {
            // When the response is null, neither handler is called.
            if (response != null) {
                if (response.isSuccessful) {
                    val body = response.body()
                    val location = repository.selectedAddress
                    // Forget the selected address when it is the address that was just deleted
                    if (location != null) {
                        // The id must parse as a Long, or toLong throws. For example, "42" matches
                        // a stored selection whose id is 42.
                        if (location.id == id.toLong()) {
                            repository.selectedAddress = null
                        }
                    }
                    // Runs after the selection has been cleared, so the handler already sees the
                    // updated stored state.
                    successHandler()
                } else {
                    // The caller gets the parsed error first. The exception is logged only when
                    // the call can supply its request.
                    val errorResponse = response.toErrorResponse()
                    failureHandler(errorResponse)
                    val request = call?.request()
                    request?.let {
                        CrashLogger.recordException(ErrorResponseException(errorResponse, request))
                    }
                }
            }
        }
    }

}
