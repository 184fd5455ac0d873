/*
 * Builds a bottom-anchored, full-width dialog from the share layout and listens on its three
 * platform entries and its cancel entry. A platform tap fills a new content object of that
 * platform's type from the stored title, text, link and optional image URL. It then posts that
 * content through the given controller and dismisses at once. The controller's later callback
 * turns the status code into a success or failure call on the listener, if one is set.
 */
package com.evtedor.gamelife.util.share;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.evtedor.gamelife.R;

/**
 * Bottom share sheet. A tap on a platform hands the title, content, url and (if given) image url to
 * the UMeng controller for that platform, reports the outcome to the listener and closes the sheet.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private UMSocialService mController;
    /**
     * Used both as the context of the share image and as the activity the post runs from.
     */
    Activity mContext;
    private String mTitle;
    private String mContent;
    private String mUrl;
    /**
     * Set only by the six-argument constructor; null or empty means no image is attached.
     */
    private String mImgUrl;
    /**
     * May stay null, in which case share results are dropped.
     */
    private OnShareStatusChangeListener mListener;

    public ShareDialog(Activity context, String title, String content,
                       String url, UMSocialService mController, String imgUrl) {
        // Delegates all setup first, then adds the image URL.
        this(context, title, content, url, mController);
        this.mImgUrl = imgUrl;
    }

    public ShareDialog(Activity context, String title, String content,
                       String url, UMSocialService mController) {
        super(context, R.style.ShareDialogStyle);
        this.mController = mController;
        this.mContext = context;
        this.mTitle = title;
        this.mContent = content;
        this.mUrl = url;
        // The layout must be set before the findViewById calls below, which need its views.
        setContentView(R.layout.dialog_share);
        //设置窗口从底部出现
        getWindow().setGravity(Gravity.BOTTOM);
        //设置从下往上移动的动画
        getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
        findViewById(R.id.tv_share_qq).setOnClickListener(this);
        findViewById(R.id.tv_share_weixin).setOnClickListener(this);
        findViewById(R.id.tv_share_sina).setOnClickListener(this);
        // Cancel has no share branch in onClick; it only reaches the dismiss there.
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    public void setOnShareStatusChangeListener(OnShareStatusChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Full screen width; the height wraps the content.
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        Display d = win.getWindowManager().getDefaultDisplay();
        lp.width = d.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_share_qq) {
            share(SHARE_MEDIA.QQ, new QQShareContent());
        } else if (id == R.id.tv_share_weixin) {
            share(SHARE_MEDIA.WEIXIN, new WeiXinShareContent());
        } else if (id == R.id.tv_share_sina) {
            share(SHARE_MEDIA.SINA, new SinaShareContent());
        }
        // Every tap dismisses, cancel included. A share has only been started at this point and
        // reports back later through the callback.
        dismiss();
    }

    private void share(SHARE_MEDIA platform, BaseShareContent shareContent) {
        // Each tap gets a fresh content object filled from the same stored fields.
        shareContent.setTitle(mTitle);
        shareContent.setShareContent(mContent);
        shareContent.setTargetUrl(mUrl);
        if (!TextUtils.isEmpty(mImgUrl)) {
            shareContent.setShareImage(new UMImage(mContext, mImgUrl));
        }
        // The content has to be on the controller before postShare is called.
        mController.setShareMedia(shareContent);
        mController.postShare(mContext, platform, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                if (mListener == null) {
                    return;
                }
                // Any code other than ST_CODE_SUCCESSED counts as failure.
                if (eCode == StatusCode.ST_CODE_SUCCESSED) {
                    mListener.shareSuccess(platform);
                } else {
                    mListener.shareFailed(platform);
                }
            }
        });
    }

    public interface OnShareStatusChangeListener {
        void shareSuccess(SHARE_MEDIA platform);

        void shareFailed(SHARE_MEDIA platform);
    }
}
