/*
 * Turns the characteristic list of a DetailResponse into CharacteristicData objects, copying name,
 * id, value and unit of each item in the same order.
 */
package unnamed;

import com.ralnotra.android.data.CharacteristicData;

import java.util.ArrayList;
import java.util.List;

public class CharacteristicMapper {

    public static List<CharacteristicData> toCharacteristics(DetailResponse response) {
        // Presized to the source count; a null response, body or list fails here with a
        // NullPointerException.
        List<CharacteristicData> results = new ArrayList<>(response.getResponse().getCharacteristics().size());
        for (CharacteristicItem model : response.getResponse().getCharacteristics()) {
            CharacteristicData item = new CharacteristicData();
            item.setName(model.getName());
            item.setCharacteristicId(model.getId());
            item.setValue(model.getValue());
            item.setUnit(model.getUnit());
            results.add(item);
        }
        return results;
    }

}
