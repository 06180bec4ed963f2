/*
 * Returns a ProductResults holder at once and fills it later from the promotion product API,
 * setting either its result list or its error.
 */
package usecase

import app.network.api.PizzaApi
import app.viewmodel.state.ProductResults
import com.lanlenia.android.common.entity.PromotionProduct
import com.lanlenia.android.common.entity.availablestores.StoreCondition
import com.lanlenia.retrofit.ErrorResponse
import net.lordatro.ResultCallback

/**
 * Loads the products a promotion offers for one selection. Without a selection id the list is
 * empty.
 */
class ProductListUseCase(private val api: PizzaApi) {
    /**
     * Only promotionId and selectionId shape the request; the other arguments do not reach it.
     */
    internal fun execute(
        promotionId: Int,
        selectionId: Int?,
        brandId: Int?,
        storeConditions: StoreCondition?,
        minimumPrice: Int
    ): ProductResults {
        val results = ProductResults()
        // Example: selectionId null sets the result to an empty list before returning, and no
        // request is sent.
        if (selectionId == null) {
            results.result.value = emptyList()
            return results
        }
        // The call is asynchronous, so the holder's values change after execute has returned; a
        // null error leaves both values unset.
        api.getPromotionProduct(promotionId, selectionId).enqueue(
            ResultCallback<PromotionProduct>(
                { results.result.value = it.products },
                { error: ErrorResponse? -> error?.let { results.error.value = it } }
            )
        )
        return results
    }
}
