package app.common

import app.strings.EncodedStrings

object StorageKeys {

  /**
   * Both keys are decoded once, on first access to StorageKeys.
   */
  val storageKeyA = EncodedStrings.decode(-15834958042841L)
  val storageKeyB = EncodedStrings.decode(-15873612748505L)

  // Intent extra keys the app chooses itself (plain names, read and written under these names).
  const val addressMapFlagKey = "address_map_flag_key"

  // Intent extra and argument keys of the delivery, map and store screens (plain names).
  const val extraLocation = "extra_location"
  const val guestKey = constants.AddressMapExtras.flagKey
  const val keyLocateMe = "key_locate_me"
  const val keyMapMode = "key_map_mode"
  const val keySearchedLocation = extraLocation
}
