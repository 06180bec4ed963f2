/*
 * Callbacks that the card entry and terms fragments make to their host activity.
 */
package com.lanlenia.android.addmembercard

interface AddMemberCardContractView {
    fun saveCardNumber(memberCard: String)
    fun showTermsScreen()
    fun loadTerms()
}
