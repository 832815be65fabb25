/*
 * Computes the MD5 digest of a string and formats it in a chosen radix, returning null for null
 * input or when MD5 is unavailable.
 */
package app.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5(String string,int type) {
        if (string == null) {
            return null;
        }
        String md5 = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text hashes as that charset
            // encodes it.
            digest.update(string.getBytes());
            BigInteger bi = new BigInteger(1, digest.digest());
            // A radix of 0 or below means 16. Only radix-16 output is left-padded to 32 digits: a
            // digest whose first byte is 0x0a gives 31 hex digits, so one "0" is added.
            md5 = bi.toString(type > 0 ? type : 16);
            int len = md5.length();
            if (type == 16 || type <= 0) {
                if (len < 32) {
                    for (int i = 0; i < 32 - len; i++) {
                        md5 = "0" + md5;
                    }
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }
}
