/*
 * Decides what to do when a newer version is offered and hands APK files to the system installer.
 * checkUpdate compares the running version name with the offered one and stops if it is not newer,
 * optionally with a toast. If an APK with the given name is already cached and reports the
 * expected versionCode, it installs that file; otherwise it clears the APK folder and shows
 * UpdateDialog, which leads to a download. installDownloadedApk uses the path recorded by
 * UpdateFiles, while installCachedApk rebuilds the path from a name. Both pass the file through a
 * FileProvider content URI.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.valsavel.english.BaseApplication;
import com.valsavel.english.R;
import com.valsavel.english.update.entity.UpdateEntity;

import app.util.AppVersion;
import app.util.ResourceCache;
import app.util.ToastUtils;

import java.io.File;
import java.math.BigInteger;

public class UpdateInstaller {

    private Context context;

    public UpdateInstaller(Context context) {
        this.context = context;
    }


    public static boolean canRequestPackageInstalls() {
        // Before Android 8.0 there is no per-app install permission to query, so true is returned.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            return BaseApplication.Companion.getInstance().getPackageManager().canRequestPackageInstalls();
        } else {
            return true;
        }

    }

    private void showUpdateDialog(UpdateEntity updateEntity) {
        // Clears earlier downloads before offering a fresh one.
        UpdateFiles.deleteApkFile();
        new UpdateDialog.UpdateDialogBuilder(context, updateEntity)
                .setTitle(context.getResources().getString(R.string.update_discover_new_version))
                .setCancelText(context.getResources().getString(R.string.update_cancel))
                .setConfirmText(context.getResources().getString(R.string.update_download))
                .create()
                .show();
    }

    public void checkUpdate(boolean showLatestToast, String nextVersionName, int nextVersionCode, String apkFileName, UpdateEntity updateEntity) {
        // A result of 0 or more means the running version is equal or newer, so no update is
        // offered.
        if (compareVersionNames(AppVersion.getAppVersionName(), nextVersionName) >= 0) {
            if (showLatestToast) {
                ToastUtils.showShort(context, ResourceCache.getFormattedString(R.string.current_version_name, AppVersion.getAppVersionName()));
            }
            return;
        }
        if (UpdateFiles.apkExists(apkFileName)) {
            PackageInfo packageInfo = UpdateFiles.getPackageInfo(context, apkFileName);
            if (packageInfo != null) {
                // A matching versionCode installs the cached file; a mismatch treats it as stale
                // and offers a new download.
                if (packageInfo.versionCode == nextVersionCode) installCachedApk(apkFileName);
                else showUpdateDialog(updateEntity);
            } else {
                showUpdateDialog(updateEntity);
            }
        } else {
            showUpdateDialog(updateEntity);
        }
    }

    /**
     * Compares dotted version names part by part, numeric parts as numbers, so 1.10.0 is newer
     * than 1.9.0.
     */
    private static int compareVersionNames(String current, String next) {
        // split takes a regex, so the dot is escaped to split on literal dots.
        String[] currentParts = current.split("\\.");
        String[] nextParts = next.split("\\.");
        for (int i = 0; i < Math.min(currentParts.length, nextParts.length); i++) {
            String a = currentParts[i];
            String b = nextParts[i];
            // When both parts are digits, BigInteger compares them as numbers with no overflow, so
            // "010" equals "10". Otherwise String.compareTo compares them as text, so "1a" comes
            // before "1b".
            int result = a.matches("\\d+") && b.matches("\\d+") ? new BigInteger(a).compareTo(new BigInteger(b)) : a.compareTo(b);
            if (result != 0) {
                return result;
            }
        }
        // When every shared part is equal, the longer name counts as newer: "1.2" against "1.2.0"
        // gives -1. Only the sign of the result is meaningful.
        return currentParts.length - nextParts.length;
    }

    public void installDownloadedApk() {
        // This opens the settings screen but doesn't wait for the user's choice; the install
        // intent below is still sent.
        if (!canRequestPackageInstalls()) {
            Uri packageURI = Uri.parse("package:" + context.getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            context.startActivity(intent);
        }
        PackageInfo packageInfo = UpdateFiles.getDownloadedPackageInfo(context);
        // A null result means the recorded file is missing, can't be parsed, or was never
        // prepared, and then nothing is launched.
        if (packageInfo != null) {
            File apkFile = new File(UpdateFiles.getApkPath());
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required to start an activity from a context that may not be an
            // Activity.
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority must match a FileProvider declared with it, and the file must lie
            // under a path that provider exposes, or getUriForFile throws.
            Uri apkUri = FileProvider.getUriForFile(context, "com.valsavel.english.fileprovider", new File(apkFile.getPath()));
            // The installer can read the content URI only with this grant.
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            context.startActivity(installIntent);
        }
    }

    public void installCachedApk(String apkName) {
        if (!canRequestPackageInstalls()) {
            Uri packageURI = Uri.parse("package:" + context.getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            context.startActivity(intent);
        }
        PackageInfo packageInfo = UpdateFiles.getPackageInfo(context, apkName);
        if (packageInfo != null) {
            // getDirectory(1) also creates the "apk" folder if it is missing, though the archive
            // check above has already confirmed the file exists.
            File apkFile = new File(FileUtils.getDirectory(1) + "/" + apkName);
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(context, "com.valsavel.english.fileprovider", new File(apkFile.getPath()));
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            context.startActivity(installIntent);
        }
    }

}
