package com.valsavel.english;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stub.server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in the app talks to in tests (one per test JVM), and a wait for the app's
 * background work, which reports back on the main looper.
 */
public final class AppTestSupport {
    private static ApiServer server;

    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("english.api.host", server.host());
        }
        return server;
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
