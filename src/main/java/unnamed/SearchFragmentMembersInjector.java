/*
 * Dagger members injector that fills a SearchFragment's presenter field with a
 * LocatorSearchPresenter taken from a provider.
 */
package unnamed;

import com.ralnotra.android.ui.locator.search.SearchFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {

    private Provider<LocatorSearchPresenter> presenterProvider;

    @Override
    public void injectMembers(SearchFragment instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(SearchFragment instance) {
        // Each injection asks the provider for a presenter, so whether fragments share one depends
        // on the provider's binding.
        setPresenter(instance, presenterProvider.get());
    }

    public static void setPresenter(SearchFragment instance, LocatorSearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
