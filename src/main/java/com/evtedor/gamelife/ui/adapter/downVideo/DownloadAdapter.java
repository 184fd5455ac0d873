/*
 * Binds DownloadBean rows from mDatas, which callers fill through addAll and clearData and may
 * edit through getData. Each holder owns a DownloadController tied to its status icon; binding
 * subscribes the holder to its row's download status and recycling unsubscribes it, so one holder
 * follows one download at a time. setContext must be called before the first holder is created,
 * since inflation, RxDownload, permissions and toasts all use mContext.
 */
package com.evtedor.gamelife.ui.adapter.downVideo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.groble.BusProvider;
import com.evtedor.gamelife.model.event.DownCompleteEvent;
import com.evtedor.gamelife.model.event.OnclickMovieDetailEvent;
import com.evtedor.gamelife.net.request.DownloadBean;
import com.evtedor.gamelife.util.Constant;
import com.evtedor.gamelife.widget.util.DownloadController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

import zlc.season.rxdownload.RxDownload;
import zlc.season.rxdownload.entity.DownloadEvent;
import zlc.season.rxdownload.entity.DownloadFlag;
import zlc.season.rxdownload.function.Utils;

/**
 * The download list of DownVideoFinishFrag (finished or still downloading). Each row follows its
 * download's status. In edit mode (DownloadBean.isSelect) a row shows its check icon and a tap
 * checks or unchecks it; otherwise a tap on a finished row posts OnclickMovieDetailEvent (movie id
 * from the "video_record" map) and a tap on an unfinished row starts, pauses or cancels it.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ProViewHolder> {
    /**
     * The same list is reused across updates; addAll appends rather than replaces, so callers
     * clear first to avoid duplicate rows.
     */
    private final List<DownloadBean> mDatas = new ArrayList<>();
    private Context mContext;

    /**
     * Must run before onCreateViewHolder; with a null context LayoutInflater.from would fail.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * The live list: changes to its items show after notifyDataSetChanged.
     */
    public List<DownloadBean> getData() {
        return mDatas;
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<DownloadBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ProViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_down_video, parent, false);
        return new ProViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProViewHolder holder, int position) {
        final DownloadBean data = mDatas.get(position);
        // Visibility follows edit mode and the icon follows the checked flag, so a rebound holder
        // shows the state of its new row.
        holder.rl_check.setVisibility(data.isSelect() ? View.VISIBLE : View.GONE);
        holder.iv_check.setImageResource(data.isCheck() ? R.mipmap.ic_select_check : R.mipmap.ic_unselect_check);
        holder.tv_name.setText(data.mRecord.getSaveName());
        // Re-subscribes the holder to this row's status, replacing what it followed for its
        // previous row.
        holder.down(data);
        // One listener serves the whole row, the check area and the video icon, so all three react
        // the same way.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isSelect()) {
                    data.setCheck(!data.isCheck());
                    // Rebinds every row to show one check change; each rebind also restarts that
                    // row's status subscription.
                    notifyDataSetChanged();
                } else if (data.isComplete()) {
                    showDetail(data);
                } else {
                    holder.event(data);
                }
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.rl_check.setOnClickListener(click);
        holder.iv_video.setOnClickListener(click);
    }

    @Override
    public void onViewRecycled(ProViewHolder holder) {
        // Stops status updates for a holder leaving the screen, so its views are not updated for a
        // row it no longer shows.
        Utils.unSubscribe(holder.mSubscription);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private void showDetail(DownloadBean data) {
        String url = data.mRecord.getUrl();
        // A missing map defaults to an empty one; a url with no stored entry gives a null movie id
        // in the event.
        HashMap<String, String> record = Hawk.get(Constant.VIDEO_RECORD, new HashMap<String, String>());
        BusProvider.getInstance().post(new OnclickMovieDetailEvent(record.get(url), url));
    }

    class ProViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progress;
        private TextView tv_percent, tv_size, tv_name;
        private ImageView tv_status, iv_check, iv_video;
        private RelativeLayout rl_check;
        private Subscription mSubscription;
        private RxDownload mRxDownload;
        private DownloadController mDownloadController;

        ProViewHolder(View itemView) {
            super(itemView);
            this.progress = (ProgressBar) itemView.findViewById(R.id.progress);
            this.rl_check = (RelativeLayout) itemView.findViewById(R.id.rl_check);
            this.tv_percent = (TextView) itemView.findViewById(R.id.tv_percent);
            this.tv_size = (TextView) itemView.findViewById(R.id.tv_size);
            this.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            this.tv_status = (ImageView) itemView.findViewById(R.id.tv_status);
            this.iv_check = (ImageView) itemView.findViewById(R.id.iv_check);
            this.iv_video = (ImageView) itemView.findViewById(R.id.iv_video);
            // Configures RxDownload with automatic install off and up to 10 parallel downloads;
            // this needs mContext to be set already.
            mRxDownload = RxDownload.getInstance().context(mContext).autoInstall(false).maxDownloadNumber(10);
            // The controller is given the status icon and receives each status event, which
            // decides what a later tap does.
            mDownloadController = new DownloadController(tv_status);
        }

        /**
         * Follows the row's download status; the previous row's subscription of a recycled holder
         * is dropped first. An unfinished row that reports completed posts DownCompleteEvent, so
         * both lists reload.
         */
        void down(final DownloadBean data) {
            Utils.unSubscribe(mSubscription);
            mSubscription = mRxDownload.receiveDownloadStatus(data.mRecord.getUrl())
                    .subscribe(new Action1<DownloadEvent>() {
                        @Override
                        public void call(DownloadEvent event) {
                            if (event.getFlag() == DownloadFlag.FAILED) {
                                Log.w("Error", event.getError());
                            }
                            mDownloadController.setEvent(event);
                            // A chunked transfer reports no total size, hence the indeterminate
                            // bar; max and progress are cast from long to int, so sizes past
                            // 2147483647 bytes do not fit.
                            progress.setIndeterminate(event.getDownloadStatus().isChunked);
                            progress.setMax((int) event.getDownloadStatus().getTotalSize());
                            progress.setProgress((int) event.getDownloadStatus().getDownloadSize());
                            tv_percent.setText(event.getDownloadStatus().getPercent());
                            tv_size.setText(event.getDownloadStatus().getFormatStatusString());
                            // The isComplete check makes the event post once per row, even if
                            // COMPLETED arrives again after a rebind.
                            if (event.getFlag() == DownloadFlag.COMPLETED && !data.isComplete()) {
                                data.setComplete(true);
                                // Posted through the view's queue rather than from inside the
                                // status callback, so bus listeners run after this callback
                                // returns.
                                itemView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        BusProvider.getInstance().post(new DownCompleteEvent(data));
                                    }
                                });
                            }
                        }
                    });
        }

        private void start(DownloadBean data) {
            // Asks for storage write permission first; a refusal throws inside doOnNext, which
            // routes the chain to the error handler and never starts the download.
            RxPermissions.getInstance(mContext)
                    .request("android.permission.WRITE_EXTERNAL_STORAGE")
                    .doOnNext(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (!granted) {
                                throw new RuntimeException("no permission");
                            }
                        }
                    }).compose(mRxDownload.<Boolean>transformService(data.mRecord.getUrl(),
                    data.mRecord.getSaveName(), data.mRecord.getSavePath()))
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            Toast.makeText(mContext, "下载开始", Toast.LENGTH_SHORT).show();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Errors, including a refused permission, are only logged, so the user
                            // sees no message.
                            Log.w("Error", throwable);
                        }
                    });
        }

        /**
         * What a tap does depends on the download's state: see DownloadController.
         */
        void event(final DownloadBean data) {
            // complete opens the detail the same way a tap on a finished row does, so both paths
            // post the same OnclickMovieDetailEvent.
            mDownloadController.handleClick(new DownloadController.Callback() {
                @Override
                public void startDownload() {
                    start(data);
                }

                @Override
                public void pauseDownload() {
                    // The returned Observable is subscribed so the request is made; nothing reads
                    // its result.
                    mRxDownload.pauseServiceDownload(data.mRecord.getUrl()).subscribe();
                }

                @Override
                public void cancelDownload() {
                    mRxDownload.cancelServiceDownload(data.mRecord.getUrl()).subscribe();
                }

                @Override
                public void complete() {
                    showDetail(data);
                }
            });
        }
    }
}
