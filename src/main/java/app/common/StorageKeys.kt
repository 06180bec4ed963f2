package app.common

import app.strings.EncodedStrings

object StorageKeys {

  /**
   * Both keys are decoded once, on first access to StorageKeys.
   */
  val storageKeyA = EncodedStrings.decode(-15834958042841L)
  val storageKeyB = EncodedStrings.decode(-15873612748505L)
}
