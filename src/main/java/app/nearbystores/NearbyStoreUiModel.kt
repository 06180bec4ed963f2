/*
 * Holds one store as shown on the map and in the list, and gives it to map clustering as a
 * ClusterItem placed at its coordinates. The current-store flag is the only mutable field, so it
 * can be toggled in place.
 */
package app.nearbystores

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.lanlenia.android.common.entity.checkout.PickUpStoreResponse

data class NearbyStoreUiModel(
    val id: String,
    val storeId: Int,
    val imageUrl: String,
    val storeName: String,
    val address: String,
    val openTime: String,
    val coordinates: LatLng,
    val distance: Double,
    val storeState: PickUpStoreResponse.StoreState = PickUpStoreResponse.StoreState.OPEN,
    @get:JvmName("currentStore") @set:JvmName("currentStore") var isCurrentStore: Boolean = false,
) : ClusterItem {

    /**
     * The JvmName annotations rename the property accessors to currentStore, which leaves
     * isCurrentStore and setCurrentStore free on the JVM for these explicit functions.
     */
    fun isCurrentStore() = isCurrentStore

    /**
     * The flag is a constructor property, so changing it also changes equals and hashCode. This
     * matters if the model is held in a hash set or used as a map key.
     */
    fun setCurrentStore(isCurrent: Boolean) {
        isCurrentStore = isCurrent
    }

    /**
     * Title, snippet and z-index are always null here. The only data this model gives
     * ClusterItem is its position.
     */
    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null

    override fun getTitle(): String? = null

    override fun getPosition(): LatLng = coordinates

    override fun toString(): String =
        "NearbyStoresUiModel(id=$id, storeId=$storeId, imageUrl=$imageUrl, storeName=$storeName, address=$address, openTime=$openTime, latLng=$coordinates, distance=$distance, storeState=$storeState, isCurrentStore=$isCurrentStore)"
}
