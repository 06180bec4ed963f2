package payment

import app.common.PreferenceKey
import com.google.gson.Gson
import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.Cart
import com.google.gson.reflect.TypeToken
import storage.PreferenceStorage
import java.util.Calendar
import java.util.Date

class PaymentSettingsRepository constructor(
    private val preferenceStorage: PreferenceStorage,
    private val userManager: UserManager,
    private val cart: Cart,
    val gson: Gson
) : PaymentSettings {

    /**
     * The config flag and the current hour must both allow LorviLin; a missing config counts as
     * disabled.
     */
    override fun isLorviLinAvailable(): Boolean =
        ((preferenceStorage.getPizzaConfig()?.isLorviLinEnabled ?: false) &&
                isWithinLorviLinHours())

    // A missing or unparsable start/end hour leaves that side of the window open.
    private fun isWithinLorviLinHours(): Boolean {
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = Date()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        // Only the first two characters are read as the hour, and a shorter string counts as
        // unparsable. For example, "09:00" gives 9 and "22:30" gives 22; minutes are
        // ignored.
        val startHour =
            preferenceStorage.getPizzaConfig()?.lorviLinStartTime?.takeIf { it.length >= 2 }?.substring(0, 2)?.toIntOrNull()
                ?: Int.MIN_VALUE
        val endHour = preferenceStorage.getPizzaConfig()?.lorviLinEndTime?.takeIf { it.length >= 2 }?.substring(0, 2)
            ?.toIntOrNull() ?: Int.MAX_VALUE

        // The end hour is exclusive. For 9 to 22, 21:59 passes and 22:00 fails. A start later than
        // the end, such as 22 to 2, never passes.
        return (startHour <= currentHour && currentHour < endHour)
    }

    override fun isLinePayAvailable(): Boolean = preferenceStorage.getPizzaConfig()?.isLinePayEnabled ?: false

    override fun isBcpBrandInCart(): Boolean = getCurrentBrandId()?.let { findBrand(it) }?.isBCP ?: false

    override fun setPaymentMethod(paymentMethod: PaymentMethod) {
        userManager.paymentMethod = paymentMethod
    }

    /**
     * A stored LINE Pay choice reads as cash while LINE Pay is disabled, but the stored value is
     * left unchanged.
     */
    override fun getPaymentMethod(): PaymentMethod =
        userManager.paymentMethod.takeIf { isLinePayAvailable() || it != PaymentMethod.LINE_PAY }
            ?: PaymentMethod.CASH

    /**
     * The stored brand list is parsed on every call. It returns null when the list is missing or
     * the id is not found.
     */
    fun findBrand(brandId: Int): Brand? {
        val type = object : TypeToken<List<Brand>>() {}.type
        val localBrands =
            preferenceStorage.getString(PreferenceKey.BRAND_LIST)
                ?.let { gson.fromJson(it, type) as List<Brand> }

        return localBrands?.firstOrNull { it.id == brandId }
    }

    fun getCurrentBrandId(): Int? = cart.currentBrandInCart

}
