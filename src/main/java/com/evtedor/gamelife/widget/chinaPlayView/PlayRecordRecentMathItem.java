/*
 * Shows one recent match: head image, a win or fail icon, game type, relative end date, KDA and
 * kill/assist/death counts, with a click handler on the row. After construction inflates the
 * layout, setData fills the text views only for non-empty fields and then sets the listener.
 */
package com.evtedor.gamelife.widget.chinaPlayView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.GetUserSummary;
import com.evtedor.gamelife.util.DateUtils;
import com.evtedor.gamelife.util.pic.ImageUtil;

/**
 * 游戏历史战绩
 */
public class PlayRecordRecentMathItem extends LinearLayout {

    private LinearLayout rl_manager_self;
    private ImageView iv_head;
    private ImageView iv_result;
    private TextView tv_game_type;
    private TextView tv_end_time;
    private TextView tv_kda;
    private TextView tv_kda_desc;

    public void destory() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private Context mContext;

    public PlayRecordRecentMathItem(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public PlayRecordRecentMathItem(Context context, int type) {
        super(context);

        this.mContext = context;
        initView();
    }


    private void initView() {
        // Inflation attaches the layout to this view, so the lookups below can find the children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_record_recent_math_item, this, true);

        rl_manager_self = (LinearLayout) findViewById(R.id.rl_manager_self);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        iv_result = (ImageView) findViewById(R.id.iv_result);
        tv_game_type = (TextView) findViewById(R.id.tv_game_type);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_kda_desc = (TextView) findViewById(R.id.tv_kda_desc);
        tv_kda = (TextView) findViewById(R.id.tv_kda);
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(GetUserSummary.ItemBean.UsersummaryrecentmatchlistBean data, final OnClickListener onclick) {
        // data must be non-null; its getters are called without checks.
        if (!TextUtils.isEmpty(data.getLogourl())) {
            ImageUtil.loadImgHead(iv_head, data.getLogourl());
        }
        // getResult() must be non-null, as it is not checked for emptiness first. Only a result
        // containing "胜利" (victory) gets ic_win; an empty or any other result gets ic_fail.
        if (data.getResult().contains("胜利")) {
            iv_result.setBackgroundResource(R.mipmap.ic_win);
        } else {
            iv_result.setBackgroundResource(R.mipmap.ic_fail);
        }
        if (!TextUtils.isEmpty(data.getGametype())) {
            tv_game_type.setText(data.getGametype());
        }

        if (!TextUtils.isEmpty(data.getDate())) {
            // The raw date goes through DateUtils.convertTimeToFormat for display; an empty date
            // leaves the previous text.
            tv_end_time.setText(DateUtils.convertTimeToFormat(data.getDate()));
        }

        if (!TextUtils.isEmpty(data.getKda())) {
            tv_kda.setText(data.getKda());
        }
        String kill = data.getKill();
        String assist = data.getAssist();
        String death = data.getDeath();

        // Only null is replaced; an empty count string stays empty, for example "4//2".
        if (kill == null) {
            kill = "0";
        }

        if (assist == null) {
            assist = "0";
        }

        if (death == null) {
            death = "0";
        }
        // Null counts are shown as "0", in kill/assist/death order. For example, kill 4, assist 7
        // and a null death display as "4/7/0".
        tv_kda_desc.setText(kill + "/" + assist + "/" + death);

        // Each call replaces the row's listener, which passes the clicked view to onclick; onclick
        // must be non-null when a click happens.
        rl_manager_self.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.onClick(v);
            }
        });
    }
}
