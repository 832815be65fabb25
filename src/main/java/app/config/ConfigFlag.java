package app.config;

/**
 * Holds a single enabled flag, set only through the constructor.
 */
public class ConfigFlag {

    private boolean enabled;

    public ConfigFlag(boolean z) {
        this.enabled = z;
    }

}
