package app.recentorder.di;

import com.lanlenia.android.common.entity.cart.Cart;
import com.lanlenia.android.recentorder.RecentOrderRepository;

import dagger.internal.Preconditions;

import app.network.api.PizzaApi;

import storage.PreferenceStorage;

public final class RecentOrderFactory {
  /**
   * Static provider. The module builds the repository from api, cart and preferences, and the
   * result passes through Preconditions.checkNotNullFromProvides.
   */
  public static RecentOrderRepository create(RecentOrderRepositoryFactory recentOrderRepositoryFactory,
      PizzaApi api, Cart cart, PreferenceStorage preferenceStorage) {
    return Preconditions.checkNotNullFromProvides(recentOrderRepositoryFactory.createRecentOrderRepository(api, cart, preferenceStorage));
  }
}
