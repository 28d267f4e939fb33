package unnamed;

import java.util.ArrayList;

/**
 * One saved combo: its name, the main product, one or two side products and the extras shown on
 * its ticket. A null or zero second side marks a two-product combo.
 */
public class MyCombo {

    private Integer id;
    private String name;
    private Integer mainProductId;
    private Integer sideProductId;
    private Integer secondSideProductId;
    private ArrayList<String> extras = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getMainProductId() {
        return mainProductId;
    }

    public void setMainProductId(Integer mainProductId) {
        this.mainProductId = mainProductId;
    }

    public Integer getSideProductId() {
        return sideProductId;
    }

    public void setSideProductId(Integer sideProductId) {
        this.sideProductId = sideProductId;
    }

    public Integer getSecondSideProductId() {
        return secondSideProductId;
    }

    public void setSecondSideProductId(Integer secondSideProductId) {
        this.secondSideProductId = secondSideProductId;
    }

    public ArrayList<String> getExtras() {
        return extras;
    }

    public void setExtras(ArrayList<String> extras) {
        this.extras = extras;
    }
}
