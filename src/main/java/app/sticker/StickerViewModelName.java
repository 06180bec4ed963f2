package app.sticker;

/**
 * Holds the fully-qualified name of the sticker view model class.
 */
public final class StickerViewModelName {
  /**
   * Returns the fully-qualified name of the sticker view model class.
   */
  public static String getClassName() {
    // Plain string, so moving or renaming the view model class won't update it.
    return "com.lanlenia.android.bogo.calnorix.pizzasticker.StickerViewModel";
  }
}
