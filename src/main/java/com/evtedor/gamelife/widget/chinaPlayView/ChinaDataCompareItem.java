/*
 * Shows one statistic for two players side by side, each with a head image, a percentage text and
 * a progress bar. Construction inflates the layout and looks up the child views. setData then
 * picks damage, team participation or gold by type, writes each side's rate as text, and fills the
 * two bars from each value's share of its maximum. The first bar gets the complement of its
 * percentage and the second gets the percentage itself.
 */
package com.evtedor.gamelife.widget.chinaPlayView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.GameDetail;
import com.evtedor.gamelife.util.StringUtil;
import com.evtedor.gamelife.util.pic.ImageUtil;

/**
 * 数据对比
 * 伤害输出  团队参与  经济占比
 */
public class ChinaDataCompareItem extends LinearLayout {

    private ImageView iv_hero1;
    private ImageView iv_hero2;
    private TextView tv_value1;
    private TextView tv_value2;
    private ProgressBar pb_line_rate1;
    private ProgressBar pb_line_rate2;
    private LinearLayout rl_manager_self;

    public void destory() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private Context mContext;

    public ChinaDataCompareItem(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ChinaDataCompareItem(Context context, int type) {
        super(context);

        this.mContext = context;
        initView();
    }


    /**
     * The layout is inflated with attachToRoot true, so it becomes this view's child; the lookups
     * below only find views after that call.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_china_compare_data, this, true);
        rl_manager_self = (LinearLayout) findViewById(R.id.rl_manager_self);
        tv_value1 = (TextView) findViewById(R.id.tv_value1);
        tv_value2 = (TextView) findViewById(R.id.tv_value2);

        iv_hero1 = (ImageView) findViewById(R.id.iv_hero1);
        iv_hero2 = (ImageView) findViewById(R.id.iv_hero2);

        pb_line_rate2 = (ProgressBar) findViewById(R.id.pb_line_rate2);
        pb_line_rate1 = (ProgressBar) findViewById(R.id.pb_line_rate1);

    }

    /**
     * 设置数据
     *
     * @param winBean
     * @param lostBean
     * @param type
     */
    public void setData(GameDetail.GamedetailsummarylistBean winBean, GameDetail.GamedetailsummarylistBean lostBean, int type) {
        // Both beans must be non-null, as their getters are called without checks. An empty logo
        // URL leaves the previous image in place.
        if (!TextUtils.isEmpty(winBean.getLogourl())) {
            ImageUtil.loadImg(iv_hero1, winBean.getLogourl(), ImageUtil.ImageSize.NODETAIL);
        }

        if (!TextUtils.isEmpty(lostBean.getLogourl())) {
            ImageUtil.loadImg(iv_hero2, lostBean.getLogourl(), ImageUtil.ImageSize.NODETAIL);
        }
        // A type other than 1, 2 or 3 leaves all six values at zero, so both texts show the zero
        // rate and both percentages are 0.
        int mCurrentBlueValue = 0;
        double mAllBlueValue = 0;
        int maxBlueValue = 0;

        int mCurrentRedValue = 0;
        int maxRedValue = 0;
        double mAllRedValue = 0;

        switch (type) {
            case 1:
                //伤害输出
                mCurrentBlueValue = winBean.getTotal_damage_dealt_to_champions();
                maxBlueValue = winBean.getMaxOutputRate();
                mAllBlueValue = winBean.getOutputRate();

                mCurrentRedValue = lostBean.getTotal_damage_dealt_to_champions();
                maxRedValue = lostBean.getMaxOutputRate();
                mAllRedValue = lostBean.getOutputRate();

                break;
            // Participation counts kills plus assists; for example 5 kills and 7 assists against a
            // maximum of 20 give 12*100/20 = 60.
            case 2:
                //团队参与
                mCurrentBlueValue = winBean.getChampions_killed() + winBean.getAssists();
                maxBlueValue = winBean.getMaxAddGroupRate();
                mAllBlueValue = winBean.getAddGroupRate();

                mCurrentRedValue = (lostBean.getChampions_killed() + lostBean.getAssists());
                maxRedValue = lostBean.getMaxAddGroupRate();
                mAllRedValue = lostBean.getAddGroupRate();
                break;
            case 3:
                //经济占比
                mCurrentBlueValue = winBean.getGold_earned();
                maxBlueValue = winBean.getMaxMoneyRate();
                mAllBlueValue = winBean.getMoneyRate();

                mCurrentRedValue = (lostBean.getGold_earned());
                maxRedValue = lostBean.getMaxMoneyRate();
                mAllRedValue = lostBean.getMoneyRate();
                break;
        }

        // This is int arithmetic, truncated before it is widened to float. For example,
        // 1234*100/5000 gives 24, not 24.68. A maximum of 0 gives 0.
        float lFBlue = maxBlueValue == 0 ? 0 : mCurrentBlueValue*100/maxBlueValue;
        float lFRed = maxRedValue == 0 ? 0 : mCurrentRedValue*100/maxRedValue;

        // The texts show the bean's own rate, not the percentage computed above; only the bars use
        // that percentage.
        tv_value1.setText(StringUtil.getMoneyOne(mAllBlueValue) + "%");
        tv_value2.setText(StringUtil.getMoneyOne(mAllRedValue) + "%");

        pb_line_rate1.setMax(100);
        // The result of getMoneyZero must parse as an int. Bar 1 takes 100 minus the percentage,
        // so a blue percentage of 60 sets progress 40, while bar 2 below takes the red percentage
        // directly.
        pb_line_rate1.setProgress(100-Integer.valueOf(StringUtil.getMoneyZero(lFBlue)));

        pb_line_rate2.setMax(100);
        pb_line_rate2.setProgress(Integer.valueOf(StringUtil.getMoneyZero(lFRed)));
    }
}
