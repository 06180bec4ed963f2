/*
 * Assembles the Cart through CartModule.provideCart, forwarding the CartStorage, CartItemTracker,
 * Context and JobScheduler in that order, and throws NullPointerException on a null result.
 */
package app.di3;

import android.app.job.JobScheduler;
import android.content.Context;

import dagger.internal.Preconditions;
import com.lanlenia.android.common.entity.cart.Cart;
import app.analytics4.CartItemTracker;
import storage.CartStorage;

public final class ProvideCartFactory {
  public static Cart provideCart(CartModule instance, CartStorage runScheduler,
      CartItemTracker cartService, Context mapper, JobScheduler repository) {
    return Preconditions.checkNotNullFromProvides( instance.provideCart(runScheduler, cartService, mapper, repository));
  }
}
