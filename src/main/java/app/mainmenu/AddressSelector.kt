/*
 * Interface for choosing an address by place id, list index and optional coordinates.
 */
package app.mainmenu

interface AddressSelector {
    fun selectAddress(lat: Double? = null, lng: Double? = null, placeId: String, index: Int)
}
