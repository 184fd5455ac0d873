/*
 * Lists hero statistics, one row per item, each with a round image, a name, a pick rate, a win
 * rate and a description. setData keeps the given list and getData returns it. AddData appends to
 * that list, and in either case the caller requests the redraw. Empty fields are shown blank, so
 * recycled rows carry nothing over.
 */
package com.evtedor.gamelife.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.FindHeroStatistics;
import com.evtedor.gamelife.util.pic.ImageUtil;
import com.evtedor.gamelife.widget.CircleImageView;

import java.util.List;
import java.util.regex.Pattern;

public class HanbokHeroDataAdapter extends RecyclerView.Adapter<HanbokHeroDataAdapter.ProViewHolder> {

    private LayoutInflater mInflater;
    private View mView;
    //带头像的数据源
    private List<FindHeroStatistics.ItemBean> mDatas;

    private OnItemClickListener mOnItemClickListener;

    private GridLayoutManager layoutManager;
    private Context mContext;

    private Pattern mPtern;
    public HanbokHeroDataAdapter(RecyclerView mRecyclerView, Context mContext) {
        this.mContext = mContext;
        String regEx = "[^0-9]";
        mPtern = Pattern.compile(regEx);
    }

    //数据填充
    public void setData(List<FindHeroStatistics.ItemBean> data) {
        mDatas = data;

    }
    //刷新数据添加
    public void AddData(List<FindHeroStatistics.ItemBean> data) {
        // Skips null or empty input, and does nothing until setData has supplied a list.
        if (mDatas != null && data!= null && data.size() > 0)
            mDatas.addAll(data);
    }
    public List<FindHeroStatistics.ItemBean> getData(){
        // Returns the stored list itself, or null before setData.
        return mDatas;
    }

    @Override
    public ProViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.item_hanbok_hero_statisic, parent, false);
        // Each call inflates a fresh row, and mView keeps only the most recent one.
        return new ProViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final ProViewHolder holder, int position) {
        // Each item must be non-null, since its getters are called straight away.
        final FindHeroStatistics.ItemBean data = mDatas.get(position);
        // The image is loaded only when a url is present, and cleared otherwise.
        if(!TextUtils.isEmpty(data.getLogourl()))
            ImageUtil.loadImgRould(holder.iv_hero_img,data.getLogourl());
        else
            ImageUtil.loadImgRould(holder.iv_hero_img,"");
        if(!TextUtils.isEmpty(data.getName()))
            holder.tv_hero_name.setText(data.getName());
        else
            holder.tv_hero_name.setText("");
        // The pick rate goes into tv_win_rate behind a "登场率" prefix, so "12%" is shown as
        // "登场率12%"; the win rate goes into tv_live_rate unchanged.
        if(!TextUtils.isEmpty(data.getPickrate()))
            holder.tv_win_rate.setText("登场率"+data.getPickrate());
        else
            holder.tv_win_rate.setText("");
        if(!TextUtils.isEmpty(data.getWinrate()))
            holder.tv_live_rate.setText(data.getWinrate());
        else
            holder.tv_live_rate.setText("");
        // The description fills tv_where, or blanks it when empty.
        if(!TextUtils.isEmpty(data.getDescription()))
            holder.tv_where.setText(data.getDescription());
        else
            holder.tv_where.setText("");
    }

    class ProViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView iv_hero_img;
        private TextView tv_hero_name;
        private TextView tv_where;
        private TextView tv_live_rate;
        private TextView tv_win_rate;

        public ProViewHolder(View view) {
            super(view);
            iv_hero_img = (CircleImageView)view.findViewById(R.id.iv_hero_img);
            tv_hero_name = (TextView)view.findViewById(R.id.tv_hero_name);
            tv_where = (TextView)view.findViewById(R.id.tv_where);
            tv_live_rate = (TextView)view.findViewById(R.id.tv_live_rate);
            tv_win_rate = (TextView)view.findViewById(R.id.tv_win_rate);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * item单击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
