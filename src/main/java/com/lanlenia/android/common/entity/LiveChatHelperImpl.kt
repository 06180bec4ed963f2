package com.lanlenia.android.common.entity

import android.content.Context
import chat.f_2
import chat.h_2
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.Language
import gn.e_2
import zn.l_2
import zo.b_2
import zo.c_2

/**
 * getChatUI reads strings from its own context parameter, which shadows this constructor property.
 */
class LiveChatHelperImpl(val context: Context, val userManager: UserManager): LiveChatHelper {

    override fun getChatUI(context: Context): f_2 {
        // Button id follows the user's app language. A new Language value will not compile here
        // until it gets its own branch.
        val buttonId = when(userManager.getLanguage()) {
            Language.ENGLISH -> {
                context.getString(R.string.salesforce_button_id_en)
            }
            Language.THAI -> {
                context.getString(R.string.salesforce_button_id_th)
            }
        }

        val preChatNameField = c_2.a_2()
                .m(true)
                .l(
                        context.getString(R.string.label_pre_chat_name),
                        context.getString(R.string.pre_chat_agent_label_name)
                )

        val preChatPhoneField = c_2.a_2()
                .m(true)
                .l(
                        context.getString(R.string.label_pre_chat_phone),
                        context.getString(R.string.pre_chat_agent_label_phone)
                )

        // Each topic passes the same string as both of its arguments.
        val preChatTopic = b_2.a_2()
                .i(b_2.b_3(
                        context.getString(R.string.pre_chat_topic_order_tracking),
                        context.getString(R.string.pre_chat_topic_order_tracking)
                ))
                .i(b_2.b_3(
                        context.getString(R.string.pre_chat_topic_promotion),
                        context.getString(R.string.pre_chat_topic_promotion))
                )
                .i(b_2.b_3(
                        context.getString(R.string.pre_chat_topic_other),
                        context.getString(R.string.pre_chat_topic_other)
                ))
                .k(true)
                .j(
                        context.getString(R.string.label_pre_chat_topic),
                        context.getString(R.string.pre_chat_agent_label_topic)
                )

        // Name and phone are prefilled only for signed-in users. Guests get the fields empty.
        if(userManager.isSignedIn()){
            preChatNameField.o(userManager.name)
            preChatPhoneField.o(userManager.phone)
        }

        // The OS and platform fields carry fixed values rather than user input.
        val hiddenOsField = l_2(context.getString(R.string.label_pre_chat_os), "Android",true)
        val hiddenPlatformField = l_2(context.getString(R.string.label_pre_chat_platform), "Example Platform", true)
        // Only the five fields passed to b(...) are sent. A field built above but left out of this
        // call is never used.
        val preferenceStorage = e_2.b_2(
                context.getString(R.string.salesforce_org_id),
                buttonId,
                context.getString(R.string.salesforce_deployment_id),
                context.getString(R.string.salesforce_live_agent_pod)
        )
                .b(preChatNameField, preChatPhoneField, preChatTopic, hiddenOsField, hiddenPlatformField)
                .a()

        val chatUI = f_2.a(
                h_2.b_2()
                        .s(preferenceStorage)
                        .t(false)
                        .r()
        )

        return chatUI
    }
}
