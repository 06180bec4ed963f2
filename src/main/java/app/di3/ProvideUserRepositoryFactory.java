package app.di3;

import android.content.Context;
import android.content.pm.PackageInfo;

import checks.HiltUtils;
import com.lanlenia.android.common.entity.UserManager;
import http.UserRepository;
import inject.ModuleInstaller;

public final class ProvideUserRepositoryFactory implements ModuleInstaller {
  /**
   * The UserRepository is whatever NetworkModule.provideHeaderInterceptor returns for this
   * Context, PackageInfo and UserManager.
   */
  public static UserRepository provideUserRepository(NetworkModule instance, Context gson,
      PackageInfo app, UserManager version) {
    return HiltUtils.checkNotNull( instance.provideHeaderInterceptor(gson, app, version));
  }
}
