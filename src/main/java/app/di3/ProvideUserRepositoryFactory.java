package app.di3;

import android.content.Context;
import android.content.pm.PackageInfo;

import dagger.internal.Preconditions;
import com.lanlenia.android.common.entity.UserManager;
import okhttp3.Interceptor;

public final class ProvideUserRepositoryFactory {
  /**
   * The Interceptor is whatever NetworkModule.provideHeaderInterceptor returns for this
   * Context, PackageInfo and UserManager.
   */
  public static Interceptor provideUserRepository(NetworkModule instance, Context gson,
      PackageInfo app, UserManager version) {
    return Preconditions.checkNotNullFromProvides( instance.provideHeaderInterceptor(gson, app, version));
  }
}
