/*
 * Holds one preference key string, decoded on the object's first access.
 */
package app.common

import app.strings.EncodedStrings

object PreferenceKeys2 {

  val preferenceKeyB = EncodedStrings.decode(-849817147097L)
}
