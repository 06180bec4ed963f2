package app.common

object ViewTypes {

  /**
   * Values start at 1, so zero matches neither view type.
   */
  val typeOne = 1

  val typeTwo = 2

  // Request code of the location permission dialog.
  const val locationPermissionRequestCode = 3013
}
