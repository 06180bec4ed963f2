/*
 * Supplies pick-up stores from an in-memory cache when it can, and otherwise fetches them from the
 * checkout data source and appends the complete ones to that cache. invoke calls getStores once
 * for each brand and sorts the combined result into UI models. The same completeness filter is
 * applied to both cached and fetched lists.
 */
package app.checkout.store

import com.lanlenia.android.checkout.CheckoutDataSource
import com.lanlenia.android.common.entity.checkout.PickUpStoreResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flow
import com.google.android.gms.maps.model.LatLng
import com.lanlenia.android.common.Language
import pickup.PickUpStoreUiModel
import pickup.toUiModelList
import storage.PickUpStoreStorage

class GetStoresUseCase(
    private val checkoutRepository: CheckoutDataSource,
    private val inMemoryStorage: PickUpStoreStorage,
) {
    fun getStores(storeUid: String? = null): Flow<List<PickUpStoreResponse>> {
        // Filter out stores with null values from storage
        val cached = inMemoryStorage.pickUpStores.filterCompleteStores()

        return when {
            // With no uid, a non-empty cache is returned whole, even if it holds stores from only
            // some brands.
            cached.isNotEmpty() && storeUid.isNullOrEmpty() -> flowOf(cached)
            // storeUid is compared with brandId as text, so for storeUid "12" only cached stores
            // with brandId 12 are emitted, with no fetch.
            cached.any { it.brandId.toString() == storeUid } -> flowOf(cached.filter { it.brandId.toString() == storeUid })
            else -> checkoutRepository.getPickUpStores(storeUid).flatMapConcat { stores ->
                val filtered = stores.filterCompleteStores()
                // Only complete stores are cached. If none are complete, nothing is added and
                // the next call fetches again.
                inMemoryStorage.pickUpStores = cached + filtered

                // Emits only this fetch's complete stores, not the earlier cache.
                flowOf(filtered)
            }
        }
    }

    /**
     * The pick-up stores of every brand in the cart (getStores by brand id, one brand after
     * another), as UI models nearest first.
     */
    operator fun invoke(brandIds: List<Int>, userLocation: LatLng?, language: Language): Flow<List<PickUpStoreUiModel>> = flow {
        val stores = mutableListOf<PickUpStoreResponse>()
        // Each brand's flow is collected to the end before the next brand starts, so fetches run
        // one at a time in brandIds order. An empty brandIds emits one empty list.
        for (brandId in brandIds) {
            getStores(brandId.toString()).collect { stores += it }
        }
        emit(stores.toUiModelList(userLocation, language).sortedBy { it.distance })
    }

    /**
     * Keeps a store only if all thirteen listed values are non-null, so a missing brand or an
     * empty schedule drops it.
     */
    private fun List<PickUpStoreResponse>.filterCompleteStores(): List<PickUpStoreResponse> {
        return this.filter {
            listOf(
                it.brandId,
                it.storeId,
                it.storeUid,
                it.nameTh,
                it.nameEn,
                it.lat,
                it.lng,
                it.address,
                it.addressTh,
                it.brand?.imageUrl,
                it.brandAlias,
                it.schedule?.let { schedule -> schedule.firstOrNull() }?.start,
                it.schedule?.let { schedule -> schedule.firstOrNull() }?.end,
            ).all { value -> value != null }
        }
    }
}
