package app.flex

/**
 * An image element; its attributes (source, size) stay raw strings.
 */
class ImageNode : Node()
