/*
 * Exposes delivery locations as LiveData and lets a caller select one by an integer position.
 */
package com.lanlenia.android.delivery

import androidx.lifecycle.LiveData
import com.lanlenia.android.delivery.entity.Location

interface AddressListSource {
    val addresses: LiveData<List<Location>>
    fun selectAddress(position: Int)
}
