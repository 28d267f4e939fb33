/*
 * Dagger module that supplies networking, storage and utility objects. Two Retrofit instances are
 * bound under the "standard" and "v3-Clr" qualifiers, and the main API service is built from the
 * "standard" one. The maps service uses its own Retrofit from RetrofitFactory. Most providers are
 * Singleton-scoped, so one instance is shared per component.
 */
package com.ralnotra.android.modules;

import android.app.Application;
import android.location.Geocoder;

import com.ralnotra.android.data.GoogleApiService;
import com.ralnotra.android.data.Mo2oApiService;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import retrofit2.Retrofit;

import unnamed.AppDataStore;
import unnamed.AppVersionProvider;
import unnamed.DeviceIdProvider;
import unnamed.BusRegistry;
import unnamed.RetrofitFactory;

/**
 * Module providing data dependencies.
 */
@dagger.Module
public class DataModule
{

    @Provides
    @Singleton
    public GoogleApiService provideGoogleApiService()
    {
        // Uses a separate maps Retrofit, not either of the qualified instances below.
        Retrofit retrofit = RetrofitFactory.getMapsRetrofit();
        return retrofit.create(GoogleApiService.class);
    }

    /**
     * The Named qualifier separates this Retrofit from the v3-Clr one of the same type, and
     * injection points must use the same name.
     */
    @Provides
    @Singleton
    @Named("standard")
    public Retrofit provideStandardRetrofit(Application application)
    {
        return RetrofitFactory.getWsRetrofit(application);
    }

    @Provides
    @Singleton
    @Named("v3-Clr")
    public Retrofit provideV3ClrRetrofit(Application application)
    {
        // Built with getWsRetrofitAlt and reachable only through the "v3-Clr" name.
        return RetrofitFactory.getWsRetrofitAlt(application);
    }

    @Provides
    @Singleton
    public Mo2oApiService provideMo2oApiService(@Named("standard") Retrofit retrofit)
    {
        // Tied to the "standard" Retrofit, so its requests use that instance's configuration.
        return retrofit.create(Mo2oApiService.class);
    }

    @Provides
    public Geocoder provideGeocoder(Application application)
    {
        // Unscoped, so a new Geocoder is built for each injection.
        return new Geocoder(application);
    }

    @Provides
    @Singleton
    public BusRegistry provideBusRegistry(){
        return new BusRegistry();
    }

    @Provides
    @Singleton
    public BusRegistry provideSecondEventBus(){
        return new BusRegistry();
    }

    @Provides
    @Singleton
    public unnamed.CacheScheduler provideCacheScheduler(Application application){
        return new unnamed.CacheScheduler(application);
    }

    /**
     * Singleton repository over the injected DataSource; it is the same instance that AppModule
     * passes to the analytics tracker.
     */
    @Provides
    @Singleton
    public unnamed.UserProfileRepository provideDataStore(unnamed.DataSource dataSource){
        return new unnamed.UserProfileRepository(dataSource);
    }

    @Provides
    @Singleton
    public DeviceIdProvider provideDeviceIdProvider(Application application){
        return new DeviceIdProvider(application);
    }

    @Provides
    @Singleton
    public AppVersionProvider provideAppVersionProvider(Application application){
        return new AppVersionProvider(application);
    }

    @Provides
    @Singleton
    public AppDataStore provideAppDataStore(Application application){
        return new AppDataStore(application);
    }

    @Provides
    @Singleton
    public RequestManager provideLocalDatabase(Application application){
        // The image loader bound to the application; the singleton scope means one per component.
        return Glide.with(application);
    }

}
