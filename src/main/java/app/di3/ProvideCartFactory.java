package app.di3;

import android.app.job.JobScheduler;
import android.content.Context;

import checks.HiltUtils;
import com.lanlenia.android.common.entity.cart.Cart;
import app.analytics4.CartItemTracker;
import inject.ModuleInstaller;
import storage.CartStorage;

public final class ProvideCartFactory implements ModuleInstaller {
  /**
   * CartModule.provideCart assembles the Cart from the storage, tracker, Context and JobScheduler,
   * passed in that order; nothing is cached.
   */
  public static Cart provideCart(CartModule instance, CartStorage runScheduler,
      CartItemTracker cartService, Context mapper, JobScheduler repository) {
    return HiltUtils.checkNotNull( instance.provideCart(runScheduler, cartService, mapper, repository));
  }
}
