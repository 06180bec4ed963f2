package app.di3;

import checks.HiltUtils;
import com.lanlenia.android.common.util.ScopeProvider;
import inject.ModuleInstaller;

public final class ProvideSchedulersFactory implements ModuleInstaller {
  /**
   * AppModule.provideDateUtil, which takes no arguments, produces the ScopeProvider.
   */
  public static ScopeProvider provideSchedulers(AppModule instance) {
    return HiltUtils.checkNotNull( instance.provideDateUtil());
  }
}
