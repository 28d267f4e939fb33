package unnamed;

/**
 * The outcome of the delivery alert request.
 */
public class AppConfig {

    private boolean success;

    public AppConfig(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
