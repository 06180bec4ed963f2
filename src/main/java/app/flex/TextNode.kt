/*
 * FlexParser checks for this node type when converting size attributes.
 */
package app.flex

class TextNode : Node()
