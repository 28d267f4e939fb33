/*
 * Display callbacks that LocatorSearchPresenter drives: filtered restaurant coordinates with their
 * filter, errors, characteristics, and a prompt when a location is needed.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.ralnotra.android.data.CharacteristicData;
import com.ralnotra.android.data.Filter;

import java.util.ArrayList;
import java.util.List;

public interface LocatorSearchView {

    void showFilteredRestaurants(Filter filter, ArrayList<LatLng> restaurants);

    void showError(Throwable exception);

    void showCharacteristics(List<CharacteristicData> data);

    void showLocationRequired();

}
