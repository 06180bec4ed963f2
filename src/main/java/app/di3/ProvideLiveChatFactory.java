package app.di3;

import android.content.Context;

import checks.HiltUtils;
import com.lanlenia.android.common.entity.LiveChatHelper;
import com.lanlenia.android.common.entity.UserManager;
import inject.ModuleInstaller;

public final class ProvideLiveChatFactory implements ModuleInstaller {
  /**
   * AppModule.provideLiveChatHelper builds the LiveChatHelper from the Context and UserManager,
   * passed in that order.
   */
  public static LiveChatHelper provideLiveChat(AppModule instance, Context cartManager,
      UserManager baseUrl) {
    return HiltUtils.checkNotNull( instance.provideLiveChatHelper(cartManager, baseUrl));
  }
}
