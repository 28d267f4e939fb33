package unnamed;

import com.ralnotra.android.data.NewData;
import com.ralnotra.android.domain.persistence.PersistNew;

import java.util.ArrayList;
import java.util.List;

public class PersistNewConverter
{
    /**
     * There is no null check here: the list and its elements must be non-null.
     */
    public static ArrayList<NewData> toNewDataList(List<PersistNew> news)
    {
        ArrayList<NewData> newList = new ArrayList<>(news.size());

        for(PersistNew item : news)
        {
            newList.add(toNewData(item));
        }

        return newList;
    }

    public static NewData toNewData(PersistNew item)
    {
        NewData data = new NewData();

        data.setTitle(item.getName());
        data.setDescription(item.getDescription());
        data.setImageUrl(item.getImage());
        data.setCaption(item.getLink());
        data.setUrl(item.getDeeplink());
        // The visible and featured flags come from isCalidad and isBrowser, the reverse of what
        // toPersistNew writes.
        data.setVisible(item.isCalidad());
        data.setFeatured(item.isBrowser());

        return data;
    }

    public static List<PersistNew> toPersistNews(List<NewData> news)
    {
        List<PersistNew> newList = new ArrayList<>(news.size());

        for(NewData item : news)
        {
            newList.add(toPersistNew(item));
        }

        return newList;
    }

    public static PersistNew toPersistNew(NewData item)
    {
        PersistNew data = new PersistNew();

        data.setName(item.getTitle());
        data.setDescription(item.getDescription());
        data.setImage(item.getImageUrl());
        data.setLink(item.getCaption());
        data.setDeeplink(item.getUrl());
        data.setCalidad(item.isVisible());
        data.setBrowser(item.isFeatured());

        return data;
    }
}
