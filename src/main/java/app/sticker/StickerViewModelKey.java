package app.sticker;

import dagger.internal.Preconditions;

/**
 * Provides the sticker view model class name, checked for null.
 */
public final class StickerViewModelKey {
  /**
   * Result goes through Preconditions.checkNotNullFromProvides; the returned literal is never null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StickerViewModelName.getClassName());
  }
}
