/*
 * Holds the last destination id reported by the activity, and isOnPhoneNumberFragment is false
 * until an id is set.
 */
package com.lanlenia.android.truemoneypayment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.minorfoodgroup.one1112.one.R

class DorbeTorViewModel : ViewModel() {
    val destinationId = MutableLiveData<Int>()

    fun isOnPhoneNumberFragment(): Boolean =
        destinationId.value == R.id.phoneNumberFragment
}
