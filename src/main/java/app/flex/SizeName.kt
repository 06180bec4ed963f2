/*
 * Named text sizes; FlexParser matches these names exactly against the input.
 */
package app.flex

enum class SizeName {
  body,
  title
}
