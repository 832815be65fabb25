package app.ssl;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class SslHelper {

    /**
     * The platform's default TLS socket factory, or null when TLS is unavailable.
     */
    public static SSLSocketFactory createSocketFactory() {
        try {
            return SSLContext.getDefault().getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
