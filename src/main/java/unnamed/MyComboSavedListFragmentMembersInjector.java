/*
 * Members injection for the saved-list fragment: injectMembers takes a presenter from the provider
 * field and passes it to the static setter, which writes the fragment's field directly.
 */
package unnamed;

import com.ralnotra.android.ui.mycombo.mysavedlist.MyComboSavedListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's mMyComboSavedListPresenter field, taking one instance from each provider
 * per injectMembers call.
 */
public final class MyComboSavedListFragmentMembersInjector implements MembersInjector<MyComboSavedListFragment> {
  private Provider<MyComboSavedListPresenter> mMyComboSavedListPresenterProvider;

  @Override
  public void injectMembers(MyComboSavedListFragment instance) {
    setMyComboSavedListPresenter(instance, mMyComboSavedListPresenterProvider.get());
  }

  /**
   * Writes the field directly, replacing any presenter the fragment held; a null argument is
   * stored as given.
   */
  public static void setMyComboSavedListPresenter(MyComboSavedListFragment instance, MyComboSavedListPresenter mMyComboSavedListPresenter) {
    instance.mMyComboSavedListPresenter = mMyComboSavedListPresenter;
  }
}
