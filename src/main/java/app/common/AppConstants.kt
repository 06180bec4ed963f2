package app.common

import app.strings.EncodedStrings
import constants.IntentConstant

object AppConstants {

  /**
   * Each key is decoded once, when AppConstants is first accessed, and then shared by every
   * caller.
   */
  val keyA = EncodedStrings.decode(-7124764366553L)
  val keyB = EncodedStrings.decode(-7176303974105L)
  val keyC = EncodedStrings.decode(-7249318418137L)
  val keyD = EncodedStrings.decode(-7313742927577L)
  val keyE = EncodedStrings.decode(-7386757371609L)
  val keyF = EncodedStrings.decode(-7455476848345L)
  val keyG = EncodedStrings.decode(-7519901357785L)
  val keyH = EncodedStrings.decode(-7592915801817L)
  val keyI = EncodedStrings.decode(-7683110115033L)
  val keyJ = EncodedStrings.decode(-7734649722585L)
  val keyK = EncodedStrings.decode(-7769009460953L)
  val keyL = EncodedStrings.decode(-7833433970393L)
  val keyM = EncodedStrings.decode(-7867793708761L)
  val keyN = EncodedStrings.decode(-7927923250905L)
  val keyO = EncodedStrings.decode(-8043887367897L)
  val keyP = EncodedStrings.decode(-8138376648409L)
  val keyQ = EncodedStrings.decode(-8215686059737L)
  val keyR = EncodedStrings.decode(-8301585405657L)
  val keyS = EncodedStrings.decode(-8361714947801L)

  /**
   * These codes run 1006 to 1012 without 1007, which is RequestCodes.retryCode; 1005 is
   * CodeKeys.codeB.
   */
  val codeU = 1006
  val codeV = 1008
  val codeW = 1009
  val codeX = 1010
  val codeY = 1011
  val codeZ = 1012

  // Intent extra key the app chooses itself (a plain name, read and written under it).
  const val mapOptionKey = "map_option_key"

  // Intent extra and argument keys of the delivery, map and store screens (plain names).
  const val deliveryKey = constants.DeliveryAddressKeys.isPickupKey
  const val entrySourceKey = "entry_source_key"
  const val fromCartTabKey = "from_cart_tab_key"
  const val fromHomeTabKey = "from_home_tab_key"
  const val fromMissingAddressKey = "from_missing_address_key"
  const val fromOutOfServiceKey = "from_out_of_service_key"
  const val keyCompletedMessage = "key_completed_message"
  const val keyFromAddressForm = "key_from_address_form"
  const val keyHasDeliveryPoint = "key_has_delivery_point"
  const val keyIsUpdate = "key_is_update"
  const val keyRefresh = "key_refresh"
  const val keySavingFlag = "key_saving_flag"
  const val keySearchCondo = "key_search_condo"
  const val keyUpdatingFlag = "key_updating_flag"
  const val locationEnabledKey = "location_enabled_key"
  const val openFromOutOfServiceKey = "open_from_out_of_service_key"
  const val pickupKey = constants.DeliveryAddressKeys.isEditModeKey
  const val storeKey = "store_key"
  fun getMoreInfoKey() = "more_info_key"

  // Extra keys and deep-link parts of the cart, recent-order and checkout screens (plain names).
  const val categoryItemKey = "category_item_key"
  // The sync cart travels under the same extra the cart screen puts.
  const val extraSyncCart = IntentConstant.EXTRA_CART_DETAIL
  const val taxInvoiceAuthority = "tax_invoice"
  const val emailAuthority = "email"
  const val queryParamPrimary = "primary"
  const val queryParamSecondary = "secondary"

  // Arguments of the payment picker (payment.SelectPaymentFragment).
  const val EXTRA_SHOW_DISCLAIMER = "extra_show_disclaimer"
  const val EXTRA_UNAVAILABLE_PAYMENT_METHODS = "extra_unavailable_payment_methods"

  // Extra the deal screen opens the sign-in screen with (a plain key).
  const val authenticationFlagKey = "authentication_flag_key"

  // Extra the cart screen puts the pan type under: the key CalnoRixActivity reads it from.
  val FAV_FULL_PAN: String get() = UrlKeys.urlKeyB

  // Extras and request codes of the checkout screen (CheckoutFragment): keys point at the ones the
  // opened screens read and return; the rest are plain names, request codes fixed numbers.
  const val EXTRA_SYNC_CART = extraSyncCart
  val EXTRA_TAX_INVOICE: String get() = keyB
  const val EXTRA_LOCATION = constants.DeliveryAddressKeys.selectedLocationKey
  const val EXTRA_STORE = "extra_store"
  const val EXTRA_CHECKOUT = constants.ArgumentKeys.checkout
  const val EXTRA_IS_SELECT_MODE = "extra_is_select_mode"
  const val EXTRA_IS_CHECKOUT_FLOW = "extra_is_checkout_flow"
  val EXTRA_FROM_CHECKOUT: String get() = keyR
  const val EXTRA_HIDE_CASH = EXTRA_SHOW_DISCLAIMER
  const val EXTRA_PAYMENT_METHODS = EXTRA_UNAVAILABLE_PAYMENT_METHODS
  const val REQUEST_CODE_TAX_INVOICE = 1101
  const val REQUEST_CODE_DELIVERY_ADDRESS = 1102
  const val REQUEST_CODE_SELECT_STORE = 1103
  const val REQUEST_CODE_AUTHORIZE_PAYMENT = 1104
  const val REQUEST_CODE_LOYALTY = 1105
}
