package app.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.android.DispatchingAndroidInjector;

import presenter.BasePresenter;

import view.BaseView;

/**
 * Sets BaseFragment fields directly, so those fields must stay visible to this package.
 */
public final class MvpDialogMembersInjector<V extends BaseView, P extends BasePresenter<V, ?>> {
  public static <V extends BaseView, P extends BasePresenter<V, ?>> void injectFragmentInjector(
      BaseFragment<V, P> instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static <V extends BaseView, P extends BasePresenter<V, ?>> void injectFragmentManager(
      BaseFragment<V, P> instance, FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }
}
