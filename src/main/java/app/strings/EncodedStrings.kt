package app.strings

/**
 * Holds the app's hidden strings by id. The original table and its decoder are not part of this
 * source; decode gives back a stable placeholder token for the id (letters and digits only, so it
 * is safe as a header name, a key or a path segment), never the hidden text. Values a running job
 * needs come through the app's own settings (e.g. the base URL override in NetworkModule).
 */
object EncodedStrings {
    @JvmStatic
    fun decode(id: Long): String = "s" + java.lang.Long.toHexString(id)
}
