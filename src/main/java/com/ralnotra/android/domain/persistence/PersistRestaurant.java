package com.ralnotra.android.domain.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;
import com.ralnotra.android.data.Province;
import com.daltetra.mcmsdk.utils.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ArrayUtils;
import unnamed.DbUtils;

/**
 * Base class for the object to be persisted.
 */
public class PersistRestaurant extends Model {

    // Identifier
    @Column(name = "restID", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private int     id;

    // General
    @Column
    private int     site;
    @Column
    private String  name;
    @Column
    private String  address;
    @Column
    private String  zip;
    @Column
    private String  province;
    @Column
    private String  city;
    @Column
    private String  phone;
    @Column
    private String  hours;
    @Column
    private String  hours_mcauto;
    @Column
    private float   lon;
    @Column
    private float   lat;
    @Column
    private boolean accept_qr;
    @Column
    private boolean hasClr;
    @Column
    private String  services;

    public PersistRestaurant() {
        super();
    }

    public int getRestaurantID() {
        return id;
    }

    /**
     * Stored in the restID column, which is unique with REPLACE on conflict. Saving a restaurant
     * whose restID already exists replaces that row instead of failing.
     */
    public void setRestaurantID(int restaurantID) {
        this.id = restaurantID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getHoursMCauto() {
        return hours_mcauto;
    }

    public void setHoursMCauto(String hours) {
        this.hours_mcauto = hours;
    }

    public float getLon() {
        return lon;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }

    public float getLat() {
        return lat;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public boolean isQRAccepted() {
        return accept_qr;
    }

    public void setQRAccepted(boolean accept_qr) {
        this.accept_qr = accept_qr;
    }

    public int getSite() {
        return site;
    }

    public void setSite(int site) {
        this.site = site;
    }

    public boolean isHasClr() {
        return hasClr;
    }

    public void setHasClr(boolean hasClr) {
        this.hasClr = hasClr;
    }

    public static List<String> retrieveCities(Province province) {
        List<String> cities = null;
        // Grouping by city keeps one row per city. Ordering by city uses SQLite's default binary
        // comparison, so case and accents affect the order. A null province throws inside the try,
        // so the method logs it and returns null.
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Retrieves one restaurant per city of the province
            List<PersistRestaurant> restaurants = new Select().from(PersistRestaurant.class)
                    .where("province = ?", province.getCode()).groupBy("city").orderBy("city").
                            execute();
            cities = new ArrayList<>();
            for (PersistRestaurant restaurant : restaurants) {
                cities.add(restaurant.getCity());
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
        return cities;
    }

    public static List<Province> retrieveProvinces() {
        List<Province> provinces = null;
        // Grouping leaves each stored province value once, so each key of the province map matches
        // at most one row. The result follows the map's key iteration order, and stored values
        // that are not keys of the map are left out.
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            List<PersistRestaurant> restaurants = new Select().from(PersistRestaurant.class)
                    .groupBy
                            ("province").execute();
            provinces = new ArrayList<>();
            for (String key : Province.getProvinces().keySet()) {
                for (PersistRestaurant restaurant : restaurants) {
                    if (key.equals(restaurant.getProvince())) {
                        Province province = Province.getProvinces().get(key);
                        if (province != null) {
                            provinces.add(province);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
        return provinces;
    }

    public static List<PersistRestaurant> retrieveByLocation(Province province, String city) {
        List<PersistRestaurant> restaurants = null;
        // City and province must both match exactly, and results are sorted by name. A null
        // province is caught, and the method returns null.
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Retrieves all the restaurants
            restaurants = new Select().from(PersistRestaurant.class)
                    .where("city = ? AND province = ?", city, province.getCode()).orderBy("name")
                    .execute();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
        return restaurants;
    }

    /**
     * Retrieves all the restaurants ordered by name. The query replaces accented characters so
     * that they sort like their plain letters.
     *
     * @return List of the retrieved restaurants.
     */
    public static List<PersistRestaurant> retrieveAllFromDatabase() {
        List<PersistRestaurant> restaurants = null;
        try {
            ActiveAndroid.beginTransaction();
            // SQLite's LOWER folds only ASCII letters, so an uppercase accented letter is not
            // replaced. Example: 'León' becomes 'leon' and sorts before 'lugo'. 'Ávila' keeps its
            // 'Á' and sorts after every plain letter.
            restaurants = new Select().from(PersistRestaurant.class)
                    .orderBy("REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(LOWER(name),'á','a'), " +
                            "'é','e'),'í','i'),'ó','o'),'ú','u'),'ñ','n')").execute();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
        return restaurants;
    }

    public static PersistRestaurant retrieveFavoriteFromDatabase() {
        PersistRestaurant restaurant = null;
        // executeSingle returns one row with no ORDER BY, so when several restaurants are stored,
        // SQLite does not fix which one comes back. Null means the table is empty or the query
        // failed.
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Retrieves the first stored restaurant
            restaurant = new Select().from(PersistRestaurant.class).executeSingle();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
        return restaurant;
    }

    /**
     * Retrieves the list of restaurants that match the given postal code.
     *
     * @param postalCode The postal code to be used during the query.
     * @return List of the restaurants having the given postal code.
     */
    public static List<PersistRestaurant> retrieveFromDatabaseByPostalCode(String postalCode) {
        List<PersistRestaurant> restaurants = null;
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Retrieves all the restaurants filtered by the postal code
            restaurants = new Select().from(PersistRestaurant.class)
                    .where("zip = ?", postalCode).orderBy("name").execute();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
        return restaurants;
    }

    /**
     * Retrieves the list of restaurants that match the search criteria
     *
     * @param lat1 Latitude of the first corner.
     * @param lon1 Longitude of the first corner.
     * @param lat2 Latitude of the second corner.
     * @param lon2 Longitude of the second corner.
     * @return List of the restaurants matching the search criteria
     */
    public static List<PersistRestaurant> retrieveFromDatabase(double lat1, double lon1, double lat2,
            double lon2) {
        // The corners are sorted so each BETWEEN gets its lower bound first, because BETWEEN with
        // reversed bounds matches nothing. The bounds are inclusive. Example: lat1 41.5 and lat2
        // 40.2 become BETWEEN 40.2 AND 41.5.
        List<PersistRestaurant> restaurants = null;

        // Sort the coordinates
        Double[] lats = ArrayUtils.sort(new Double[]{lat1, lat2});
        Double[] lons = ArrayUtils.sort(new Double[]{lon1, lon2});

        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Retrieves all the restaurants inside the bounds
            restaurants = new Select().from(PersistRestaurant.class)
                    .where("(lat BETWEEN ? AND ?) AND (lon BETWEEN ? AND ?)", lats[0], lats[1],
                            lons[0], lons[1]).
                            execute();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
        return restaurants;
    }

    /**
     * Retrieves the list of restaurants that match the search criteria
     *
     * @param listLocation List of the location to be used.
     * @return List of the restaurants matching the search criteria
     */
    public static List<PersistRestaurant> retrieveFromDatabaseByRanges(
            final List<double[][]> listLocation) {
        // Each location holds two corners, with location[c][0] as the latitude and location[c][1]
        // as the longitude. Boxes are sent 50 per query, which is 200 bound values and stays under
        // SQLite's 999-parameter default limit. Example: 120 locations run as queries of 50, 50
        // and 20 boxes. An empty list runs no query.
        Set<PersistRestaurant> restaurants = new HashSet<>();
        // Current chunk
        StringBuilder condition = new StringBuilder();
        // Bindings for the chunk
        List<Double> bindings = new ArrayList<>();

        /* Normalizes the set of entries */
        for (int i = 0; i < listLocation.size(); i++) {
            // Creates the condition
            condition.append("((lat BETWEEN ? AND ?) AND (lon BETWEEN ? AND ?))");
            // ' OR ' goes between boxes only within a chunk. It is not added after the last
            // location or after the 50th box of a chunk, because that chunk is sent on its own.
            if (i < listLocation.size() - 1 && (i + 1) % 50 != 0) {
                condition.append(" OR ");
            }
            // Configures the bindings for the condition
            double[][] location = listLocation.get(i);
            // Sort the coordinates
            Double[] lats = ArrayUtils.sort(new Double[]{location[0][0], location[1][0]});
            Double[] lons = ArrayUtils.sort(new Double[]{location[0][1], location[1][1]});
            bindings.add(lats[0]);
            bindings.add(lats[1]);
            bindings.add(lons[0]);
            bindings.add(lons[1]);

            // Checks if the chunk can be executed
            if ((i + 1) % 50 == 0) {
                restaurants.addAll(queryRestaurantsByRange(condition.toString(), bindings));
                // Clears the condition and bindings
                condition = new StringBuilder();
                bindings.clear();
            }
        }

        // Executes the last chunk of the query
        if (bindings.size() > 0) {
            restaurants.addAll(queryRestaurantsByRange(condition.toString(), bindings));
        }

        // Results are gathered in a set, so the returned list has no particular order.
        return new ArrayList<>(restaurants);
    }

    private static List<PersistRestaurant> queryRestaurantsByRange(final String condition,
            final List<Double> bindings) {
        // The condition must hold four '?' per box, in the same order as the bindings. Returns
        // null if the query fails.
        List<PersistRestaurant> restaurants = null;
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Retrieves all the restaurants filtered by the given condition
            restaurants = new Select().from(PersistRestaurant.class)
                    .where(condition, bindings.toArray()).execute();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
        return restaurants;
    }

    /**
     * Retrieves a restaurant by the given id.
     *
     * @param id The id of the restaurant that will be retrieved.
     * @return Object if the restaurants can be retrieved or nothing otherwise.
     */
    public static PersistRestaurant retrieveFromDatabaseByID(int id) {
        PersistRestaurant restaurant = null;
        // The id is bound as text, and SQLite compares it numerically against the integer restID
        // column, so '5' matches 5. Because restID is unique, at most one row matches.
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Retrieves the restaurant with the required id
            restaurant = new Select().from(PersistRestaurant.class).where("restID = ?", String
                    .valueOf(id)).executeSingle();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
        return restaurant;
    }

    /**
     * Clears the stored restaurants.
     */
    public static void clear() {
        // If clearTable throws, the transaction ends without the success mark, so its changes here
        // are rolled back and the error is only logged.
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Deletes the information
            DbUtils.clearTable(PersistRestaurant.class);
            // Let the transaction know that everything went well
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Stores the given list of restaurants.
     *
     * @param restaurants The list of objects to be stored.
     */
    public static void storeToDatabase(List<PersistRestaurant> restaurants) {
        // The per-restaurant calls nest inside this transaction, so nothing is committed until the
        // final endTransaction. If any single save fails, its nested transaction ends unmarked and
        // the whole list is rolled back, even though this method still marks success.
        try {
            ActiveAndroid.beginTransaction();
            for (PersistRestaurant restaurant : restaurants) {
                PersistRestaurant.storeToDatabase(restaurant);
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Inserts the given object into the database.
     *
     * @param restaurant The object to be stored.
     */
    public static void storeToDatabase(PersistRestaurant restaurant) {
        // When called on its own, this commits the single row. When called from the list version,
        // it joins that outer transaction.
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Saves the restaurant
            restaurant.save();
            // Let the transaction know that everything went well
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
    }
}
