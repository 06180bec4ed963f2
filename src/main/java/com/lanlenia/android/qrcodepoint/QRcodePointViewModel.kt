/*
 * Backs the QR code benefit screen. It keeps the coupon and benefit detail as LiveData, which the
 * activity both writes and observes. It also builds chat connectors through LiveChatHelper and
 * formats today's date for the language saved in the locale settings.
 */
package com.lanlenia.android.qrcodepoint

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.res.LocaleUtils
import chat.ChatConnector
import com.lanlenia.android.common.Language
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.qrcodepoint.entity.Coupon
import dagger.hilt.android.lifecycle.HiltViewModel
import viewmodel.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class QRcodePointViewModel : BaseViewModel {
    private var liveChatHelper: LiveChatHelper

    /**
     * Exposed as MutableLiveData so callers set values directly; this class never writes either
     * value itself.
     */
    private val coupon = MutableLiveData<Coupon>()
    private val benefitDetail = MutableLiveData<String>()

    @Inject
    constructor(
        liveChatHelper: LiveChatHelper,
        application: Application,
        dispatchersProvider: ScopeProvider,
    ) : super(application, dispatchersProvider) {
        this.liveChatHelper = liveChatHelper
    }

    fun getCoupon(): MutableLiveData<Coupon> {
        return coupon
    }

    fun getBenefitDetail(): MutableLiveData<String> {
        return benefitDetail
    }

    fun createChatUI(context: Context): ChatConnector {
        return liveChatHelper.getChatUI(context)
    }

    /**
     * Both branches use the dd MMM yyyy pattern; only the Thai branch shifts the year and uses the
     * th-TH locale for month names.
     */
    fun getTodayDate(): String {
        val sdf =
            if (getLanguage() == Language.THAI) {
                // Thai dates are shown in the Buddhist era (Gregorian year + 543)
                val cal = Calendar.getInstance()
                cal.time = Date()
                // The shift applies to a calendar holding the current time, so it changes only the
                // formatted text.
                cal[Calendar.YEAR] = cal[Calendar.YEAR] + 543
                SimpleDateFormat("dd MMM yyyy", Locale("th", "TH"))
                    .format(cal.time)
            } else {
                SimpleDateFormat("dd MMM yyyy", Locale.US)
                    .format(Date())
            }

        return sdf
    }

    fun getLanguage(): Language {
        // When no language was saved, the English code is passed to fromCode as the fallback.
        return Language.fromCode(LocaleUtils.getSavedLanguage(context, Language.ENGLISH.code))
    }
}
