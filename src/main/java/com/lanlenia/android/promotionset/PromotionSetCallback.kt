package com.lanlenia.android.promotionset

import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.retrofit.ErrorResponse

interface PromotionSetCallback {

    /**
     * onError defaults to null, so callers that omit it get no failure notice.
     */
    fun loadPromotion(promotionId: Int, onSuccess: (Promotion?) -> Unit, onError: ((ErrorResponse?) -> Unit)? = null)

    fun clear()

    fun addItem(item: Item, quantity: Int, priceUnit: String?, brandName: String?, categoryId: Int?, source: String?, fullPan: Boolean?)
}
