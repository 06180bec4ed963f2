/*
 * Gets the JobScheduler that AppModule.provideJobScheduler returns for a Context, throwing
 * NullPointerException if it returns null.
 */
package app.di3;

import android.app.job.JobScheduler;
import android.content.Context;

import dagger.internal.Preconditions;

public final class ProvideJobSchedulerFactory {
  public static JobScheduler provideJobScheduler(AppModule instance, Context scheduler) {
    return Preconditions.checkNotNullFromProvides( instance.provideJobScheduler(scheduler));
  }
}
