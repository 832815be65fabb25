/*
 * Holds one flag, set once at construction, that nothing here reads.
 */
package app.config;

public class ApkDownloadedEvent {

    private boolean enabled;

    public ApkDownloadedEvent(boolean enabled) {
        this.enabled = enabled;
    }

}
