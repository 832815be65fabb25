package app.config;

/**
 * Asks the unit-test menu to open the test of this type again.
 */
public class TestTypeEvent {

    private final int type;

    public TestTypeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
