package constants

/** Fixed dialog texts that have no string resource. */
object DialogTexts {
    const val STORE_CLOSED_TITLE = "Store closed"
}
