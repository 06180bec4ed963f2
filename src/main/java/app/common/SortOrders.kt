/*
 * Three fixed integers, 1, 2 and 3, shared as named values.
 */
package app.common

object SortOrders {

  val orderOne = 1

  val orderTwo = 2

  val orderThree = 3
}
