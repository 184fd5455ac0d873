/*
 * Fills each row of a match list from one item: a head image, a win or fail icon, the game type, a
 * formatted end time, the KDA value and a kill/assist/death line. setData replaces the held list
 * and AddData appends to it, and getItemCount and onBindViewHolder read that same list directly.
 * Text and the head image are set only when the item's value is non-empty. A recycled row
 * therefore keeps its earlier text or image when a later item lacks that value.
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
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.MathListResponse;
import com.evtedor.gamelife.util.DateUtils;
import com.evtedor.gamelife.util.pic.ImageUtil;

import java.util.List;
import java.util.regex.Pattern;

public class ChinaMathListAdapter extends RecyclerView.Adapter<ChinaMathListAdapter.ProViewHolder> {
    private LayoutInflater mInflater;
    private List<MathListResponse.ItemBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private GridLayoutManager layoutManager;
    private View mView;
    private Context mContext;
    private Pattern mPtern;

    public ChinaMathListAdapter(RecyclerView recyclerView, Context context) {
        mContext = context;
        //获取数字的正则表达式
        String regEx = "[^0-9]";
        // The pattern matches any single character other than the digits 0 to 9.
        mPtern = Pattern.compile(regEx);
    }

    public void setData(List<MathListResponse.ItemBean> mDatas) {
        this.mDatas = mDatas;
    }

    public void AddData(List<MathListResponse.ItemBean> mDatas) {
        // Null or empty input is ignored, and nothing is added until setData has given a list. The
        // held list must accept addAll.
        if (null != this.mDatas && null != mDatas && mDatas.size() > 0) {
            this.mDatas.addAll(mDatas);
        }
    }

    public List<MathListResponse.ItemBean> getData() {
        return this.mDatas;
    }

    @Override
    public ProViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.view_record_recent_math_item, parent, false);
        return new ProViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ProViewHolder holder, int position) {
        MathListResponse.ItemBean data = mDatas.get(position);
        if (!TextUtils.isEmpty(data.getLogourl())) {
            ImageUtil.loadImgHead(holder.iv_head, data.getLogourl());
        }
        // getResult must not be null, or contains throws. Any result text containing "胜利" shows
        // the win icon, and every other text, including an empty one, shows the fail icon.
        if (data.getResult().contains("胜利")) {
            holder.iv_result.setBackgroundResource(R.mipmap.ic_win);
        }else {
            holder.iv_result.setBackgroundResource(R.mipmap.ic_fail);
        }
        if (!TextUtils.isEmpty(data.getGametype())){
            holder.tv_game_type.setText(data.getGametype());
        }
        if (!TextUtils.isEmpty(data.getDate())){
            // The raw date string is passed through DateUtils.convertTimeToFormat before display.
            holder.tv_end_time.setText(DateUtils.convertTimeToFormat(data.getDate()));
        }
        if (!TextUtils.isEmpty(data.getKda())){
            holder.tv_kda.setText(data.getKda());
        }
        String kill = data.getKill();
        String assist = data.getAssist();
        String death = data.getDeath();
        // Null parts become "0", so kill "5", assist null and death "2" show as "5/0/2". The order
        // is kill/assist/death. Empty strings are kept as they are, which gives for example
        // "5//2".
        kill = kill == null ? "0" : kill;
        assist = assist == null ? "0" : assist;
        death = death == null ? "0" : death;
        holder.tv_kda_desc.setText(kill+"/"+assist+"/"+death);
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
        private ImageView iv_head;
        private ImageView iv_result;
        private TextView tv_game_type;
        private TextView tv_end_time;
        private TextView tv_kda_desc;
        private TextView tv_kda;

        /**
         * Each view is looked up once per holder, so binding does not repeat findViewById.
         */
        public ProViewHolder(View itemView) {
            super(itemView);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            iv_result = (ImageView) itemView.findViewById(R.id.iv_result);
            tv_game_type = (TextView) itemView.findViewById(R.id.tv_game_type);
            tv_end_time = (TextView) itemView.findViewById(R.id.tv_end_time);
            tv_kda_desc = (TextView) itemView.findViewById(R.id.tv_kda_desc);
            tv_kda = (TextView) itemView.findViewById(R.id.tv_kda);
        }
    }
}
