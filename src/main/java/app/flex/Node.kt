/*
 * A base parse node that holds string attributes keyed by name.
 */
package app.flex

open class Node {

  val attributes = mutableMapOf<String, String>()
}
