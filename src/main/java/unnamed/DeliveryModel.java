package unnamed;

import com.ralnotra.android.data.DeliveryData;
import java.util.List;

/**
 * The delivery partners and the title the delivery screen shows above them.
 */
public class DeliveryModel {

    private List<DeliveryData> deliveries;
    private String title;

    public List<DeliveryData> getDeliveries() {
        return deliveries;
    }

    public void setDeliveries(List<DeliveryData> deliveries) {
        this.deliveries = deliveries;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
