/*
 * Update prompt that downloads a new APK and hands it to the system installer. The five-argument
 * constructor stores the text, the URL, an update type and whether a cancel button may show;
 * onCreate then builds the view. Tapping update first requests write access to external storage.
 * Once that is granted, it downloads the file into a temp folder and draws progress on the button,
 * then starts installation and closes the dialog 200 ms later through a Handler. Back and outside
 * taps are ignored, so the user can close it only with the cancel button when that button is
 * shown.
 */
package com.evtedor.gamelife.widget.dialog.update;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.qualario.comments.permission.PermissionsManager;
import com.qualario.comments.permission.PermissionsResultAction;
import com.qualario.comments.util.SystemTool;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.callback.DownloadFileCallBack;
import com.evtedor.gamelife.util.TS;

import java.io.File;

import okhttp3.Request;
import okhttp3.Response;

import ricky.oknet.OkHttpUtils;

public class UpdateDailog extends Dialog {

    private Context mContext;
    private String downUrl;
    private AnimDownloadProgressButton update_btn;
    private int uploadType;
    private String content;
    private TextView update_content;
    private boolean mShowdelect;

    public UpdateDailog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    public UpdateDailog(Context context, String content, String downUrl, int uploadType, boolean delect) {
        super(context,R.style.update_alert_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mShowdelect = delect;
        mContext = context;
        this.content = content;
        this.downUrl = downUrl;
        this.uploadType = uploadType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.dailog_update, null);
        update_content = (TextView) view.findViewById(R.id.update_content);
        TextView btn_cancle = (TextView) view.findViewById(R.id.btn_cancle);
        update_btn = (AnimDownloadProgressButton) view.findViewById(R.id.update_btn);
        // The button is made visible first, then the flag below decides: it stays visible with a
        // dismiss handler when delect is true, and is hidden otherwise.
        btn_cancle.setVisibility(View.VISIBLE);
        if (mShowdelect){
            btn_cancle.setVisibility(View.VISIBLE);
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }else {
            btn_cancle.setVisibility(View.GONE);
        }
        update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermision();
            }
        });
        update_btn.setCurrentText("这就去更新");
        update_btn.setTextSize(45);
        setUpdateContent(content);
        getWindow().setGravity(Gravity.CENTER);
        // The content view is set only after the inflated view is fully configured. From here on,
        // setUpdateContent can reach update_content.
        setContentView(view);
    }

    private void requestPermision() {
        // mContext is cast to Activity, so the five-argument constructor must receive an Activity.
        // A denial only shows a toast, and the button stays clickable so the user can try again.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult((Activity)mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                startDownApk();
            }

            @Override
            public void onDenied(String permission) {
                TS.Ls("请重新赋予权限~");
            }
        });

    }

    private void startDownApk() {
        String fileName = getFileName(downUrl);
        // When getFileName returns null, the download is skipped and the button is left unchanged.
        if (fileName != null) {
            // Disabling the button keeps a second tap from starting another download while this
            // one runs.
            update_btn.setClickable(false);
            update_btn.setMaxProgress(100);
            //定向文件下载
            OkHttpUtils.get(downUrl).tag(this).execute(new DownloadFileCallBack(Environment.getExternalStorageDirectory() + "/" + "temp", fileName) {
                @Override
                public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                    // Turns the callback's progress into a value with two decimals. For example,
                    // 0.12345 times 10000 rounds to 1235, and dividing by 100 gives 12.35,
                    // measured against the maximum of 100 set above.
                    update_btn.setProgress((Math.round(progress * 10000) * 1.0f) / 100);
                    update_btn.setState(AnimDownloadProgressButton.DOWNLOADING);
                    update_btn.setProgressText("下载中..", update_btn.getProgress());
                }

                @Override
                public void onResponse(boolean isFromCache, File file, Request request, Response response) {
                    super.onResponse(isFromCache, file, request, response);
                    update_btn.setCurrentText("安装中");
                    update_btn.setState(AnimDownloadProgressButton.INSTALLING);
                    //安装apk
                    SystemTool.installApk(mContext, Uri.fromFile(new File(file.getAbsolutePath())));
                    // Dismisses 200 ms after installation is started. The handler ignores the
                    // message contents and dismisses for any message.
                    handler.sendEmptyMessageDelayed(1,200);
                }
            });

        }

    }

    /**
     * new Handler() binds to the looper of the thread that constructs the dialog, so
     * handleMessage, and therefore dismiss, runs on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            dismiss();
        }
    };

    private String getFileName(String url) {
        String file = null;
        try {
            // Takes the text after the last slash, so "a/b/v2.apk" gives "v2.apk". A URL with no
            // slash is returned whole, and a null URL ends in the catch and returns null.
            file = url.substring(url.lastIndexOf("/") + 1);
            file.contains(".apk");
        } catch (Exception e) {
        }
        return file;
    }

    public void setUpdateContent(String content) {
        // Before onCreate the view does not exist yet, so text passed here is dropped; initView
        // shows the content given to the constructor.
        if (update_content != null)
            update_content.setText(content);
    }

}
