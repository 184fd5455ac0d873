package com.evtedor.gamelife.net.callback;

import android.support.annotation.Nullable;

import com.evtedor.gamelife.util.TS;

import java.io.File;

import okhttp3.Request;
import okhttp3.Response;
import ricky.oknet.callback.FileCallback;
import ricky.oknet.utils.Cons;

/**
 * Downloads a file to destFileDir/destFileName. Subclasses override downloadProgress and
 * onResponse to follow the download, calling super; a failure is shown as a toast.
 */
public class DownloadFileCallBack extends FileCallback {

    public DownloadFileCallBack(String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
    }

    @Override
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
        super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
    }

    @Override
    public void onResponse(boolean isFromCache, File file, Request request, @Nullable Response response) {
    }

    @Override
    public void onSimpleError(Cons.Error error, String message) {
        TS.Ls(message == null ? "" : message);
    }
}
