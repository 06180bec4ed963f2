/*
 * Implements UserManager on top of UserSessionStorage. Every property except firebaseToken reads
 * from or writes to that storage on each access. Values derived from the user, such as names,
 * language and payment method, go through the stored user. Member cards are kept both as a list
 * and as a map of details keyed by card number, and the member-card methods load both, change them
 * and assign them back so that the setters save them.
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
import storage.UserSessionStorage
import java.util.TreeMap

class UserManagerImpl constructor(private val userPreferenceStorage: UserSessionStorage) :
    UserManager {

    /**
     * Held only in memory: it is not saved, and clear() does not reset it.
     */
    private var _firebaseToken = ""

    override fun addMemberFriend(l: Long, friend: Friend) {
        val memberCards = memberCards

        // The card is looked up in the list loaded first, which is what gets saved back
        val memberCard = memberCards?.find { it.cardNumber == l }
        val memberCardDetail = memberCard?.memberCardDetail

        if (memberCard != null && memberCardDetail != null) {
            // When phones is null the friend is not added, yet the detail is still saved below.
            memberCardDetail.phones?.add(friend)
            val treeMapMemberCards = memberCardDetails

            treeMapMemberCards[memberCard.cardNumber] = memberCardDetail
            // Assigning the map back is what calls setMemberCardDetails.
            memberCardDetails = treeMapMemberCards
        }
        // The list is written back even when no card matched, which stores it unchanged.
        this.memberCards = memberCards
    }

    override fun clear() {
        userPreferenceStorage.clear()
    }

    override var accessToken: AccessToken?
        get() = userPreferenceStorage.accessToken
        set(value) {
            userPreferenceStorage.setAccessToken(value)
        }

    override var apiEnvironment: ApiEnvironment?
        get() = userPreferenceStorage.apiEnvironment
        set(value) {
            userPreferenceStorage.setApiEnvironment(value)
        }

    override val customerId: String? get() {
        return user?.customerId
    }

    override val email: String? get() {
        return user?.email
    }

    override var firebaseRemoteConfigValue: RemoteConfigValue?
        get() = userPreferenceStorage.firebaseRemoteConfigValue
        set(value) {
            userPreferenceStorage.setFirebaseRemoteConfigValue(value)
        }

    override var firebaseToken: String
        get() = _firebaseToken
        set(value) {
            _firebaseToken = value
        }

    override fun getFullName(): String {
        // A null part shows as "null", so a first name with no last name gives "<first> null".
        return "${name} ${lastName}"
    }

    override var language: Language
        get() = user?.language ?: Language.ENGLISH
        set(language) {
            // With no stored user the setter does nothing; otherwise it saves the whole user
            // again.
            this.user?.let {
                it.language = language
                userPreferenceStorage.setUser(it)
            }
        }

    override val lastName: String? get() {
        return user?.lastName
    }

    override var memberCardDetails: TreeMap<Long, MemberCardDetail>
        get() = userPreferenceStorage.memberCardDetails
        set(value) {
            userPreferenceStorage.setMemberCardDetails(value)
        }

    override var memberCards: MutableList<MemberCard>?
        get() = userPreferenceStorage.memberCards
        set(value) {
            userPreferenceStorage.setMemberCards(value)
        }

    override val name: String? get() {
        return user?.firstName
    }

    override var paymentMethod: PaymentMethod
        get() = user?.paymentMethod ?: PaymentMethod.CASH
        set(paymentMethod) {
            this.user?.let {
                it.paymentMethod = paymentMethod
                userPreferenceStorage.setUser(it)
            }
        }

    override val phone: String? get() {
        return user?.phoneNumber
    }

    override var dorbeTorWalletPhone: String?
        get() = userPreferenceStorage.storedString
        set(value) {
            userPreferenceStorage.storedString = value
        }

    override var user: User?
        get() = userPreferenceStorage.getuser()
        set(value) {
            userPreferenceStorage.setUser(value)
        }

    override fun isAcceptOffersOptIn(): Boolean {
        // Defaults to true when no user is stored, while the other user flags default to false.
        return user?.isOffersOptIn ?: true
    }

    override fun isBindRabbitReward(): Boolean {
        return user?.isHasRabbitId ?: false
    }

    override fun isConnectedToFacebook(): Boolean {
        return user?.isFacebookConnected ?: false
    }

    override var isShowMultiBrandPopup: Boolean
        get() = userPreferenceStorage.flag
        set(value) {
            userPreferenceStorage.flag = value
        }

    override fun isSignedIn(): Boolean {
        // Depends only on a stored access token, not on a stored user.
        return accessToken != null
    }

    /**
     * Sets or clears the detail on the card whose number is l, but only a non-null detail updates
     * the map. For example, passing null for card 42 empties that card's detail, while the map
     * keeps its old entry, and updateMemberCards would later attach that entry again.
     */
    override fun setMemberCardDetail(l: Long, memberCardDetail: MemberCardDetail?) {
        val memberCards = memberCards
        memberCards?.find {
            it.cardNumber == l
        }?.memberCardDetail = memberCardDetail
        val treeMapMemberCards = memberCardDetails
        memberCardDetail?.let { treeMapMemberCards.put(l, it) }
        memberCardDetails = treeMapMemberCards
        this.memberCards = memberCards
    }

    override fun updateMemberCards(memberCards: MutableList<MemberCard>?) {
        memberCards?.forEach { me ->
            val storedMemberCardDetail = memberCardDetails[me.cardNumber]
            me.memberCardDetail = storedMemberCardDetail
        }
        this.memberCards = memberCards
    }
}
