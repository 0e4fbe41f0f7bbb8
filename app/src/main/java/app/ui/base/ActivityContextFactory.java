/*
 * Supplies a Context to the dependency graph: get() pulls an AppCompatActivity from its provider
 * and hands it to ActivityProviders.provideContext. The static provideContext also serves callers
 * that already hold both objects, and throws a NullPointerException with the message below if the
 * module returns null.
 */
package app.ui.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityContextFactory implements Factory<Context> {
  private final ActivityProviders module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityContextFactory(ActivityProviders module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, activityProvider.get());
  }

  public static Context provideContext(ActivityProviders instance, AppCompatActivity activity) {
    return Preconditions.checkNotNull(instance.provideContext(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; each call builds a new factory around the given module
   * and provider.
   */
  public static ActivityContextFactory create(ActivityProviders module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityContextFactory(module, activityProvider);
  }
}
