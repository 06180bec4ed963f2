package app.analytics2;

import daggerutil.HiltUtils;
import provider.ModuleInstaller;

/**
 * Provides the deals view model class name, checked for null.
 */
public final class DealsViewModelKey implements ModuleInstaller {
  /**
   * Result goes through HiltUtils.nonNull; the returned literal is never null.
   */
  public static String provide() {
    return HiltUtils.nonNull(DealsViewModelName.getClassName());
  }
}
