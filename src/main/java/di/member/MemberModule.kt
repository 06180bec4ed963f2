/*
 * Hands back PaymentSettings as a PaymentSettingsRepository built from preference storage, the
 * user manager, the cart and Gson, so callers see only the interface type.
 */
package di.member

import com.google.gson.Gson
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.Cart
import payment.PaymentSettings
import payment.PaymentSettingsRepository
import storage.PreferenceStorage

class MemberModule {
  /**
   * Builds a new PaymentSettingsRepository on every call; MemberProvider.provideMember calls it.
   */
  fun createMember(
    preferenceStorage: PreferenceStorage,
    userManager: UserManager,
    cart: Cart,
    gson: Gson
  ): PaymentSettings = PaymentSettingsRepository(preferenceStorage, userManager, cart, gson)
}
