/*
 * Maps two store UI models to the same parcelable, copying id and coordinates.
 */
package pickup.mapper

import app.nearbystores.NearbyStoreUiModel
import com.lanlenia.android.pickup.selectstore.parcelable.PickUpSelectStoreParcelable
import pickup.PickUpStoreUiModel

fun PickUpStoreUiModel.toPickUpParcelable() =
    PickUpSelectStoreParcelable(
        storeId = id,
        latitude = lat,
        longitude = lng
    )

/**
 * Coordinates come from a nested object here, unlike the flat lat/lng fields above.
 */
fun NearbyStoreUiModel.toPickUpParcelableFromLocation() =
    PickUpSelectStoreParcelable(
        storeId = this.id,
        latitude = this.coordinates.latitude,
        longitude = this.coordinates.longitude
    )
