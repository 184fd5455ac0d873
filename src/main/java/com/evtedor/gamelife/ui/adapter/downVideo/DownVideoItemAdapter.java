/*
 * Lists download records in a RecyclerView, where each row shows and controls one download run by
 * RxDownload's download service. onBindViewHolder binds a DownloadBean to a ProViewHolder, which
 * subscribes to status events for the bean's url and writes them into the progress bar, text views
 * and a DownloadController built on the status icon. Tapping the video image lets the controller's
 * handleClick choose a callback, which runs start, pause, cancel or complete for that bean.
 * Adapter and holders share the list mDatas, and holders remove entries from it after a deletion
 * or a completion. A selection mode shows a check area on each row, and each bean's isCheck flag
 * stores the choice.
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

import com.tbruyelle.rxpermissions.RxPermissions;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.groble.BusProvider;
import com.evtedor.gamelife.model.event.DownCompleteEvent;
import com.evtedor.gamelife.net.request.DownloadBean;
import com.evtedor.gamelife.widget.util.DownloadController;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

import zlc.season.rxdownload.RxDownload;
import zlc.season.rxdownload.entity.DownloadEvent;
import zlc.season.rxdownload.entity.DownloadFlag;
import zlc.season.rxdownload.entity.DownloadStatus;
import zlc.season.rxdownload.function.Utils;

public class DownVideoItemAdapter extends RecyclerView.Adapter<DownVideoItemAdapter.ProViewHolder> {
    /**
     * Shared by the adapter and its holders and held by reference. It may be null until setData is
     * called: getItemCount then reports zero, but addData would throw a NullPointerException.
     */
    private List<DownloadBean> mDatas;
    private View mView;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * While true, each bound row shows its check area. setSelect changes it and rebinds every row.
     */
    private boolean isSelect=false;

    /**
     * Only stores the reference and does not notify, so rows change only after a later notify
     * call.
     */
    public void setData(List<DownloadBean> datas) {
        mDatas = datas;
    }
    /**
     * Inserts at index 0 so the newest record comes first, then refreshes the whole list.
     */
    public void addData(DownloadBean data) {
        mDatas.add(0,data);
        notifyDataSetChanged();
    }public void setSelect(boolean isSelect) {
        this.isSelect=isSelect;
        notifyDataSetChanged();
    }
    /**
     * Appends to the current list and is skipped when no list is set yet. It does not notify.
     */
    public void AddData(List<DownloadBean> datas) {
        if(mDatas!=null){
            mDatas.addAll(datas);
        }
    }
    public List<DownloadBean>  getData(){
        return mDatas;
    }


    /**
     * The context is kept for inflating rows, configuring RxDownload, requesting permissions and
     * showing toasts.
     */
    public DownVideoItemAdapter(RecyclerView recyclerView, Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ProViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.item_down_video, parent, false);
        return new ProViewHolder(mView);
    }
    @Override
    public void onBindViewHolder(final ProViewHolder holder, final  int position) {
        // Because rows can be removed by delete and complete, position is read against the current
        // mDatas on each bind.
        final DownloadBean data =mDatas.get(position);
        if(mOnItemClickListener!=null){
        }
        // A bean flagged for deletion asks the service to delete its url. Only when the service
        // confirms does the holder remove the matching entry and animate the row away.
        if(data.isDelete()){
            holder.delete(data.mRecord.getUrl());
        }
        if(isSelect){
            holder.rl_check.setVisibility(View.VISIBLE);
        }else{
            holder.rl_check.setVisibility(View.GONE);

        }
        // Flipping isCheck and then refreshing every row rebinds this one, so the icon choice
        // below reflects the new flag.
        holder.rl_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data.isCheck)
                    data.isCheck=false;
                else
                    data.isCheck=true;
                notifyDataSetChanged();
            }
        });
        if(data.isCheck){
            holder.iv_check.setImageResource(R.mipmap.ic_select_check);
        }else{
            holder.iv_check.setImageResource(R.mipmap.ic_unselect_check);
        }
        holder.tv_name.setText(data.mRecord.getSaveName());
        holder.progress.setTag(position);
        // Holders are reused for other rows, so each bind subscribes this holder to the status of
        // the bean now shown.
        holder.down(data);
        holder.iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.event(data);
            }
        });
    }

    /**
     * Besides the row's views, each holder owns one status subscription, its own RxDownload handle
     * and a DownloadController that drives the status icon.
     */
    class ProViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progress;
        private TextView tv_percent,tv_size,tv_name;
        private ImageView tv_status,iv_check,iv_video;
        private RelativeLayout rl_check;
        private Subscription mSubscription;
        private RxDownload mRxDownload;
        private DownloadController mDownloadController;

        public ProViewHolder(View itemView) {
            super(itemView);
            this.progress = (ProgressBar) itemView.findViewById(R.id.progress);
            this.rl_check = (RelativeLayout) itemView.findViewById(R.id.rl_check);
            this.tv_percent = (TextView) itemView.findViewById(R.id.tv_percent);
            this.tv_size = (TextView) itemView.findViewById(R.id.tv_size);
            this.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            this.tv_status = (ImageView) itemView.findViewById(R.id.tv_status);
            this.iv_check = (ImageView) itemView.findViewById(R.id.iv_check);
            this.iv_video = (ImageView) itemView.findViewById(R.id.iv_video);
            // Configured with the adapter's context, automatic install turned off, and at most 10
            // downloads at a time.
            mRxDownload = RxDownload.getInstance().context(mContext).autoInstall(false).maxDownloadNumber(10);
            mDownloadController=new DownloadController(tv_status);
        }
        public void down(final DownloadBean data){
            // Dropping the earlier subscription first keeps events of a previously bound url from
            // overwriting this row.
            Utils.unSubscribe(mSubscription);
            mSubscription = mRxDownload.receiveDownloadStatus(data.mRecord.getUrl())
                    .subscribe(new Action1<DownloadEvent>() {
                        @Override
                        public void call(DownloadEvent event) {
                            // A failed event is only logged here; it still reaches the controller
                            // and the widgets like any other event.
                            if (event.getFlag() == DownloadFlag.FAILED) {
                                Throwable throwable = event.getError();
                                Log.w("Error", throwable);
                            }
                            mDownloadController.setEvent(event);
                            // A chunked download is shown as indeterminate. The long byte counts
                            // are cast to int because ProgressBar works with int max and progress
                            // values.
                            progress.setIndeterminate(event.getDownloadStatus().isChunked);
                            progress.setMax((int) event.getDownloadStatus().getTotalSize());
                            progress.setProgress((int) event.getDownloadStatus().getDownloadSize());
                            tv_percent.setText(event.getDownloadStatus().getPercent());
                            tv_size.setText(event.getDownloadStatus().getFormatStatusString());
                        }
                    });
        }
        /**
         * Asks for storage write permission before the service starts downloading the url under
         * the record's save name and path.
         */
        private void start(final DownloadBean data) {
            String url = data.mRecord.getUrl();
            String saveName = data.mRecord.getSaveName();
            String savePath = data.mRecord.getSavePath();
            RxPermissions.getInstance(mContext)
                    .request("android.permission.WRITE_EXTERNAL_STORAGE")
                    .doOnNext(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (!granted) {
                                // Throwing here turns a denied permission into an error, which
                                // stops the chain before transformService asks the download
                                // service to start; the error handler below logs it.
                                throw new RuntimeException("no permission");
                            }
                        }
                    }).compose(mRxDownload.<Boolean>transformService(url, saveName, savePath))
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            // Shows a short toast once the service accepts the start request.
                            Toast.makeText(mContext,"下载开始",Toast.LENGTH_SHORT).show();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Log.w("Error", throwable);
                        }
                    });
        }

        private void cancel(DownloadBean data) {
            // The result is not observed here; the row learns of the change through the status
            // subscription.
            mRxDownload.cancelServiceDownload(data.mRecord.getUrl()).subscribe();
        }

        private void pause(DownloadBean data) {
            // Like cancel, the outcome reaches the row only as a status event.
            mRxDownload.pauseServiceDownload(data.mRecord.getUrl()).subscribe();
        }
        public void delete(final String Url){
            mRxDownload.deleteServiceDownload(Url).subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    // Status updates stop only after the service confirms the deletion; then the
                    // item of that url leaves the list and the row's removal is animated.
                    Utils.unSubscribe(mSubscription);
                    // A linear search by url that removes only the first match, so the removed
                    // index is the one passed to notifyItemRemoved.
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).mRecord.getUrl().equals(Url)) {
                            mDatas.remove(i);
                            notifyItemRemoved(i);
                            break;
                        }
                    }
                }
            });
        }
        /**
         * DownloadController is assumed to pick the callback from the last event given to it by
         * setEvent.
         */
        public void event(final DownloadBean data){
            mDownloadController.handleClick(new DownloadController.Callback() {
                @Override
                public void startDownload() {
                    start(data);
                }
                @Override
                public void pauseDownload() {
                    pause(data);
                }
                @Override
                public void cancelDownload() {
                    cancel(data);
                }
                @Override
                public void complete() {
                    // A finished bean leaves this list, is posted on the app's event bus as a
                    // DownCompleteEvent for other listeners, and then every row is rebound.
                    mDatas.remove(data);
                    BusProvider.getInstance().post(new DownCompleteEvent(data));
                    notifyDataSetChanged();
                }
            });
        }

    }
    @Override
    public void onViewRecycled(ProViewHolder holder) {
        // A recycled or discarded holder stops following its row's download status.
        Utils.unSubscribe(holder.mSubscription);
    }

    /**
     * Applies the same status-to-widget mapping as the subscription in down, taking a
     * DownloadStatus directly.
     */
    private void updateProgressStatus(ProViewHolder holder, DownloadStatus status) {
        holder.progress.setIndeterminate(status.isChunked);
        holder.progress.setMax((int) status.getTotalSize());
        holder.progress.setProgress((int) status.getDownloadSize());
        holder.tv_percent.setText(status.getPercent());
        holder.tv_size.setText(status.getFormatStatusString());
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
