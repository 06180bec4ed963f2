/*
 * Provides a ChatComponent from the ChatProvider using the user's preference storage, and Dagger's
 * provides check rejects a null result.
 */
package app.chat;

import dagger.internal.Preconditions;

import messaging.ChatComponent;

import storage.PreferenceStorage;

public final class ChatModule {
    public static ChatComponent provideComponent(final ChatProvider c, final PreferenceStorage userStorage) {
        return Preconditions.checkNotNullFromProvides(c.provideChatComponent(userStorage));
    }
}
