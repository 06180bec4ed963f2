/*
 * Holds the current list of pickup stores as a readable and writable property.
 */
package storage

import com.lanlenia.android.common.entity.checkout.PickUpStoreResponse

interface PickUpStoreStorage {
    var pickUpStores: List<PickUpStoreResponse>
}
