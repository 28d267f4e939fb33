/*
 * Members injection for the news fragment: injectMembers asks the provider for a presenter and
 * passes it to the static setter, which writes the fragment's field.
 */
package unnamed;

import com.ralnotra.android.ui.mycombo.news.MyComboNewsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's mPresenter field, taking one instance from each provider per injectMembers
 * call.
 */
public final class MyComboNewsFragmentMembersInjector implements MembersInjector<MyComboNewsFragment> {
  private Provider<MyComboNewsPresenter> mPresenterProvider;

  /**
   * The provider is only kept here; it is first called when injectMembers runs.
   */
  public MyComboNewsFragmentMembersInjector(Provider<MyComboNewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyComboNewsFragment instance) {
    setPresenter(instance, mPresenterProvider.get());
  }

  public static void setPresenter(MyComboNewsFragment instance, MyComboNewsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
