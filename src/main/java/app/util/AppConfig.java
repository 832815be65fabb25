/*
 * Stores app settings and per-book progress in the private SharedPreferences file "app_config"
 * through typed getters and setters built on three generic readers and one generic writer.
 * Per-book keys are a fixed prefix plus the book id, so each book keeps its own times, counts and
 * page, and a setter and its getter must build the same key. Times are stored as longs, counts,
 * page and user fields as strings, and the chosen book and grade as ints.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig {

    /**
     * Returns defaultValue when the key is absent. SharedPreferences throws ClassCastException
     * when a key holding another type is read, so each key must be read with the type it was
     * written with.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return getSharedPrefs(context, "app_config").getInt(key, defaultValue);
    }

    /**
     * Returns 5 until setChooseBook stores a value, which autoboxes to Integer and is written with
     * putInt.
     */
    public static int getChooseBook(Context context) {
        return getInt(context, "choose_book",5);
    }

    /**
     * Returns 3 until setChooseGrade stores a value.
     */
    public static int getChooseGrade(Context context) {
        return getInt(context, "choose_grade",3);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getSharedPrefs(context, "app_config").getLong(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getSharedPrefs(context, "app_config").getString(key, defaultValue);
    }

    /**
     * Picks the editor method from the value's runtime type, so callers pass primitives that
     * autobox. A value of any other type, such as a Double, or null matches no branch; nothing is
     * put, yet apply still runs, so the key keeps its old value.
     */
    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSharedPrefs(context, "app_config").edit();
        if(value instanceof Boolean){
            editor.putBoolean(key,Boolean.parseBoolean(value.toString()));
        }else if(value instanceof String){
            editor.putString(key,value.toString());
        }else if(value instanceof Long){
            editor.putLong(key,Long.parseLong(value.toString()));
        }else if(value instanceof Float){
            editor.putFloat(key, Float.parseFloat(value.toString()));
        }else if(value instanceof Integer){
            editor.putInt(key,Integer.parseInt(value.toString()));
        }
        // apply updates the in-memory map at once and writes to disk asynchronously, so a getter
        // called right after sees the new value.
        editor.apply();
    }

    public static void setUnitTestCount(Context context, String value,int bookId) {
        // Counts, pages and user fields are stored as strings, so they are read with getString
        // and default to an empty string.
        AppConfig.putValue(context, "unit_test_count_"+bookId,value);
    }

    public static void setChooseBook(Context context, int value) {
        AppConfig.putValue(context, "choose_book",value);
    }

    public static void setChooseGrade(Context context, int value) {
        AppConfig.putValue(context, "choose_grade",value);
    }

    public static void setLearnTxtTime(Context context, long value,int bookId) {
        // The book id is appended to the key, so book 2 gives "learn_txt_time_2". The long is
        // boxed to Long and read back with getLong.
        AppConfig.putValue(context, "learn_txt_time_"+bookId,value);
    }

    public static void setPhrasesTime(Context context, long value,int bookId) {
        AppConfig.putValue(context, "phrases_time_"+bookId,value);
    }

    public static void setUnitTestTime(Context context, long value,int bookId) {
        AppConfig.putValue(context, "unit_test_time_"+bookId,value);
    }

    public static void setWordTime(Context context, long value,int bookId) {
        // getWordTime reads the same "word_time_time_" prefix, so book 7 uses "word_time_time_7"
        // for both the write and the read.
        AppConfig.putValue(context, "word_time_time_"+bookId,value);
    }

    public static void setUserId(Context context, String value) {
        AppConfig.putValue(context, "user_id",value);
    }

    public static void setUserName(Context context, String value) {
        AppConfig.putValue(context, "user_name",value);
    }

    public static void setUserToken(Context context, String value) {
        AppConfig.putValue(context, "user_token",value);
    }

    public static void setPhrasesLearnCount(Context context, String value,int bookId) {
        AppConfig.putValue(context, "phrases_learn_count_"+bookId,value);
    }

    public static void setWordLearnCount(Context context, String value,int bookId) {
        // Writes under "word_lear_count_" plus the id, the key getWordLearnCount reads.
        AppConfig.putValue(context, "word_lear_count_"+bookId,value);
    }

    public static void setLearnTxtPage(Context context, String value,int bookId) {
        AppConfig.putValue(context, "learn_txt_page_"+bookId,value);
    }

    /**
     * Returns 0 for a book whose time was never stored, such as an id never passed to
     * setLearnTxtTime.
     */
    public static long getLearnTxtTime(Context context,int bookId) {
        return getLong(context, "learn_txt_time_"+bookId,0);
    }

    public static long getPhrasesTime(Context context,int bookId) {
        return getLong(context, "phrases_time_"+bookId,0);
    }

    public static long getUnitTestTime(Context context,int bookId) {
        return getLong(context, "unit_test_time_"+bookId,0);
    }

    public static long getWordTime(Context context,int bookId) {
        return getLong(context, "word_time_time_"+bookId,0);
    }

    /**
     * User fields read as an empty string until their setters have run.
     */
    public static String getUserId(Context context) {
        return getString(context, "user_id","");
    }

    public static String getUserName(Context context) {
        return getString(context, "user_name","");
    }

    public static String getUserToken(Context context) {
        return getString(context, "user_token","");
    }

    public static String getPhrasesLearnCount(Context context,int bookId) {
        return getString(context, "phrases_learn_count_"+bookId,"");
    }

    public static String getLearnTxtPage(Context context,int bookId) {
        return getString(context, "learn_txt_page_"+bookId,"");
    }

    public static String getWordLearnCount(Context context,int bookId) {
        return getString(context, "word_lear_count_"+bookId,"");
    }


    public static String getUnitTestCount(Context context,int bookId) {
        return getString(context, "unit_test_count_"+bookId,"");
    }

    /**
     * MODE_PRIVATE keeps the file to this app; every accessor here passes "app_config".
     */
    private static SharedPreferences getSharedPrefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
