package app.callback;

/**
 * Hears how a download goes; called on the download's own thread.
 */
public interface DownloadListener {
    void onProgress(String filePath, long progress, long total);

    void onSuccess(String filePath);

    void onFailure(String error);
}
