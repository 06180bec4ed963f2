package com.lanlenia.android.loyaltymember

import com.lanlenia.android.loyaltymember.entity.LoyaltyListResponse

/**
 * The member screen's state: the loyalty list response, with the bond (1112D) and rewards (PZ)
 * items looked up from it.
 */
data class LoyaltyMemberData(val loyaltyResponse: LoyaltyListResponse) {
    fun find1112DBondItem() = loyaltyResponse.loyalties.firstOrNull { it.is1112DBond() }

    fun findTpcItem() = loyaltyResponse.loyalties.firstOrNull { it.isTpc() }
}
