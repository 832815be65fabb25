/*
 * Keeps the APK download target in static fields. prepareApkFile sets apkDir and apkFile under the
 * "apk" folder and creates the empty file that DownloadService writes into. getApkPath and
 * getDownloadedPackageInfo read that state, so before prepareApkFile has run in the process they
 * work with an empty path. The other methods rebuild a path from a file name each time.
 */
package app.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;

public class UpdateFiles {

    public static File apkDir;
    public static File apkFile;

    /**
     * The APK folder is in the app's internal files, which are always there, so no storage state
     * is checked.
     */
    public static void prepareApkFile(String apkFileName) {
        apkDir = new File(FileUtils.getDirectory(1));
        apkFile = new File(apkDir + "/" + apkFileName);
        if (apkDir.exists()) {
            // File.delete removes only an empty directory, so a folder still holding APKs survives
            // this call; an empty one is removed and recreated just below.
            apkDir.delete();
        }
        if (!apkDir.exists()) {
            apkDir.mkdirs();
        }
        if (apkFile.exists()) {
            // Any earlier file with the same name is removed, and a new empty one is created
            // below.
            apkFile.delete();// 删除原先版本
        }
        try {
            apkFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteApkFile() {
        // Only apkDir is reset here; apkFile keeps its last value, so getApkPath can still return
        // the deleted file's path.
        apkDir = new File(FileUtils.getDirectory(1));
        if (apkDir.exists()) {
            File[] files = apkDir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                // Only top-level entries are deleted; a subfolder that still has contents makes
                // the directory delete below fail.
                files[i].delete();
            }
            apkDir.delete();// 删除原先版本
        }
    }

    public static String getApkPath() {
        if (apkFile != null) {
            return apkFile.getAbsolutePath();
        } else {
            return "";
        }
    }


    public static PackageInfo getDownloadedPackageInfo(Context context) {
        String apkPath = getApkPath();
        // getPackageArchiveInfo returns null when the file is missing or cannot be parsed as an
        // APK.
        return context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
    }


    public static PackageInfo getPackageInfo(Context context, String apkFileName) {
        File apkFile = new File(FileUtils.getDirectory(1) + File.separator + apkFileName);
        String archiveFilePath = apkFile.getPath();
        return context.getPackageManager().getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
    }

    public static boolean apkExists(String fileName) {
        File apkFile = new File(FileUtils.getDirectory(1) + "/" + fileName);
        if (apkFile.exists()) {
            return true;
        }
        return false;
    }

}
