/*
 * Holds the deal shown on the detail screen and turns screen events into analytics calls. The
 * model and slide number come from the SavedStateHandle under the argument keys the activity sets.
 * The slide event fires once, from init. copyCode and orderNow fire on each call and read the
 * current model, doing nothing if none was supplied.
 */
package com.lanlenia.android.todaydealsdetail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.delivery.map.ifBothNonNull
import com.lanlenia.android.menu.uimodel.TodayDealsUiModel
import app.analytics4.FirebaseAnalyticsTracker
import viewmodel.BaseViewModel

class TodayDealsDetailViewModel(
    private val todayDealsEventTracker: TodayDealsEventTracker,
    state: SavedStateHandle,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    /**
     * Null when the argument is missing; no other code here sets a value.
     */
    private val _uiModel: MutableLiveData<TodayDealsUiModel> = MutableLiveData(
        state.get<TodayDealsUiModel>(
            "todayDealsUiModel"
        )
    )
    private val slideNumber: Int? = state.get("todayDealsSlideNumber")

    val uiModel: LiveData<TodayDealsUiModel>
        get() = _uiModel

    init {
        // Runs once per ViewModel instance, so the slide is tracked on first open and not again
        // after a configuration change.
        observeSlideEvents()
    }

    private fun observeSlideEvents() {
        // Tracks only when both the model and the slide number were supplied.
        ifBothNonNull(
            uiModel.value,
            slideNumber
        ) { todayDealsUiModel, slideNumber ->
            todayDealsEventTracker.trackSlide(
                items = listOf(
                    FirebaseAnalyticsTracker.toAnalyticsItem(
                        todayDealsUiModel
                    )
                ),
                promotionName = todayDealsUiModel.title,
                target = todayDealsUiModel.buttonLink,
                code = todayDealsUiModel.code,
                expiry = todayDealsUiModel.validUntilText,
                number = slideNumber
            )
        }
    }

    fun copyCode() {
        val uiModel = uiModel.value

        if (uiModel != null) {
            todayDealsEventTracker.trackCodeCopied(
                promotionName = uiModel.title,
                code = uiModel.code
            )
        }
    }

    fun orderNow() {
        val uiModel = uiModel.value

        if (uiModel != null) {
            todayDealsEventTracker.trackOrderNow(
                promotionName = uiModel.title,
                target = uiModel.buttonLink,
                buttonText = uiModel.buttonText
            )
        }
    }
}
