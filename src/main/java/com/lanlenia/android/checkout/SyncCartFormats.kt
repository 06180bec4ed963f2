package com.lanlenia.android.checkout

import com.lanlenia.android.common.entity.BrandHighlightedItems
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPromotion

// The sync-cart form of the cart items that hold it as a property (syncCartFormat), under the call
// CheckoutViewModel makes on every cart item.
internal fun RecentOrderPizza.getSyncCartFormat() = syncCartFormat

internal fun PizzaHnH.getSyncCartFormat() = syncCartFormat

internal fun RecentOrderPizzaHnH.getSyncCartFormat() = syncCartFormat

internal fun RecentOrderPromotion.getSyncCartFormat() = syncCartFormat

internal fun BrandHighlightedItems.getSyncCartFormat() = syncCartFormat
