package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model of the restaurant services payload.
 */
public class DetailData {

    @SerializedName("characteristics")
    private List<CharacteristicItem> characteristics;

    public List<CharacteristicItem> getCharacteristics() {
        return characteristics;
    }
}
