/*
 * Shows one recently played champion: head image, win rate as text and as progress, use count, mvp
 * value, KDA and kill/assist/death counts. setData fills each text only when its field is
 * non-empty, sets the row's click listener, and parses the win rate into the progress bar last.
 */
package com.evtedor.gamelife.widget.chinaPlayView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.GetUserSummary;
import com.evtedor.gamelife.util.pic.ImageUtil;

/**
 * 最近的英雄经验  kda
 */
public class PlayNormalHeroItem extends LinearLayout {

    private LinearLayout rl_manager_self;
    private ImageView iv_head;
    private TextView tv_result;
    private TextView tv_game_type;
    private TextView tv_end_time;
    private TextView tv_kda;
    private TextView tv_kda_desc;
    private ProgressBar pb_bar;

    public void destory() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private Context mContext;

    public PlayNormalHeroItem(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public PlayNormalHeroItem(Context context, int type) {
        super(context);

        this.mContext = context;
        initView();
    }


    private void initView() {
        // Attaches the inflated layout to this view; the lookups depend on it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_normal_hero_item, this, true);
        rl_manager_self = (LinearLayout) findViewById(R.id.rl_manager_self);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_game_type = (TextView) findViewById(R.id.tv_game_type);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_kda_desc = (TextView) findViewById(R.id.tv_kda_desc);
        tv_kda = (TextView) findViewById(R.id.tv_kda);
        pb_bar = (ProgressBar) findViewById(R.id.pb_bar);

    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(GetUserSummary.ItemBean.UsersummaryrecentlistBean data, final OnClickListener onclick) {
        // data must be non-null, as every getter is called without a check.
        if (!TextUtils.isEmpty(data.getLogourl())) {
            ImageUtil.loadImgHead(iv_head, data.getLogourl());
        }
        // The views get what the code passes, not what their names suggest: tv_game_type gets the
        // use count, tv_end_time the mvp value and, below, tv_result the win rate.
        if (!TextUtils.isEmpty(data.getUsenum())) {
            tv_game_type.setText(data.getUsenum());
        }

        if (!TextUtils.isEmpty(data.getMvp())) {
            tv_end_time.setText(data.getMvp());
        }

        if (!TextUtils.isEmpty(data.getKda())) {
            tv_kda.setText(data.getKda());
        }
        // Only null counts become "0"; an empty string is kept as is.
        String kill = data.getKill();
        String assist = data.getAssist();
        String death = data.getDeath();

        if (kill == null) {
            kill = "0";
        }

        if (assist == null) {
            assist = "0";
        }

        if (death == null) {
            death = "0";
        }

        // An empty win rate leaves both the text and the bar at their previous values.
        if (!TextUtils.isEmpty(data.getWinrate())) {
            tv_result.setText(data.getWinrate());
        }

        // The order is kill/assist/death: kill "4", assist null and death "2" show "4/0/2".
        tv_kda_desc.setText(kill + "/" + assist + "/" + death);

        // The listener is set before the win rate is parsed, so it is in place even if parsing
        // throws. onclick must be non-null at click time.
        rl_manager_self.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.onClick(v);
            }
        });


        // The win rate must be a number, with or without a trailing "%", and is rounded. For
        // example, "56%" gives progress 56 and "66.7%" 67. Input like "--" makes Float.parseFloat
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(data.getWinrate())) {
            String rate = data.getWinrate();
            if (data.getWinrate().contains("%")) {
                rate = data.getWinrate().replace("%", "");
            }
            int num = Math.round(Float.parseFloat(rate));
            pb_bar.setProgress(num);
        }
    }
}
