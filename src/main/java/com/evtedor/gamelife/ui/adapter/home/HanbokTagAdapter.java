/*
 * Shows tags in a grid as checkable rows that the user toggles on and off, any number at a time.
 * Each tap flips the tag's isCheck field and redraws the grid, so the model alone records what is
 * checked, and getData collects the checked tags. adjustItemSize spaces the rows with half-margin
 * sides and a top gap from the second row on.
 */
package com.evtedor.gamelife.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.TagModel;
import com.evtedor.gamelife.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签adapter
 */
public class HanbokTagAdapter extends RecyclerView.Adapter<HanbokTagAdapter.ProViewHolder> {

    private LayoutInflater mInflater;
    private View mView;
    private List<TagModel> mDatas;

    private OnItemClickListener mOnItemClickListener;

    private GridLayoutManager layoutManager;
    private int margin;
    private Context mContext;

    /**
     * The RecyclerView must already have a GridLayoutManager set, or the cast throws; margin is 5
     * dp in pixels.
     */
    public HanbokTagAdapter(RecyclerView mRecyclerView, Context mContext) {
        layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        margin = DensityUtil.dip2px(mContext, 5);
        this.mContext = mContext;
    }

    //数据填充
    public void setData(List<TagModel> data) {
        // Stores the list as given; no redraw is requested.
        mDatas = data;
    }

    public List<TagModel> getData() {
        // Returns null when there is no list or it is empty, an empty list when no tag is checked,
        // and otherwise the checked tags in order.
        List list = null;
        if (mDatas != null && mDatas.size() != 0) {
            list = new ArrayList<>();
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).isCheck) {
                    list.add(mDatas.get(i));
                }
            }
        }
        return list;
    }

    //刷新数据添加
    public void AddData(List<TagModel> data) {
        // Appends only after setData has supplied a list; nothing is redrawn.
        if (mDatas != null)
            mDatas.addAll(data);
    }

    @Override
    public ProViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.view_label_item, parent, false);
        return new ProViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final ProViewHolder holder, int position) {
        final TagModel data = mDatas.get(position);
        // Tags with null or empty text show a blank, unchecked row that ignores taps, whatever the
        // recycled row showed before; no margins are set for them.
        if (data != null && !TextUtils.isEmpty(data.contain)) {
            if (data.isCheck) {
                holder.tv_tag.setChecked(true);
            } else {
                holder.tv_tag.setChecked(false);
            }
            holder.tv_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the captured tag's state; the redraw that follows sets every row's
                    // check mark from its model.
                    if (data.isCheck) {
                        data.isCheck = false;
                    } else {
                        data.isCheck = true;
                    }
                    notifyDataSetChanged();
                }
            });
            holder.tv_tag.setText(data.contain);
            // tv_tag is passed as the row's root, so it must be the layout's outermost view for
            // the cast in adjustItemSize to hold.
            adjustItemSize(holder.tv_tag, layoutManager, margin, position);
        } else {
            holder.tv_tag.setChecked(false);
            holder.tv_tag.setOnClickListener(null);
            holder.tv_tag.setText("");
        }
    }

    /**
     * 动态调整item的尺寸
     *
     * @param itemRootView      item布局最外层容器
     * @param gridLayoutManager 应用于RecycleView的GridLayoutManager
     * @param margin            间隔，像素值
     * @param position          索引
     */
    private void adjustItemSize(View itemRootView, GridLayoutManager gridLayoutManager, int margin, int position) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemRootView.getLayoutParams();//根布局layoutParams
        int left;
        // Both sides get half the margin in every column. With a 10 px margin in a 3-span grid,
        // position 1 gets left 5, top 0 and right 5, while position 3, in the second row, gets a
        // top of 10.
        if (gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount()) == 0) {
            left = (margin / 2);
        } else {
            left = (margin / 2);
        }
        int right;
        if (gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount()) == (gridLayoutManager.getSpanCount() - 1))//最后一列右边间隔
            right = (margin / 2);
        else
            right = (margin / 2);
        int top;
        if (position < gridLayoutManager.getSpanCount())//首行顶部不留间隔
            top = 0;
        else
            top = (margin);
        // The bottom is always zero, so the gap between rows comes only from each lower row's top
        // margin.
        layoutParams.setMargins(left, top, right, 0);

        itemRootView.setLayoutParams(layoutParams);
    }

    class ProViewHolder extends RecyclerView.ViewHolder {
        private CheckedTextView tv_tag;

        public ProViewHolder(View view) {
            super(view);
            tv_tag = (CheckedTextView) view.findViewById(R.id.tv_tag);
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
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
