/*
 * Holds one key string, decoded when the object is first accessed.
 */
package app.common

import app.strings.EncodedStrings

object HeaderKeys {

  val headerKeyB = EncodedStrings.decode(-42545359656665L)
}
