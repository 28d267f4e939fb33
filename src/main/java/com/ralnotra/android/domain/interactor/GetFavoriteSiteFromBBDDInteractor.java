/*
 * Resolves the current restaurant id and, when that restaurant is among the locally stored
 * restaurants, saves its group id into the favorite-site integer preference. buildResult delegates
 * to resolveFavoriteSite. That method reads every persisted restaurant and takes the id from the
 * user profile when logged in, or from the not-logged preference otherwise. It then scans the
 * stored list for a match. The returned IndexEvent carries the resolved restaurant id whether or
 * not a match was saved.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.domain.interactor.common.Interactor;
import com.ralnotra.android.domain.persistence.PersistRestaurant;
import com.daltetra.mcmsdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

import unnamed.UserProfileRepository;
import unnamed.ResultEvent;
import unnamed.IndexEvent;
import unnamed.RestaurantMapper;
import unnamed.IntegerPreference;
import unnamed.NotLoggedRestaurantPreference;
import unnamed.BusRegistry;

public class GetFavoriteSiteFromBBDDInteractor extends Interactor {

    /* Dependencies */
    private IntegerPreference favoriteRestaurantSitePreference;
    private UserProfileRepository userDataDelegate;
    private NotLoggedRestaurantPreference notLoggedRestauntPreference;
    /* End of Dependencies */

    public GetFavoriteSiteFromBBDDInteractor(final Retrofit restAdapter,
                                             final BusRegistry bus,
                                             final IntegerPreference favoriteRestaurantSitePreference,
                                             final NotLoggedRestaurantPreference notLoggedRestauntPreference,
                                             final UserProfileRepository userDataDelegate) {
        super(bus, restAdapter);
        this.favoriteRestaurantSitePreference = favoriteRestaurantSitePreference;
        this.userDataDelegate = userDataDelegate;
        this.notLoggedRestauntPreference = notLoggedRestauntPreference;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return resolveFavoriteSite();
    }

    protected IndexEvent resolveFavoriteSite() {
        // Starts as an empty list, so a failed database read leaves nothing to scan instead of a
        // null list; the id lookup and the event still happen.
        List<RestaurantData> restaurantGroups = new ArrayList<>();
        int restaurantId;
        try {
            restaurantGroups = RestaurantMapper.toDataList(PersistRestaurant.retrieveAllFromDatabase());
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
        // The logged-in profile takes priority; the not-logged preference is read only when no
        // user is logged in.
        if (userDataDelegate.isLoggedIn()) {
            restaurantId = userDataDelegate.getRestaurantProfile().getRestaurantId();
        } else {
            restaurantId = notLoggedRestauntPreference.load().getRestaurantId();
        }
        // The first restaurant with a matching id wins, and break stops further saves, so
        // duplicate ids cannot overwrite it; with no match the preference keeps its previous
        // value.
        for (RestaurantData restaurantData: restaurantGroups) {
            if (restaurantId == restaurantData.getRestaurantId()) {
                favoriteRestaurantSitePreference.save(restaurantData.getGroupId());
                break;
            }
        }
        return new IndexEvent(restaurantId);
    }

}
