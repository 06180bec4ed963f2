/*
 * Decodes two key strings on first access; AppConstants.FAV_FULL_PAN returns urlKeyB.
 */
package app.common

import app.strings.EncodedStrings

object UrlKeys {

  val urlKeyB = EncodedStrings.decode(-42618374100697L)

  private val urlKeyD = EncodedStrings.decode(-42665618740953L)
}
