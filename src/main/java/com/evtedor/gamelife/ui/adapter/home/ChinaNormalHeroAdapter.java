/*
 * Fills each row of a hero statistics list from one item: a head image, the usage count, the MVP
 * value, the KDA, a kill/assist/death line, and the win rate shown both as text and as a progress
 * bar. setData replaces the held list and AddData appends to it, and getItemCount and
 * onBindViewHolder read that list directly. Fields are written only when the item's value is
 * non-empty, so a recycled row keeps the earlier value for a missing one.
 */
package com.evtedor.gamelife.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.NormalHeroRespone;
import com.evtedor.gamelife.util.pic.ImageUtil;

import java.util.List;
import java.util.regex.Pattern;

public class ChinaNormalHeroAdapter extends RecyclerView.Adapter<ChinaNormalHeroAdapter.ProViewHolder> {
    private LayoutInflater mInflater;
    private List<NormalHeroRespone.ItemBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private GridLayoutManager layoutManager;
    private View mView;
    private Context mContext;
    private Pattern mPtern;

    public ChinaNormalHeroAdapter(RecyclerView recyclerView, Context context) {
        mContext = context;
        //获取数字的正则表达式
        String regEx = "[^0-9]";
        // The pattern matches any single character other than the digits 0 to 9.
        mPtern = Pattern.compile(regEx);
    }

    public void setData(List<NormalHeroRespone.ItemBean> mDatas) {
        this.mDatas = mDatas;
    }

    public void AddData(List<NormalHeroRespone.ItemBean> mDatas) {
        // Null or empty input is ignored, and nothing is added until setData has given a list.
        if (null != this.mDatas && null != mDatas&& mDatas.size() >0) {
            this.mDatas.addAll(mDatas);
        }
    }

    public List<NormalHeroRespone.ItemBean> getData() {
        return this.mDatas;
    }

    @Override
    public ProViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.view_normal_hero_item, parent, false);
        return new ProViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ProViewHolder holder, int position) {
        NormalHeroRespone.ItemBean data = mDatas.get(position);
        if (!TextUtils.isEmpty(data.getLogourl())) {
            ImageUtil.loadImgHead(holder.iv_head, data.getLogourl());
        }
        if (!TextUtils.isEmpty(data.getUsenum())) {
            // The usage count goes into tv_game_type and the MVP value into tv_end_time.
            holder.tv_game_type.setText(data.getUsenum());
        }
        if (!TextUtils.isEmpty(data.getMvp())) {
            holder.tv_end_time.setText(data.getMvp());
        }
        if (!TextUtils.isEmpty(data.getKda())){
            holder.tv_kda.setText(data.getKda());
        }
        String kill = data.getKill();
        String assist = data.getAssist();
        String death = data.getDeath();
        // Null parts default to "0": kill "3", assist null and death null show as "3/0/0", in
        // kill/assist/death order.
        kill = kill == null ? "0" : kill;
        assist = assist == null ? "0" : assist;
        death = death == null ? "0" : death;
        if (!TextUtils.isEmpty(data.getWinrate())){
            // The label shows the win rate exactly as received, with any "%" kept.
            holder.tv_result.setText(data.getWinrate());
        }
        holder.tv_kda_desc.setText(kill+"/"+assist+"/"+death);
        // The bar takes the win rate rounded to a whole number: "56%" becomes 56 and "66.7%" 67.
        // After "%" is removed the value must be a number, otherwise parseFloat throws while binding.
        if (!TextUtils.isEmpty(data.getWinrate())){
            String rate = data.getWinrate();
            if (data.getWinrate().contains("%")){
                // replace removes every "%" in the text, not only a trailing one.
                rate = data.getWinrate().replace("%", "");
            }
            // Math.round rounds halves up, so "66.5" gives 67. ProgressBar.setProgress keeps the
            // value within the bar's range.
            int num = Math.round(Float.parseFloat(rate));
            holder.pb_bar.setProgress(num);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ProViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rl_manager_self;
        private ImageView iv_head;
        private TextView tv_result;
        private TextView tv_game_type;
        private TextView tv_end_time;
        private TextView tv_kda_desc;
        private TextView tv_kda;
        private ProgressBar pb_bar;
        /**
         * Each view is looked up once per holder, so binding does not repeat findViewById.
         */
        public ProViewHolder(View itemView) {
            super(itemView);
            rl_manager_self = (LinearLayout) itemView.findViewById(R.id.rl_manager_self);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_result = (TextView) itemView.findViewById(R.id.tv_result);
            tv_game_type = (TextView) itemView.findViewById(R.id.tv_game_type);
            tv_end_time = (TextView) itemView.findViewById(R.id.tv_end_time);
            tv_kda_desc = (TextView) itemView.findViewById(R.id.tv_kda_desc);
            tv_kda = (TextView) itemView.findViewById(R.id.tv_kda);
            pb_bar = (ProgressBar) itemView.findViewById(R.id.pb_bar);
        }
    }
}
