package com.ralnotra.android.ui.chooseRestaurant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.ralnotra.android.R;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.common.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import unnamed.ChooseRestaurantPresenter;
import unnamed.ChooseRestaurantView;

/**
 * Map screen for picking a restaurant. In save mode the choice goes to the presenter; otherwise
 * the activity returns the restaurant's name and id to its caller and closes.
 */
public class ChooseRestaurantActivity extends NavigableActivity implements ChooseRestaurantView, OnMapReadyCallback {

    @BindView(R.id.toolbar_title_text) protected TextView mToolbarTitle;
    @BindView(R.id.toolbar) protected Toolbar mToolbar;
    @BindView(R.id.restaurant_map_view) protected MapView mMapView;
    private GoogleMap map;
    // Variables para el dialogo de carga.
    private LoadingDialog loadingDialog;
    /**
     * Read once from the "extrasave" extra, false when absent. It decides what a tap on an info
     * window does.
     */
    private boolean saveMode; // SAVE MODE
    /**
     * Becomes true after the first location fix moves the camera, so later fixes don't pull the
     * view away from where the user panned.
     */
    private boolean locationCentered = false;

    // Variable con el Unbinder de ButterKnife.
    private Unbinder unbinder;

    // Lista con todos los marcadores.
    private ClusterManager<RestaurantData> clusterManager;

    /**
     * Filled in showRestaurants by id. A repeated id overwrites the earlier entry.
     */
    private HashMap<Integer, RestaurantData> restaurantsById = new HashMap<>();
    // Inyeccion de dependencia del presentador.
    @Inject
    public ChooseRestaurantPresenter mPresenter;

    /**
     * The cast to RestaurantData holds because the cluster manager is only given RestaurantData
     * items.
     */
    private ClusterManager.OnClusterItemInfoWindowClickListener<RestaurantData> infoWindowClickListener = new ClusterManager.OnClusterItemInfoWindowClickListener() {
        @Override
        public void onClusterItemInfoWindowClick(ClusterItem clusterItem) {
            selectRestaurant((RestaurantData) clusterItem);
        }

        public void selectRestaurant(RestaurantData restaurant)
        {
            if (ChooseRestaurantActivity.this.saveMode)
                ChooseRestaurantActivity.this.mPresenter.saveRestaurant(restaurant); // SAVE MODE
            else
                ChooseRestaurantActivity.this.finishWithRestaurant(restaurant);
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Llamada al padre.
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks its views up in this
        // content.
        setContentView(R.layout.activity_choose_restaurant);

        // Registra el activity en el presentador.
        mPresenter.attachView(this);

        // Inicializacion de ButterKnife.
        unbinder = ButterKnife.bind(this);

        // Inicializa los datos extras.
        initExtras();

        // Inicializa el toolbar.
        setupToolbar();

        // Inicializa el mapa.
        setupMap(savedInstanceState);
    }

    @Override
    public void injectDependencies() {
        // mPresenter is null until this runs, and onCreate calls it straight away.
        getAppComponent().inject(this); // Inyeccion de dependencias.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();

        // Pasa los estados al mapa.
        mMapView.onResume();

        // Resume del presentador y actualizacion.
        mPresenter.resume();
        // Restaurants are refreshed on every resume, not only on first start.
        mPresenter.refresh();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();

        // Pasa los estados al mapa.
        mMapView.onPause();

        // Pausa el presentador.
        mPresenter.pause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // Pasa los estados al mapa.
        mMapView.onLowMemory();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        // Runs after unbind, so it must not touch the bound views. map is still null if onMapReady
        // never ran.
        super.onDestroy();

        // Pasa los estados al mapa.
        mMapView.onDestroy();

        // Libera las vistas enlazadas por ButterKnife.
        unbinder.unbind();

        // Eliminamos todos los marcadores del mapa
            if (map != null)
                map.clear();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Click en el boton home.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        // The home button also falls through to super, so it is not reported as consumed here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inicializa los datos extras del activity.
     */
    private void initExtras() {
        saveMode = getIntent().getBooleanExtra("extrasave", false);
    }

    /**
     * Inicializa el mapa.
     * @param inState Bundle de estado.
     */
    private void setupMap(Bundle inState) {

        // The MapView needs its own lifecycle calls, including onCreate with the saved state,
        // before getMapAsync. The later callbacks forward the other steps.
        mMapView.onCreate(inState);
        mMapView.getMapAsync(this);
    }

    /**
     * Inicializa el toolbar.
     */
    private void setupToolbar() {

        // Seteo del toolbar y del titulo.
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        // Seteo el texto del toolbar.
        mToolbarTitle.setText(getString(R.string.modify_restaurant_title));

        // Oculta el titulo del activity
        if (actionBar != null)
            actionBar.setTitle("");
    }

    /**
     * Esta clase renderiza los items y los clusters en el mapa. Posee caracteristicas como que podemos modificar el estado y la imagen de los marcadores.
     */
    class RestaurantClusterRenderer extends DefaultClusterRenderer<RestaurantData> {

        public RestaurantClusterRenderer(Context context, GoogleMap map,
                                     ClusterManager<RestaurantData> clusterManager) {
            super(context, map, clusterManager);
        }

        @Override public void onBeforeClusterItemRendered(RestaurantData restaurantData,
                                                             MarkerOptions markerOptions) {

            configureMarker(restaurantData, markerOptions);

        }

        @Override public void onBeforeClusterRendered(
                Cluster<RestaurantData> cluster, MarkerOptions markerOptions) {
            super.onBeforeClusterRendered(cluster, markerOptions);
        }

        /**
         * Aquí se configura el estilo de cada marker.
         */
        protected void configureMarker(RestaurantData restaurantData,
                                       MarkerOptions markerOptions) {

            LatLng latLng = restaurantData.getPosition();
            String phone = restaurantData.getPhone();
            String phoneExtendido = "";
            if (phone != null) {
                phoneExtendido = phoneExtendido.concat(phone + "<br/>");
            }

            // The title is the restaurant id as text, so it is never null. The snippet is the
            // phone plus a line break, or empty when there is no phone.
            markerOptions.title(String.valueOf(restaurantData.getId()))
                    .snippet(phoneExtendido)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_restaurante_mapa))
                    .position(latLng);

            // Called after our options are set, with the same options object.
            super.onBeforeClusterItemRendered(restaurantData, markerOptions);
        }

        @Override
        public boolean shouldRenderAsCluster(Cluster<RestaurantData> cluster) {
            return super.shouldRenderAsCluster(cluster);

        }

    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Almaceno el mapa.
        this.map = googleMap;

        // Limpio todos los marcadores.
        map.clear();

        // Configuracion de los controles del mapa.
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);

        // Activa la capa de ubicacion si hay permiso de localizacion.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // setMyLocationEnabled throws SecurityException without a location permission, hence
            // the check for fine or coarse.
            map.setMyLocationEnabled(true);
        }
        // Inicializo el clusterManager con el mapa.
        clusterManager = new ClusterManager<RestaurantData>(this, map);
        // Taps only reach this listener because the map forwards info-window clicks to the cluster
        // manager just below.
        clusterManager.setOnClusterItemInfoWindowClickListener(infoWindowClickListener);
        // The renderer is set before any item is added, so every marker goes through
        // configureMarker.
        clusterManager.setRenderer(new RestaurantClusterRenderer(this, map, clusterManager));

        // Without this the cluster manager never hears of info-window clicks.
        map.setOnInfoWindowClickListener(clusterManager);
        // Centro el mapa sobre España.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(40.417069, -3.7036488), 6));

        // Obtiene y pinta todos los restaurantes desde el presentador.
        mPresenter.loadRestaurants();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showLoading() {

        // Si es nulo creo el dialogo.
        if (loadingDialog == null) {
            // One dialog is created and reused across calls.
            loadingDialog = LoadingDialog.newDefaultInstance();
        }

        // Le muestro el dialogo al usuario.
        if (!loadingDialog.isAdded()) {
            // The isAdded check keeps repeated showLoading calls from adding the same fragment
            // twice.
            loadingDialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void hideLoading() {
        // Needs showLoading to have run first, since loadingDialog is null until then.
        loadingDialog.dismiss();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showRestaurants(List<RestaurantData> restaurants) {

        // A null list leaves the map as it is. An empty list clears the markers but leaves the
        // camera where it is.
        if (restaurants == null) return;

        //Elimino todos los marcadores del mapa.
        map.clear();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        // Items are cleared before adding, so a refresh replaces the markers instead of doubling
        // them.
        clusterManager.clearItems();
        for (RestaurantData rst : restaurants) {
            restaurantsById.put(rst.getId(), rst);

            // Agregamos el marcador al mapa.
            clusterManager.addItem(rst);

            builder.include(new LatLng(rst.getLatitude(), rst.getLongitude()));
        }

        // Hay que hacer clustering cada vez que se agregan restaurantes
        clusterManager.cluster();

        // This replaces the fixed starting view with one that fits every restaurant, inset by the
        // map_bounds_padding dimension.
        if (!restaurants.isEmpty())
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), getResources().getDimensionPixelSize(R.dimen.map_bounds_padding)));
    }

    @Override
    public void showLocation(Location location) {

        if (location == null) return;

        // Only the first non-null fix moves the camera, to zoom 12. Later fixes are ignored.
        if (!locationCentered) {
            locationCentered = true;
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void finishWithRestaurant(RestaurantData restaurant) {
        // The caller reads the result from the "extraname" and "extraid" extras.
        Intent intent = new Intent();
        intent.putExtra("extraname", restaurant.getName());
        intent.putExtra("extraid", restaurant.getId());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
