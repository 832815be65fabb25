package com.valsavel.english.framework.network.fileLoad.download.entity;

import java.io.File;

/**
 * A file to download: where from, and the folder and name to save it under.
 */
public class DownloadInfo {
    private final String url;
    private final String fileName;
    private final String dirPath;

    public DownloadInfo(String url, String fileName, String dirPath) {
        this.url = url;
        this.fileName = fileName;
        this.dirPath = dirPath;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return new File(dirPath, fileName).getPath();
    }
}
