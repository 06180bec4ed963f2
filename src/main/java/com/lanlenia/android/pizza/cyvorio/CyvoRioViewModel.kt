/*
 * Holds the order list for the order tracking screen. loadOrders asks the OrdersDataSource for
 * orders, keeps the raw Order list for index lookups, and publishes locale-formatted OrderUiModel
 * items through trackingItems. isLoading is set before the fetch and cleared only in the success
 * handler; failures go to the inherited handleError. The tracking flag is read and written
 * straight through to the repository, not held here.
 */
package com.lanlenia.android.pizza.cyvorio

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.util.ScopeProvider
import app.state.provider.LocaleProvider
import analytics.ScreenViewEvent
import tracking.PizzaTrackingEventTracker
import app.cyvorio.CyvoRioFragment
import app.cyvorio.OrdersDataSource
import ui.order.OrderUiModel
import ui.order.toUiModels
import viewmodel.BaseViewModel

class CyvoRioViewModel(private val repository: OrdersDataSource,
                             private val liveChatHelper: LiveChatHelper,
                             private val cyvoRioEventTracker: PizzaTrackingEventTracker,
                             private val getAppLanguageUseCase: LocaleProvider,
                             application: Application,
                             dispatchersProvider: ScopeProvider) : BaseViewModel(application, dispatchersProvider) {

    /**
     * Mutable copy of the last fetched orders, read by getOrderAt and orderCount and emptied in
     * place by clearOrders.
     */
    private val orders = MutableLiveData<MutableList<Order>>()
    private val trackingItems = MutableLiveData<List<OrderUiModel>>()

    val isTrackingEnabled: Boolean
        get() = repository.isTrackingHintShown

    /**
     * Clears in place without posting a value, so trackingItems keeps its old UI models.
     */
    fun clearOrders() = orders.value?.clear()

    /**
     * Null when nothing has loaded or the index is out of range, e.g. index 3 on a 3-item list.
     */
    fun getOrderAt(index: Int): Order? = orders.value?.getOrNull(index)

    val orderCount: Int
        get() = orders.value?.size ?: 0

    fun getTrackingItems(): LiveData<List<OrderUiModel>> {
        return trackingItems
    }

    fun loadOrders() {
        isLoading.value = true

        // A null result sets both the raw list and the UI models to null; the models use the
        // locale code current at load time.
        repository.fetchOrders(successHandler = { result ->
            orders.value = result?.toMutableList()

            trackingItems.value = result?.toUiModels(getAppLanguageUseCase.getLocale().code)
            isLoading.value = false
        }, failureHandler = this::handleError)
    }

    fun trackScreenView(activity: Activity) {
        // The screen name is the fragment's simple class name, not this ViewModel's.
        val screenEvent = CyvoRioFragment::class.java.simpleName

        cyvoRioEventTracker.trackScreen(activity, ScreenViewEvent(screenEvent))
    }

    /**
     * Writes the same repository flag that isTrackingEnabled reads.
     */
    fun setPollingEnabled(enabled: Boolean) {
        repository.isTrackingHintShown = enabled
    }
}
