/*
 * Supplies the AppCompatActivity binding for Dagger by handing the MainActivity from the injected
 * provider to AppModule.provideAppCompatActivity. get fetches the activity and asks the module
 * again on each call, and provideActionBar turns a null result into a NullPointerException
 * carrying the @Provides message.
 */
package app.analytics2;

import com.torranix.wastelogicsprinterapp.mainComponent.MainActivity;

import dagger.internal.Preconditions;

public final class ActionBarFactory implements dagger.internal.Factory<androidx.appcompat.app.AppCompatActivity> {
  private final AppModule module;

  private final javax.inject.Provider<MainActivity> activityProvider;

  /**
   * Both arguments are kept as given, and the activity is not fetched until get runs.
   */
  public ActionBarFactory(AppModule module, javax.inject.Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public androidx.appcompat.app.AppCompatActivity get() {
    return provideActionBar(module, activityProvider.get());
  }

  public static ActionBarFactory create(AppModule module, javax.inject.Provider<MainActivity> activityProvider) {
    return new ActionBarFactory(module, activityProvider);
  }

  public static androidx.appcompat.app.AppCompatActivity provideActionBar(AppModule instance,
      MainActivity activity) {
    return Preconditions.checkNotNull(instance.provideAppCompatActivity(activity), "Cannot return null from a non-@Nullable @Provides method");

  }
}
