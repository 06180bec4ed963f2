/*
 * Builds the NavDirections for the action from the invalid-account screen to the phone number
 * screen. The private constructor leaves the companion function as the only way to use it.
 */
package com.lanlenia.android.truemoneypayment.ui.invalidaccount

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.minorfoodgroup.one1112.one.R

class InvalidAccountFragmentDirections private constructor() {
    companion object {
        fun actionToPhoneNumberFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_invalidAccountFragment_to_phoneNumberFragment)
        }
    }
}
