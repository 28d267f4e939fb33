package unnamed;

import com.ralnotra.android.data.RestaurantData;

import java.util.ArrayList;
import java.util.List;

public class RestaurantConverter
{
    /**
     * The response, its inner response and the item list are dereferenced without checks, so none
     * may be null; an empty list gives an empty result.
     */
    public static List<RestaurantData> toRestaurants(AccountResponse response)
    {
        // Instantiate restaurant data collection
        List<RestaurantData> restaurants = new ArrayList<>(response.getResponse().getItems().size());

        // Create each data restaurant item
        for (RestaurantEntry restaurantEntry : response.getResponse().getItems())
        {
            // Create data restaurant
            RestaurantData restaurantData = new RestaurantData();

            // Assign properties
            restaurantData.setRestaurantId(Integer.valueOf(restaurantEntry.getRestaurantId()));
            restaurantData.setGroupId(Integer.valueOf(restaurantEntry.getGroupId()));
            restaurantData.setName(restaurantEntry.getName());
            restaurantData.setAddress(restaurantEntry.getAddress());
            restaurantData.setCity(restaurantEntry.getCity());
            restaurantData.setZipCode(restaurantEntry.getZipCode());
            restaurantData.setOpeningHours(restaurantEntry.getOpeningHours());
            // Coordinates are cast to Float; what happens when a value cannot be cast depends on
            // TypeConverter.
            restaurantData.setLatitude(TypeConverter.cast(restaurantEntry.getLatitude(), Float.class));
            restaurantData.setLongitude(TypeConverter.cast(restaurantEntry.getLongitude(), Float.class));
            restaurantData.setPhone(restaurantEntry.getPhone());
            restaurantData.setDetails(restaurantEntry.getDetails());
            restaurantData.setImageUrl(restaurantEntry.getImageUrl());
            restaurantData.setOpen(restaurantEntry.isOpen());
            restaurantData.setCategoryIds(IntegerListHelper.parseIntList(restaurantEntry.getCategoryIds()));
            restaurantData.setSelected(restaurantEntry.isSelected());

            // Add restaurant
            restaurants.add(restaurantData);
        }

        return restaurants;
    }
}
