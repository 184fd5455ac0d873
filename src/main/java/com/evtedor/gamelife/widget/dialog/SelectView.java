package com.evtedor.gamelife.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.request.HeroArea;
import com.evtedor.gamelife.widget.normal.WheelView;

import java.util.ArrayList;

public class SelectView extends LinearLayout {
    private ArrayList<String> cityNames = new ArrayList<String>();
    private WheelView mCityPicker;
    private String mSelectedCity;
    private HeroArea mSelectProvice;

    public HeroArea getmSelectProvice() {
        return mSelectProvice;
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectView(Context context) {
        this(context, null);
    }

    private final static int REFRESH_VIEW = 0x001;

    public void setUpView(final ArrayList<String> cityNames) {
        try {
            this.cityNames = cityNames;
            LayoutInflater.from(getContext()).inflate(R.layout.layout_one_picker, this);
            mCityPicker = (WheelView) this.findViewById(R.id.city);
            mCityPicker.setData(cityNames);
            mCityPicker.setDefault(0);
            mSelectedCity = cityNames.get(0);
            mCityPicker.setOnSelectListener(new WheelView.OnSelectListener() {

                @Override
                public void selecting(int id, String text) {

                }

                @Override
                public void endSelect(int id, String text) {
                    if (!text.equals("")) {
                        mSelectedCity = cityNames.get(id);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public String getSelectedAddress() {

        return !TextUtils.isEmpty(mSelectedCity)
                ? mSelectedCity
                : "";
    }

}
