/*
 * Static path and file helpers rooted at the app's internal files directory plus appDirName.
 * getAppDir builds that root, getDirectory adds a typed subfolder and creates it, and getFilePath
 * joins names onto the root without creating anything. The other helpers count regular files
 * recursively, test existence, and extract a zip while skipping entries that would land outside
 * the target. appDirName can be changed through setAppDirName, and every path builder reads it at
 * call time, so later paths follow the new name.
 */
package app.update;

import android.os.Environment;
import android.text.TextUtils;

import com.valsavel.english.BaseApplication;

import app.util.AppLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {
    //文件根目录
    public static String appDirName = "com.valsavel.english";
    /**
     * Computed once, when the class is first initialized.
     */
    public static final String dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();


    /**
     * 获取手机内部存储
     */
    public static String getAppDir() {
        // The returned path always ends with a separator, so callers append a subfolder name
        // directly.
        String path = BaseApplication.Companion.getInstance().getFilesDir().getPath() + File.separator + appDirName + File.separator;
        File file = new File(path, ".valsavel_english");
        try {
            // This creates a marker file and returns false if it already exists. If the directory
            // is missing, it throws IOException, which is only printed, and the path is returned
            // anyway.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 获取目录
     */
    public static String getDirectory(int fileType){
        String tempDir = getAppDir();
        // Type 1 maps to the "apk" subfolder, type 2 to the root itself, and any other value to
        // "file". For example, type 1 gives <filesDir>/com.valsavel.english/apk/.
        switch (fileType) {
            case 1:
                tempDir += "apk";
                break;
            case 2:
                //类型2直接使用应用根目录
                break;

            default:
                tempDir += "file";
                break;
        }
        tempDir += File.separator;
        File externalCacheDir = new File(tempDir);
        if (!externalCacheDir.exists()) {
            // mkdirs also creates missing parents; its result is not checked.
            externalCacheDir.mkdirs();
        }
        return tempDir;
    }

    /**
     * 获取文件在应用目录下的路径
     */
    public static String getFilePath(String baseDir, String fileName) {
        String path = BaseApplication.Companion.getInstance().getFilesDir().getPath() + File.separator + appDirName + File.separator;
        // No separator is inserted between the parts, so baseDir must end with one: ("apk/",
        // "a.apk") gives .../com.valsavel.english/apk/a.apk.
        return path + baseDir + fileName;
    }

    private static List<File> collectFiles(File file) {
        ArrayList<File> filesList = new ArrayList<>();
        // listFiles returns null for a non-directory or on an I/O error, which yields an empty
        // list.
        File[] files = file.listFiles();

        if (files != null && files.length > 0) {
            for (File f : files) {
                AppLog.infoTagged("FilePathUtils", "文件====" + f.getName() + "sssss" + f.getPath());
                if (f.isFile()) {
                    filesList.add(f);
                } else {
                    // Directories are not counted themselves; only the regular files found inside
                    // them are.
                    filesList.addAll(collectFiles(f));
                }
            }
        }
        return filesList;
    }

    public static int countFiles(String pathName) {
        File file = new File(pathName);
        // A path that names a plain file counts 0, since listing it returns null.
        List<File> amount = collectFiles(file);
        return amount.size();
    }

    public static void setAppDirName(String dir) {
        // Null or empty input keeps the current name.
        if (!TextUtils.isEmpty(dir)) {
            appDirName = dir;
        }
    }

    /**
     * 判断文件是否存在。
     */
    public static boolean fileExists(String strFile) {
        File f = new File(strFile);
        if (f.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /***
     * 功能描述:zip文件解压方法
     */
    public static boolean unzip(String zipPath, String descDir) {
        // Returns false only when an exception is thrown. Entries skipped for pointing outside the
        // target still leave the result true.
        ZipInputStream zis = null;
        OutputStream os = null;
        try {
            //创建ZipInputStream对象
            zis = new ZipInputStream(new FileInputStream(zipPath));
            //解压目录的规范路径，用于跳过指向目录之外的entry
            String destPath = new File(descDir + File.separator).getCanonicalPath();
            // The trailing separator keeps a sibling from matching: with a target of /data/out,
            // /data/outside/x does not start with /data/out/.
            String destPrefix = destPath.endsWith(File.separator) ? destPath : destPath + File.separator;
            //创建entry对象，用于接收each ZipEntry
            ZipEntry entry = null;
            //读取zip包中的entry，通过循环获取所有的entry
            while ((entry = zis.getNextEntry()) != null) {
                //获取entry的名字
                String zipEntryName = entry.getName();
                //判断entry是否是文件夹
                if (entry.isDirectory()) {
                    //获取文件夹在压缩包中的absolute path,去除掉文件名最后一个/
                    String folderPath = zipEntryName.substring(0, zipEntryName.length() - 1);
                    File folder = new File(descDir + File.separator + folderPath);
                    String folderCanonicalPath = folder.getCanonicalPath();
                    // The target directory itself is accepted as well as anything below it, for
                    // example an entry named "./".
                    if (!folderCanonicalPath.equals(destPath) && !folderCanonicalPath.startsWith(destPrefix)) {
                        continue;
                    }
                    //创建文件夹
                    folder.mkdirs();
                } else {
                    File file = new File(descDir + File.separator + zipEntryName);
                    // An entry such as "../x.txt" resolves above the target and is skipped without
                    // any write.
                    if (!file.getCanonicalPath().startsWith(destPrefix)) {
                        continue;
                    }
                    // The parent is created here because a zip may list a file before its folder
                    // entry, or have no folder entries at all.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                    //获取二进制流，准备写数据
                    os = new FileOutputStream(file);
                    byte[] buf = new byte[1024];
                    int len;
                    // ZipInputStream.read returns -1 at the end of the current entry, so this loop
                    // copies one entry only.
                    while ((len = zis.read(buf)) != -1) {
                        os.write(buf, 0, len);
                    }
                    // The finally block below handles a stream left open when a write throws
                    // partway through an entry.
                    os.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                //这些变量都在finally内做释放资源操作
                if (os != null) {
                    os.flush();
                    os.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (zis != null) {
                    zis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }


}
