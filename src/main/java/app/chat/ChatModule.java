package app.chat;

import provides.HiltUtils;

import messaging.ChatComponent;

import modules.ModuleInstaller;

import storage.PreferenceStorage;

public final class ChatModule implements ModuleInstaller {
    public static ChatComponent provideComponent(final ChatProvider c, final PreferenceStorage userStorage) {
        return HiltUtils.checkNotNull(c.provideChatComponent(userStorage));
    }
}
