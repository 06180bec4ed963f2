package app.sticker;

import daggerutil.HiltUtils;
import provider.ModuleInstaller;

/**
 * Provides the sticker view model class name, checked for null.
 */
public final class StickerViewModelKey implements ModuleInstaller {
  /**
   * Result goes through HiltUtils.nonNull; the returned literal is never null.
   */
  public static String provide() {
    return HiltUtils.nonNull(StickerViewModelName.getClassName());
  }
}
