/*
 * Keeps the detail screen state as a Resource around InboxDetailData and sends one-off navigation
 * and clipboard events through eventChannel. handlePushData sets the item from the fetched list
 * matched by deliverId, from the push payload, or from both.
 */
package com.lanlenia.android.inbox.detail

import analytics.PamManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import data.Repository
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewmodel.MVIBaseViewModel

@HiltViewModel
class InboxDetailViewModel @Inject constructor(private val repository: Repository) :
    MVIBaseViewModel<InboxDetailData, InboxDetailEvent>() {
    init {
        state.value = Resource.Success(InboxDetailData())
    }

    /**
     * A missing token becomes an empty string, and the fetch below still runs with it.
     */
    private fun getToken(): String = repository.getPamToken().orEmpty()

    private fun navigateToDeeplink(url: String) {
        viewModelScope.launch { eventChannel.send(InboxDetailEvent.NavigateToDeeplink(url = url)) }
    }

    private fun copyCodeToClipboard(code: String) {
        viewModelScope.launch { eventChannel.send(InboxDetailEvent.CopyCodeToClipboard(code = code)) }
    }

    fun handlePushData(
        context: Context,
        deliverId: String,
        pushNotificationData: PamPushNotificationData?,
    ) {
        if (deliverId.isBlank().not()) {
            state.value = Resource.Loading(data = this.currentData)
            PamManager
                .loadConsents(context = context, customerId = getToken()) { consents ->
                    val item = consents.find { it.deliverId == deliverId }
                    item?.markAsRead()
                    // With no matching deliverId the item becomes null while the state still
                    // reports success.
                    state.value = Resource.Success(data = this.currentData?.withItem(item))
                }
        }
        // The push item is marked read, tracked as opened and shown at once; when deliverId is
        // also non-blank, the fetch result can later replace it.
        pushNotificationData?.let {
            val item = it.toDetail()
            item.trackOpen(context)
            item.markAsRead()
            state.value = Resource.Success(data = this.currentData?.withItem(item))
        }
    }

    fun handleIntent(intent: InboxDetailIntent) {
        when (intent) {
            is InboxDetailIntent.NavigateToDeeplink -> navigateToDeeplink(url = intent.url)
            is InboxDetailIntent.CopyCodeToClipboard -> copyCodeToClipboard(code = intent.code)
        }
    }
}
