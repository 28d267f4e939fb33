/*
 * Injects an AllergensPresenter into an AllergensFragment by writing its mPresenter field
 * directly. injectMembers delegates to injectFragment, which asks presenterProvider for a
 * presenter on each call.
 */
package unnamed;

import com.ralnotra.android.ui.products.detail.info.allergens.AllergensFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllergensFragmentMembersInjector implements MembersInjector<AllergensFragment> {
  private Provider<AllergensPresenter> presenterProvider;

  @Override
  public void injectMembers(AllergensFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(AllergensFragment allergensFragment) {
    injectPresenter(allergensFragment, presenterProvider.get());
  }

  /**
   * Static, so the field can be assigned without an injector instance.
   */
  public static void injectPresenter(AllergensFragment allergensFragment, AllergensPresenter presenter) {
    allergensFragment.mPresenter = presenter;
  }

}
