/*
 * Suggests addresses as the user types and reports the chosen one as a full Place. The Filter's
 * background pass calls searchPlaces, which blocks on a Places autocomplete request and turns the
 * answer into Prediction rows. publishResults then swaps the list on the main thread, and the
 * RecyclerView redraws from it. Tapping a row fetches that place's details and hands them to the
 * PlaceSelectionListener, which must be set before any tap. One autocomplete session token is
 * created per adapter and reused for every query.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.ralnotra.android.R;
import com.daltetra.mcmsdk.utils.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PlacesAutocompleteAdapter extends RecyclerView.Adapter implements Filterable {
	/**
	 * Rows currently shown; publishResults replaces the list as a whole and never edits it in
	 * place.
	 */
	private ArrayList<Prediction> predictions;
	private Context context;
	/**
	 * Shown when a search succeeds and made invisible when it fails.
	 */
	private ViewGroup resultsContainer;
	private CharacterStyle boldSpan;
	private CharacterStyle normalSpan;
	private final PlacesClient placesClient;
	private AutocompleteSessionToken sessionToken;
	private PlaceSelectionListener listener;

	public PlacesAutocompleteAdapter(Context ctx, ViewGroup container) {
		predictions = new ArrayList<>();
		context = ctx;
		resultsContainer = container;
		boldSpan = new StyleSpan(Typeface.BOLD);
		normalSpan = new StyleSpan(Typeface.NORMAL);
		placesClient = Places.createClient(ctx);
		sessionToken = AutocompleteSessionToken.newInstance();
	}

	public void setListener(PlaceSelectionListener listener) {
		this.listener = listener;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence charSequence) {
				// A null query leaves values null, so publishResults keeps the current rows.
				FilterResults filterResults = new FilterResults();
				if (charSequence != null) {
					ArrayList<Prediction> found = searchPlaces(charSequence);
					if (found != null) {
						filterResults.values = found;
						filterResults.count = found.size();
					}
				}
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults filterResults) {
				if (filterResults != null && filterResults.values != null) {
					// The list is replaced here, on the main thread, so the rows always match it.
					predictions = (ArrayList<Prediction>) filterResults.values;
					notifyDataSetChanged();
				}
			}
		};
	}

	/**
	 * Blocks for up to 60 seconds waiting for predictions. A failed or unfinished task yields an
	 * empty list and hides the results container; the container is shown or hidden on the main
	 * thread.
	 */
	private ArrayList<Prediction> searchPlaces(CharSequence query) {
		ArrayList<Prediction> prediction = new ArrayList<>();
		// Results are biased toward the rectangle from createLocationBias and limited to the given
		// country code and to address-type places.
		FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
				.setLocationBias(createLocationBias())
				.setCountry("ES")
				.setTypeFilter(TypeFilter.ADDRESS)
				.setSessionToken(sessionToken)
				.setQuery(query.toString())
				.build();
		Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(request);
		try {
			// Blocking is acceptable here because the Filter calls performFiltering on a worker
			// thread, not the main thread.
			Tasks.await(task, 60, TimeUnit.SECONDS);
		} catch (ExecutionException | InterruptedException | TimeoutException e) {
			Log.e(e.getMessage());
			Thread.currentThread().interrupt();
		}

		if (task.isSuccessful()) {
			FindAutocompletePredictionsResponse predictionsResponse = task.getResult();
			if (predictionsResponse != null) {
				for(AutocompletePrediction autocompletePrediction : predictionsResponse.getAutocompletePredictions()) {
					android.util.Log.i("PlacesAutoAdapter", autocompletePrediction.getPlaceId());
					// Each prediction keeps its place id for the later details fetch, its primary
					// text for the area line and its full text for the address line; only the
					// plain text of each is stored.
					prediction.add(new Prediction(autocompletePrediction.getPlaceId(),
							autocompletePrediction.getPrimaryText(normalSpan).toString(),
							autocompletePrediction.getFullText(boldSpan).toString()));
				}
			}
			resultsContainer.post(() -> resultsContainer.setVisibility(View.VISIBLE));
		} else {
			resultsContainer.post(() -> resultsContainer.setVisibility(View.INVISIBLE));
		}
		return prediction;
	}

	private LocationBias createLocationBias() {
		// LatLngBounds takes the southwest corner first and the northeast corner second; with the
		// corners swapped, the constructor rejects the bounds.
		return RectangularBounds.newInstance(new LatLngBounds(new LatLng(37.263742, -6.944830),
				new LatLng(41.983693, 2.820555)));
	}

	public class PlaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private TextView areaView, addressView;
		private RelativeLayout itemView;

		PlaceViewHolder(View view) {
			super(view);
			areaView = view.findViewById(R.id.place_area);
			addressView = view.findViewById(R.id.place_address);
			itemView = view.findViewById(R.id.place_item_view);
			// The click listener sits on the row's root view, so the switch below acts only if
			// that root has the id place_item_view.
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			if(!predictions.isEmpty()) {
				// getAdapterPosition maps the tapped row back to its prediction in the current
				// list.
				Prediction pred = predictions.get(getAdapterPosition());
				switch (view.getId()) {
					case R.id.place_item_view:
						// Only the id, name, coordinates and address are requested, which limits
						// what the listener's Place carries.
						List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME,
								Place.Field.LAT_LNG, Place.Field.ADDRESS);
						FetchPlaceRequest request = FetchPlaceRequest.builder(String.valueOf(pred.placeId), placeFields).build();
						placesClient.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
							@Override
							public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
								Place pred = fetchPlaceResponse.getPlace();
								listener.onPlaceSelected(pred);
							}
						}).addOnFailureListener(new OnFailureListener() {
							@Override
							public void onFailure(Exception exception) {
								// Only API errors are shown as a toast; other failures end
								// silently.
								if (exception instanceof ApiException) {
									Toast.makeText(context, "" + exception.getMessage(), Toast.LENGTH_SHORT).show();
								}
							}
						});
						break;
				}
			}
		}
	}

	public PlaceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is false because the RecyclerView attaches the row itself.
		View view = inflater.inflate(R.layout.autocomplete_places_item, parent, false);
		PlaceViewHolder vh = new PlaceViewHolder(view);
		return vh;
	}

	public void bindPrediction(PlaceViewHolder holder, final int position) {
		// Skips binding when the position is past the end of the list, which leaves the row's old
		// text in place.
		if(predictions.size() > position) {
			holder.addressView.setText(predictions.get(position).fullText);
			holder.areaView.setText(predictions.get(position).primaryText);
		}
	}

	@Override
	public int getItemCount() {
		return predictions.size();
	}

	public class Prediction {
		/**
		 * Row data for one suggestion; the placeId feeds the details request in onClick.
		 */
		private CharSequence placeId;

		private CharSequence primaryText;

		private CharSequence fullText;

		Prediction(CharSequence placeId, CharSequence primaryText, CharSequence fullText) {
			this.placeId = placeId;
			this.primaryText = primaryText;
			this.fullText = fullText;
		}

		@Override
		public String toString() {
			return primaryText.toString();
		}
	}

	public interface PlaceSelectionListener {
		void onPlaceSelected(Place place);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return inflateViewHolder(viewGroup, i);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		bindPrediction((PlaceViewHolder)viewHolder, i);
	}
}
