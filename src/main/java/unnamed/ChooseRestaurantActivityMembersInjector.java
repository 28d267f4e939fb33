package unnamed;

import com.ralnotra.android.ui.chooseRestaurant.ChooseRestaurantActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's mPresenter field, taking one instance from each provider per injectMembers
 * call.
 */
public final class ChooseRestaurantActivityMembersInjector implements MembersInjector<ChooseRestaurantActivity> {
  private Provider<ChooseRestaurantPresenter> mPresenterProvider;

  @Override
  public void injectMembers(ChooseRestaurantActivity instance) {
    setPresenter(instance, mPresenterProvider.get());
  }

  public static void setPresenter(ChooseRestaurantActivity instance, ChooseRestaurantPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
