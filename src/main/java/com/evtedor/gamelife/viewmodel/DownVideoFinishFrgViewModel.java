/*
 * Wraps an RxDownload instance for a finished-downloads screen. init binds it to a Context, delect
 * removes a download by its record URL and reports the outcome to a callback, and read forwards a
 * URL to updateRead. init must run before the other two methods, since both dereference
 * mRxDownload.
 */
package com.evtedor.gamelife.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.request.DownloadBean;
import com.evtedor.gamelife.viewmodel.view.IDownVideoFinishFragment;

import rx.functions.Action1;

import zlc.season.rxdownload.RxDownload;

public class DownVideoFinishFrgViewModel extends AbstractViewModel<IDownVideoFinishFragment> {

    private RxDownload mRxDownload;

    @Override
    public void onBindView(@NonNull IDownVideoFinishFragment view) {
        super.onBindView(view);
    }

    /**
     * Each call replaces mRxDownload with the instance from RxDownload.getInstance() configured
     * with this context.
     */
    public void init(Context mContext) {
        mRxDownload = RxDownload.getInstance()
                .context(mContext);
    }


    /**
     * The listener passed in, not mOnItemClickListener, is called with code "00" for each item the
     * deletion emits, or with code "01" when the deletion fails.
     */
    public void delect(DownloadBean brean, OnItemClickListener itemClickListener) {

        mRxDownload.deleteServiceDownload(brean.mRecord.getUrl())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // The first action runs once per emitted item, so the listener can receive
                        // "00" more than once.
                        itemClickListener.onItemClick(brean, "00");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error ends the subscription, so the listener gets "01" and no "00"
                        // follows it.
                        itemClickListener.onItemClick(brean, "01");
                    }
                });

    }

    public void read(String url) {
        mRxDownload.updateRead(url);
    }


    /**
     * Read and written only through getmOnItemClickListener and setmOnItemClickListener.
     */
    private OnItemClickListener mOnItemClickListener;


    /**
     * The code is a two-character status string, "00" or "01" as delect sends them.
     */
    public interface OnItemClickListener {
        void onItemClick(DownloadBean bean, String code);
    }

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
