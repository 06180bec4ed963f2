package mh

/** Intent extra keys of the tax-invoice and delivery-address screens (each key is its own name). */
object IntentExtraKeys {
    fun taxInvoiceKey(): String = "tax_invoice"

    fun enableHeaderKey(): String = "enable_header"

    fun requestCurrentAddressKey(): String = "request_current_address"

    fun enableGoogleSearchKey(): String = "enable_google_search"
}
