/*
 * A modal loading dialog that plays an animated GIF from the app's assets, with an optional text
 * hint beneath it. Both constructors pick a window style, block dismissal by touching outside, and
 * keep the context used to reach the assets. onCreate builds the views through initView and shows
 * the hint when the dialog was created with isFull true. Neither setContent overload may run
 * before onCreate, because tipView is only assigned inside initView.
 */
package com.evtedor.gamelife.widget.dialog.waittingDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evtedor.gamelife.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LoadingDailog extends Dialog {

    /**
     * Asset path handed to GifDrawable in initView; the file is looked up in the assets folder,
     * not in res.
     */
    private static String LOADING_IMAGE_NAME = "loading.gif";
    private Context mContext;
    private TextView tipView;
    private boolean isFullSreen=false;
    private GifDrawable loadingDrawable;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public LoadingDailog(Context context) {
        super(context, R.style.ProgressLoadingStyle);
        setCanceledOnTouchOutside(false);
        mContext = context;
    }

    public LoadingDailog(Context context,boolean isFull) {
        super(context, R.style.loading_dialog);
        setCanceledOnTouchOutside(false);
        mContext = context;
        isFullSreen=isFull;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        if (isFullSreen)
        {
            setContent();
        }
    }

    /**
     * Only makes the hint visible; its text is whatever the layout or an earlier
     * setContent(String) left there.
     */
    public void setContent()
    {
        tipView.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty tips string still reveals the hint but keeps its current text.
     */
    public void setContent(String tips)
    {
        tipView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(tips)) {
            tipView.setText(tips);
        }
    }

    private void initView() {
        // Any failure while inflating or decoding the GIF is swallowed, so the dialog opens
        // without the animation instead of crashing.
        try {
            View mView = View.inflate(getContext(), R.layout.dialog_cnez_loading, null);
            getWindow().setGravity(Gravity.CENTER);
            setContentView(mView);
            GifImageView loadingImage = (GifImageView) findViewById(R.id.progess_loading);
            AssetManager assetManager = mContext.getResources().getAssets();
            loadingDrawable = new GifDrawable( assetManager, LOADING_IMAGE_NAME );
            loadingImage.setImageDrawable(loadingDrawable);
        }catch (Exception e)
        {

        }
        // Looked up after the try block, so tipView is still set when only the GIF decoding
        // throws.
        tipView=(TextView)findViewById(R.id.progess_loading_hint);

    }
}
