/*
 * Screen operations that DeliveryPresenter calls: progress, the logged or unlogged layout, a found
 * address, the delivery list with its empty and error states, and a final Uri.
 */
package unnamed;

import android.net.Uri;

import com.ralnotra.android.data.DeliveryData;
import com.ralnotra.android.data.DirectionData;

import java.util.List;

public interface DeliveryView {
	void showUri(Uri uri);
	
	void showDirection(DirectionData directionData);
	
	void showAddressName(String address);
	
	void showDeliveries(List<DeliveryData> deliveries);
	
	void showNoDeliveries();
	
	void showDeliveryError();
	
	void showProgress();
	
	void hideProgress();
	
	void showLoggedState();
	
	void showUnloggedState();
	
	void showNoAddress();
}
