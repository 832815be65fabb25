package user;

import android.content.Context;
import android.text.TextUtils;

import com.valsavel.english.BaseApplication;
import com.valsavel.english.pay.entity.UserGoodsInfoEntity;

import app.util.AppConfig;

/**
 * The signed-in user's goods as the server last reported them (VIP state, expiry, resource URL).
 */
public class UserManager {
    private static UserGoodsInfoEntity userGoods;

    public static void saveUserGoods(UserGoodsInfoEntity goods) {
        userGoods = goods;
    }

    public static boolean isVip() {
        return userGoods != null && userGoods.isVip();
    }

    public static String getExpireDate() {
        return userGoods == null ? "" : userGoods.getLimitDateStr();
    }

    /**
     * The base URL of the books' resource archives.
     */
    public static String getServerUrl() {
        return userGoods == null ? "" : userGoods.getResourceUrl();
    }

    public static boolean isLogin() {
        Context context = BaseApplication.Companion.getContext();
        return !TextUtils.isEmpty(AppConfig.getUserId(context)) && !TextUtils.isEmpty(AppConfig.getUserToken(context));
    }
}
