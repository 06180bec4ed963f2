/*
 * Gives the loyalty screens' own view names to fields of generated binding classes. Each getter
 * only returns the underlying field, so a changed layout id needs a change only on the right-hand
 * side here.
 */
package com.lanlenia.android.loyaltymember

import app.databinding.AbstractCardActionBinding
import app.databinding.FragmentLoyaltyRegisterBinding
import app.databinding.LoyaltyItemBinding
import app.databinding.LoyaltyMemberBinding
import app.databinding.MaterialCardBinding

// The loyalty screens' names for the views of their binding classes (elite_card, add_rewards,
// loyalty_item).
internal val LoyaltyMemberBinding.eliteCardLayout: MaterialCardBinding get() = headerBinding
internal val LoyaltyMemberBinding.addRewardsLayout: AbstractCardActionBinding get() = toolbarBinding
internal val LoyaltyMemberBinding.loyaltyList get() = memberList
/**
 * These getters read whichever MaterialCardBinding they are called on, for example the one
 * eliteCardLayout returns from headerBinding.
 */
internal val MaterialCardBinding.eliteCard get() = cardView
internal val MaterialCardBinding.eliteCardBgImage get() = imageView
internal val MaterialCardBinding.expiryTime get() = textView
internal val MaterialCardBinding.registerBondBtn get() = firstButton
internal val MaterialCardBinding.showQrBtn get() = secondButton
internal val AbstractCardActionBinding.addRewardsCard get() = cardView
internal val AbstractCardActionBinding.addRewardsButton get() = actionButton
internal val LoyaltyItemBinding.brandLogo get() = logoImageView
internal val LoyaltyItemBinding.addRewardsCardBgImage get() = iconImageView
/**
 * The register screen's back icon and confirm button map to loyaltyImage and registerButton.
 */
internal val FragmentLoyaltyRegisterBinding.backIcon get() = loyaltyImage
internal val FragmentLoyaltyRegisterBinding.confirmButton get() = registerButton
