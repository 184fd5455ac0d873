package com.evtedor.gamelife.net.request;

import zlc.season.rxdownload.entity.DownloadRecord;

/**
 * Row of the downloaded-videos list: the RxDownload record plus the row's edit-mode flags.
 */
public class DownloadBean {

    public DownloadRecord mRecord;
    /**
     * Row checked for deletion; the adapters read and write it directly.
     */
    public boolean isCheck;
    /**
     * Check boxes shown (edit mode).
     */
    private boolean select;
    /**
     * The download has finished.
     */
    private boolean complete;
    /**
     * Row flagged for deletion; the row adapter deletes the download when it binds such a row.
     */
    private boolean delete;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isDelete() {
        return delete;
    }
}
