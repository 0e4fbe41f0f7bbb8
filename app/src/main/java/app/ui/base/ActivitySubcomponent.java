/*
 * Declares an injector for CompanyInfoFragment and a nested factory type that creates it.
 */
package app.ui.base;

import company.info.CompanyInfoFragment;

import dagger.android.AndroidInjector;

public interface ActivitySubcomponent extends AndroidInjector<CompanyInfoFragment> {
  public interface Builder extends AndroidInjector.Factory<CompanyInfoFragment> {}
}
