package app.common

import app.strings.EncodedStrings.decode
import keys.SelectStoreKeys

object CookieKeys {
    private const val B: Long = -38439370921689

    private const val A: Long = -38478025627353

    /**
     * Decoded once at object load. keyA comes from A and keyB from B.
     */
    val keyA: String = decode(A)

    val keyB: String = decode(B)

    // Intent extra and argument keys of the delivery, map and store screens (plain names).
    const val changeBranchKey = "change_branch_key"
    fun getUseLocationKey() = "use_location_key"
    const val storeIdKey = "store_id_key"

    // Flag extra the deal screen opens the store picker with, as the search screen's keys.SelectStoreKeys.keyFlag.
    val selectStoreFlagKey: String get() = SelectStoreKeys.keyFlag
}
