/*
 * Static helpers assign an injector and a fragment manager directly into a BaseFragment's fields.
 * The class holds no state of its own, so only these static methods are used, and each call is
 * independent.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.android.DispatchingAndroidInjector;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Sets BaseFragment fields directly, so those fields must stay visible to this package.
 */
public final class MvpDialogMembersInjector<V extends MvpView, P extends MviBasePresenter<V, ?>> {
  public static <V extends MvpView, P extends MviBasePresenter<V, ?>> void injectFragmentInjector(
      BaseFragment<V, P> instance, DispatchingAndroidInjector<Object> fragmentInjector) {
    // Overwrites the field, and null is stored unchanged.
    instance.fragmentInjector = fragmentInjector;
  }

  public static <V extends MvpView, P extends MviBasePresenter<V, ?>> void injectFragmentManager(
      BaseFragment<V, P> instance, FragmentManager fragmentManager) {
    // Any earlier manager is replaced by this argument.
    instance.manager = fragmentManager;
  }
}
