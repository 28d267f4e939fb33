package unnamed;

/**
 * A legal text the user accepts (terms, privacy, cookies...): its id, name and state, its type
 * and whether it is required, and the version sent back when it is accepted.
 */
public class LegalTermItem {

    private int id;
    private String name;
    private boolean enabled;
    private int type;
    private boolean required;
    private double legalValue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isRequired() {
        return required;
    }

    public double getLegalValue() {
        return legalValue;
    }

    /**
     * The legal type the update call sends: the term's type.
     */
    public int getLegalType() {
        return type;
    }
}
