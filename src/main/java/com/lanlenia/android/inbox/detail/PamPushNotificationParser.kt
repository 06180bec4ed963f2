package com.lanlenia.android.inbox.detail

import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PamPushNotificationParser {
    private fun parseDate(dateString: String): Date? {
        // A new formatter per call, since SimpleDateFormat keeps mutable state; Locale.ENGLISH
        // makes parsing independent of the device locale.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        return try {
            simpleDateFormat.parse(dateString)
        } catch (e: ParseException) {
            // An unparseable string, including an empty one, yields a null date instead of
            // throwing.
            e.printStackTrace()
            null
        }
    }

    fun fromJson(
        payload: JSONObject,
        title: String?,
        description: String?,
        thumbnailUrl: String?
    ): PamPushNotificationData {
        return PamPushNotificationData(
            date = parseDate(payload["created_date"]?.toString() ?: ""),
            deliverId = null,
            description = description,
            flex = payload["flex"]?.toString(),
            isOpen = false,
            pixel = payload["pixel"]?.toString(),
            thumbnailUrl = thumbnailUrl,
            title = title,
            url = payload["url"]?.toString(),
            popupType = payload["popupType"]?.toString(),
            isHaveCode = payload["isHaveCode"]?.toString() ?: "",
            campaignCode = payload["campaignCode"]?.toString() ?: "",
            period = payload["period"]?.toString() ?: "",
            tnc = payload["TnC"]?.toString() ?: "",
            isHaveTnc = payload["isHaveTnC"]?.toString() ?: "",
            isShowInbox = payload["isShowInbox"]?.toString() ?: "",
            callToActionUrl = payload["callToActionURL"]?.toString() ?: "",
            buttonText = payload["buttonText"]?.toString() ?: ""
        )
    }
}
