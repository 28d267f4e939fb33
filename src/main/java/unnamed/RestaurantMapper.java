/*
 * Converts restaurant records between the persistence type and the data type, with list helpers
 * that keep input order. Most fields are copied directly. The service list is stored in joined
 * form and parsed back into category ids through IntegerListHelper, and on the read side the ids
 * pass through Integer.valueOf.
 */
package unnamed;

import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.domain.persistence.PersistRestaurant;

import java.util.ArrayList;
import java.util.List;

public class RestaurantMapper {

    public static ArrayList<RestaurantData> toDataList(List<PersistRestaurant> entityList){

        ArrayList<RestaurantData> resultData = new ArrayList<RestaurantData>(entityList.size());

        for( PersistRestaurant entity : entityList )
            resultData.add(toData(entity));

        return resultData;
    }

    public static RestaurantData toData(PersistRestaurant entity){

        RestaurantData data = new RestaurantData();

        // A null entity yields an empty RestaurantData rather than null, so toDataList keeps its
        // length even with null elements; toPersist has no such guard.
        if (entity == null) return data;

        data.setRestaurantId(Integer.valueOf(entity.getRestaurantID()));
        // The entity's site field feeds groupId, and toPersist writes groupId back to site.
        data.setGroupId(Integer.valueOf(entity.getSite()));
        data.setName(entity.getName());
        data.setAddress(entity.getAddress());
        data.setZipCode(entity.getZip());
        data.setProvince(entity.getProvince());
        data.setPhone(entity.getPhone());
        data.setLongitude(entity.getLon());
        data.setLatitude(entity.getLat());
        data.setCity(entity.getCity());
        data.setOpeningHours(entity.getHours());
        data.setOpeningHoursMcAuto(entity.getHoursMCauto());
        data.setQrAccepted(entity.isQRAccepted());
        data.setHasClr(entity.isHasClr());
        // Category ids come from the services field, and the helper call in toPersist rebuilds
        // that field, so the two calls must stay inverse.
        data.setCategoryIds(IntegerListHelper.parseIntList(entity.getServices()));

        return data;
    }

    public static List<PersistRestaurant> toPersistList(List<RestaurantData> restaurants) {
        List<PersistRestaurant> entityList = new ArrayList<PersistRestaurant>(restaurants.size());

        for( RestaurantData data : restaurants )
            entityList.add( toPersist(data) );

        return entityList;
    }

    public static PersistRestaurant toPersist(RestaurantData data) {

        PersistRestaurant entity = new PersistRestaurant();

        entity.setRestaurantID(data.getRestaurantId());
        entity.setSite(data.getGroupId());
        entity.setName(data.getName());
        entity.setAddress(data.getAddress());
        entity.setZip(data.getZipCode());
        entity.setProvince(data.getProvince());
        entity.setPhone(data.getPhone());
        entity.setLon(data.getLongitude());
        entity.setLat(data.getLatitude());
        entity.setCity(data.getCity());
        entity.setHours(data.getOpeningHours());
        entity.setHoursMCauto(data.getOpeningHoursMcAuto());
        entity.setQRAccepted(data.isQrAccepted());
        entity.setHasClr(data.isHasClr());

        entity.setServices(IntegerListHelper.joinIntList(data.getCategoryIds()));

        return entity;
    }
}
