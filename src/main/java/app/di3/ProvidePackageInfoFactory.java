/*
 * Gets the PackageInfo that AppModule.providePackageInfo returns for a Context, throwing
 * NullPointerException if it returns null.
 */
package app.di3;

import android.content.Context;
import android.content.pm.PackageInfo;

import dagger.internal.Preconditions;

public final class ProvidePackageInfoFactory {
  public static PackageInfo providePackageInfo(AppModule instance, Context app) {
    return Preconditions.checkNotNullFromProvides( instance.providePackageInfo(app));
  }
}
