/** Replacement for the RxDownload library (RxJava 1): the live state of one download. */
package zlc.season.rxdownload;

import java.io.File;

import okhttp3.Call;
import zlc.season.rxdownload.entity.DownloadEvent;
import zlc.season.rxdownload.entity.DownloadRecord;
import zlc.season.rxdownload.entity.DownloadStatus;

/**
 * One download as RxDownload keeps it; guarded by the RxDownload instance, except the sizes,
 * which the worker writes.
 */
final class Mission {
    final String url;
    String saveName;
    String savePath;
    int flag;
    volatile long downloadSize;
    volatile long totalSize;
    volatile boolean chunked;
    Throwable error;
    long date;
    boolean read;

    /** A worker thread is running for this mission. */
    boolean active;
    /** Set to the flag that stops the running worker (paused, canceled, deleted), else 0. */
    volatile int stopFlag;
    Call call;

    Mission(String url) {
        this.url = url;
    }

    File file() {
        return new File(savePath, saveName);
    }

    DownloadStatus status() {
        return new DownloadStatus(chunked, downloadSize, totalSize);
    }

    DownloadEvent event() {
        return new DownloadEvent(flag, status(), error);
    }

    DownloadRecord record() {
        return new DownloadRecord(url, saveName, savePath, status(), flag, date, read);
    }
}
