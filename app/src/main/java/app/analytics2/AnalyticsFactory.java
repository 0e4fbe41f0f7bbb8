package app.analytics2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torranix.wastelogicsprinterapp.mainComponent.MainActivity;

import k8.f_2;

public final class AnalyticsFactory implements k8.c_2<FirebaseAnalytics> {
  private final AppModule module;

  private final l9.a_2<MainActivity> activityProvider;

  public AnalyticsFactory(AppModule module, l9.a_2<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideAnalytics(module, activityProvider.get());
  }

  public static AnalyticsFactory create(AppModule module, l9.a_2<MainActivity> activityProvider) {
    return new AnalyticsFactory(module, activityProvider);
  }

  public static FirebaseAnalytics provideAnalytics(AppModule instance,
      MainActivity activity) {
    return f_2.c(instance.provideFirebaseAnalytics(activity), "Cannot return null from a non-@Nullable @Provides method");

  }
}
