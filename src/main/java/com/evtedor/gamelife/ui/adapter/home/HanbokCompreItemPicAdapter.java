/*
 * Shows a grid of rounded images loaded from a list of URL strings that is passed to the
 * constructor. The list is held by reference and has no setter, so the caller changes rows by
 * changing that list. Each bind loads the image, then sets its margins from the item's place in
 * the grid, which it reads from the RecyclerView's GridLayoutManager. Failures during a bind are
 * caught and printed, so one bad entry does not stop the rest of the list from binding.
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

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.util.pic.ImageUtil;

import java.util.List;

/**
 * 综合图标实力
 */

public class HanbokCompreItemPicAdapter extends RecyclerView.Adapter<HanbokCompreItemPicAdapter.ProViewHolder> {
    private LayoutInflater mInflater;
    private List<String> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private GridLayoutManager layoutManager;
    private View mView;
    private Context mContext;

    public HanbokCompreItemPicAdapter(RecyclerView recyclerView, List<String> mDatas, Context context) {
        // The cast throws unless a GridLayoutManager is set on the RecyclerView before this
        // constructor runs.
        layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        this.mDatas = mDatas;
        this.mContext = context;
    }

    @Override
    public ProViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.item_hanbok_compic, parent, false);
        return new ProViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ProViewHolder holder, int position) {

        String data = mDatas.get(position);
        try {
            // A null or empty entry is replaced by "" before loadImgRound, so no null URL is
            // passed on.
            if (TextUtils.isEmpty(data)){
                data = "";
            }
            ImageUtil.loadImgRound(holder.iv_pic, data);
            //每项间隔调整
            adjustItemSize(holder.iv_pic, layoutManager, 1, position);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 调整每个子项间隔大小
     */
    private void adjustItemSize(View itemRootView, GridLayoutManager gridLayoutManager, int margin, int position) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemRootView.getLayoutParams();
        int left;
        if (gridLayoutManager.getSpanSizeLookup().getSpanIndex(position,
                gridLayoutManager.getSpanCount()) == 0) {
            left = margin / 2;
        } else {
            left = margin / 2;
        }
        int right;
        if (gridLayoutManager.getSpanSizeLookup().getSpanIndex(position,
                gridLayoutManager.getSpanCount()) == gridLayoutManager.getSpanCount() - 1) {
            right = margin / 2;
        } else {
            right = margin / 2;
        }
        int top = position < gridLayoutManager.getSpanCount() ? 0 : margin;
        // left, top, right, bottom
        layoutParams.setMargins(left, top, margin, 0);
        itemRootView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // Returns zero when the constructor was given a null list.
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ProViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_pic;

        public ProViewHolder(View itemView) {
            super(itemView);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
        }
    }
}
