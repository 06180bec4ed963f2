package app.common

import app.strings.EncodedStrings

object CodeKeys {

  val codeKeyA = EncodedStrings.decode(-37163765634777L)
  /**
   * 1005 sits just below the 1006 to 1012 codes in AppConstants.
   */
  val codeB = 1005

  // Names the credit card and payment screens use for the two values above.
  val codeKeyName get() = codeKeyA
  val codeValue get() = codeB
}
