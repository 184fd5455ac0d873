/*
 * A custom Toolbar whose content is an inflated layout holding a title, a left back view, a right
 * text button and a right image button; the Toolbar's own insets and padding are zeroed so that
 * layout fills the bar. The constructor inflates the content first, then applies the XML
 * attributes through the public setters. The title and right button share a text color set by
 * setTheme or setTitleTextColor. Every setter works on the views found in initView, and the
 * setters that show an element switch it to VISIBLE as they set it.
 */
package com.evtedor.gamelife.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evtedor.gamelife.PassengerApp;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseActivity;
import com.evtedor.gamelife.util.DensityUtil;

public class EasyGoToolBar extends Toolbar {
    private Context mContext;
    /**
     * Root of the inflated content. Once it is non-null, initView returns without doing anything,
     * so the layout is added to the bar at most once.
     */
    private View mView;
    private TextView mTitle;
    private TextView mLeft;
    private LayoutInflater mInflater;
    private Button mRightButton;
    private ImageButton mRightImage;

    /**
     * Every constructor passes through to the three-argument one, which inflates the content
     * before any attribute is read.
     */
    public EasyGoToolBar(Context context) {
        this(context, null);
        mContext = context;
    }

    public EasyGoToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public EasyGoToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        // Clears the start and end content insets the Toolbar reserves, so the MATCH_PARENT
        // content begins at the bar's edge.
        setContentInsetsRelative(0, 0);
        if (attrs != null) {
            // The attributes are read only when the bar is inflated from XML. A bar built in code
            // gets no setTheme call, so its title and button keep the colors from the layout.
            final TintTypedArray a = TintTypedArray.obtainStyledAttributes(
                    getContext(), attrs, R.styleable.EasyGoToolBar, defStyleAttr, 0);

            final String rightButtonText = a.getString(R.styleable.EasyGoToolBar_rightButtonText);//获取右边按钮上的文字
            if (rightButtonText != null) {
                setRightButtonText(rightButtonText);
            }
            Drawable right_icon = a.getDrawable(R.styleable.EasyGoToolBar_right_icon);
            if (right_icon != null) {
                setRightImageIcon(right_icon);
            }
            // The default of -1 and the > 0 test mean a missing or zero dimension leaves the
            // layout's own size.
            int rightWidth = a.getDimensionPixelSize(R.styleable.EasyGoToolBar_rightButtonWidth, -1);//右边按钮的宽
            if (rightWidth > 0) {
                setRightButtonWidth(rightWidth);
            }
            int rightHeight = a.getDimensionPixelSize(R.styleable.EasyGoToolBar_rightButtonHeight, -1);//右边按钮的高度
            if (rightHeight > 0) {
                setRightButtonHeight(rightHeight);
            }
            Boolean isShowSearch = a.getBoolean(R.styleable.EasyGoToolBar_isShowSearch, false);//true 隐藏Title，false显示Title
            if (isShowSearch) {
                hideTitleView();
            }

            // When no type is given it is 0, which setTheme maps to the black color resource.
            int type = a.getInt(R.styleable.EasyGoToolBar_type, 0);
            setTheme(type);
            a.recycle();
        }
    }

    //设置toolBar风格
    public void setTheme(int color) {
        // 0 means no color was given and falls back to R.color.black. Any other int is applied as
        // an ARGB color to both the title and the right button, so 0xFFFFFFFF gives white text.
        // Fully transparent (0) can therefore never be chosen here.
        if (color == 0) {
            mRightButton.setTextColor(getResources().getColor(R.color.black));
            mTitle.setTextColor(getResources().getColor(R.color.black));
        } else {
            mRightButton.setTextColor(color);
            mTitle.setTextColor(color);
        }

    }

    private void setRightButtonHeight(int rightHeight) {
        if (mRightButton != null) {
            mRightButton.setHeight(rightHeight);
        }
    }

    //设置右边按钮是否可点击
    public void setmRightButtonCliable(boolean click) {
        if (click) {
            mRightButton.setClickable(true);
        } else {
            mRightButton.setClickable(false);
        }
    }

    private void setRightButtonWidth(int rightWidth) {
        if (mRightButton != null) {
            mRightButton.setWidth(rightWidth);
        }
    }

    public void setRightButtonText(String rightButtonText) {
        if (mRightButton != null) {
            // A text button gets a transparent background and is made visible, so only its label
            // shows.
            mRightButton.setBackgroundColor(Color.TRANSPARENT);
            mRightButton.setText(rightButtonText);
            showRightButton();
        }
    }

    public String getRightButtonText() {
        // The text is trimmed, so "  Save " gives "Save". Null is returned only when the layout
        // had no right button.
        return mRightButton != null ? mRightButton.getText().toString().trim() : null;
    }

    public void setRightImageIcon(Drawable icon){
        if (mRightImage!=null){
            mRightImage.setImageDrawable(icon);
            showRightImage();
        }
    }

    public void setRightImageIcon(int icon){
        // Loads the drawable from the resource id and hands it to the Drawable overload, which
        // also shows the image.
        Drawable drawable = getResources().getDrawable(icon);
        setRightImageIcon(drawable);
    }

    public void setRightButtonOnClickListener(OnClickListener listener) {
        mRightButton.setOnClickListener(listener);
    }


    public void setRightImageOnClickListener(OnClickListener listener){
        mRightImage.setOnClickListener(listener);
    }

    public Button getmRightButton() {
        return mRightButton;
    }

    public ImageButton getmRightImage() {
        return mRightImage;
    }

    private void initView() {
        if (mView == null) {
            mInflater = LayoutInflater.from(getContext());
            // Inflates with a null parent, so the layout params are supplied in addView below.
            mView = mInflater.inflate(R.layout.ezgo_toolbar, null);
            mTitle = (TextView) mView.findViewById(R.id.mTitle);
            mLeft = (TextView) mView.findViewById(R.id.tv_left);
            mRightButton = (Button) mView.findViewById(R.id.mRightButton);
            mRightImage = (ImageButton) mView.findViewById(R.id.mRightImage);
            // Converts 48dp to pixels using the application instance. The content gets this fixed
            // height whatever the Toolbar's own height is.
            int height = DensityUtil.dip2px(PassengerApp.getsInstance(), 48);
            Toolbar.LayoutParams lp = new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height, Gravity.CENTER_HORIZONTAL);

            lp.setMargins(0, 0, 0, 0);
            mView.setPadding(0, 0, 0, 0);
            addView(mView, lp);
            setPadding(0,0,0,0);
        }
    }


    @Override
    public void setTitle(int resId) {
        // Resolves the resource through the context and goes through the CharSequence overload, so
        // it gets the same inflation and show behavior.
        setTitle(getContext().getText(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // This can run before the constructor body reaches initView, so it inflates on demand.
        // mView has no field initializer, so the view made here survives, and the constructor's
        // later initView call does nothing.
        initView();
        if (mTitle != null) {
            mTitle.setText(title);
            // Setting a title always makes it visible again, which undoes the hiding done for
            // isShowSearch.
            showTitleView();
        }
    }

    public void setNowTitle(String title) {
        // Unlike setTitle, this does not call initView and also forces the B2 color.
        if (mTitle != null) {
            mTitle.setText(title);
            mTitle.setTextColor(getResources().getColor(R.color.B2));
            mTitle.setVisibility(VISIBLE);

        }
    }

    public void setRightBtnTextColor(int color) {
        if (mRightButton != null) {
            mRightButton.setTextColor(color);
        }
    }


    @Override
    public void setTitleTextColor(int color) {
        // Redirects the color to the custom title and also to the right button, instead of the
        // Toolbar's built-in title.
        initView();

        if (mTitle != null) {
            mTitle.setTextColor(color);
        }
        if (mRightButton != null) {
            mRightButton.setTextColor(color);
        }
    }


    public void showTitleView() {
        if (mTitle != null) {
            mTitle.setVisibility(View.VISIBLE);
        }
    }

    public void hideTitleView() {
        if (mTitle != null) {
            mTitle.setVisibility(GONE);
        }
    }


    public void setLeftOnclick(OnClickListener listener) {
        mLeft.setOnClickListener(listener);
    }

    //隐藏左边的返回
    public void hideLeftView(boolean isBack) {
        if (mLeft != null) {
            // INVISIBLE keeps the view's layout space, unlike GONE. Clicks are turned off on both
            // the left view and the title.
            mLeft.setVisibility(INVISIBLE);
            mLeft.setClickable(false);
            mTitle.setClickable(false);
        }
    }

    public void showLeftView(final boolean isBack) {
        if (mLeft != null) {
            // When true, the click listener replaces any set by setLeftOnclick and finishes the
            // host, so the context must be a BaseActivity or the cast fails on click. When false,
            // the view is only hidden and its listener stays.
            if (isBack) {
                mLeft.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseActivity) mContext).finish();
                    }
                });
                 mLeft.setVisibility(VISIBLE);
            }else{
                mLeft.setVisibility(INVISIBLE);
            }
        }

    }

    public void showRightButton() {
        if (mRightButton != null) {
            mRightButton.setVisibility(View.VISIBLE);
        }
    }

    public void showRightImage(){
        if(mRightImage!=null){
            mRightImage.setVisibility(View.VISIBLE);
        }
    }
}
