package app.di3;

import android.content.Context;
import android.content.pm.PackageInfo;

import checks.HiltUtils;
import inject.ModuleInstaller;

public final class ProvidePackageInfoFactory implements ModuleInstaller {
  /**
   * The PackageInfo comes from AppModule.providePackageInfo for the given Context.
   */
  public static PackageInfo providePackageInfo(AppModule instance, Context app) {
    return HiltUtils.checkNotNull( instance.providePackageInfo(app));
  }
}
