package app.common

object RequestCodes {

  /**
   * 1007 fills the gap between AppConstants.codeU and codeV.
   */
  val retryCode = 1007

  // Asked for by QRcodePointActivity before it saves the code image.
  const val storagePermission = 5005

  // Request codes of the BOGO screens' pizza customization and topping pickers (see custom-mapping.md).
  const val REQUEST_CODE_ONE = 3101

  fun customizePizzaRequestCode() = 3102

  fun toppingPizzaRequestCode() = 3103

  // Topping change from the pizza customization screen: as a promotion set (ONE) or half and half (THREE).
  const val ACTIVITY_REQUEST_ORDER_ONE = 3201

  const val ACTIVITY_REQUEST_ORDER_THREE = 3203

  // The today-deal detail opened from the home menu's today deals (it answers with a "redirect_url").
  const val todayDealsDetail = 3301
}
