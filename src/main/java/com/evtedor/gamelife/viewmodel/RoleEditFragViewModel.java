/*
 * Prepares a game-role picture, uploads it to object storage, and submits role edits. compress
 * shows the blocking dialog and starts a worker thread that rewrites the picture with
 * BitmapHelper. The worker then posts SHOWPOP to mHandler, which asks the bound view to start the
 * upload through uploadOss. imgUpload puts the file into the bucket, and on success leaves the
 * server key in mPaths, where getPath exposes it. initDialog must run before compress, because
 * showProgress uses the dialog without a null check.
 */
package com.evtedor.gamelife.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.qualario.comments.frame.AbstractViewModel;
import com.qualario.comments.util.SystemTool;
import com.evtedor.gamelife.PassengerApp;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.AreaResponse;
import com.evtedor.gamelife.net.response.FindGameRole;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.BitmapHelper;
import com.evtedor.gamelife.util.DateUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IRoleEditFragment;
import com.evtedor.gamelife.widget.dialog.waittingDialog.LoadingDailog;

import ricky.oknet.utils.Cons;

public class RoleEditFragViewModel extends AbstractViewModel<IRoleEditFragment> {


    /**
     * Holds the local picture path while it is being processed, and the server key after a
     * successful upload. imgUpload treats an empty value as nothing to send. It is written from
     * the caller's thread, the worker thread and the upload callback.
     */
    private String mPaths;
    /**
     * Message code the worker sends once the rewritten picture file is ready.
     */
    private final int SHOWPOP = 100;
    private LoadingDailog mProgressDialog;

    @Override
    public void onBindView(@NonNull IRoleEditFragment view) {
        super.onBindView(view);
    }

    public String getPath() {
        return mPaths;
    }


    public void initDialog(Context context){
        mProgressDialog = new LoadingDailog(context);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Created with no explicit Looper, so it delivers on the thread that built this view model.
     * That moves the uploadOss call off the worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOWPOP:
                    // The view may have been unbound while the picture was being processed, and
                    // then no upload starts.
                    if (getView() != null) {
                        getView().uploadOss();
                    }
                    break;
            }
        }
    };


    private Runnable mDismissRun = new Runnable() {
        @Override
        public void run() {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    };

    /**
     * Posts the dismissal to the UI thread, so it can be called from worker or callback threads.
     * dissmissDialog instead dismisses on whatever thread calls it.
     */
    public void dismissProgress(Activity context) {
        context.runOnUiThread(mDismissRun);
    }

    public void dissmissDialog() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    public void showProgress(String message) {
        mProgressDialog.show();
    }

    /**
     * The dealwithImg constructor runs here on the caller's thread and sets mPaths before the
     * thread starts, so the worker reads the new path. Each call starts a new thread.
     */
    public void compress(String images, Activity context) {
        showProgress("图片上传中...");
        dealwithImg d = new dealwithImg(images, context);
        Thread t = new Thread(d);
        t.start();
    }


    /**
     * Passes the area list to the view only while one is bound. On failure it shows the message,
     * or empty text when the message is null.
     */
    public void getArea() {
        ApiUtils.Instance.getApi().FindAreaList().execute(new JsonCallback<AreaResponse>() {
            @Override
            public void onSuccess(boolean isFromCache, AreaResponse data) {
                if (getView() != null) {
                    getView().obtainArea(data);
                }
            }

            @Override
            public void onFailure(Cons.Error error, int errorType, String message) {
                TS.Ls(message == null ? "" : message);
            }
        });
    }

    /**
     * Only a code of 200 with a bound view finishes the screen. Any other code, or a 200 while
     * unbound, shows the response message, and a null response shows empty text.
     */
    public void updateGameRole(String areaid, String keyword, String userid, String id, String logourl) {
        ApiUtils.Instance.getApi().UpdateGameRole(areaid, keyword, userid, id, logourl)
                .execute(new JsonCallback<FindGameRole>() {
                    @Override
                    public void onSuccess(boolean isFromCache, FindGameRole dataBean) {
                        if (dataBean != null && dataBean.getCode() == 200 && getView() != null) {
                            getView().finishDoIt();
                        } else {
                            TS.Ls(dataBean == null ? "" : dataBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int errorType, String message) {
                        TS.Ls(message);
                    }
                });
    }


    /**
     * Expects mPaths to hold the rewritten file. An empty path shows a retry toast and uploads
     * nothing.
     */
    public void imgUpload(Activity aty) {

        if (TextUtils.isEmpty(mPaths)) {
            TS.Ss("图片处理失败，请重新上传图片");
        } else {
            try {

                String bucketUrl = "";
                String path = "pro";

                // The object key is built from the device IMEI followed by the current date
                // string, under images/user/gamerole/pro/ and ending in .jpg.
                String serverPath = "images/user/gamerole/" + path + "/" + SystemTool.getPhoneIMEI(PassengerApp.getsInstance()) + DateUtils.getStrDate() + ".jpg";

                String aliPath = bucketUrl + serverPath;

                String targetPath = mPaths;
                // Puts the local file into bucket lolimages under the built key.
                PutObjectRequest put = new PutObjectRequest("lolimages", aliPath, targetPath);

                ObjectMetadata metadata = new ObjectMetadata();
                metadata.setContentType("image/jpeg");
                put.setMetadata(metadata);

                // Progress is only logged and never shown to the user.
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);

                    }
                });
                // Asynchronous. Both outcomes dismiss the dialog. Success replaces mPaths with the
                // server key; a failure empties it, so the submit asks for the picture again.
                PassengerApp.mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        dissmissDialog();
                        mPaths = serverPath;
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientExcepion, ServiceException serviceException) {
                        dissmissDialog();
                        mPaths = "";
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            Log.e("ErrorCode", serviceException.getErrorCode());
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }




    /**
     * Worker that rewrites the chosen picture. Its constructor checks the input: an empty path
     * clears mPaths and closes the dialog, and run then does nothing.
     */
    class dealwithImg implements Runnable {
        private Activity lContext;

        public dealwithImg(String images, Activity context) {
            lContext = context;
            mPaths = "";
            if (!TextUtils.isEmpty(images)) {
                mPaths = images;
            } else {
                dissmissDialog();
            }
        }

        @Override
        public void run() {
            if (!TextUtils.isEmpty(mPaths)) {
                // Replaces mPaths with the returned file path, using the nanoTime string as the
                // new name. SHOWPOP is sent only on this branch, so an empty input never reaches
                // the upload.
                mPaths = BitmapHelper.Bitmap2NewFile(lContext, mPaths, System.nanoTime() + "");
                mHandler.sendEmptyMessage(SHOWPOP);
            }
        }
    }


    public interface OnUploadListener {
        /**
         * 上传结果
         */
        void result(String errno);
    }

    public interface OnCheckPermissionCallback {
        void result();
    }

}
