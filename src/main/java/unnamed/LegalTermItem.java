package unnamed;

/**
 * A legal text the user accepts (terms, privacy, cookies...) as the profile lists it: its id is
 * its type, its name the current version (sent back when it is accepted), and it is enabled while
 * that version still has to be accepted.
 */
public class LegalTermItem {

    private int id;
    private String name;
    private boolean enabled;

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
        return id;
    }

    public boolean isRequired() {
        return enabled;
    }

    public double getLegalValue() {
        return Double.parseDouble(name);
    }

    /**
     * The legal type the update call sends: the term's type.
     */
    public int getLegalType() {
        return id;
    }
}
