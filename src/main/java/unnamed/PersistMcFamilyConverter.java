package unnamed;

import com.ralnotra.android.data.McFamilyData;
import com.ralnotra.android.domain.persistence.PersistMcFamily;

import java.util.ArrayList;
import java.util.List;

public class PersistMcFamilyConverter
{
    public static ArrayList<McFamilyData> toMcFamilyDataList(List<PersistMcFamily> mcfamilies)
    {
        // A null list gives an empty list in both directions; null elements inside a list are not
        // skipped and fail on dereference.
        if(mcfamilies == null)
        {
            return new ArrayList<>();
        }

        ArrayList<McFamilyData> mcFamilyList = new ArrayList<>(mcfamilies.size());

        for(PersistMcFamily mcfamily : mcfamilies)
        {
            McFamilyData data = new McFamilyData();

            data.setPhotoUrl(mcfamily.getDeeplink());
            data.setMinAge(mcfamily.getFamilyType());
            data.setSize(mcfamily.getCategoryId());
            data.setDescription(mcfamily.getImage());
            data.setName(mcfamily.getName());
            data.setMaxAge(mcfamily.getPosition());

            mcFamilyList.add(data);
        }

        return mcFamilyList;
    }

    public static List<PersistMcFamily> toPersistMcFamilies(List<McFamilyData> mcfamilies)
    {
        if(mcfamilies == null)
        {
            return new ArrayList<>();
        }

        ArrayList<PersistMcFamily> mcFamilyList = new ArrayList<>(mcfamilies.size());

        for(McFamilyData mcfamily: mcfamilies)
        {
            PersistMcFamily data = new PersistMcFamily();

            data.setDeeplink(mcfamily.getPhotoUrl());
            data.setFamilyType(mcfamily.getMinAge());
            data.setCategoryId(mcfamily.getSize());
            data.setImage(mcfamily.getDescription());
            data.setName(mcfamily.getName());
            data.setPosition(mcfamily.getMaxAge());

            mcFamilyList.add(data);
        }

        return mcFamilyList;
    }
}
