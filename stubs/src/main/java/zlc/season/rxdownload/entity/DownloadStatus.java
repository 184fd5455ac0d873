/** Replacement for the RxDownload library (RxJava 1): the size and progress of a download. */
package zlc.season.rxdownload.entity;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Downloaded and total bytes. A chunked download has no known total until it completes.
 */
public class DownloadStatus {

    public boolean isChunked = false;
    private long totalSize;
    private long downloadSize;

    public DownloadStatus() {
    }

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public DownloadStatus(boolean isChunked, long downloadSize, long totalSize) {
        this.isChunked = isChunked;
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    /** E.g. "2.00 MB". */
    public String getFormatTotalSize() {
        return formatSize(totalSize);
    }

    /** E.g. "1.50 MB". */
    public String getFormatDownloadSize() {
        return formatSize(downloadSize);
    }

    /** E.g. "1.50 MB/2.00 MB". */
    public String getFormatStatusString() {
        return getFormatDownloadSize() + "/" + getFormatTotalSize();
    }

    /**
     * The downloaded share with two decimals, e.g. "42.17%"; "100.00%" only once every byte is
     * there (rounded down), "0.00%" when the total is unknown.
     */
    public String getPercent() {
        double result = totalSize <= 0 ? 0.0 : downloadSize * 1.0 / totalSize;
        NumberFormat nf = NumberFormat.getPercentInstance(Locale.US);
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);
        nf.setRoundingMode(RoundingMode.DOWN);
        return nf.format(result);
    }

    private static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }
}
