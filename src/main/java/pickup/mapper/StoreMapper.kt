package pickup.mapper

import app.nearbystores.NearbyStoreUiModel
import com.lanlenia.android.pickup.selectstore.parcelable.PickUpSelectStoreParcelable
import pickup.PickUpStoreUiModel

fun PickUpStoreUiModel.toPickUpParcelable() =
    PickUpSelectStoreParcelable(
        id = id,
        lat = lat,
        lng = lng
    )

/**
 * Position comes from the nested coordinates. Like the mapper above, only id and position are
 * carried.
 */
fun NearbyStoreUiModel.toPickUpParcelableFromLocation() =
    PickUpSelectStoreParcelable(
        id = this.id,
        lat = this.coordinates.latitude,
        lng = this.coordinates.longitude
    )
