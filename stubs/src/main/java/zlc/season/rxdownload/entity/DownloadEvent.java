/** Replacement for the RxDownload library (RxJava 1): a state change of a download. */
package zlc.season.rxdownload.entity;

/**
 * The flag ({@link DownloadFlag}), the status, and for {@link DownloadFlag#FAILED} the error.
 */
public class DownloadEvent {

    private final int flag;
    private final DownloadStatus downloadStatus;
    private final Throwable error;

    public DownloadEvent(int flag, DownloadStatus downloadStatus, Throwable error) {
        this.flag = flag;
        this.downloadStatus = downloadStatus == null ? new DownloadStatus() : downloadStatus;
        this.error = error;
    }

    public int getFlag() {
        return flag;
    }

    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    public Throwable getError() {
        return error;
    }
}
