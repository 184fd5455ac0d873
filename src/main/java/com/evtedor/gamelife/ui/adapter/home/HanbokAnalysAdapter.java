/*
 * Shows a head-to-head comparison of two heroes. The first list item fills a header with both
 * heroes' images and names, a circular bar and a rate label. Every later item fills a row with a
 * value for each side and a label between them. getItemViewType gives the header type only to
 * position 0, onCreateViewHolder inflates the matching layout, and onBindViewHolder picks its
 * branch by the holder's class. Item 0 of the list must therefore carry the header fields. The
 * list is held by reference through setData and AddData, and no rows show until setData gives a
 * non-null list.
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.HanbokAnalsyRes;
import com.evtedor.gamelife.util.StringUtil;
import com.evtedor.gamelife.util.pic.ImageUtil;
import com.evtedor.gamelife.widget.CircleImageView;

import java.util.List;

public class HanbokAnalysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private List<HanbokAnalsyRes.ItemBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private GridLayoutManager layoutManager;
    private Context mContext;
    /**
     * These are the view type ids returned by getItemViewType and checked in onCreateViewHolder;
     * the two values only need to differ.
     */
    private final int TYPE_HEAD = 0;
    private final int TYPE_CONTAIN = 1;

    public HanbokAnalysAdapter(RecyclerView recyclerView, Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_CONTAIN;
        if (position == 0) {
            type = TYPE_HEAD;
        }
        return type;
    }

    public void setData(List<HanbokAnalsyRes.ItemBean> mDatas) {
        this.mDatas = mDatas;
    }

    public void AddData(List<HanbokAnalsyRes.ItemBean> mDatas) {
        // A null argument makes addAll throw. Items added before setData are dropped.
        if (null != this.mDatas) {
            this.mDatas.addAll(mDatas);
        }
    }

    public List<HanbokAnalsyRes.ItemBean> getData() {
        return this.mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder holder;
        // Any view type other than TYPE_HEAD gets the row layout.
        if (viewType == TYPE_HEAD) {
            View lhead = mInflater.inflate(R.layout.item_hanbok_analys_head, parent, false);
            holder = new HeadViewHolder(lhead);
        } else {
            View lContainView = mInflater.inflate(R.layout.item_hanbok_analys, parent, false);
            holder = new ContainViewHolder(lContainView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both branches read the same list, so the header uses element 0 and the rows show
        // elements 1 onward.
        HanbokAnalsyRes.ItemBean data = mDatas.get(position);
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headVHolder = (HeadViewHolder) holder;
            if (!TextUtils.isEmpty(data.logourl1)) {
                ImageUtil.loadImgRould(headVHolder.iv_hero1, data.logourl1);
            }
            if (!TextUtils.isEmpty(data.logourl2)) {
                ImageUtil.loadImgRould(headVHolder.iv_hero2, data.logourl2);
            }
            if (!TextUtils.isEmpty(data.name1)) {
                headVHolder.tv_hero_name1.setText(data.name1);
            }
            if (!TextUtils.isEmpty(data.name2)) {
                headVHolder.tv_hero_name2.setText(data.name2);
            }
            // The rate starts at 50 and moves by the signed percentage in singlerate.
            float rate = 50;
            try {
                if (!TextUtils.isEmpty(data.singlerate)) {
                    // With "-3.5%", sing is "-3.5" and the minus branch parses 3.5, so rate is
                    // 46.5. With "+4%" or "4%", rate is 54.
                    String sing = data.singlerate.trim().replace("%", "");
                    float singlerate = 0;
                    // The sign is tested on the original text, so a "-" anywhere marks the value
                    // as negative, and every "-" is removed before parsing.
                    if (data.singlerate.contains("-")){
                         singlerate = Float.parseFloat(sing.replace("-",""));
                        rate -= singlerate;
                    }else {
                         singlerate = Float.parseFloat(sing.replace("+",""));
                        rate += singlerate;
                    }
                    // The bar shows 100 minus rate: 53.5 for "-3.5%" and 46 for "+4%".
                    headVHolder.cpb_rate.setProgress(100 - rate);
                    StringUtil.getMoneyTwo(rate);
                    // The label shows the trimmed original text, not the computed rate.
                    headVHolder.tv_rate_kill_other.setText(data.singlerate.trim());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (holder instanceof ContainViewHolder) {
            ContainViewHolder containViewHolder = (ContainViewHolder) holder;
            // Each row value is written only when non-empty, so a recycled row keeps its old text
            // for a missing value.
            if (!TextUtils.isEmpty(data.value1)) {
                containViewHolder.tv_win.setText(data.value1);
            }
            if (!TextUtils.isEmpty(data.where)) {
                containViewHolder.tv_where.setText(data.where);
            }
            if (!TextUtils.isEmpty(data.value2)) {
                containViewHolder.tv_other_win.setText(data.value2);
            }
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

    class ContainViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_win;
        private TextView tv_where;
        private TextView tv_other_win;

        public ContainViewHolder(View itemView) {
            super(itemView);
            tv_win = (TextView) itemView.findViewById(R.id.tv_win);
            tv_where = (TextView) itemView.findViewById(R.id.tv_where);
            tv_other_win = (TextView) itemView.findViewById(R.id.tv_other_win);
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        private CircularProgressBar cpb_rate;
        private CircleImageView iv_hero1;
        private CircleImageView iv_hero2;
        private TextView tv_hero_name1;
        private TextView tv_hero_name2;
        private TextView tv_rate_kill_other;
        public HeadViewHolder(View itemView) {
            super(itemView);
            cpb_rate = (CircularProgressBar) itemView.findViewById(R.id.cpb_rate);
            iv_hero1 = (CircleImageView) itemView.findViewById(R.id.iv_hero1);
            iv_hero2 = (CircleImageView) itemView.findViewById(R.id.iv_hero2);
            tv_hero_name1 = (TextView) itemView.findViewById(R.id.tv_hero_name1);
            tv_hero_name2 = (TextView) itemView.findViewById(R.id.tv_hero_name2);
            tv_rate_kill_other = (TextView) itemView.findViewById(R.id.tv_rate_kill_other);
        }
    }
}
