package unnamed;

import com.ralnotra.android.data.McFamilyData;

import java.util.ArrayList;

public class McFamilyConverter
{
    public static ArrayList<McFamilyData> toMcFamilies(MenuResponse response)
    {
        // Validate response
        if (response == null)
        {
            // Only a null response is caught here; a non-null response with a null inner response
            // or item list still fails on dereference.
            return new ArrayList<>();
        }

        // Instantiate data collection
        ArrayList<McFamilyData> mcFamilies = new ArrayList<>(response.getResponse().getItems().size());

        // Create each data mc family item
        for (McFamilyData mcFamilyEntry : response.getResponse().getItems())
        {
            // Create data mc family
            McFamilyData mcFamilyData = new McFamilyData();

            // Assign properties
            mcFamilyData.setPhotoUrl(mcFamilyEntry.getPhotoUrl());
            mcFamilyData.setMinAge(mcFamilyEntry.getMinAge());
            mcFamilyData.setSize(mcFamilyEntry.getSize());
            mcFamilyData.setDescription(mcFamilyEntry.getDescription());
            mcFamilyData.setName(mcFamilyEntry.getName());
            mcFamilyData.setMaxAge(mcFamilyEntry.getMaxAge());

            // Add to mc families collection
            mcFamilies.add(mcFamilyData);
        }

        return mcFamilies;
    }
}
