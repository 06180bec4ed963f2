/*
 * Fetches notification items through PamManager with the stored token, keeps only those whose
 * payload isShowInbox value reads "true", orders them newest date first and publishes them with an
 * empty flag as LiveData. Each load raises isLoading and clears isEmpty before the request, then
 * settles both once results arrive.
 */
package com.lanlenia.android.inbox

import analytics.PamManager
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.util.ScopeProvider
import data.Repository
import javax.inject.Inject
import ai.pams.android.kotlin.models.notification.NotificationItem
import viewmodel.BaseViewModel

class InboxViewModel @Inject constructor(private val repository: Repository, application: Application,
                                         dispatchersProvider: ScopeProvider)
    : BaseViewModel(application, dispatchersProvider) {

    private fun getToken(): String? {
        return repository.getPamToken()
    }

    val inboxItems = MutableLiveData<List<NotificationItem>>()
    val isEmpty = MutableLiveData<Boolean>()

    fun loadInbox() {
        // With no stored token the load stops here, leaving every LiveData at its previous value.
        val token = getToken() ?: return
        isLoading.postValue(true)
        isEmpty.postValue(false)
        PamManager.loadConsents(context, token) { callback ->
            execute {
                // Only messages flagged for the inbox, newest first
                val list: List<NotificationItem> = callback.filter {
                    "true" == it.payload?.get("isShowInbox")?.toString()
                }.sortedByDescending { it.date }
                isLoading.postValue(false)
                inboxItems.postValue(list)
                isEmpty.postValue(list.isEmpty())
            }
        }
    }
}
