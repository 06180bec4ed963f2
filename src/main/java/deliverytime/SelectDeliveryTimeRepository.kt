package deliverytime

import app.common.PreferenceKey
import storage.PreferenceStorage

/** Stores the delivery time the user picked (PreferenceKey.dateTimeKey) and whether the order is ASAP. */
class SelectDeliveryTimeRepository(private val preferenceStorage: PreferenceStorage) {
    fun setDeliveryTime(dateTime: String?) {
        preferenceStorage.setString(PreferenceKey.dateTimeKey, dateTime)
    }

    fun setOrderAsap(isOrderAsap: Boolean) {
        preferenceStorage.putBoolean(ORDER_ASAP_KEY, isOrderAsap)
    }

    companion object {
        const val ORDER_ASAP_KEY = "order_asap_key"
    }
}
