package pickup

/**
 * distance is in kilometres, or 0.0 when the user location is unknown.
 */
data class PickUpStoreUiModel(
    val id: String,
    val storeUid: String,
    val storeId: String,
    val lat: Double,
    val lng: Double,
    val name: String,
    val address: String,
    val distance: Double,
    val isStoreClosed: Boolean,
) {
    // The position under the names of PickUpSelectStoreParcelable (compared by CheckoutViewModel).
    val latitude: Double get() = lat

    val longitude: Double get() = lng
}
