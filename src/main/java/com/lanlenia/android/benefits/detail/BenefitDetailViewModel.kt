/*
 * Holds the chosen benefit type and card number, and reads that card's privilege counts from the
 * repository's member cards. It also runs the coupon and benefit-detail requests, publishing
 * results as single live events. Set benefitType and cardNumber before reading privileges or
 * making requests, since each of them depends on both.
 */
package com.lanlenia.android.benefits.detail

import android.app.Application
import app.benefits.BenefitsRepository
import app.resource.SingleLiveEvent
import com.lanlenia.android.benefits.entity.BenefitDetail
import com.lanlenia.android.common.BenefitType
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.qrcodepoint.entity.Coupon
import viewmodel.BaseViewModel

class BenefitDetailViewModel(
        val repository: BenefitsRepository,
        private val liveChatHelper: LiveChatHelper,
        application: Application,
        dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    /**
     * While this is null, findSelectedCard returns null, so the privilege getters give 0 or false
     * and requestCoupon does nothing.
     */
    private var selectedCardNumber: Long? = null

    var benefitType = BenefitType.TAKE_AWAY

    val benefitDetailLiveData = SingleLiveEvent<BenefitDetail>()
    val couponLiveData = SingleLiveEvent<Coupon>()
    val benefitTitle get() = benefitDetailLiveData.value?.titleText ?: ""
    /**
     * Picks the amount matching benefitType; any type other than the three listed uses the
     * take-away amount, and a missing card or detail gives 0.
     */
    val privilegePoints
        get() = when (benefitType) {
            BenefitType.DINE_IN -> findSelectedCard()?.memberCardDetail?.privilege?.dineInPrivilegeAmount ?: 0
            BenefitType.DELIVERY -> findSelectedCard()?.memberCardDetail?.privilege?.deliveryPrivilegeAmount ?: 0
            BenefitType.TAKE_AWAY -> findSelectedCard()?.memberCardDetail?.privilege?.takeAwayPrivilegeAmount ?: 0
            else -> findSelectedCard()?.memberCardDetail?.privilege?.takeAwayPrivilegeAmount ?: 0
        }

    /**
     * True only when the remaining count for the type is above zero, so a left count of 0 or a
     * missing card gives false.
     */
    val isPrivilegeAvailable get() = when (benefitType) {
            BenefitType.DINE_IN -> (findSelectedCard()?.memberCardDetail?.privilege?.dineInPrivilegeLeft ?: 0) > 0
            BenefitType.DELIVERY -> (findSelectedCard()?.memberCardDetail?.privilege?.deliveryPrivilegeLeft ?: 0) > 0
            BenefitType.TAKE_AWAY -> (findSelectedCard()?.memberCardDetail?.privilege?.takeAwayPrivilegeLeft ?: 0) > 0
            else -> (findSelectedCard()?.memberCardDetail?.privilege?.takeAwayPrivilegeLeft ?: 0) > 0
    }

    /**
     * Searches the repository's current card list on every call and takes the first card whose
     * number matches.
     */
    private fun findSelectedCard() = selectedCardNumber?.let {
        repository.getMemberCards().firstOrNull { card -> card.cardNumber == cardNumber }
    }

    var cardNumber
        get() = selectedCardNumber
        set(value) { selectedCardNumber = value }

    fun requestCoupon() {
        // Returns before touching isLoading when no matching card is found.
        val cardNumber = findSelectedCard()?.cardNumber ?: return
        isLoading.value = true
        // On success, loading ends and couponLiveData is set even when the coupon is null, while
        // failures go to handleError.
        repository.getCoupon(
                id = cardNumber,
                type = benefitType,
                successHandler = { coupon ->
                    if (coupon != null) {
                        // A non-null coupon triggers a reload of the card detail, which is saved
                        // back to the repository under this card number.
                        repository.loadMemberCardDetail(
                                id = cardNumber,
                                successHandler = {
                                    repository.setMemberCardDetail(cardNumber, it)
                                },
                                // Errors while refreshing the card detail are ignored.
                                failureHandler = {}
                        )
                    }
                    isLoading.value = false
                    couponLiveData.value = coupon
                },
                failureHandler = this::handleError
        )
    }

    /**
     * Loads the detail for the current benefitType, and benefitTitle stays empty until this result
     * is published.
     */
    fun loadBenefitDetail() = repository.getBenefitDetail(
        benefitType = benefitType,
        successHandler = {
            benefitDetailLiveData.value = it
        },
        failureHandler = this::handleError
    )
}
