/*
 * User actions that the fragment hands to the view model through dispatchIntent;
 * OnClickRewardsItemEvent carries the tapped item's url.
 */
package com.lanlenia.android.loyaltymember

sealed class LoyaltyMemberUiEvent {
  object RegisterBondEvent : LoyaltyMemberUiEvent()
  object AddRewardsEvent : LoyaltyMemberUiEvent()
  data class OnClickRewardsItemEvent(val url: String) : LoyaltyMemberUiEvent()
  object ShowQrEvent : LoyaltyMemberUiEvent()
}
