package app.common

object RequestCodes {

  /**
   * 1007 fills the gap between AppConstants.codeU and codeV.
   */
  val retryCode = 1007
}
