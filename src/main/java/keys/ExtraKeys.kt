package keys

/** Intent extra keys (each key is its own name). */
object ExtraKeys {
    const val IS_FROM_AUTHENTICATION = "is_from_authentication"
}

object SelectStoreKeys {
    const val keyFlag = "select_store_flag"
}
