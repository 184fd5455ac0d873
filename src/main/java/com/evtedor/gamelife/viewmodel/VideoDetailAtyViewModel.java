/*
 * Backs the video detail screen: it loads the movie's details and collection state, reports watch
 * progress, and owns one VideoPlayView. getHistory searches RxDownload's records for a finished
 * copy of the URL, then calls setShowview to play either the stored file or the network stream. A
 * connectivity observer pauses playback when the device goes offline and, on reconnect, restarts
 * mUrl at the saved position. Downloads are driven by DownloadController clicks, which start,
 * pause or cancel RxDownload service tasks and report completion to CompleteListener. initPlayView
 * must run before the network observer and the playback methods, and initDownloadManager must run
 * before download.
 */
package com.evtedor.gamelife.viewmodel;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.qualario.comments.frame.AbstractViewModel;
import com.qualario.comments.util.SystemTool;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.request.DownloadBean;
import com.evtedor.gamelife.net.response.BaseBean;
import com.evtedor.gamelife.net.response.CollectionResponse;
import com.evtedor.gamelife.net.response.MoviceDetail;
import com.evtedor.gamelife.net.state.ConnectivityStatus;
import com.evtedor.gamelife.net.state.ReactiveNetwork;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.Constant;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IVideoDetailAty;
import com.evtedor.gamelife.widget.util.DownloadController;
import com.evtedor.gamelife.widget.video.VideoPlayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ricky.oknet.utils.Cons;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import zlc.season.rxdownload.RxDownload;
import zlc.season.rxdownload.entity.DownloadEvent;
import zlc.season.rxdownload.entity.DownloadFlag;
import zlc.season.rxdownload.entity.DownloadRecord;
import zlc.season.rxdownload.entity.DownloadStatus;
import zlc.season.rxdownload.function.Utils;

public class VideoDetailAtyViewModel extends AbstractViewModel<IVideoDetailAty> {
    /**
     * Created once by initPlayView. The network callback, setShowview and the lifecycle methods
     * all share this one player.
     */
    private VideoPlayView videoItemView;
    public MoviceDetail moviceDetail;
    /**
     * False after an offline event, true after a mobile or Wi-Fi event.
     */
    public boolean isNetWork;
    public boolean isGroupVideo;
    private ReactiveNetwork reactiveNetwork;

    /**
     * 是否是第一次存储
     */
    private boolean mIsFirstWrite = true;
    /**
     * 是否是本地
     */
    public boolean mIsLocation = false;
    /**
     * 视频ID
     */
    private String mMovieId;
    /**
     * 视频播放地址
     */
    private String mUrl;
    /**
     * 当前状态下都进度
     */
    private int mCurrentPauseIndex = 0;

    @Override
    public void onBindView(@NonNull IVideoDetailAty view) {
        super.onBindView(view);
    }


    /**
     * Does nothing on later calls, so the completion listener is attached only once. That listener
     * forwards the finished player to the view.
     */
    public void initPlayView(Context mContext) {
        if (videoItemView == null) {
            videoItemView = new VideoPlayView(mContext);
            videoItemView.setCompletionListener(new VideoPlayView.CompletionListener() {
                @Override
                public void completion(IMediaPlayer mp) {
                    if (getView() != null) {
                        getView().videoComplete(videoItemView);
                    }

                }
            });
        }
    }

    /**
     * Must be set through setCompleteListener before any download reports 100%, because complete
     * and updateProgressStatus call it without a null check.
     */
    private CompleteListener completeListener;

    public VideoPlayView getVideoPlayView() {
        return videoItemView;
    }


    /**
     * Offline pauses playback and stores the position. Mobile or Wi-Fi restarts mUrl and seeks to
     * that position once, but only when a nonzero position was stored.
     */
    public void setReactiveNetwork(Context mContext) {
        reactiveNetwork = new ReactiveNetwork();
        reactiveNetwork.setNetworkEvent(new ReactiveNetwork.NetworkEvent() {
            @Override
            public void onEvent(ConnectivityStatus status) {
                if (status == ConnectivityStatus.OFFLINE) {
                    isNetWork = false;
                    // Calls pause on the player without a null check, so initPlayView must have
                    // run before the device goes offline.
                    mCurrentPauseIndex = videoItemView.pause();
                } else if (status == ConnectivityStatus.MOBILE_CONNECTED) {
                    TS.Ss("请注意手机流量");
                    isNetWork = true;
                    if (videoItemView != null && mCurrentPauseIndex != 0) {
                        // The player is released and restarted from mUrl, then seeks back.
                        videoItemView.release();
                        // Restarts from mUrl, so the URL last stored by getHistory or download is
                        // the one resumed. For example, a pause at 42000 is followed by start and
                        // then seekTo(42000), and the position is reset to 0 so the resume happens
                        // once.
                        videoItemView.start(mUrl);
                        videoItemView.seekTo(mCurrentPauseIndex);
                        mCurrentPauseIndex = 0;
                    }
                } else if (status == ConnectivityStatus.WIFI_CONNECTED) {
                    isNetWork = true;
                    if (videoItemView != null && mCurrentPauseIndex != 0) {
                        videoItemView.release();
                        videoItemView.start(mUrl);
                        videoItemView.seekTo(mCurrentPauseIndex);
                        mCurrentPauseIndex = 0;
                    }
                }
            }
        });
        // Starts observing connectivity; onDestory stops it with observeUnreceive.
        reactiveNetwork.observeNetworkConnectivity(mContext);
    }

    /**
     * Stores the movie id that writeRecord, ExistsCollection, Collect and the download record all
     * use, so this should be called first. The detail is kept in moviceDetail only while a view is
     * bound.
     */
    public void getVideoDetail(String movieid, Context context) {
        mMovieId = movieid;
        ApiUtils.Instance.getApi().GetMovieDetail(1, SystemTool.getAppVersion(context), movieid)
                .execute(new JsonCallback<MoviceDetail>() {
                    @Override
                    public void onSuccess(boolean isFromCache, MoviceDetail dataBean) {
                        if (getView() != null) {
                            moviceDetail = dataBean;
                            getView().obtainData(dataBean);
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int errorType, String message) {
                        if (getView() != null) {
                            TS.Ls(message);
                        }
                    }
                });
    }


    /**
     * Sends the watched text as 已观看 followed by the time, for example 已观看12:30 for "12:30". Both
     * the reply and any failure are ignored.
     */
    public void writeRecord(String time) {
        ApiUtils.Instance.getApi().writeRecord(mMovieId, "已观看" + time)
                .execute(new JsonCallback<BaseBean>() {
                    @Override
                    public void onSuccess(boolean isFromCache, BaseBean dataBean) {

                    }

                    @Override
                    public void onFailure(Cons.Error error, int errorType, String message) {


                    }
                });
    }

    public void ExistsCollection() {
        ApiUtils.Instance.getApi().ExistsCollection(mMovieId)
                .execute(new JsonCallback<CollectionResponse>() {
                    @Override
                    public void onSuccess(boolean isFromCache, CollectionResponse dataBean) {
                        if (getView() != null) {
                            getView().isCollection(dataBean);
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int errorType, String message) {
                        if (getView() != null) {
                            TS.Ls(message);
                        }
                    }
                });
    }


    /**
     * On success, shows the server message and passes the new collection state to the view.
     * dataBean is read without a null check.
     */
    public void Collect() {
        ApiUtils.Instance.getApi().Collect(mMovieId)
                .execute(new JsonCallback<CollectionResponse>() {
                    @Override
                    public void onSuccess(boolean isFromCache, CollectionResponse dataBean) {
                        if (getView() != null) {
                            TS.Ls(dataBean.getMsg());
                            getView().isCollection(dataBean);
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int errorType, String message) {
                        if (getView() != null) {
                            TS.Ls(message);
                        }
                    }
                });
    }


    /**
     * Any exception, such as a player that initPlayView never created, is caught and printed, and
     * the player is then not started. An empty url does nothing.
     */
    public void setShowview(Context mContext, String url, boolean local) {

        try {
            if (!TextUtils.isEmpty(url)) {
                // A playing video is stopped and released before the player is reused; in any
                // other state the code goes straight to OnRestStart.
                if (videoItemView.VideoStatus() == VideoPlayView.STATE_PLAYING) {
                    videoItemView.stop();
                    videoItemView.release();
                }
                videoItemView.OnRestStart();
                if (getView() != null) {
                    getView().setShowview(videoItemView);
                }
                if (local) {
                    // For a local file, only the last path segment is kept. A url ending in
                    // /a/b/clip.mp4 plays external storage /LOLGame/movie/clip.mp4.
                    String name = getSaveNameByUrl(url);

                    String s = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/LOLGame/movie/" + name;
                    videoItemView.start(s);
                    videoItemView.setPlaySource(s);
                } else {

                    videoItemView.start(url);
                    videoItemView.setPlaySource(url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Subscription mSubscription;
    private DownloadController mDownloadController;
    private RxDownload mRxDownload;

    /**
     * 从视频保存记录中查询该视频是否存在
     *
     * @param mContext
     */
    public void getHistory(Context mContext, String url) {
        // Maps all download records to those with the same file name as url whose percent is
        // finished, then chooses local or network playback. The match uses only the last path
        // segment, so two URLs ending in the same file name count as the same video.
        try {
            mUrl = url;
            RxDownload.getInstance().context(mContext).getTotalDownloadRecords()
                    .map(new Func1<List<DownloadRecord>, List<DownloadBean>>() {
                        @Override
                        public List<DownloadBean> call(List<DownloadRecord> downloadRecords) {

                            List<DownloadBean> result = new ArrayList<>();
                            String lName = getSaveNameByUrl(url);
                            for (DownloadRecord each : downloadRecords) {
                                String name = getSaveNameByUrl(each.getUrl());
                                if (name.equals(lName)) {
                                    // A record counts as finished only when its percent string is
                                    // exactly 100.00%, the same text updateProgressStatus checks.
                                    // Any partial download falls back to streaming.
                                    if (each.getStatus().getPercent().equals("100.00%")) {
                                        DownloadBean bean = new DownloadBean();
                                        bean.mRecord = each;
                                        result.add(bean);
                                    }
                                }
                            }
                            return result;
                        }
                    })
                    .subscribe(new Action1<List<DownloadBean>>() {
                        @Override
                        public void call(List<DownloadBean> downloadBeen) {

                            if (mIsFirstWrite) {
                                mIsFirstWrite = false;
                            }

                            // With no finished match the original url is streamed. Otherwise the
                            // first match is played locally, and setShowview rebuilds the file
                            // path from that record's URL.
                            if (null == downloadBeen || downloadBeen.size() == 0) {
                                setShowview(mContext, url, false);
                                mIsLocation = false;
                            } else {
                                mIsLocation =true;

                                setShowview(mContext, downloadBeen.get(0).mRecord.getUrl(), true);
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Downloads run in the RxDownload service with up to 10 at once and no automatic install. The
     * controller wraps a new ImageView created here.
     */
    public void initDownloadManager(Context mContext){
        mRxDownload = RxDownload.getInstance()
                .context(mContext)
                .autoInstall(false)
                .maxDownloadNumber(10);
        //初始化downloadControllerView
        mDownloadController = new DownloadController(new ImageView(mContext));
    }

    /**
     * Needs initDownloadManager first. Each status event updates the controller and checks for
     * completion, and the controller's click callbacks route to start, pause, cancel or complete.
     */
    public void download(Context mContext, String saveName, String url) {
        mUrl = url;
        mSubscription = mRxDownload.receiveDownloadStatus(url)
                .subscribe(new Action1<DownloadEvent>() {
                    @Override
                    public void call(DownloadEvent event) {
                        if (event.getFlag() == DownloadFlag.FAILED) {
                            event.getError();
                        }

                        mDownloadController.setEvent(event);
                        updateProgressStatus(event.getDownloadStatus());
                    }
                });
        mDownloadController.handleClick(new DownloadController.Callback() {
            @Override
            public void startDownload() {
                start(mContext, saveName, url);
            }

            @Override
            public void pauseDownload() {
                pause();
            }

            @Override
            public void cancelDownload() {
                cancel();
            }

            @Override
            public void complete() {
                // A completed click notifies the listener first, then shows the finished toast.
                completeListener.complete();
                TS.Ls("下载完成");
            }
        });
    }


    private void updateProgressStatus(DownloadStatus status) {
        if (status.getPercent().equals("100.00%")) {
            completeListener.complete();
        }
    }


    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public interface CompleteListener {
        void complete();
    }

    /**
     * The storage permission request comes first. A denial only shows a toast in doOnNext, and the
     * chain then goes on to transformService with the file name taken from savePath and the
     * temporary folder Constant.LoLLoadTmpPath.
     */
    private void start(Context mContext, String savePath, String url) {
        RxPermissions
                .getInstance(mContext)
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {

                        if (!granted) {
                            TS.Ls("请重新赋予权限~");
                        }

                    }
                })
                .compose(mRxDownload.<Boolean>transformService(url, getSaveNameByUrl(savePath), Constant.LoLLoadTmpPath))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object path) {
                        // Reads the VIDEO_RECORD map from Hawk, maps the current mUrl to mMovieId,
                        // and writes the map back, so a repeated URL overwrites its movie id.
                        HashMap<String, String> hashMap = Hawk.get(Constant.VIDEO_RECORD, new HashMap<String, String>());
                        hashMap.put(mUrl, mMovieId);
                        Hawk.put(Constant.VIDEO_RECORD, hashMap);
                        TS.Ls("下载开始~");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Every error from the permission or download chain lands here and shows
                        // the same task-exists toast.
                        TS.Ls("下载任务已存在");
                    }
                });
    }

    /**
     * pause and cancel act on mUrl, the URL stored last by download or getHistory, and not on a
     * URL passed in.
     */
    private void pause() {
        mRxDownload.pauseServiceDownload(mUrl).subscribe();
    }

    private void cancel() {
        mRxDownload.cancelServiceDownload(mUrl).subscribe();
    }

    /**
     * Unsubscribes only the download-status stream; onDestory handles the network observer and the
     * player.
     */
    public void destory() {
        if (mSubscription != null) {
            Utils.unSubscribe(mSubscription);
        }
    }


    /**
     * Keeps the text after the last slash, for example a/b/clip.mp4 gives clip.mp4. A string with
     * no slash gives lastIndexOf -1 and is returned whole.
     */
    private String getSaveNameByUrl(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    private void updateProgress(DownloadEvent event) {
        event.getDownloadStatus();
    }


    public void getEndProgressTime() {
        if (videoItemView != null) {
            videoItemView.getEndProgressTime();
        }
    }

    /**
     * Stops the connectivity observer and destroys the player; the download subscription is left
     * for destory.
     */
    public void onDestory(Context context) {
        if (reactiveNetwork != null) {
            reactiveNetwork.observeUnreceive(context);
        }
        if (videoItemView != null) {
            videoItemView.onDestroy();
        }
    }


}
