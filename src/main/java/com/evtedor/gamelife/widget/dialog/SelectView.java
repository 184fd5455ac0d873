/*
 * Single-column wheel picker for area names. setUpView inflates the picker layout into this
 * LinearLayout, fills the WheelView, preselects the first entry and updates the current choice
 * each time a scroll ends. getSelectedAddress reads that choice back.
 */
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
    private ArrayList<String> areaNames = new ArrayList<String>();
    private WheelView mAreaPicker;
    private String mSelectedArea;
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

    /**
     * Each call inflates another copy of the layout into this view. For an empty list, get(0)
     * throws; the catch only prints the error, so the selection keeps whatever value it had
     * before.
     */
    public void setUpView(final ArrayList<String> areaNames) {
        try {
            this.areaNames = areaNames;
            LayoutInflater.from(getContext()).inflate(R.layout.layout_one_picker, this);
            mAreaPicker = (WheelView) this.findViewById(R.id.city);
            mAreaPicker.setData(areaNames);
            mAreaPicker.setDefault(0);
            mSelectedArea = areaNames.get(0);
            mAreaPicker.setOnSelectListener(new WheelView.OnSelectListener() {

                @Override
                public void selecting(int id, String text) {

                }

                @Override
                public void endSelect(int id, String text) {
                    if (!text.equals("")) {
                        // The wheel's id is used as an index into the list passed to setUpView, so
                        // the wheel data and that list must stay in the same order.
                        mSelectedArea = areaNames.get(id);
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

        // A null or empty selection both come back as "", so callers never receive null.
        return !TextUtils.isEmpty(mSelectedArea)
                ? mSelectedArea
                : "";
    }

}
