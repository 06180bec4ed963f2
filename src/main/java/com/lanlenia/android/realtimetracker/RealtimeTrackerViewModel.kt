/*
 * Polls tracking info for the order held in orderLiveData and publishes each result to
 * trackingInfoLiveData. A caller sets the order and then calls fetchTrackingInfo once. Each
 * successful reply posts the next fetch ten seconds later on the handler, so the loop runs until
 * stopPolling removes the pending run. A failed request goes to handleError and schedules nothing,
 * which ends the loop.
 */
package com.lanlenia.android.realtimetracker

import android.app.Application
import android.content.Context
import android.location.Location
import android.os.Handler
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import chat.ChatConnector
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.realtimetracker.entity.TrackingInfo
import app.tracking.ui.TrackingSource
import viewmodel.BaseViewModel

class RealtimeTrackerViewModel @Inject constructor(
    val repository: TrackingSource, liveChatHelper: LiveChatHelper, application: Application, dispatchersProvider: ScopeProvider) :
    BaseViewModel(application, dispatchersProvider) {
    private val liveChatHandler: LiveChatHelper = liveChatHelper

    val trackingInfoLiveData = MutableLiveData<TrackingInfo>()
    val orderLiveData = MutableLiveData<Order>()

    private val pollIntervalMs: Long = 10000

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view model, and
     * the polls run on that thread.
     */
    private val handler = Handler()
    private val pollRunnable = Runnable {
        fetchTrackingInfo()
    }
    private fun schedulePoll() {
        handler.postDelayed(pollRunnable, pollIntervalMs)
    }

    fun stopPolling() {
        handler.removeCallbacks(pollRunnable)
    }

    fun fetchTrackingInfo() {
        // With no order set, no request is sent and no next poll is queued.
        orderLiveData.value?.let {
            repository.requestTrackingInfo(it.id,
                {
                    schedulePoll()
                    // This is computed before the new value is stored, so it is true only for the
                    // first result after trackingInfoLiveData was empty.
                    isFirstLoad = trackingInfoLiveData.value == null
                    trackingInfoLiveData.value = it
                }, ::handleError
            )
        }
    }

    fun onLocationChanged(decodedLocation: Location?) {
    }


    var isFirstLoad: Boolean = true

    fun createChatUi(context: Context): ChatConnector {
        return liveChatHandler.getChatUI(context)
    }

    /**
     * Wraps the given fragment in a page whose style loads a bundled asset font and uses grey text
     * on white.
     */
    fun buildOrderDetailHtml(orderDetailHtmlText: String): String = "<html><head><style>@font-face { font-family: 'Helvetica Bold'; src: url('file:///android_asset/fonts/Helvethaica-Bd-75.ttf'); } body{font-family: 'Helvetica Bold'; color: #949baa; background-color: white;}</style></head><body>$orderDetailHtmlText</body></html>"
}
