/*
 * Declares the session-wide user state that the app reads and writes: access token, API
 * environment, remote config values, and the signed-in user with the details derived from it. It
 * also covers payment and language choices and the member cards, whose details sit in a TreeMap
 * keyed by a Long beside the card list.
 */
package com.lanlenia.android.common.entity

import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.benefits.entity.Friend
import com.lanlenia.android.benefits.entity.MemberCard
import com.lanlenia.android.benefits.entity.MemberCardDetail
import com.lanlenia.android.common.Language
import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.more.entity.ApiEnvironment
import app.model.RemoteConfigValue
import java.util.TreeMap

interface UserManager {
    fun addMemberFriend(l: Long, friend: Friend)
    fun clear()
    var accessToken: AccessToken?
    var apiEnvironment: ApiEnvironment?
    val customerId: String?
    val email: String?
    var firebaseRemoteConfigValue: RemoteConfigValue?
    var firebaseToken: String
    fun getFullName(): String
    var language: Language
    val lastName: String?
    var memberCardDetails: TreeMap<Long, MemberCardDetail>
    var memberCards: MutableList<MemberCard>?
    val name: String?
    var paymentMethod: PaymentMethod
    val phone: String?
    var dorbeTorWalletPhone: String?
    var user: User?
    fun isAcceptOffersOptIn(): Boolean
    fun isBindRabbitReward(): Boolean
    fun isConnectedToFacebook(): Boolean
    var isShowMultiBrandPopup: Boolean
    fun isSignedIn(): Boolean
    /**
     * The detail is nullable, so callers may pass null for a card.
     */
    fun setMemberCardDetail(l: Long, memberCardDetail: MemberCardDetail?)
    fun updateMemberCards(memberCards: MutableList<MemberCard>?)
}
