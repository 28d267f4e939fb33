/*
 * Copies allergen records between the persisted form and the app data form in both directions,
 * moving only the ID and the name. The list methods call the single-item methods once per element
 * and keep input order. Each single-item method builds a fresh object, so a result holds no
 * instance taken from its source.
 */
package unnamed;

import com.ralnotra.android.data.AllergenData;
import com.ralnotra.android.domain.persistence.PersistAllergen;

import java.util.ArrayList;
import java.util.List;

public class AllergenConverter
{
    /**
     * The input list must be non-null and contain no null elements, since its size is read up
     * front and each element is dereferenced.
     */
    public static ArrayList<AllergenData> toAllergenDataList(List<PersistAllergen> allergens)
    {
        ArrayList<AllergenData> allergenList = new ArrayList<>(allergens.size());

        for(PersistAllergen allergen : allergens)
        {
            allergenList.add(toAllergenData(allergen));
        }

        return allergenList;
    }

    public static AllergenData toAllergenData(PersistAllergen allergen)
    {
        AllergenData data = new AllergenData();

        data.setAllergenId(allergen.getAllergenID());
        data.setAllergenName(allergen.getName());

        return data;
    }

    public static List<PersistAllergen> toPersistAllergens(List<AllergenData> allergens)
    {
        List<PersistAllergen> allergenList = new ArrayList<>(allergens.size());

        for(AllergenData allergen : allergens)
        {
            allergenList.add(toPersistAllergen(allergen));
        }

        return allergenList;
    }

    public static PersistAllergen toPersistAllergen(AllergenData allergen)
    {
        PersistAllergen data = new PersistAllergen();

        data.setAllergenID(allergen.getAllergenId());
        data.setName(allergen.getAllergenName());

        return data;
    }

}
