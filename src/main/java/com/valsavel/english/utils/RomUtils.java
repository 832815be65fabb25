/*
 * Works out which vendor ROM family the device runs and its version string, and caches the result
 * in a static RomInfo. getRomInfo first tests Build.BRAND and then vendor-specific system
 * properties, in a fixed order. Each property lookup goes through getSystemProperty, which tries
 * the getprop shell command first, then the build.prop file under Environment.getRootDirectory(),
 * and below API 28 a reflective call to the hidden SystemProperties class. The first non-empty
 * answer wins. RomInfo and RomType are the result types, and only code in this class can set
 * RomInfo's fields.
 */
package com.valsavel.english.utils;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

public class RomUtils {

    /**
     * The main property name of MIUI. It value is "ro.miui.ui.version.code".
     *
     */
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";

    /**
     * The main property name of MIUI. It value is "ro.miui.ui.version.name".
     *
     */
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    /**
     * The main property name of MIUI. It value is "ro.miui.internal.storage".
     *
     */
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    /**
     * The main property name of EMUI. It value is "ro.build.hw_emui_api_level".
     *
     */
    private static final String KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";

    /**
     * The main property name of EMUI. It value is "ro.build.version.emui".
     *
     */
    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";

    /**
     * The property name of EMUI. It value is "ro.confg.hw_systemversion".
     *
     */
    private static final String KEY_EMUI_CONFIG_HW_SYS_VERSION = "ro.confg.hw_systemversion";

    /**
     * the property name of FLYME
     */
    private static final String KEY_FLYME_ICON_FLAG = "persist.sys.use.flyme.icon";
    private static final String KEY_FLYME_SETUP_FACE = "ro.meizu.setupwizard.flyme";
    private static final String KEY_FLYME_PUBLISH_FLAG = "ro.flyme.published";


    private static final String KEY_OPPO_VERSION = "ro.build.version.opporom";

    private static final String KEY_VIVO_VERSION = "ro.vivo.os.version";

    private static final String KEY_VIVO_NAME = "ro.vivo.os.name";

    /**
     * Result of the first getRomInfo call. It is never reset, so every later call returns this
     * same object.
     */
    private static RomInfo romInfo;

    /**
     * These brand strings are compared with Build.BRAND using case-sensitive equals. A brand that
     * differs only in letter case fails the match, and detection falls back to the property
     * checks.
     */
    static String brandHuawei = "Huawei";

    static String brandHonor = "HONOR";

    static String brandNova = "nova";

    static String brandXiaomi = "xiaomi";

    static String brandVivo = "vivo";

    static String brandMeizu = "Meizu";

    static String brandOppo = "OPPO";

    /**
     * Returns the cached result when one exists; otherwise it classifies the device. The branches
     * are tried in the order written and the first match wins, so a device matching several
     * families gets the earliest family's type.
     */
    public static RomInfo getRomInfo() {
        if (romInfo != null) {
            return romInfo;
        }
        romInfo = new RomInfo();

        String brand = Build.BRAND;

        // The brand test comes first and || short-circuits, so the property lookups, each of which
        // may start a shell process, run only when the brand does not match.
        if (brand.equals(brandXiaomi) ||
                !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_CODE)) ||
                !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME)) ||
                !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_INTERNAL_STORAGE))) {
            romInfo.setRomType(RomType.MIUI);
            // The version comes from the version-name property. It can be empty when detection
            // matched on the brand or on another key.
            romInfo.setVersion(getSystemProperty(KEY_MIUI_VERSION_NAME));
        } else if (brand.equals(brandHuawei) || brand.equals(brandHonor) || brand.equals(brandNova) ||
                !TextUtils.isEmpty(getSystemProperty(KEY_EMUI_API_LEVEL)) ||
                !TextUtils.isEmpty(getSystemProperty(KEY_EMUI_VERSION)) ||
                !TextUtils.isEmpty(getSystemProperty(KEY_EMUI_CONFIG_HW_SYS_VERSION))) {
            romInfo.setRomType(RomType.EMUI);
            // The version property is split on underscores and the second piece kept. For example,
            // "ABC_9.1.0" gives "9.1.0". A value with no underscore, including an empty one,
            // splits into a single piece and is stored whole.
            String emuiVersion = getSystemProperty(KEY_EMUI_VERSION);

            String[] emuiVersionSp = emuiVersion.split("_");
            if (emuiVersionSp.length > 1) {
                romInfo.setVersion(emuiVersionSp[1]);
            } else {
                romInfo.setVersion(emuiVersion);
            }
        } else if (brand.equals(brandMeizu) ||
                !TextUtils.isEmpty(getSystemProperty(KEY_FLYME_ICON_FLAG)) ||
                !TextUtils.isEmpty(getSystemProperty(KEY_FLYME_SETUP_FACE)) ||
                !TextUtils.isEmpty(getSystemProperty(KEY_FLYME_PUBLISH_FLAG))) {
            romInfo.setRomType(RomType.FLYME);
            // This family's version comes from Build.DISPLAY, the build display id, not from a
            // property.
            romInfo.setVersion(Build.DISPLAY);
        } else if (brand.equals(brandOppo) || !TextUtils.isEmpty(getSystemProperty(KEY_OPPO_VERSION))) {
            romInfo.setRomType(RomType.OPPO);
            romInfo.setVersion(getSystemProperty(KEY_OPPO_VERSION));
        } else if (brand.equals(brandVivo) || !TextUtils.isEmpty(getSystemProperty(KEY_VIVO_NAME))) {
            romInfo.setRomType(RomType.VIVO);
            romInfo.setVersion(getSystemProperty(KEY_VIVO_VERSION));
        } else {
            // Fallback for unmatched devices: the plain Android release string becomes the
            // version.
            romInfo.setRomType(RomType.OTHER);
            romInfo.setVersion(Build.VERSION.RELEASE);
        }

        return romInfo;
    }

    /**
     * Returns the first non-empty result among the sources. On API 28 and above the reflective
     * source is never tried, and the value returned is the empty string that getBuildPropProperty
     * gave.
     */
    public static String getSystemProperty(String key) {
        String value = getSystemPropertyShell(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        value = getBuildPropProperty(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }

        if (android.os.Build.VERSION.SDK_INT < 28) {
            return getSystemPropertyReflect(key);
        } else {
            return value;
        }
    }

    /**
     * Calls the static SystemProperties.get(key, "") through reflection. Any exception, such as a
     * missing class or method or denied access, is swallowed, and the empty default is returned.
     */
    private static String getSystemPropertyReflect(String key) {
        String value = "";
        try {
            Class c = Class.forName("android.os.SystemProperties");
            value = (String) c.getMethod("get", String.class, String.class).invoke(c, new Object[]{key, ""});
        } catch (Exception e) {
        }
        return value;
    }


    /**
     * Runs getprop with the key in a child process and reads only the first line of its output.
     * readLine gives null when the command prints nothing, and getSystemProperty treats that as
     * empty through TextUtils.isEmpty.
     */
    private static String getSystemPropertyShell(String key) {
        String value = "";
        BufferedReader input = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + key);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            value = input.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The process is destroyed in finally, so no child process is left behind even when
            // reading failed.
            if (p != null) {
                p.destroy();
            }
        }
        return value;
    }

    /**
     * Loads the whole build.prop into a Properties object on every call and returns the key's
     * value. It returns the empty default when the key is absent or when opening or parsing the
     * file throws.
     */
    private static String getBuildPropProperty(String key) {
        String value = "";
        Properties prop = new Properties();
        FileInputStream fis = null;

        try {
            File file = new File(Environment.getRootDirectory(), "build.prop");
            fis = new FileInputStream(file);
            prop.load(fis);
            value = prop.getProperty(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * Holder for the detected family and version. Its setters are private, so only RomUtils code
     * can fill it.
     */
    public static class RomInfo {
        private RomType romType;
        private String version;

        /**
         * Reports OTHER while the type has not been set yet.
         */
        public RomType getRomType() {
            return romType == null ? RomType.OTHER : romType;
        }

        private void setRomType(RomType romType) {
            this.romType = romType;
        }

        private void setVersion(String version) {
            this.version = version;
        }

        @NonNull
        @Override
        public String toString() {
            return "type: " + romType.toString() + "\nversion: " + version;
        }
    }

    /**
     * ROM families that getRomInfo can report; OTHER covers any device no branch matched.
     */
    public enum RomType {
        MIUI,

        FLYME,

        EMUI,

        OPPO,

        VIVO,

        OTHER
    }

}
