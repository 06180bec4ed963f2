/*
 * Registers a friend's phone against one member card and publishes the resulting friend entry.
 * addFriend finds the card whose number matches cardNumber and calls registerPhone. On success it
 * reloads the card detail, stores it back in the repository, and posts the matching phone to
 * friendLiveData. Failures in either call go to handleError.
 */
package com.lanlenia.android.benefits.addfriendbenefit

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.benefits.BenefitsRepository
import com.lanlenia.android.benefits.entity.Friend
import com.lanlenia.android.benefits.entity.MemberCard
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.util.ScopeProvider
import viewmodel.BaseViewModel

class AddFriendBenefitViewModel(
  val repository: BenefitsRepository,
  private val liveChatHelper: LiveChatHelper,
  application: Application,
  dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

  /**
   * This must be set before addFriend. While it is null, findMemberCard returns null and addFriend
   * does nothing.
   */
  var cardNumber: Long? = null
  val friendLiveData = MutableLiveData<Friend>()

  /**
   * Scans the repository's cards in order and returns the first one with a matching number, or
   * null if none matches.
   */
  private fun findMemberCard(): MemberCard? {
    if (cardNumber == null) {
      return null
    }
    val rabbitCards = repository.getMemberCards()
    for (memberCard in rabbitCards) {
      if (memberCard.cardNumber == cardNumber) {
        return memberCard
      }
    }
    return null
  }

  fun addFriend(
    phoneName: String,
    phoneNumber: String
  ) {
    // When no card matches, the method returns without calling the repository or emitting
    // anything.
    val memberCard = findMemberCard() ?: return
    val cardNo = memberCard.cardNumber
    // The detail is reloaded only after registration succeeds, so the stored detail already
    // includes the new phone.
    repository.registerPhone(
        cardNo,
        phoneName,
        phoneNumber,
        { _ ->
          repository.loadMemberCardDetail(
              cardNo,
              { memberCardDetail ->
                memberCardDetail?.let { detail ->
                  repository.setMemberCardDetail(cardNo, detail)
                  // Takes the first phone whose name equals phoneName. If no phone matches, or
                  // phones is null, observers receive null.
                  friendLiveData.value = detail.phones
                      ?.find { phone -> phone.name == phoneName }
                }
              },
              ::handleError
          )
        },
        ::handleError
    )
  }

  fun getLiveChatUi(context: Context) = liveChatHelper.getChatUI(context)
}
