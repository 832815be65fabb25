/*
 * Reports whether the device has a connected active network, and whether that network is Wi-Fi,
 * through ConnectivityManager. isNetworkConnected gets the service from the application instance,
 * while the other checks use the given context.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valsavel.english.BaseApplication;

public class NetworkUtils {
    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.Companion.getInstance().getSystemService
                (Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        // With no active network the info is null, which counts as not connected.
        return networkInfo == null ? false : networkInfo.isConnected();
    }
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 判斷是否是wifi連接
     */
    public static boolean isWifiConnected(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network returns false; otherwise only TYPE_WIFI returns
        // true, so a mobile or ethernet network gives false.
        if(cm==null || cm.getActiveNetworkInfo() == null){
            return false;
        }

        return cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
    }
}
