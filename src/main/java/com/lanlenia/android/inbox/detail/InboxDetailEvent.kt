/*
 * One-shot actions the inbox detail view model emits for the fragment to carry out: open a
 * deeplink, copy a code, or show a pizza, product or promotion detail.
 */
package com.lanlenia.android.inbox.detail

import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.pizza.Pizza

sealed class InboxDetailEvent {

    data class NavigateToDeeplink(val url: String) : InboxDetailEvent()

    data class CopyCodeToClipboard(val code: String) : InboxDetailEvent()

    data class NavigateToPizza(val pizza: Pair<Pizza, Boolean>) : InboxDetailEvent()

    data class NavigateToProduct(val product: Pair<Product?, Boolean>) : InboxDetailEvent()

    data class NavigateToPromotion(val promotion: Pair<Promotion?, Boolean>) : InboxDetailEvent()
}
