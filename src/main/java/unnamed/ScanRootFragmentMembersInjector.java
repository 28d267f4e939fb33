package unnamed;

import com.ralnotra.android.ui.scan.ScanRootFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's presenter field, taking one instance from each provider per injectMembers
 * call.
 */
public final class ScanRootFragmentMembersInjector implements MembersInjector<ScanRootFragment> {
  private Provider<ScanRootPresenter> presenterProvider;

  @Override
  public void injectMembers(ScanRootFragment instance) {
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(ScanRootFragment instance, ScanRootPresenter presenter) {
    instance.presenter = presenter;
  }
}
