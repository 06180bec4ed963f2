/*
 * Builds the navigation directions that lead out of the account screen. One action carries no
 * arguments and goes to the deletion notice. The other carries a user, a verification flow and
 * optional deletion data and goes to OTP verification. The OTP action class is private, so the
 * companion factories are the only way to get one. That action packs its fields into a Bundle
 * under fixed keys each time its arguments are read. It also has value equality, so two actions
 * with equal fields compare equal.
 */
package com.lanlenia.android.more.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.authentication.ui.otpverification.OtpVerificationFlow
import com.lanlenia.android.common.model.AccountDeletion
import java.io.Serializable

class AccountFragmentDirections {
	companion object {
		fun toAccountDeletionNotice(): NavDirections = ActionOnlyNavDirections(R.id.action_accountFragment_to_accountDeletionNoticeFragment)

		/**
		 * Only user is required. A caller that passes nothing else gets a non-Facebook
		 * FROM_AUTHENTICATION flow with no deletion data.
		 */
		fun toOtpVerification(
			isFromFacebookSignIn: Boolean = false,
			user: User,
			otpVerificationFlow: OtpVerificationFlow = OtpVerificationFlow.FROM_AUTHENTICATION,
			accountDeletion: AccountDeletion? = null,
		): NavDirections = ActionAccountFragmentToOtpVerificationFragment(isFromFacebookSignIn, user, otpVerificationFlow, accountDeletion)
	}

	private class ActionAccountFragmentToOtpVerificationFragment(
		private val isFromFacebookSignIn: Boolean,
		private val user: User,
		private val otpVerificationFlow: OtpVerificationFlow,
		private val accountDeletion: AccountDeletion?,
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_accountFragment_to_otpVerificationFragment

		/**
		 * Builds a new Bundle on every read, so changes made to a returned Bundle are not kept.
		 */
		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putBoolean("isFromFacebookSignIn", this.isFromFacebookSignIn)
				// The check is on the User class, not the instance. If User is neither Parcelable
				// nor Serializable, every read of arguments throws.
				if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
					result.putParcelable("user", this.user as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
					result.putSerializable("user", this.user as Serializable)
				} else {
					throw UnsupportedOperationException(User::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}

				// Unlike user, a flow type that is neither Parcelable nor Serializable is left out
				// of the Bundle without any error.
				if (Parcelable::class.java.isAssignableFrom(OtpVerificationFlow::class.java)) {
					result.putParcelable("otpVerificationFlow", this.otpVerificationFlow as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(OtpVerificationFlow::class.java)) {
					result.putSerializable("otpVerificationFlow", this.otpVerificationFlow as Serializable)
				}

				// accountDeletion may be null, and the nullable casts store that null under the
				// key.
				if (Parcelable::class.java.isAssignableFrom(AccountDeletion::class.java)) {
					result.putParcelable("accountDeletion", this.accountDeletion as Parcelable?)
				} else if (Serializable::class.java.isAssignableFrom(AccountDeletion::class.java)) {
					result.putSerializable("accountDeletion", this.accountDeletion as Serializable?)
				}

				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionAccountFragmentToOtpVerificationFragment) return false

			if (this.isFromFacebookSignIn != other.isFromFacebookSignIn) return false
			if (this.user != other.user) return false
			if (this.otpVerificationFlow != other.otpVerificationFlow) return false
			return this.accountDeletion == other.accountDeletion
		}

		/**
		 * Uses the same fields in the same order as equals, so equal actions hash alike. A false
		 * flag starts at 0, and a null accountDeletion adds 0.
		 */
		override fun hashCode(): Int {
			var result = (if (this.isFromFacebookSignIn) 1 else 0)
			result = 31 * result + user.hashCode()
			result = 31 * result + otpVerificationFlow.hashCode()
			result = 31 * result + (accountDeletion?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "ActionAccountFragmentToOtpVerificationFragment(isFromFacebookSignIn=$isFromFacebookSignIn, user=$user, otpVerificationFlow=$otpVerificationFlow, accountDeletion=$accountDeletion)"
		}
	}
}
