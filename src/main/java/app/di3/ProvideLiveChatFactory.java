/*
 * Builds the LiveChatHelper through AppModule.provideLiveChatHelper, passing the Context and then
 * the UserManager; a null result throws NullPointerException rather than being returned.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;
import com.lanlenia.android.common.entity.LiveChatHelper;
import com.lanlenia.android.common.entity.UserManager;

public final class ProvideLiveChatFactory {
  public static LiveChatHelper provideLiveChat(AppModule instance, Context cartManager,
      UserManager baseUrl) {
    return Preconditions.checkNotNullFromProvides( instance.provideLiveChatHelper(cartManager, baseUrl));
  }
}
