/*
 * Supplies FirebaseAnalytics for Dagger by passing the MainActivity from the injected provider to
 * AppModule.provideFirebaseAnalytics. Each get call fetches the activity and builds the value
 * again, and checkNotNull turns a null from the module into a NullPointerException.
 */
package app.analytics2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torranix.wastelogicsprinterapp.mainComponent.MainActivity;

import dagger.internal.Preconditions;

public final class AnalyticsFactory implements dagger.internal.Factory<FirebaseAnalytics> {
  private final AppModule module;

  private final javax.inject.Provider<MainActivity> activityProvider;

  public AnalyticsFactory(AppModule module, javax.inject.Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideAnalytics(module, activityProvider.get());
  }

  /**
   * Static entry point that only wraps the two arguments, so nothing is resolved until get.
   */
  public static AnalyticsFactory create(AppModule module, javax.inject.Provider<MainActivity> activityProvider) {
    return new AnalyticsFactory(module, activityProvider);
  }

  public static FirebaseAnalytics provideAnalytics(AppModule instance,
      MainActivity activity) {
    return Preconditions.checkNotNull(instance.provideFirebaseAnalytics(activity), "Cannot return null from a non-@Nullable @Provides method");

  }
}
