/*
 * Requests the promotions of a category and brand, and returns a PromotionResults holder at once
 * for the enqueued call to fill later.
 */
package usecase

import app.network.api.PizzaApi
import app.viewmodel.state.PromotionResults
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.retrofit.ErrorResponse
import net.lordatro.ResultCallback

/** Loads the promotion listed under a brand's category; the first one found is posted. */
class PromotionProductUseCase(private val api: PizzaApi) {
    internal fun execute(categoryId: Int, brandId: Int): PromotionResults {
        val results = PromotionResults()
        // With [A, B] only A is posted; an empty list or a null error sets nothing, so observers
        // get no value.
        api.getPromotionsByCategory(categoryId, brandId).enqueue(
            ResultCallback<List<Promotion>>(
                { promotions -> promotions.firstOrNull()?.let { results.result.value = it } },
                { error: ErrorResponse? -> error?.let { results.error.value = it } }
            )
        )
        return results
    }
}
