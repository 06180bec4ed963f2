/*
 * One-shot navigation commands that the fragment turns into an activity start or, for
 * NavigateToWebview, a custom tab.
 */
package com.lanlenia.android.loyaltymember

sealed class LoyaltyMemberEffect {
  object NavigateToZenviTix : LoyaltyMemberEffect()
  object NavigateToLoyaltyLink : LoyaltyMemberEffect()
  object NavigateToRegister : LoyaltyMemberEffect()
  data class NavigateToWebview(val url: String) : LoyaltyMemberEffect()
}
