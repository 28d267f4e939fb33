/*
 * Loads the allergen list for a view and caches it, so registering again only redraws and does not
 * reload. register subscribes to the bus and either shows the cached list or starts a load through
 * the InteractorScheduler. The result arrives as an AllergensEvent on the main thread. setView
 * must come before register, because both paths end in a view call. The list is kept across
 * recreation under one Bundle key.
 */
package unnamed;

import android.os.Bundle;

import com.ralnotra.android.data.AllergenData;
import com.ralnotra.android.domain.interactor.AllergenDataInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllergensPresenter {

    private AllergensView view;

    private BusRegistry eventBus;
    private InteractorScheduler executor;
    private AllergenDataInteractor allergenInteractor;
    private CacheScheduler preferences;
    /**
     * Null until the first AllergensEvent or a restore that found the key. A null value here is
     * what makes register start a load.
     */
    private ArrayList<AllergenData> allergens;

    @Inject
    public AllergensPresenter(BusRegistry eventBus,
                              InteractorScheduler executor,
                              AllergenDataInteractor interactor,
                              CacheScheduler preferences) {

        this.eventBus = eventBus;
        this.executor = executor;
        this.allergenInteractor = interactor;
        this.preferences = preferences;

    }

    public void setView(AllergensView view) {
        this.view = view;
    }

    /**
     * Checking isRegistered first means repeated register calls subscribe only once.
     */
    public void register() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        if (allergens == null) {
            loadAllergens();
        } else {
            view.showAllergens(allergens);
        }
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    /**
     * A null list is saved as null. restoreState then sets allergens back to null, so the next
     * register reloads.
     */
    public void saveState(Bundle outState) {
        outState.putParcelableArrayList("com.ralnotra.android.AllergensPresenter.ALLERGENS_DATA_STATE_KEY", allergens);
    }


    public void restoreState(Bundle state) {
        if (state.containsKey("com.ralnotra.android.AllergensPresenter.ALLERGENS_DATA_STATE_KEY")) {
            allergens = state.getParcelableArrayList("com.ralnotra.android.AllergensPresenter.ALLERGENS_DATA_STATE_KEY");
        }
    }

    /**
     * Cache entry 5 is shared with isEntryRefresh and setEntryRefresh below. When refreshEntry
     * reports a refresh is due for the current time, remote fetch is switched on before the
     * interactor is submitted.
     */
    public void loadAllergens() {
        if (preferences.refreshEntry(5, Calendar.getInstance())) {
            allergenInteractor.enableRemoteFetch();
        }

        executor.submit(true, new BusInteractor[]{allergenInteractor});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AllergensEvent event) {
        // Entry 5 is marked as refreshed only after a result arrives, only while the network is
        // available, and only if it is not marked already.
        if (!preferences.isEntryRefresh(5) && preferences.isNetworkAvailable()) {
            preferences.setEntryRefresh(5, true);
        }

        // Copied into a new ArrayList, which is the type that putParcelableArrayList in saveState
        // needs.
        allergens = new ArrayList<>(event.getData());
        view.showAllergens(allergens);
    }
}
