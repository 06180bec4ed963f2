/*
 * Parses a compact markup of name(attr="value") groups into a RootNode tree and turns named text
 * sizes into numbers. The input is stripped of spaces and newlines, then scanned character by
 * character. Local variables track the current node, the pending attribute name and the text
 * collected so far.
 */
package app.flex

import android.content.Context

class FlexParser(context: Context) {
  /**
   * Point sizes for the SizeName entries, looked up by enum name.
   */
  private val sizes = mapOf(
      "body" to 14,
      "title" to 18)

  /**
   * This also strips spaces inside quoted values, so "a b" becomes "ab".
   */
  private fun stripWhitespace(stringNode: String): String {
    val stringBuilder = StringBuilder()
    for (i in 0 until stringNode.length) {
      if (stringNode[i] != ' ' && stringNode[i] != '\n') {
        stringBuilder.append(stringNode[i])
      }
    }

    return stringBuilder.toString()
  }

  fun createNode(name: String): Node {
    return when (name) {
      "root" -> RootNode()
      "text" -> TextNode()
      "image" -> ImageNode()
      else -> Node()
    }
  }

  fun getSizeValue(size: SizeName): Int {
    // Falls back to 6 for any name missing from the map.
    return sizes[size.name] ?: 6
  }

  // Builds a node tree from nested name(attr="value") groups; only a "root" node is returned.
  fun parseFlex(flexString: String): RootNode? {
    val string = stripWhitespace(flexString)
    var nodeName = ""
    var currentNode: Node? = null
    var parent: RootNode? = null
    var attrName = ""
    var tempVal = ""
    var i = 0
    var insideQuotes = false
    while (i < string.length) {
      when {
        string[i] == '(' -> {
          nodeName = tempVal
          tempVal = ""
          currentNode = createNode(nodeName)
          // A later root replaces the returned parent, so earlier nodes are lost. Nodes that come
          // before any root are never attached.
          if (nodeName == "root") {
            parent = currentNode as? RootNode
          } else {
            parent?.addChild(currentNode)
          }
        }
        string[i] == ')' -> {
          tempVal = ""
          currentNode = null
        }
        string[i] == '=' -> {
          attrName = tempVal
          tempVal = ""
        }
        else -> {
          if (string[i] == '"') {
            if (insideQuotes) {
              // For example, text(size="title") stores "18". An unknown size name falls back to
              // body and stores "14".
              if (currentNode is TextNode && attrName == "size") {
                val size: SizeName =
                    SizeName.values().firstOrNull { it.name == tempVal } ?: SizeName.body
                tempVal = getSizeValue(size).toString()
              }
              currentNode?.attributes?.put(attrName, tempVal)
              tempVal = ""
              insideQuotes = false
            } else {
              insideQuotes = true
            }
          } else {
            tempVal += string[i]
          }
        }
      }
      i++
    }
    return parent
  }
}
