package app.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import app.network2.HttpFacade;
import okhttp3.Dns;

/**
 * Asks the config's lookup first and falls back to the system resolver.
 */
public class SafeDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> addresses = HttpFacade.getConfig().lookup(hostname);
        if (addresses != null && !addresses.isEmpty()) {
            return addresses;
        }
        return Dns.SYSTEM.lookup(hostname);
    }
}
