package unnamed;

/**
 * The outcome of a combo save: whether the server stored it. False until a save answers "OK".
 */
public class MyComboModel {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
