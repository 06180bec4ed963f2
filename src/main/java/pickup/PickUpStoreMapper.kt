/*
 * Turns pickup store responses into UI models, picking Thai or English name and address by locale
 * and measuring distance from the user's position when it is known. Responses whose mapping yields
 * null are skipped, so the list can be shorter than the input while keeping its order.
 */
package pickup

import app.util.currentLatLng
import com.google.android.gms.maps.model.LatLng
import com.lanlenia.android.common.Language
import com.lanlenia.android.common.entity.checkout.PickUpStoreResponse
import com.lanlenia.android.delivery.map.ifBothNonNull

private fun toUiModel(
    response: PickUpStoreResponse,
    userLocation: LatLng?,
    locale: Language
): PickUpStoreUiModel? = response.run {
    ifBothNonNull(response.lat, response.lng) { storeLat: Double, storeLng: Double ->
        PickUpStoreUiModel(
            id = this._id ?: "",
            storeUid = this.storeUid?.toString() ?: "",
            storeId = this.storeId?.toString() ?: "",
            lat = storeLat,
            lng = storeLng,
            name = if (locale == Language.THAI) this.nameTh ?: "" else this.nameEn ?: "",
            address = if (locale == Language.THAI) this.addressTh ?: "" else this.address ?: "",
            distance = userLocation?.let { it currentLatLng LatLng(storeLat, storeLng) } ?: 0.0,
            isStoreClosed = this.storeState == PickUpStoreResponse.StoreState.CLOSED,
        )
    }
}

fun List<PickUpStoreResponse>.toUiModelList(
    userLocation: LatLng?,
    locale: Language
): List<PickUpStoreUiModel> {
    val models = mutableListOf<PickUpStoreUiModel>()
    this.forEach { response ->
        toUiModel(response, userLocation, locale)?.let(models::add)
    }
    return models
}
