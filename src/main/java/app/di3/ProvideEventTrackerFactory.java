/*
 * Gets the EventsManager that AnalyticsModule.provideFacebookEventsManager returns for a
 * FacebookEvents instance; a null result throws NullPointerException.
 */
package app.di3;

import analytics.FacebookEvents;
import dagger.internal.Preconditions;
import app.analytics4.EventsManager;

public final class ProvideEventTrackerFactory {
  public static EventsManager provideEventTracker(AnalyticsModule instance, FacebookEvents run) {
    return Preconditions.checkNotNullFromProvides( instance.provideFacebookEventsManager(run));
  }
}
