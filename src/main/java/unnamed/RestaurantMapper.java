package unnamed;

import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.domain.persistence.PersistRestaurant;

import java.util.ArrayList;
import java.util.List;

/**
 * Static conversions between PersistRestaurant rows and RestaurantData.
 */
public class RestaurantMapper {

    /**
     * Null elements are passed to toData, which turns each one into an empty RestaurantData
     * instead of failing. An empty list gives an empty list.
     */
    public static ArrayList<RestaurantData> toDataList(List<PersistRestaurant> entityList){

        ArrayList<RestaurantData> resultData = new ArrayList<RestaurantData>(entityList.size());

        for( PersistRestaurant entity : entityList )
            resultData.add(toData(entity));

        return resultData;
    }

    public static RestaurantData toData(PersistRestaurant entity){

        RestaurantData data = new RestaurantData();

        // A null entity returns a default RestaurantData, never null, so lists built here contain
        // no null elements.
        if (entity == null) return data;

        data.a(Integer.valueOf(entity.getRestaurantID()));
        data.b(Integer.valueOf(entity.getSite()));
        data.a(entity.getName());
        data.b(entity.getAddress());
        data.c(entity.getZip());
        data.d(entity.getProvince());
        data.f(entity.getPhone());
        data.a(entity.getLon());
        data.b(entity.getLat());
        data.e(entity.getCity());
        data.g(entity.getHours());
        data.h(entity.getHoursMCauto());
        data.a(entity.isQRAccepted());
        data.c(entity.isHasClr());
        // Services are stored as one joined string. parseIntList restores the integer list,
        // matching joinIntList in toPersist.
        data.a(IntegerListHelper.parseIntList(entity.getServices()));

        return data;
    }

    public static List<PersistRestaurant> toPersistList(List<RestaurantData> restaurants) {
        List<PersistRestaurant> entityList = new ArrayList<PersistRestaurant>(restaurants.size());

        for( RestaurantData data : restaurants )
            entityList.add( toPersist(data) );

        return entityList;
    }

    /**
     * There is no null check here, unlike toData, so a null data throws on the first getter.
     */
    public static PersistRestaurant toPersist(RestaurantData data) {

        PersistRestaurant entity = new PersistRestaurant();

        entity.setRestaurantID(data.a());
        entity.setSite(data.p());
        entity.setName(data.c());
        entity.setAddress(data.d());
        entity.setZip(data.e());
        entity.setProvince(data.f());
        entity.setPhone(data.h());
        entity.setLon(data.k());
        entity.setLat(data.l());
        entity.setCity(data.g());
        entity.setHours(data.i());
        entity.setHoursMCauto(data.j());
        entity.setQRAccepted(data.o());
        entity.setHasClr(data.s());

        entity.setServices(IntegerListHelper.joinIntList(data.m()));

        return entity;
    }
}
