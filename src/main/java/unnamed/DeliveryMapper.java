/*
 * Builds a DeliveryModel from a DeliveryPartnersResponse, turning each delivery partner into a
 * DeliveryData and copying the response title. A null body or partner list gives an empty delivery
 * list, not an exception.
 */
package unnamed;

import com.ralnotra.android.data.DeliveryData;

import java.util.ArrayList;
import java.util.List;

public class DeliveryMapper {

    // operations
    public static DeliveryModel toDeliveries(DeliveryPartnersResponse response) {
        DeliveryModel deliveryData = new DeliveryModel();
        List<DeliveryData> deliverles = new ArrayList<DeliveryData>();
        // getDeliveryPartners is called again for every field, so it must return the same list on each
        // call. An empty list still yields a model that has the title set.
        for (int i = 0; response.getResponse() != null && response.getResponse().getDeliveryPartners() != null
                && i < response.getResponse().getDeliveryPartners().size(); i++) {
            DeliveryData zoneResponse = new DeliveryData();
            // Partner values go into differently named setters: availability to zone id, image to
            // country, legal text to postal code, link to base URL, name to street, title text to
            // city.
            zoneResponse.setZoneId(response.getResponse().getDeliveryPartners().get(i).getAvailability());
            zoneResponse.setCountry(response.getResponse().getDeliveryPartners().get(i).getImage());
            zoneResponse.setPostalCode(response.getResponse().getDeliveryPartners().get(i).getLegalText());
            zoneResponse.setBaseUrl(response.getResponse().getDeliveryPartners().get(i).getLink());
            zoneResponse.setStreet(response.getResponse().getDeliveryPartners().get(i).getName());
            zoneResponse.setCity(response.getResponse().getDeliveryPartners().get(i).getTitleText());
            deliverles.add(zoneResponse);
        }
        deliveryData.setDeliveries(deliverles);
        // With a null body the title stays unset, while the delivery list is still set, empty.
        if (response.getResponse() != null) {
            deliveryData.setTitle(response.getResponse().getTitle());
        }
        return deliveryData;
    }

}
