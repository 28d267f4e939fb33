package unnamed;

import com.ralnotra.android.data.CharacteristicData;
import com.ralnotra.android.domain.persistence.PersistCharacteristic;

import java.util.ArrayList;
import java.util.List;

public class PersistCharacteristicConverter
{
    /**
     * The list must be non-null and contain no null elements; an empty list gives an empty list.
     */
    public static ArrayList<CharacteristicData> toCharacteristicDataList(List<PersistCharacteristic> characteristics)
    {
        ArrayList<CharacteristicData> characteristicList = new ArrayList<>(characteristics.size());

        for(PersistCharacteristic characteristic : characteristics)
        {
            characteristicList.add(toCharacteristicData(characteristic));
        }

        return characteristicList;
    }

    public static CharacteristicData toCharacteristicData(PersistCharacteristic characteristic)
    {
        CharacteristicData data = new CharacteristicData();

        data.setName(characteristic.getName());
        // Description holds the value and image holds the unit, matching what
        // toPersistCharacteristic writes.
        data.setValue(characteristic.getDescription());
        data.setUnit(characteristic.getImage());
        data.setCharacteristicId(characteristic.getCharacteristicID());

        return data;
    }

    public static List<PersistCharacteristic> toPersistCharacteristics(List<CharacteristicData> characteristics)
    {
        List<PersistCharacteristic> characteristicList = new ArrayList<>(characteristics.size());

        for(CharacteristicData characteristic : characteristics)
        {
            characteristicList.add(toPersistCharacteristic(characteristic));
        }

        return characteristicList;
    }

    public static PersistCharacteristic toPersistCharacteristic(CharacteristicData characteristic)
    {
        PersistCharacteristic data = new PersistCharacteristic();

        data.setName(characteristic.getName());
        data.setDescription(characteristic.getValue());
        data.setImage(characteristic.getUnit());
        data.setCharacteristicID(characteristic.getCharacteristicId());

        return data;
    }
}
