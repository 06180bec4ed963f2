package app.common

import app.strings.EncodedStrings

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
}
