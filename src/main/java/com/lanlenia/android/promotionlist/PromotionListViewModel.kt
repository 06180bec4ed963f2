/*
 * Keeps a cart source and four private LiveData holders, for loading, the promotion list,
 * promotion details and an error, on top of a base view model built from the application and a
 * scope provider.
 */
package com.lanlenia.android.promotionlist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.util.ScopeProvider
import app.promotion.AnalyticsHolder
import app.promotion.CartSource
import viewmodel.BaseViewModel

class PromotionListViewModel(
    private val repository: CartSource,
    promotionListEventTracker: AnalyticsHolder, application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    private val loading = MutableLiveData<Any>()
    private val promotions = MutableLiveData<Any>()
    private val promotionDetails = MutableLiveData<Any>()
    private val error = MutableLiveData<Any>()
}
