/*
 * A menu row that inflates linear_menu_item into itself and sets up a left icon, a right icon, a
 * title with hint, and an optional right-hand text from MenuLinearLayout XML attributes. The
 * attribute-set constructors read the attributes first and then build the views, which read the
 * stored values. The constructor taking a mode stores that mode and inflates nothing.
 * setUpRightText can later show or change the right text.
 */
package com.evtedor.gamelife.widget.styleMenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;

public class MenuLinearLayout extends LinearLayout {

    private View innerView;

    private TextView menuTitle;
    private TextView menuRihtText;
    TextView middleView;

    private int leftImgRes;
    private int rightImgRes;
    private String leftText;
    private String middleText;
    private int mode;

    private String mMenuTitle;
    private String mMenuHint;
    private String mRightText;

    public MenuLinearLayout(Context context, int mode) {
        super(context);
        initAttrs(context, null);
        // initAttrs does nothing for null attrs, so this assignment is the only source of mode in
        // this constructor.
        this.mode=mode;
    }


    public MenuLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        // setUpViews reads the fields that initAttrs filled, so this order must hold.
        setUpViews();
    }

    public MenuLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
        setUpViews();
    }

    private void setUpViews() {
        View itemView = View.inflate(getContext(), R.layout.linear_menu_item, this);
        this.innerView = itemView;

        setUpLeftImg();
        setUpRightImg();
        setUpMenuTitle();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // With null attrs no TypedArray is obtained and the fields keep their Java defaults: 0
            // for ids and mode, null for strings.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuLinearLayout);
            checkMenuMode(a);
        }
    }

    // Reads the MenuLinearLayout attributes and recycles the array
    private void checkMenuMode(TypedArray attributes) {

        mode = attributes.getInt(R.styleable.MenuLinearLayout_menuMode, 0);

        leftImgRes = attributes.getResourceId(R.styleable.MenuLinearLayout_menuLeftImg, 0);
        // Absent attributes give no left image id (0) and the arrow icon on the right; the three
        // strings become null.
        rightImgRes = attributes.getResourceId(R.styleable.MenuLinearLayout_menuRightImg, R.mipmap.ic_arrow);
        mMenuTitle = attributes.getString(R.styleable.MenuLinearLayout_menuTitleText);
        mRightText = attributes.getString(R.styleable.MenuLinearLayout_menuRightText);
        mMenuHint = attributes.getString(R.styleable.MenuLinearLayout_menuHint);

        // The array must not be read after this call.
        attributes.recycle();
    }

    private void setUpMenuTitle() {
        menuTitle = (TextView) innerView.findViewById(R.id.menuTitle);
        menuRihtText = (TextView) innerView.findViewById(R.id.menuRihtText);
        // A null or empty right text hides the view with GONE, so it takes no space in the row.
        if (TextUtils.isEmpty(mRightText)) {
            menuRihtText.setVisibility(GONE);
        } else {
            menuRihtText.setVisibility(VISIBLE);
            menuRihtText.setText(mRightText);
        }
        menuTitle.setText(mMenuTitle);
        menuTitle.setHintTextColor(getContext().getResources().getColor(R.color.G3));
        menuTitle.setHint(mMenuHint);
    }

    private void setUpRightImg() {
        ImageView rightView = (ImageView) innerView.findViewById(R.id.rightImg);
        rightView.setImageResource(rightImgRes);
    }

    /**
     * Null leaves the right text as it is; an empty string is still applied and makes the view
     * visible, unlike the check in setUpMenuTitle.
     */
    public void setUpRightText(String text) {
        if (text != null) {
            menuRihtText.setVisibility(VISIBLE);
            menuRihtText.setText(text);
        }
    }

    private void setUpLeftImg() {
        ImageView leftView = (ImageView) innerView.findViewById(R.id.leftImg);
        // leftImgRes is 0 when menuLeftImg is not given.
        leftView.setImageResource(leftImgRes);
    }
}
