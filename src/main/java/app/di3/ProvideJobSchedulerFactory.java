package app.di3;

import android.app.job.JobScheduler;
import android.content.Context;

import checks.HiltUtils;
import inject.ModuleInstaller;

public final class ProvideJobSchedulerFactory implements ModuleInstaller {
  /**
   * The JobScheduler is obtained through AppModule.provideJobScheduler for the given Context; this
   * class keeps nothing.
   */
  public static JobScheduler provideJobScheduler(AppModule instance, Context scheduler) {
    return HiltUtils.checkNotNull( instance.provideJobScheduler(scheduler));
  }
}
