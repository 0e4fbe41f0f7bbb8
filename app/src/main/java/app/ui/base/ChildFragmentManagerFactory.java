/*
 * Supplies a FragmentManager derived from a Fragment: get() takes a Fragment from its provider and
 * passes it to ChildFragmentManagerProvider.provideChildFragmentManager. The static method can be
 * used by callers already holding both, and it throws a NullPointerException with the message
 * below if the module returns null.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChildFragmentManagerFactory implements Factory<FragmentManager> {
  private final ChildFragmentManagerProvider module;

  private final Provider<Fragment> fragmentProvider;

  public ChildFragmentManagerFactory(ChildFragmentManagerProvider module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentManager get() {
    // No caching: each call fetches the fragment and queries the module afresh, so the result
    // follows whichever fragment the provider yields.
    return provideChildFragmentManager(module, fragmentProvider.get());
  }

  public static FragmentManager provideChildFragmentManager(ChildFragmentManagerProvider instance,
      Fragment fragment) {
    return Preconditions.checkNotNull(instance.provideChildFragmentManager(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChildFragmentManagerFactory create(ChildFragmentManagerProvider module,
      Provider<Fragment> fragmentProvider) {
    return new ChildFragmentManagerFactory(module, fragmentProvider);
  }
}
