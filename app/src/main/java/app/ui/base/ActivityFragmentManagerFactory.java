/*
 * Supplies a FragmentManager taken from an AppCompatActivity: get() asks its provider for the
 * activity and passes it to ActivityProviders.provideFragmentManager. The static method can be
 * called directly with both objects, and it throws a NullPointerException with the message below
 * when the module returns null.
 */
package app.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityFragmentManagerFactory implements Factory<FragmentManager> {
  private final ActivityProviders module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityFragmentManagerFactory(ActivityProviders module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // Nothing is cached here, so each get() reads the provider again and calls the module again.
    return provideFragmentManager(module, activityProvider.get());
  }

  public static FragmentManager provideFragmentManager(ActivityProviders instance,
      AppCompatActivity activity) {
    return Preconditions.checkNotNull(instance.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityFragmentManagerFactory create(ActivityProviders module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityFragmentManagerFactory(module, activityProvider);
  }
}
