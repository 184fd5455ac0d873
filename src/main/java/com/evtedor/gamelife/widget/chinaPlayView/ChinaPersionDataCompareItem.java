/*
 * Shows a named count for two sides and splits a row between them in proportion to the counts.
 * setData writes the name and both numbers, then sets layout weights on the win and lost
 * containers so each takes its share of the width.
 */
package com.evtedor.gamelife.widget.chinaPlayView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;

/**
 * 数据对比
 */
public class ChinaPersionDataCompareItem extends LinearLayout {

    private TextView tv_value1;
    private TextView tv_value2;
    private TextView tv_name;
    private ImageView iv_hero1;
    private ImageView iv_hero2;
    private RelativeLayout rl_manager_self;
    private LinearLayout ll_win;
    private LinearLayout ll_lost;

    public void destory() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private Context mContext;

    public ChinaPersionDataCompareItem(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ChinaPersionDataCompareItem(Context context, int type) {
        super(context);

        this.mContext = context;
        initView();
    }


    private void initView() {
        // Inflation attaches the layout to this view; the lookups after it depend on it having
        // run.
        LayoutInflater.from(getContext()).inflate(R.layout.view_china_persion_compare_data, this, true);

        rl_manager_self = (RelativeLayout) findViewById(R.id.rl_manager_self);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_value1 = (TextView) findViewById(R.id.tv_value1);
        tv_value2 = (TextView) findViewById(R.id.tv_value2);

        ll_win = (LinearLayout) findViewById(R.id.ll_win);
        ll_lost = (LinearLayout) findViewById(R.id.ll_lost);

    }

    /**
     * 设置数据
     * @param blue  蓝色
     * @param lose  红色
     */
    public void setData(int blue, int lose, String name) {

        if (!TextUtils.isEmpty(name)) {
            tv_name.setText(name);
        }

        // String.valueOf of an int is never empty, so both numbers are always written.
        if (!TextUtils.isEmpty(String.valueOf(blue))) {
            tv_value1.setText(String.valueOf(blue));
        }

        if (!TextUtils.isEmpty(String.valueOf(lose))) {
            tv_value2.setText(String.valueOf(lose));
        }



        int all = blue +lose;

        // Each weight is that side's share of the total: blue 3 and lose 1 give 0.75 and 0.25. A
        // total of 0 gives both sides weight 0.
        float lWeightBlue = all == 0 ? 0 : (float) blue / all;
        float lWeightRed = all == 0 ? 0 : (float) lose / all;

        // Width 0 with a weight makes the parent LinearLayout size each container from its weight
        // rather than from its content.
        LinearLayout.LayoutParams lBlue = new LayoutParams(0, LayoutParams.MATCH_PARENT, lWeightBlue);
        ll_win.setLayoutParams(lBlue);

        LinearLayout.LayoutParams lRed = new LayoutParams(0, LayoutParams.MATCH_PARENT, lWeightRed);
        ll_lost.setLayoutParams(lRed);

    }
}
