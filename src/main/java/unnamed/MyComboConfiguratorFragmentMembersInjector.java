/*
 * Members injection for the configurator fragment: injectMembers reads a presenter from the
 * provider field and passes it to the static setter, which writes the fragment's field directly.
 */
package unnamed;

import com.ralnotra.android.ui.mycombo.configurator.MyComboConfiguratorFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's mMyComboConfiguratorPresenter field, taking one instance from each provider
 * per injectMembers call.
 */
public final class MyComboConfiguratorFragmentMembersInjector implements MembersInjector<MyComboConfiguratorFragment> {
  private Provider<MyComboConfiguratorPresenter> mMyComboConfiguratorPresenterProvider;

  @Override
  public void injectMembers(MyComboConfiguratorFragment instance) {
    setMyComboConfiguratorPresenter(instance, mMyComboConfiguratorPresenterProvider.get());
  }

  /**
   * Writes the field directly, replacing any presenter the fragment held; a null argument is
   * stored as given.
   */
  public static void setMyComboConfiguratorPresenter(MyComboConfiguratorFragment instance, MyComboConfiguratorPresenter mMyComboConfiguratorPresenter) {
    instance.mMyComboConfiguratorPresenter = mMyComboConfiguratorPresenter;
  }
}
