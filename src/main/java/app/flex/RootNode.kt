/*
 * A parse node that also keeps its child nodes in an ordered, mutable list.
 */
package app.flex

class RootNode : Node() {

  private val childNodes = mutableListOf<Node>()

  fun getChildren() = childNodes

  fun addChild(child: Node) {
    childNodes.add(child)
  }
}
