/*
 * Backs a screen for choosing the API environment: it collects the available environments from a
 * provider flow, caches and publishes them, then stores the chosen one and fires a one-shot event.
 * loadApiEnvironmentList must have delivered a list before selectEnvironment can find anything by
 * index.
 */
package com.lanlenia.android.selectenvironment

import android.app.Application
import androidx.lifecycle.LiveData
import api.environment.ApiEnvironmentProvider
import api.environment.ApiEnvironmentReader
import api.environment.ApiEnvironmentWriter
import app.resource.SingleLiveEvent
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.more.entity.ApiEnvironment
import kotlinx.coroutines.flow.catch
import viewmodel.BaseViewModel

class SelectEnvironmentViewModel(
        private val getApiEnvironmentListUseCase: ApiEnvironmentProvider,
        private val setApiEnvironmentUseCase: ApiEnvironmentWriter,
        private val getApiEnvironmentUseCase: ApiEnvironmentReader,
        application: Application,
        dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    private val _environmentsLiveData = SingleLiveEvent<List<ApiEnvironment>>()
    private val _setEnvironmentEvent = SingleLiveEvent<Void>()

    /**
     * Cached copy of the last list posted, so an index from the screen maps back to an
     * environment.
     */
    private var environments: List<ApiEnvironment> = listOf()

    val setEnvironmentEvent: LiveData<Void>
        get() = _setEnvironmentEvent

    val isApiEnvironmentSet: Boolean
        get() = getApiEnvironmentUseCase.getApiEnvironment() != null

    val apiEnvironments: LiveData<List<ApiEnvironment>>
        get() = _environmentsLiveData

    fun loadApiEnvironmentList() {
        execute {
            // catch sits before collect, so upstream flow errors go to handleError instead of
            // ending the coroutine with an exception.
            getApiEnvironmentListUseCase.getEnvironments().catch {
                handleError(it)
            }.collect {
                environments = it
                _environmentsLiveData.postValue(it)
            }
        }
    }

    fun selectEnvironment(index: Int) {
        // An index outside the cached list, including any index before the list loads, does
        // nothing and fires no event.
        environments.getOrNull(index)?.let {
            setApiEnvironmentUseCase.setApiEnvironment(it)
            _setEnvironmentEvent.call()
        }
    }
}
