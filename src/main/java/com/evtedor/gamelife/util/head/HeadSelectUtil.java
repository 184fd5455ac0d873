/*
 * Lets the user pick a new avatar from the camera or the gallery, crops it to a 250x250 square
 * with the system crop activity, shows it in an ImageView, and uploads it on request. Every step
 * returns through activity results, so the host Activity must forward onActivityResult to onResult
 * and onRequestPermissionsResult to the method of the same name. showSelectDialog resets the state
 * and opens a bottom popup. A camera or gallery result goes to startPhotoZoom, and the crop result
 * marks a new image as picked; a design result can also supply a URL directly. getBitmapUrl then
 * reports null, passes the URL through, or uploads the local file and reports the server path
 * asynchronously.
 */
package com.evtedor.gamelife.util.head;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.qualario.comments.util.SystemTool;
import com.evtedor.gamelife.PassengerApp;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.util.BitmapHelper;
import com.evtedor.gamelife.util.DateUtils;
import com.evtedor.gamelife.util.pic.ImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one screen. The instance holds the state of the selection in progress
 * between the activity results.
 */
public class HeadSelectUtil {
    /**
     * Shared by both checkPermission overloads; the host must pass this code through unchanged for
     * the stored callback to run.
     */
    private static final int REQUEST_CODE_CHECK_PERMISSION = 10;
    private String tempHeadLocalPath;//相机拍摄的头像临时位置
    private String lastBitmapUri;//最终选取的头像的临时位置--被裁剪后的图片
    /**
     * Holds the picker's last result list and is handed back to the picker as its default
     * selection.
     */
    private ArrayList<String> mSelectPath;
    private Activity mActivity;
    private ImageView mHeadImageIV;
    /**
     * These codes are consumed by onResult, so they must not collide with the host Activity's own
     * request codes.
     */
    private static final int REQUEST_CODE_SELECT_CAMERA = 1324;//拍照
    private static final int REQUEST_CODE_SELECT_GALLERY = 1325;//相册
    private static final int REQUEST_CODE_SELECT_CUT = 1326;//剪切
    private static final int REQUEST_CODE_SELECT_DESIGN = 1327;//设计头像

    //步骤
    //1.在onActivityResult中调用onResult(...)返回结果
    //2.在onReques...中调用方法
    //2.设置imageView
    //3.页面销毁的时候onDestroy()

    private void init() {
        // Clears the previous selection so each opening of the dialog starts fresh, and a
        // cancelled pick leaves hadSelectNewBitmap false.
        lastBitmapUri = null;
        tempHeadLocalPath = null;
        mSelectPath = null;
        hadSelectNewBitmap = false;
    }

    /**
     * headImageIV may be null; the crop branch of onResult checks for null before loading the
     * image.
     */
    public HeadSelectUtil(Activity mActivity, ImageView headImageIV) {
        this.mActivity = mActivity;
        this.mHeadImageIV = headImageIV;
    }

    public void setImageView(ImageView imageView) {
        this.mHeadImageIV = imageView;
    }

    public void onResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed step returns without changing state, so a new image only counts
        // once a crop or design result arrives.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_CAMERA://相机
                // The camera saved its photo to tempHeadLocalPath, which was passed as
                // EXTRA_OUTPUT, so that file becomes the crop source.
                startPhotoZoom(Uri.fromFile(new File(tempHeadLocalPath)));
                break;
            case REQUEST_CODE_SELECT_GALLERY://相册
                // The picker runs in single mode, so the first entry of "select_result" is the
                // chosen image.
                mSelectPath = data.getStringArrayListExtra("select_result");
                String selectUrl = mSelectPath.get(0);
                startPhotoZoom(Uri.fromFile(new File(selectUrl)));
                break;
            case REQUEST_CODE_SELECT_CUT://剪切
                // The crop activity wrote its output to lastBitmapUri, which startPhotoZoom set
                // before launching it.
                if (mHeadImageIV != null) {
                    ImageUtil.loadImg(mHeadImageIV, new File(lastBitmapUri));
                }
                // Only the camera flow sets tempHeadLocalPath after init, so a gallery source file
                // is never deleted here.
                if (!TextUtils.isEmpty(tempHeadLocalPath)) {
                    File file = new File(tempHeadLocalPath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                hadSelectNewBitmap = true;
                break;
            case REQUEST_CODE_SELECT_DESIGN:
                if (data != null) {
                    String DesignHeadUrl = data.getStringExtra("DesignHeadUrl");
                    if (DesignHeadUrl != null && !TextUtils.isEmpty(DesignHeadUrl)) {
                        ImageUtil.loadImg(mHeadImageIV, DesignHeadUrl, ImageUtil.ImageSize.Default);
                        // Replaces the local crop path with a URL, which getBitmapUrl later passes
                        // through unchanged because it starts with http or https.
                        lastBitmapUri = DesignHeadUrl;
                        hadSelectNewBitmap = true;
                    }
                }
                break;
        }
    }

    /**
     * Set only by a crop or design result and cleared by init and onDestroy; it decides whether
     * getBitmapUrl reports anything.
     */
    private boolean hadSelectNewBitmap;

    /**
     * Only one callback is pending at a time, and each checkPermission call replaces the previous
     * one.
     */
    private OnCheckPermissionCallback mCheckPermissionCallback;

    public interface OnCheckPermissionCallback {
        void result();
    }

    // Android 6.0 及以上需要运行时申请缺少的权限，已全部授予时直接回调
    private void checkPermission(Activity activity, String[] permissions, OnCheckPermissionCallback callback) {
        // Exceptions are only printed, so the callback may then never run.
        try {
            this.mCheckPermissionCallback = callback;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> permissionNeedApply = new ArrayList<>();
                // Only permissions not yet granted are collected. For example, if only CAMERA is
                // missing, the request asks for CAMERA alone.
                for (String permission : permissions) {
                    int res = ContextCompat.checkSelfPermission(activity, permission);
                    if (res != PackageManager.PERMISSION_GRANTED) {//缺少权限
                        permissionNeedApply.add(permission);
                    }
                }
                if (permissionNeedApply.size() > 0) {
                    // Copies the list into an array, because requestPermissions takes a String
                    // array.
                    String[] lastPermission = new String[permissionNeedApply.size()];
                    int i = 0;
                    for (String permission :
                            permissionNeedApply) {
                        lastPermission[i++] = permission;
                    }
                    ActivityCompat.requestPermissions(activity, lastPermission, REQUEST_CODE_CHECK_PERMISSION);

                } else {
                    // When everything is already granted, the callback runs at once and no system
                    // prompt appears.
                    callback.result();
                }
            } else {
                // Below Android 6.0, permissions are granted at install time, so there is nothing
                // to check at runtime.
                callback.result();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-permission form of the same flow, sharing the same request code and callback field.
     */
    private void checkPermission(Activity activity, String permission, OnCheckPermissionCallback callback) {
        this.mCheckPermissionCallback = callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission = ContextCompat.checkSelfPermission(activity, permission);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE_CHECK_PERMISSION);
            } else {
                callback.result();
            }


        } else {
            callback.result();
        }
    }

    /**
     * The callback runs only for this helper's request code and only when every result is granted;
     * a denial does nothing further.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults != null) {
            switch (requestCode) {
                case REQUEST_CODE_CHECK_PERMISSION:
                    try {
                        if (mCheckPermissionCallback != null) {
                            if (verifyPermissions(grantResults)) {//申请成功
                                mCheckPermissionCallback.result();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Returns false at the first entry that is not granted. For example, {GRANTED, DENIED} gives
     * false, and an empty array gives true because the loop never runs.
     */
    private boolean verifyPermissions(int... grantResults) {
        try {
            for (int result :
                    grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void showSelectDialog(View view, final View popbg) {
        // Resetting first discards any earlier crop path, so the next crop gets a fresh file name.
        init();
        View popuView = LayoutInflater.from(mActivity).inflate(R.layout.view_photo_select_popwin, null);
        final PopupWindow popupWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background drawable, even one without a bitmap, is what lets outside touches
        // dismiss the focusable popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mActivity.getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // popbg is a dimming backdrop. It fades in over 300 ms when the popup shows and fades out
        // when the popup is dismissed by any means.
        if (popbg != null) {

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popbg.animate().alpha(0).setInterpolator(new AccelerateInterpolator())
                            .setDuration(300)
                            .start();
                }
            });
        }
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        if (popupWindow.isShowing() && popbg != null) {
            popbg.animate().alpha(1).setInterpolator(new DecelerateInterpolator())
                    .setDuration(300)
                    .start();
        }

        // The list order take, select, cancel gives indices 0, 1 and 2 for the switch below, so
        // reordering these lines changes what each button does.
        List<View> views = new ArrayList<>();
        views.add(ButterKnife.findById(popuView, R.id.take));
        views.add(ButterKnife.findById(popuView, R.id.select));
        views.add(ButterKnife.findById(popuView, R.id.cancel));
        ButterKnife.apply(views, new ButterKnife.Action<View>() {
            @Override
            public void apply(@NonNull View view, final int index) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index 2 (cancel) matches no case and only dismisses the popup.
                        switch (index) {
                            case 0:
                                // The storage permissions are requested with CAMERA because the
                                // photo is written to a file on external storage.
                                String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                // 调用系统相机权限
                                checkPermission(mActivity, permission, new OnCheckPermissionCallback() {
                                    @Override
                                    public void result() {
                                        // The fixed temp path is computed once per dialog opening,
                                        // so each new capture overwrites the same file.
                                        if (tempHeadLocalPath == null) {
                                            tempHeadLocalPath = getTempLocalPath();
                                        }
                                        PhotoUtil.GoSystemCamera(mActivity, tempHeadLocalPath, REQUEST_CODE_SELECT_CAMERA);

                                    }
                                });
                                break;
                            case 1:
                                PhotoUtil.GoSystemAlbum(mActivity, mSelectPath, REQUEST_CODE_SELECT_GALLERY);
                                break;
                        }
                        // The popup closes after any button, right after the camera or gallery has
                        // been launched.
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
            }
        });

    }

    /**
     * Called only when no crop output path is set yet.
     */
    private String getUserHeadLocalPath() {
        // The nanoTime suffix gives each crop output its own name, for example
        // "/dalraniaHead123456789.jpg".
        return getSdcardPath() + "/dalraniaHead" + System.nanoTime() + ".jpg";
    }

    /**
     * Uses the external storage root when it is mounted and falls back to the app's cache
     * directory otherwise.
     */
    private String getSdcardPath() {
        String sdcard = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            sdcard = mActivity.getCacheDir().getAbsolutePath();
        }
        return sdcard;
    }

    /**
     * Always the same file name, so only one camera capture exists at a time.
     */
    private String getTempLocalPath() {
        return getSdcardPath() + "/" + "dalraniaHead.jpg";
    }

    private void startPhotoZoom(Uri uri) {
        // 调用系统自带的图片裁剪
        if (TextUtils.isEmpty(lastBitmapUri)) {
            // Because init clears lastBitmapUri, each dialog opening gets one new output name,
            // which a repeated crop reuses.
            lastBitmapUri = getUserHeadLocalPath();

        }
        Uri newuri = Uri.fromFile(new File(lastBitmapUri));
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The crop source is either the camera file or the picked gallery file, both passed as
        // file URIs.
        intent.setDataAndType(uri, "image/*");
        // A 1:1 aspect ratio with a 250x250 output produces a square avatar.
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("crop", "true");
        intent.putExtra("outputX", 250);// 输出图片大小
        intent.putExtra("outputY", 250);
        // The cropped image is written to lastBitmapUri, which the REQUEST_CODE_SELECT_CUT branch
        // of onResult then loads.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, newuri);
        intent.putExtra("outputFormat", "JPEG");// 返回格式
        mActivity.startActivityForResult(intent, REQUEST_CODE_SELECT_CUT);
    }


    /**
     * After this call, the crop result skips loading the image because the view reference is null.
     */
    public void onDestroy() {
        lastBitmapUri = null;
        tempHeadLocalPath = null;
        mHeadImageIV = null;
        mSelectPath = null;
        hadSelectNewBitmap = false;
    }

    public void getBitmapUrl(OnUploadListener onUploadListener) {
        // The listener gets null when nothing new was picked and the value unchanged for http or
        // https URLs. Otherwise it gets the server path later if the upload succeeds, or null if it
        // fails.
        if (!hadSelectNewBitmap) {
            onUploadListener.result(null);
        } else if (!(lastBitmapUri.startsWith("http:") || lastBitmapUri.startsWith("https:"))) {
            // A local crop file is converted and uploaded, and the listener is answered later from
            // the upload callbacks.
            getBitmapUrl(lastBitmapUri, onUploadListener);
        } else {
            onUploadListener.result(lastBitmapUri);
        }
    }

    public interface OnUploadListener {
        void result(String HeadUrl);
    }

    /**
     * The upload callbacks read this field when they fire, so a second call made before they
     * complete sends both results to the newer listener.
     */
    private OnUploadListener uploadListener;

    private void getBitmapUrl(String lastBitmapUri, OnUploadListener onUploadListener) {
        this.uploadListener = onUploadListener;
        // Builds a new file from the cropped image, with a nanoTime string passed as its name
        // part.
        String target = BitmapHelper.Bitmap2NewFile(mActivity, lastBitmapUri, System.nanoTime() + "");
        // If no target path comes back, no upload starts and the listener is not called.
        if (!TextUtils.isEmpty(target)) {
            imgUpload(target);
        }
    }


    private void imgUpload(String target) {
        try {
            // Takes the last path segment, so "/a/b/123.jpg" gives "123.jpg".
            String objectName = target.substring(target.lastIndexOf("/") + 1, target.length());

            final String bucketName = "";
            if (bucketName != null) {
                String path = "pro";
                // Because path is appended with no separator, the key reads
                // "images/user/gamerolepro/" followed by the phone id, the date string and ".jpg".
                final String serverPath = "images/user/gamerole" + path + "/" + SystemTool.getPhoneIMEI(PassengerApp.getsInstance()) + DateUtils.getStrDate() + ".jpg";
                final String aliPath = bucketName + serverPath;
                // The cropped source, kept here because onDestroy or a reopened dialog clears the field.
                final String source = lastBitmapUri;

                // Puts the target file into the "lolimages" bucket under aliPath, with a JPEG
                // content type set in the metadata below.
                PutObjectRequest put = new PutObjectRequest("lolimages", aliPath, target);
                ObjectMetadata metadata = new ObjectMetadata();
                metadata.setContentType("image/jpeg");
                put.setMetadata(metadata);
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        // Progress is only logged; nothing is reported to the listener.
                        Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                    }
                });

                // The upload runs asynchronously through the shared client on PassengerApp, so
                // this method returns before either callback runs.
                PassengerApp.mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                        if (uploadListener != null) {
                            // The listener receives serverPath, the key without the bucketName
                            // prefix.
                            uploadListener.result(serverPath);

                        }
                        // Deletes the cropped source named by the field when the upload started.
                        // The converted target file is kept.
                        File file = new File(source);
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    // On failure the listener receives null, as when nothing new was picked.
                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // The converted target and the cropped source both stay on disk after a
                        // failure.
                        if (uploadListener != null) {
                            uploadListener.result(null);
                        }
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
            }
        } catch (Exception e) {
            // An exception while the request is being built is only printed, and the listener is
            // not called.
            e.printStackTrace();
        }
    }
}
