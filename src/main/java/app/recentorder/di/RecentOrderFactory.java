package app.recentorder.di;

import com.lanlenia.android.common.entity.cart.Cart;
import com.lanlenia.android.recentorder.RecentOrderRepository;

import util.HiltUtils;

import inject.ModuleInstaller;

import app.network.api.PizzaApi;

import storage.PreferenceStorage;

public final class RecentOrderFactory implements ModuleInstaller {
  /**
   * Static provider. The module builds the repository from api, cart and preferences, and the
   * result passes through HiltUtils.checkNotNull.
   */
  public static RecentOrderRepository create(RecentOrderModule recentOrderRepositoryFactory,
      PizzaApi api, Cart cart, PreferenceStorage preferenceStorage) {
    return HiltUtils.checkNotNull(recentOrderRepositoryFactory.createRecentOrderRepository(api, cart, preferenceStorage));
  }
}
