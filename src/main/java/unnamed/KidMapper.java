package unnamed;

import com.ralnotra.android.data.KidData;
import com.ralnotra.android.domain.persistence.PersistKidData;

/**
 * Maps a registered kid the way the profile mappers do: the kid id goes to age, the birth date to
 * tag and the avatar to level.
 */
public class KidMapper {

    /**
     * The response and its kid must be non-null.
     */
    public static PersistKidData mapKidForStorage(RegisterChildrenResponse response) {
        RegisterChildrenResponse.Kid kid = response.getResponse();
        return new PersistKidData(kid.getId(), kid.getName(), kid.getAvatar(), kid.getBirthDate());
    }

    public static KidData mapRegisteredKid(RegisterChildrenResponse response) {
        RegisterChildrenResponse.Kid kid = response.getResponse();
        KidData kidData = new KidData();
        kidData.setAge(kid.getId());
        kidData.setName(kid.getName());
        kidData.setTag(kid.getBirthDate());
        kidData.setLevel(kid.getAvatar());
        return kidData;
    }
}
