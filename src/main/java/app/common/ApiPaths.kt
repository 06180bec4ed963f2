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
}
