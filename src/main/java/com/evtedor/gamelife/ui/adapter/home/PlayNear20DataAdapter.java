/*
 * Shows statistic items, each with a name and a getCs value, as cards in a grid RecyclerView laid
 * out by a GridLayoutManager. The constructor sizes the gap from the screen width and four 80dp
 * cells. Each bind fills both texts and applies the gap through adjustItemSize. Taps on a card
 * report the view and the bound position to the registered listener. The list comes in through
 * setData or AddData, and getData returns that same list.
 */
package com.evtedor.gamelife.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.FindChampionsStatistics;
import com.evtedor.gamelife.util.DensityUtil;

import java.util.List;

public class PlayNear20DataAdapter extends RecyclerView.Adapter<PlayNear20DataAdapter.ProViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private View mView;
    private List<FindChampionsStatistics.ItemBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private GridLayoutManager layoutManager;
    private int margin;

    /**
     * Needs a GridLayoutManager already set on the RecyclerView.
     */
    public PlayNear20DataAdapter(RecyclerView recyclerView, Context context) {
        layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        mContext = context;
        int itemViewW = DensityUtil.dip2px(context, 80);
        int mScreenW = DensityUtil.getScreenW(context);
        // Four 80dp cells leave five gaps across the width, and integer division drops the
        // remainder. If 80dp is 240px on a 1080px screen, margin is (1080 - 960) / 5 = 24.
        margin = (mScreenW - (4 * itemViewW)) / 5;
    }

    public void setData(List<FindChampionsStatistics.ItemBean> data) {
        mDatas = data;
    }

    public void AddData(List<FindChampionsStatistics.ItemBean> data) {
        // Null or empty input is ignored, as is any input before setData; nothing is redrawn.
        if (mDatas != null && data != null && data.size() > 0) {
            mDatas.addAll(data);
        }
    }

    /**
     * Returns the held list itself, so edits through it change what is shown.
     */
    public List<FindChampionsStatistics.ItemBean> getData() {
        return mDatas;
    }

    @Override
    public PlayNear20DataAdapter.ProViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.frag_near_20data_item, parent, false);
        return new PlayNear20DataAdapter.ProViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final PlayNear20DataAdapter.ProViewHolder holder, int position) {
        final FindChampionsStatistics.ItemBean data = mDatas.get(position);

        // The tap handler is attached only when a listener exists at bind time.
        if (mOnItemClickListener != null) {
            final int lposition = position;
            holder.mainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, lposition);
                }
            });
        }

        // Empty names are replaced by an empty string, so a recycled card never shows the previous
        // item's name.
        if (!TextUtils.isEmpty(data.getName()))
            holder.tv_math_num.setText(data.getName());

        else
            holder.tv_math_num.setText("");

        // tv_desc shows getCs, with the same empty-string fallback for empty values.
        if (!TextUtils.isEmpty(data.getCs()))
            holder.tv_desc.setText(data.getCs());

        else
            holder.tv_desc.setText("");

        adjustItemSize(holder.mainContent, layoutManager, margin, position);
    }


    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(PlayNear20DataAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class ProViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mainContent;
        private TextView tv_math_num;
        private TextView tv_desc;

        public ProViewHolder(View view) {
            super(view);
            mainContent = (RelativeLayout) view.findViewById(R.id.mainContent);
            tv_math_num = (TextView) view.findViewById(R.id.tv_math_num);
            tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        }
    }

    /**
     * Every cell gets margin / 2 on both sides, top 0 on the first row and margin below it. With
     * margin 24 and 4 spans, each row has 12px at each screen edge and 24px between neighbouring
     * cards, and position 5 gets 12, 24, 12, 0.
     */
    private void adjustItemSize(View itemRootView, GridLayoutManager gridLayoutManager, int margin, int position) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) itemRootView.getLayoutParams();
        int left = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount())
                == 0 ? margin / 2 : margin / 2;
        int right = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount())
                == gridLayoutManager.getSpanCount() - 1 ? margin / 2 : margin / 2;
        // Treats the first spanCount positions as the first row, which holds while each item spans
        // one column.
        int top = position < gridLayoutManager.getSpanCount() ? 0 : margin;
        int bottom = 0;
        lp.setMargins(left, top, right, bottom);
        itemRootView.setLayoutParams(lp);
    }

    /**
     * Receives the tapped card view and its position at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
