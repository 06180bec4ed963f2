/*
 * Declares what a promotion set needs from its data source: loading a promotion by id with success
 * and optional failure callbacks, clearing state, and adding an item with its tracking details.
 */
package com.lanlenia.android.promotionset

import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.retrofit.ErrorResponse

interface PromotionSetCallback {

    fun loadPromotion(promotionId: Int, success: (Promotion?) -> Unit, failure: ((ErrorResponse?) -> Unit)? = null)

    fun clear()

    fun addItem(promotion: Item, position: Int, category: String?, brand: String?, index: Int?, trackingSource: String?, isMultipleAdd: Boolean?)
}
