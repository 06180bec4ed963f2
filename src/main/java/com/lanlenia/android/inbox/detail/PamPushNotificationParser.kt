/*
 * Builds push-notification data from a JSON payload plus a title, description and thumbnail that
 * the caller supplies separately. The date text is parsed with a fixed pattern, and a bad date
 * becomes null instead of failing the whole parse.
 */
package com.lanlenia.android.inbox.detail

import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PamPushNotificationParser {
    private fun parseDate(dateString: String): Date? {
        // A new formatter is made on each call, so no formatter is shared between threads.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        return try {
            simpleDateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
            // Empty or malformed text yields null here, including a missing created_date, which
            // arrives as an empty string.
            null
        }
    }

    fun fromJson(
        payload: JSONObject,
        title: String?,
        description: String?,
        thumbnailUrl: String?
    ): PamPushNotificationData {
        // deliverId and isOpen are fixed, and the four optional strings stay null when absent. The
        // campaign fields fall back to an empty string, and any present value is stringified, so a
        // numeric period of 30 becomes "30".
        return PamPushNotificationData(
            date = parseDate(payload.opt("created_date")?.toString() ?: ""),
            deliverId = null,
            description = description,
            flex = payload.opt("flex")?.toString(),
            isOpen = false,
            pixel = payload.opt("pixel")?.toString(),
            thumbnailUrl = thumbnailUrl,
            title = title,
            url = payload.opt("url")?.toString(),
            popupType = payload.opt("popupType")?.toString(),
            isHaveCode = payload.opt("isHaveCode")?.toString() ?: "",
            campaignCode = payload.opt("campaignCode")?.toString() ?: "",
            period = payload.opt("period")?.toString() ?: "",
            tnc = payload.opt("TnC")?.toString() ?: "",
            isHaveTnc = payload.opt("isHaveTnC")?.toString() ?: "",
            isShowInbox = payload.opt("isShowInbox")?.toString() ?: "",
            callToActionUrl = payload.opt("callToActionURL")?.toString() ?: "",
            buttonText = payload.opt("buttonText")?.toString() ?: ""
        )
    }
}
