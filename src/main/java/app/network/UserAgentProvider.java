/*
 * Lazily creates one shared instance under the class lock, and builds a one-entry header list of
 * the form ua=<user agent>.
 */
package app.network;

import app.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class UserAgentProvider {


    private static UserAgentProvider instance;

    public static synchronized UserAgentProvider getInstance() {
        if (instance == null) {
            instance = new UserAgentProvider();
        }
        return instance;

    }

    public List<String> getHeaders() {
        ArrayList headers = new ArrayList();
        StringBuilder sb = new StringBuilder();
        sb.append("ua=");
        // An empty string is passed for the token here, whereas RequestHeaders passes null.
        sb.append(DeviceInfo.getInstance().buildUserAgent(""));
        headers.add(sb.toString());
        return headers;
    }

}
