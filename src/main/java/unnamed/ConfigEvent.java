/*
 * Carries an AppConfig as a ResultEvent that always reports success.
 */
package unnamed;

public class ConfigEvent extends ResultEvent<AppConfig> {
    public ConfigEvent(AppConfig data) {
        super(data, true);
    }
}
