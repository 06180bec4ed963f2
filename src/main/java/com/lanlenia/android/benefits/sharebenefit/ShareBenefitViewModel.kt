/*
 * Holds the share screen's state: the selected card number, the benefit type (take-away unless
 * set), the chosen Friend as LiveData and a one-shot share result. Every card lookup goes back to
 * repository.getMemberCards. shareBenefit sends the friend's phone with the card number and type
 * and publishes the result. isFriendEligible checks the friend's remaining privileges for the
 * type. Chat UI creation is delegated to LiveChatHelper.
 */
package com.lanlenia.android.benefits.sharebenefit

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.benefits.entity.Friend
import com.lanlenia.android.benefits.entity.ShareBenefitResult
import com.lanlenia.android.common.BenefitType
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.util.ScopeProvider
import app.resource.SingleLiveEvent
import app.benefits.BenefitsRepository
import viewmodel.BaseViewModel
import java.util.Locale

class ShareBenefitViewModel(
    val repository: BenefitsRepository,
    private val liveChatHelper: LiveChatHelper,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    var selectedCardNumber: Long? = null
    val friends = MutableLiveData<Friend>()
    var benefitType: BenefitType = BenefitType.TAKE_AWAY
    val shareResult: SingleLiveEvent<ShareBenefitResult> = SingleLiveEvent()

    fun getChatUi(context: Context) = liveChatHelper.getChatUI(context)

    fun shareBenefit() {
        // Returns without touching isLoading when no friend phone or no matching card is present.
        val phone = friends.value?.phone ?: return
        val card = getSelectedCard()?.cardNumber ?: return
        isLoading.value = true
        // Success clears isLoading and emits the result once; failures go to handleError.
        repository.shareBenefit(
            id = card,
            type = benefitType,
            phoneNumber = phone,
            successHandler = {
                isLoading.value = false
                shareResult.value = it
            }, failureHandler = ::handleError
        )
    }

    /**
     * Null when no card number is set or no member card matches it; the first match wins.
     */
    fun getSelectedCard() =
        selectedCardNumber?.let { selectedCardNumber ->
            repository.getMemberCards()
                ?.firstOrNull { it.cardNumber == selectedCardNumber }
        }

    fun isFriendEligible(): Boolean {
        val card = getSelectedCard() ?: return false
        // The friend is matched by name, ignoring case in the default locale, not by phone, and
        // the first matching entry is used. If both names are null, they compare equal.
        val selectedFriend =
            card.memberCardDetail?.phones?.firstOrNull {
                it.name?.lowercase(Locale.getDefault()) == friends.value?.name?.lowercase(
                    Locale.getDefault()
                )
            } ?: return false
        // The remaining count for the type must be positive; for example, dineInPrivilegeLeft of 0
        // makes a dine-in share ineligible. Other types use the take-away count.
        return when (benefitType) {
            BenefitType.TAKE_AWAY -> selectedFriend.takeAwayPrivilegeLeft > 0
            BenefitType.DINE_IN -> selectedFriend.dineInPrivilegeLeft > 0
            BenefitType.DELIVERY -> selectedFriend.deliveryPrivilegeLeft > 0
            else -> selectedFriend.takeAwayPrivilegeLeft > 0
        }
    }
}
