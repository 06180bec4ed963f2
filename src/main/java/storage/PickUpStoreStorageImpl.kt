/*
 * Keeps pickup stores in memory only: the list starts empty and each set replaces it, so nothing
 * is written to storage.
 */
package storage

import com.lanlenia.android.common.entity.checkout.PickUpStoreResponse

class PickUpStoreStorageImpl: PickUpStoreStorage {
    
    private var _pickUpStores: List<PickUpStoreResponse> = emptyList()

    override var pickUpStores: List<PickUpStoreResponse>
        get() = _pickUpStores
        set(value) { _pickUpStores = value }
}
