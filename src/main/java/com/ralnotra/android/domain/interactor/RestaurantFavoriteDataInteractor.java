/*
 * Loads one restaurant from the local table only and wraps it in a RestaurantResult.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Filter;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.domain.interactor.common.Interactor;
import com.ralnotra.android.domain.persistence.PersistRestaurant;

import retrofit2.Retrofit;

import unnamed.BusRegistry;
import unnamed.ResultEvent;
import unnamed.RestaurantMapper;
import unnamed.RestaurantResult;

public class RestaurantFavoriteDataInteractor extends Interactor {

    private Filter filter;

    public RestaurantFavoriteDataInteractor(Retrofit retrofit, BusRegistry busRegistry) {
        super(busRegistry, retrofit);
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadFavoriteRestaurant();
    }

    protected RestaurantResult loadFavoriteRestaurant() {
        RestaurantData restaurantData = null;
        PersistRestaurant persist = null;

        // With no filter, the stored favorite is loaded. With a filter that hasMaxResults,
        // getMaxResults is used as the restaurant ID. With a filter lacking it, persist stays null
        // and null is passed to the mapper.
        if (filter == null) {
            persist = PersistRestaurant.retrieveFavoriteFromDatabase();
        } else {
            if (filter.hasMaxResults()) {
                persist = getRestaurantById(filter.getMaxResults());
            }
        }
        restaurantData = RestaurantMapper.toData(persist);
        return new RestaurantResult(restaurantData);
    }

    private PersistRestaurant getRestaurantById(int id) {
        return PersistRestaurant.retrieveFromDatabaseByID(id);
    }
}
