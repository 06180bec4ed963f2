/*
 * Parcelable bundle of push notification fields, carried as an Intent extra into
 * InboxDetailActivity and on to its fragment. Optional fields default to null, while the string
 * flags and texts default to empty.
 */
package com.lanlenia.android.inbox.detail

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize data class PamPushNotificationData(
    var date: Date? = null,
    val deliverId: String? = null,
    val description: String? = null,
    val flex: String? = null,
    val isOpen: Boolean? = null,
    val pixel: String? = null,
    val thumbnailUrl: String? = null,
    val title: String? = null,
    val url: String? = null,
    val popupType: String? = null,
    val isHaveCode: String = "",
    val campaignCode: String = "",
    val period: String = "",
    val tnc: String = "",
    val isHaveTnc: String = "",
    val isShowInbox: String = "",
    val callToActionUrl: String = "",
    val buttonText: String = "",
) : Parcelable
