package app.analytics2;

/**
 * Holds the fully-qualified name of the deals view model class.
 */
public final class DealsViewModelName {
  /**
   * Returns the fully-qualified name of the deals view model class.
   */
  public static String getClassName() {
    // Plain string, so moving or renaming the view model class won't update it.
    return "com.lanlenia.android.deals.DealsViewModel";
  }
}
