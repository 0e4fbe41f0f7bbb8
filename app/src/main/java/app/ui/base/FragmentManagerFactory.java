/*
 * Supplies a FragmentManager from a Fragment, like ChildFragmentManagerFactory, but through a
 * FragmentChildManagerProvider module. Both get() and the static method call that module's
 * provideChildFragmentManager with the fragment. The static method throws a NullPointerException
 * with the message below on a null result. create mirrors the constructor, and get() caches
 * nothing.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentManagerFactory implements Factory<FragmentManager> {
  private final FragmentChildManagerProvider module;

  private final Provider<Fragment> fragmentProvider;

  public FragmentManagerFactory(FragmentChildManagerProvider module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(module, fragmentProvider.get());
  }

  public static FragmentManager provideFragmentManager(FragmentChildManagerProvider instance,
      Fragment fragment) {
    return Preconditions.checkNotNull(instance.provideChildFragmentManager(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentManagerFactory create(FragmentChildManagerProvider module,
      Provider<Fragment> fragmentProvider) {
    return new FragmentManagerFactory(module, fragmentProvider);
  }
}
