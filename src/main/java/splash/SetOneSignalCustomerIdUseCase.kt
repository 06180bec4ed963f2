package splash

import analytics.CustomerSdk
import com.lanlenia.android.common.entity.UserManager

class SetOneSignalCustomerIdUseCase(private val userManager: UserManager) {
    // Tags the push profile with the signed-in customer's id; no id, no tag.
    fun invoke() {
        userManager.customerId?.let { CustomerSdk.setCustomerId(it) }
    }
}
