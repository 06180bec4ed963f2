/*
 * Builds the navigation actions that leave the phone-number screen. The three failure actions
 * carry no arguments. The success action packs the order and an optional checkout into a Bundle
 * under the keys "order" and "checkout". Success actions compare by value, so two built from equal
 * order and checkout are equal and share a hash.
 */
package com.lanlenia.android.truemoneypayment.ui.phonenumber

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.checkout.entity.Checkout
import com.lanlenia.android.common.entity.Order
import java.io.Serializable

class PhoneNumberFragmentDirections {
  companion object {
    fun actionToInsufficientFund(): NavDirections = ActionOnlyNavDirections(R.id.action_phoneNumberFragment_to_insufficientFundFragment)

    fun actionToInvalidAccount(): NavDirections = ActionOnlyNavDirections(R.id.action_phoneNumberFragment_to_invalidAccountFragment)

    fun actionToOtherFailed(): NavDirections = ActionOnlyNavDirections(R.id.action_phoneNumberFragment_to_otherFailedFragment)

    fun actionToSuccess(order: Order, checkout: Checkout?): NavDirections =
        ActionToSuccessFragment(order, checkout)
  }

  /**
   * Private, so callers only ever see it as the NavDirections returned by actionToSuccess.
   */
  private class ActionToSuccessFragment(
    private val order: Order,
    private val checkout: Checkout?
  ) : NavDirections {
    override val actionId: Int = R.id.action_phoneNumberFragment_to_successFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is built on every read of arguments; nothing is cached.
        val result = Bundle()
        // The check uses the declared classes, not the runtime objects, and Parcelable is tried
        // before Serializable; if neither applies, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
          result.putParcelable("order", order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
          result.putSerializable("order", order as Serializable)
        } else {
          throw UnsupportedOperationException(Order::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Checkout::class.java)) {
          // The cast is to a nullable type, so a null checkout is stored as null under "checkout"
          // rather than failing.
          result.putParcelable("checkout", checkout as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Checkout::class.java)) {
          result.putSerializable("checkout", checkout as Serializable?)
        } else {
          throw UnsupportedOperationException(Checkout::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionToSuccessFragment

      if (order != other.order) return false
      if (checkout != other.checkout) return false

      return true
    }

    override fun hashCode(): Int {
      var result = order.hashCode()
      // A null checkout adds 0, so with no checkout the hash is 31 * order.hashCode().
      result = 31 * result + (checkout?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ActionPhoneNumberFragmentToSuccessFragment(order=$order, checkout=$checkout)"
    }
  }
}
