/*
 * download asks the file-load API for the URL on the io scheduler and hands the body to save. save
 * copies the body in 8 KB chunks into the info's file path. Listener calls therefore come on a
 * background thread, one onProgress per chunk, then one success or failure.
 */
package app.download;

import com.valsavel.english.framework.network.fileLoad.download.entity.DownloadInfo;
import com.valsavel.english.framework.network.fileLoad.service.FileLoadService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.callback.DownloadListener;
import app.network2.HttpFacade;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Streams a file to disk off the main thread, reporting progress as it goes. A partial file is
 * deleted when the download fails.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(final DownloadInfo info, final DownloadListener listener) {
        // Request errors reach onFailure through the error consumer, and String.valueOf turns a
        // null message into the text "null".
        HttpFacade.createApi(FileLoadService.class).download(info.getUrl())
                .subscribeOn(Schedulers.io())
                .subscribe(body -> save(body, info.getFilePath(), listener),
                        error -> listener.onFailure(String.valueOf(error.getMessage())));
    }

    private void save(ResponseBody body, String filePath, DownloadListener listener) {
        File file = new File(filePath);
        // The result of mkdirs is ignored. If the directory is missing, opening the
        // FileOutputStream throws, and that is handled as an ordinary failure.
        file.getParentFile().mkdirs();
        // contentLength is -1 when the server sends no length, so total can be -1 in the progress
        // reports.
        long total = body.contentLength();
        long progress = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                progress += read;
                listener.onProgress(filePath, progress, total);
            }
        } catch (IOException e) {
            file.delete();
            listener.onFailure(String.valueOf(e.getMessage()));
            return;
        }
        listener.onSuccess(filePath);
    }
}
