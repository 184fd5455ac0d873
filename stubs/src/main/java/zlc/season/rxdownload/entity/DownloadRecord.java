/** Replacement for the RxDownload library (RxJava 1): a stored download. */
package zlc.season.rxdownload.entity;

/**
 * What is kept of a download: url, file, status, flag, the time it was added, and whether the
 * app marked it read.
 */
public class DownloadRecord {

    private final String url;
    private final String saveName;
    private final String savePath;
    private final DownloadStatus status;
    private final int flag;
    private final long date;
    private final boolean read;

    public DownloadRecord(String url, String saveName, String savePath, DownloadStatus status,
                          int flag, long date, boolean read) {
        this.url = url;
        this.saveName = saveName;
        this.savePath = savePath;
        this.status = status;
        this.flag = flag;
        this.date = date;
        this.read = read;
    }

    public String getUrl() {
        return url;
    }

    public String getSaveName() {
        return saveName;
    }

    public String getSavePath() {
        return savePath;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public int getFlag() {
        return flag;
    }

    public long getDate() {
        return date;
    }

    public boolean isRead() {
        return read;
    }
}
