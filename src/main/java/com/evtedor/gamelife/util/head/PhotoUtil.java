/*
 * Launches the two image sources used for avatar selection: the system camera, which writes to a
 * file the caller provides, and an in-app picker limited to a single image. Each result returns to
 * the caller's onActivityResult under the request code passed in.
 */
package com.evtedor.gamelife.util.head;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 拍照工具
 */
public class PhotoUtil {
    /**
     * 去系统相机拍照
     *
     * @param tempLocalPath 照片的暂时存放位置
     */
    public static void GoSystemCamera(Activity context, String tempLocalPath, int requestCode) {
        /**先验证手机是否有sdcard*/
        String status = Environment.getExternalStorageState();
        // Without mounted external storage the camera is not started; only a toast is shown, so
        // the caller gets no result.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera save its photo to the given file, which the caller
            // reads after the result arrives.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tempLocalPath)));
            context.startActivityForResult(intent, requestCode);
        } else {
            Toast.makeText(context, "请确认sd卡,否则无法保存数据", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 去访问系统相册
     */
    public static void GoSystemAlbum(Activity context, ArrayList<String> selectPath, int requestCode) {
        try {
            // 打开本地相册
            Intent intent = new Intent(context, MultiImageSelectorActivity.class);
            // 是否显示拍摄图片
            intent.putExtra("show_camera", false);
            // 最大可选择图片数量
            intent.putExtra("max_select_count", 8);
            // 选择模式
            intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_SINGLE);
            // 默认选择
            if (selectPath != null && selectPath.size() > 0) {
                // A previous selection is preselected in the picker.
                intent.putExtra("default_list", selectPath);
            }
            context.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // A failed launch is only printed, so no result comes back to the caller.
            e.printStackTrace();
        }

    }


}
