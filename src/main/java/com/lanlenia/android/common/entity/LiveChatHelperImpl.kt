/*
 * Builds a Salesforce live-chat connector for the current user. A button id is chosen by language,
 * and required pre-chat fields for name, phone and topic are created and prefilled for signed-in
 * users. Two hidden fields carry fixed OS and platform values. Org, deployment and pod ids come
 * from string resources and go into a core configuration, which is wrapped in a chat configuration
 * with the title hidden.
 */
package com.lanlenia.android.common.entity

import android.content.Context
import chat.ChatConfiguration
import chat.ChatConnector
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.Language
import com.salesforce.android.chat.core.ChatCoreConfiguration
import com.salesforce.android.chat.core.model.ChatUserData
import com.salesforce.android.chat.core.model.PreChatPickListField
import com.salesforce.android.chat.core.model.PreChatTextInputField

class LiveChatHelperImpl(val context: Context, val userManager: UserManager): LiveChatHelper {

    /**
     * The context parameter shadows the constructor's context property, so every string lookup in
     * this method uses the argument passed here.
     */
    override fun getChatUI(context: Context): ChatConnector {
        // As a `when` expression over the enum this must be exhaustive, so adding a Language
        // constant forces a new branch here.
        val buttonId = when(userManager.language) {
            Language.ENGLISH -> {
                context.getString(R.string.salesforce_button_id_en)
            }
            Language.THAI -> {
                context.getString(R.string.salesforce_button_id_th)
            }
        }

        val preChatNameField = PreChatTextInputField.Builder()
                .required(true)
                .build(
                        context.getString(R.string.label_pre_chat_name),
                        context.getString(R.string.pre_chat_agent_label_name)
                )

        val preChatPhoneField = PreChatTextInputField.Builder()
                .required(true)
                .build(
                        context.getString(R.string.label_pre_chat_phone),
                        context.getString(R.string.pre_chat_agent_label_phone)
                )

        // Each topic option uses the same localized string as both its label and its value, so the
        // value sent depends on the user's language.
        val preChatTopic = PreChatPickListField.Builder()
                .addOption(PreChatPickListField.Option(
                        context.getString(R.string.pre_chat_topic_order_tracking),
                        context.getString(R.string.pre_chat_topic_order_tracking)
                ))
                .addOption(PreChatPickListField.Option(
                        context.getString(R.string.pre_chat_topic_promotion),
                        context.getString(R.string.pre_chat_topic_promotion))
                )
                .addOption(PreChatPickListField.Option(
                        context.getString(R.string.pre_chat_topic_other),
                        context.getString(R.string.pre_chat_topic_other)
                ))
                .required(true)
                .build(
                        context.getString(R.string.label_pre_chat_topic),
                        context.getString(R.string.pre_chat_agent_label_topic)
                )

        // Guests get empty required name and phone fields and must type them, while signed-in
        // users see their stored profile values.
        if(userManager.isSignedIn()){
            preChatNameField.setValue(userManager.name)
            preChatPhoneField.setValue(userManager.phone)
        }

        val hiddenOsField = ChatUserData(context.getString(R.string.label_pre_chat_os), "Android",true)
        val hiddenPlatformField = ChatUserData(context.getString(R.string.label_pre_chat_platform), "Example Platform", true)
        // Only the five fields passed to chatUserData(...) are sent. A field built above but left out of this
        // call is never used.
        val preferenceStorage = ChatCoreConfiguration.Builder(
                context.getString(R.string.salesforce_org_id),
                buttonId,
                context.getString(R.string.salesforce_deployment_id),
                context.getString(R.string.salesforce_live_agent_pod)
        )
                .chatUserData(preChatNameField, preChatPhoneField, preChatTopic, hiddenOsField, hiddenPlatformField)
                .build()

        // A new connector is created on every call, and nothing is cached between calls.
        val chatUI = ChatConnector.create(
                ChatConfiguration.ChatConfigurationBuilder()
                        .setEndpoint(preferenceStorage)
                        .setShowTitle(false)
                        .build()
        )

        return chatUI
    }
}
