/*
 * Passes each label request straight to getLastAddressName on the repository, with no caching.
 */
package app.delivery.ui

import com.lanlenia.android.delivery.DeliveryAddressRepository

class AddressLabelProvider(private val deliveryAddressRepository: DeliveryAddressRepository) {

  fun getAddressLabel() = deliveryAddressRepository.getLastAddressName()
}
