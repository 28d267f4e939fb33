package unnamed;

import com.ralnotra.android.data.NewData;

import java.util.ArrayList;

public class NewConverter
{
    public static ArrayList<NewData> toNews(OrderResponse response)
    {
        // Validate response
        if (response == null)
        {
            // A null response gives an empty list, but a null inner response or item list is not
            // checked and fails on dereference.
            return new ArrayList<>();
        }

        // Instantiate data collection
        ArrayList<NewData> data = new ArrayList<>(response.getResponse().getItems().size());

        // Create each data entry
        for (NewData newsEntry : response.getResponse().getItems())
        {
            // Create data new
            NewData newData = new NewData();

            // Assign properties
            newData.setTitle(newsEntry.getTitle());
            newData.setDescription(newsEntry.getDescription());
            newData.setImageUrl(newsEntry.getImageUrl());
            newData.setCaption(newsEntry.getCaption());
            newData.setUrl(newsEntry.getUrl());
            newData.setVisible(newsEntry.isVisible());
            newData.setFeatured(newsEntry.isFeatured());

            // Add to data collection
            data.add(newData);
        }

        return data;
    }
}
