package app.common

import app.strings.EncodedStrings

object ApiPaths {

  /**
   * All paths, including the private one, are decoded together on first access to ApiPaths.
   */
  val pathA = EncodedStrings.decode(-34896022902489L)
  val pathB = EncodedStrings.decode(-34969037346521L)
  val pathC = EncodedStrings.decode(-35097886365401L)
  val pathD = EncodedStrings.decode(-35192375645913L)
  private val pathE = EncodedStrings.decode(-35282569959129L)
  val pathF = EncodedStrings.decode(-35351289435865L)
  val pathG = EncodedStrings.decode(-35480138454745L)

  // Intent extra keys the app chooses itself (plain names, read and written under these names).
  const val mapFlagKey = "map_flag_key"
  const val locationKey = constants.Keys.keyLocation
  const val onBoardingKey = "on_boarding_key"

  // Intent extra and argument keys of the delivery, map and store screens (plain names).
  const val addressIdKey = "address_id_key"
  const val addressKey = constants.Keys.keyLocation
  const val editModeKey = constants.Keys.keyUpdateAddress
  const val entrySourceKey = "entry_source_key"
  const val extraIsDeliveryFlow = "extra_is_delivery_flow"
  const val extraShouldReturn = "extra_should_return"
  const val flagArgumentKey = "flag_argument_key"
  const val fromCheckoutKey = "from_checkout_key"
  const val keyAddressName = "key_address_name"
  const val keyEditMode = editModeKey
  const val keyLocation = locationKey
  const val keyPhoneNumber = "key_phone_number"
  const val preSelectAddressKey = "pre_select_address_key"
}
