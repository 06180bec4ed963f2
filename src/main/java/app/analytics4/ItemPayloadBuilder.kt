package app.analytics4

import app.analytics4.FirebaseAnalyticsTracker.ItemTrackingMapper.buildItemListPayloads
import com.lanlenia.android.common.entity.Item

/**
 * Static-style access to ItemTrackingMapper's item list payloads, as CartItemTracker calls it.
 */
object ItemPayloadBuilder {
    fun buildItemListPayloads(
        item: Item,
        categoryName: String,
        brandName: String,
        index: Int?,
        quantity: Int? = null,
        listName: String? = null
    ): List<MutableMap<String, Any>> = item.buildItemListPayloads(categoryName, brandName, index, quantity, listName)
}
