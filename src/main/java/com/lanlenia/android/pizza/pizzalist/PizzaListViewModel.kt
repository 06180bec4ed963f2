/*
 * View model for the pizza list, built by injection, which hands the application and scope
 * provider to BaseViewModel. Of the injected values, only the repository is kept as a property of
 * this class.
 */
package com.lanlenia.android.pizza.pizzalist

import android.app.Application
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.util.ScopeProvider
import app.repository.DataRepository
import viewmodel.BaseViewModel
import app.pizza.ui.PizzaStyleTracker

class PizzaListViewModel @Inject constructor(
    private val repository: DataRepository,
    pizzaListEventTracker: PizzaStyleTracker,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }
}
