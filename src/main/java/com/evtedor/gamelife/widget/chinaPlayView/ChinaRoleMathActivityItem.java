/*
 * Shows one followed player's latest match: head image, champion image, name, game type, result,
 * relative date and kill/death/assist counts, with a click handler on the row. After construction
 * inflates the layout, setData fills each view only when its field is non-empty, so stale content
 * stays when a field is missing. A null data argument changes nothing, including the click
 * listener.
 */
package com.evtedor.gamelife.widget.chinaPlayView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.FindDefaultChampion;
import com.evtedor.gamelife.util.DateUtils;
import com.evtedor.gamelife.util.pic.ImageUtil;
import com.evtedor.gamelife.widget.CircleImageView;

public class ChinaRoleMathActivityItem extends LinearLayout {

    private RelativeLayout rl_manager_self;
    private CircleImageView civ_head;
    private TextView tv_play_name;
    private TextView tv_play_record;
    private TextView tv_play_desc;
    private TextView tv_win;
    private TextView tv_day;
    private ImageView iv_hero_img;

    public void destory() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Used in setData to read color resources for the result text.
     */
    private Context mContext;

    public ChinaRoleMathActivityItem(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ChinaRoleMathActivityItem(Context context, int type) {
        super(context);

        this.mContext = context;
        initView();
    }


    private void initView() {
        // Inflates attached to this view; every findViewById below relies on that.
        LayoutInflater.from(getContext()).inflate(R.layout.view_china_role_match_item, this, true);
        rl_manager_self = (RelativeLayout) findViewById(R.id.rl_manager_self);
        civ_head = (CircleImageView) findViewById(R.id.civ_head);
        tv_play_name = (TextView) findViewById(R.id.tv_play_name);
        tv_play_record = (TextView) findViewById(R.id.tv_play_record);
        tv_play_desc = (TextView) findViewById(R.id.tv_play_desc);
        tv_win = (TextView) findViewById(R.id.tv_win);
        tv_day = (TextView) findViewById(R.id.tv_day);
        iv_hero_img = (ImageView) findViewById(R.id.iv_hero_img);

    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(FindDefaultChampion.ItemBean.FollowlistBean data, final OnClickListener onClickListener) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.getLogourl())) {
                ImageUtil.loadImgHead(civ_head, data.getLogourl());
            }

            // iv_hero_img shows the champion image at NODETAIL size, while civ_head shows the
            // player's logo as a head image.
            if (!TextUtils.isEmpty(data.getChampionurl())) {
                ImageUtil.loadImg(iv_hero_img, data.getChampionurl(), ImageUtil.ImageSize.NODETAIL);
            }

            if (!TextUtils.isEmpty(data.getName())) {
                tv_play_name.setText(data.getName());
            }

            if (!TextUtils.isEmpty(data.getGametype())) {
                tv_play_record.setText(data.getGametype());
            }

            // A result containing "失败" (failure) is shown in color R1; any other non-empty result
            // is shown in Green1.
            if (!TextUtils.isEmpty(data.getResult())) {
                tv_win.setText(data.getResult());
                if (data.getResult().contains("失败")) {
                    tv_win.setTextColor(mContext.getResources().getColor(R.color.R1));
                } else {
                    tv_win.setTextColor(mContext.getResources().getColor(R.color.Green1));
                }
            }

            if (!TextUtils.isEmpty(data.getDate())) {
                tv_day.setText(DateUtils.convertTimeToFormat(data.getDate()));
            }

            // Only null counts become "0": kill "3", death null and assist "8" show "3/0/8", while
            // an empty death string would show "3//8". The order here is kill/death/assist.
            String kill = data.getKill();
            String death = data.getDeath();
            String assist = data.getAssist();

            if (data.getKill() == null) {
                kill = "0";
            }

            if (data.getDeath() == null) {
                death = "0";
            }

            if (data.getAssist() == null) {
                assist = "0";
            }
            tv_play_desc.setText(kill + "/" + death + "/" + assist);

            // The listener is set only for non-null data and receives the clicked row view;
            // onClickListener must be non-null when a click happens.
            rl_manager_self.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(v);
                }
            });
        }

    }
}
