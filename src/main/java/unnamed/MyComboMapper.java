package unnamed;

import java.util.ArrayList;

public class MyComboMapper {

    /**
     * One combo per saved entry, in the order the server sent them. A missing body or a status
     * other than "OK" gives null, which the screen shows as an error; "OK" without combos gives an
     * empty list.
     */
    public static ArrayList<MyCombo> map(MyComboResponse response) {
        if (response == null || !"OK".equals(response.getStatus())) {
            return null;
        }
        ArrayList<MyCombo> combos = new ArrayList<>();
        if (response.getData() == null || response.getData().getCombos() == null) {
            return combos;
        }
        for (MyComboResponse.Combo entry : response.getData().getCombos()) {
            MyCombo combo = new MyCombo();
            combo.setId(entry.getId());
            combo.setName(entry.getName());
            combo.setMainProductId(entry.getProduct1());
            combo.setSideProductId(entry.getProduct2());
            combo.setSecondSideProductId(entry.getProduct3());
            if (entry.getExtras() != null) {
                combo.setExtras(new ArrayList<>(entry.getExtras()));
            }
            combos.add(combo);
        }
        return combos;
    }
}
