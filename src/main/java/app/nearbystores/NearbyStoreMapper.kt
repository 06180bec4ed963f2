/*
 * Converts pickup store responses into map UI models. toUiModels filters the list, then maps each
 * store through toUiModel. That function picks the Thai or English name and address by locale. It
 * formats the first schedule entry as an open-hours range through formatOpenHours, and measures
 * the distance from the given position.
 */
package app.nearbystores

import app.common.DeviceKeys
import app.util.currentLatLng
import app.util.isThaiBuddhist
import app.util.formatDate
import app.util.orMinusOne
import com.google.android.gms.maps.model.LatLng
import com.lanlenia.android.common.Language
import com.lanlenia.android.common.entity.checkout.PickUpStoreResponse
import com.lanlenia.android.delivery.map.ifBothNonNull

/**
 * Returns an empty string when either time is null, so the model always gets a string.
 */
private fun formatOpenHours(start: String?, end: String?, locale: Language) =
    ifBothNonNull(start, end) { openAt, closesAt ->
        val formattedOpenTime = openAt.formatDate(
            locale.code,
            "HH:mm",
            DeviceKeys.key,
        )

        val formattedCloseTime = closesAt.formatDate(
            locale.code,
            "HH:mm",
            DeviceKeys.key,
        )

        // Both times must format to non-empty text, or the whole range is empty rather than half
        // shown; a good pair gives "10:00 - 21:00".
        if (formattedOpenTime.isNotEmpty() && formattedCloseTime.isNotEmpty()) {
            "$formattedOpenTime - $formattedCloseTime"
        } else {
            ""
        }
    } ?: ""

fun PickUpStoreResponse.toUiModel(
    latLng: LatLng?,
    locale: Language,
): NearbyStoreUiModel {
    val response = this
    // A missing lat or lng falls back to -1.0. toUiModels removes such stores first, but a direct
    // call here can still give that position.
    val coordinates = LatLng(
        response.lat ?: -1.0,
        response.lng ?: -1.0,
    )

    // Without a current position the distance is 0.0, and only the first schedule entry feeds the
    // open hours.
    return NearbyStoreUiModel(
        id = response._id.orEmpty(),
        storeId = response.storeId.orMinusOne(),
        imageUrl = response.brand?.imageUrl.orEmpty(),
        storeName = if (locale.isThaiBuddhist) {
            response.nameTh.orEmpty()
        } else {
            response.nameEn.orEmpty()
        },
        address = if (locale.isThaiBuddhist) {
            response.addressTh.orEmpty()
        } else {
            response.address.orEmpty()
        },
        openTime = formatOpenHours(
            start = response.schedule?.firstOrNull()?.start,
            end = response.schedule?.firstOrNull()?.end,
            locale = locale,
        ),
        coordinates = coordinates,
        distance = latLng?.currentLatLng(coordinates) ?: 0.0,
        storeState = response.storeState,
    )
}

fun List<PickUpStoreResponse>.toUiModels(
    latLng: LatLng?,
    locale: Language,
): List<NearbyStoreUiModel> {
    // A store is dropped when either lat or lng is null.
    return this.filter { item ->
        item.lat != null && item.lng != null
    }.map {
        it.toUiModel(
            latLng = latLng,
            locale = locale,
        )
    }
}
