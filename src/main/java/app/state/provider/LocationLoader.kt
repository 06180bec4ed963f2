/*
 * Forwards a delivery-location request to the cart repository, which reports back through one of
 * the two callbacks; both callbacks accept null.
 */
package app.state.provider

import com.lanlenia.android.cart.CartRepository
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.retrofit.ErrorResponse

class LocationLoader(private val cartRepository: CartRepository) {

    fun fetchLocation(
        successHandler: (Location?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        cartRepository.fetchDeliveryLocation(successHandler, failureHandler)
    }
}
