/*
 * Shows one champion as a round head image with its name, and forwards clicks on the row to a
 * caller's listener. setData fills the views only for non-empty fields, so an empty logo or name
 * keeps whatever the views held before.
 */
package com.evtedor.gamelife.widget.chinaPlayView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.FindDefaultChampion;
import com.evtedor.gamelife.util.pic.ImageUtil;
import com.evtedor.gamelife.widget.CircleImageView;

/**
 * 擅长英雄
 */
public class ChinaRoleItem extends LinearLayout {

    private RelativeLayout rl_manager_self;
    private CircleImageView civ_head;
    private TextView tv_play_name;

    public void destory() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private Context mContext;

    public ChinaRoleItem(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ChinaRoleItem(Context context, int type) {
        super(context);

        this.mContext = context;
        initView();
    }


    private void initView() {
        // The layout is attached to this view on inflation, which must happen before the lookups.
        LayoutInflater.from(getContext()).inflate(R.layout.view_china_role_item, this, true);
        rl_manager_self = (RelativeLayout) findViewById(R.id.rl_manager_self);
        civ_head = (CircleImageView) findViewById(R.id.civ_head);
        tv_play_name = (TextView) findViewById(R.id.tv_play_name);

    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(FindDefaultChampion.ItemBean.GamerolelistBean data, final OnClickListener onclick) {
        // data must be non-null; its getters are called unchecked.
        if (!TextUtils.isEmpty(data.getLogourl())) {
            ImageUtil.loadImgHead(civ_head, data.getLogourl());
        }

        if (!TextUtils.isEmpty(data.getName())) {
            tv_play_name.setText(data.getName());
        }

        // Each call replaces the row's listener. A click passes rl_manager_self itself to onclick,
        // which must be non-null by the time of a click.
        rl_manager_self.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.onClick(rl_manager_self);
            }
        });
    }
}
