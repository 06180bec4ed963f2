/*
 * Turns parsed push data into the inbox item type: most fields copy across unchanged, and the
 * campaign extras are packed into a string-keyed payload map.
 */
package com.lanlenia.android.inbox.detail

import ai.pams.android.kotlin.models.notification.NotificationItem

fun PamPushNotificationData.toDetail(): NotificationItem {
    return NotificationItem(
        date = date,
        deliverId = deliverId,
        description = description,
        flex = flex,
        isOpen = isOpen,
        payload = mapOf(
            "isHaveCode"       to isHaveCode,
            "campaignCode"     to campaignCode,
               "period"           to period,
            "TnC"              to tnc,
            "isHaveTnC"        to isHaveTnc,
            "isShowInbox"      to isShowInbox,
            "callToActionURL"  to callToActionUrl,
            "buttonText"       to buttonText,
        ),
        pixel        = pixel,
        thumbnailUrl = thumbnailUrl,
        title        = title,
        url          = url,
        popupType    = popupType
    )
}
