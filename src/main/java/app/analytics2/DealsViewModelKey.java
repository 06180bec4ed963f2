package app.analytics2;

import dagger.internal.Preconditions;

/**
 * Provides the deals view model class name, checked for null.
 */
public final class DealsViewModelKey {
  /**
   * Result goes through Preconditions.checkNotNullFromProvides; the returned literal is never null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DealsViewModelName.getClassName());
  }
}
