/*
 * Shows header entries of a recommendation response as a grid of images in a RecyclerView laid out
 * by a GridLayoutManager. The list arrives through setData. Each bind draws a bundled icon when
 * the entry's isAll is true, and otherwise the entry's logo loaded through ImageUtil. It then sets
 * the cell's margins from its span index and row. A listener registered through
 * setOnItemClickListener receives the bound position when an image is tapped.
 */
package com.evtedor.gamelife.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.RecommentMovie;
import com.evtedor.gamelife.util.DensityUtil;
import com.evtedor.gamelife.util.pic.ImageUtil;

import java.util.List;

public class HomeHeadAdapter extends RecyclerView.Adapter<HomeHeadAdapter.ProViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private View mView;
    private List<RecommentMovie.ItemBean.HeaderlistBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private GridLayoutManager layoutManager;
    private int margin;

    /**
     * Needs a GridLayoutManager already set on the RecyclerView; the 5dp spacing becomes pixels
     * once here.
     */
    public HomeHeadAdapter(RecyclerView recyclerView, Context context) {
        layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        margin = DensityUtil.dip2px(context, 5);
        mContext = context;
    }

    /**
     * Keeps the caller's list as given; nothing is redrawn here.
     */
    public void setData(List<RecommentMovie.ItemBean.HeaderlistBean> data) {
        mDatas = data;
    }

    /**
     * Appends in place, and only when a list was set before; nothing is redrawn.
     */
    public void AddData(List<RecommentMovie.ItemBean.HeaderlistBean> data) {
        if (mDatas != null) {
            mDatas.addAll(data);
        }
    }

    @Override
    public HomeHeadAdapter.ProViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.item_home_head, parent, false);
        return new HomeHeadAdapter.ProViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final HomeHeadAdapter.ProViewHolder holder, int position) {
        final RecommentMovie.ItemBean.HeaderlistBean data = mDatas.get(position);

        // The tap handler is attached only when a listener exists at bind time, so a listener set
        // later reaches only rows bound after it.
        if (mOnItemClickListener != null) {
            // Final copy of the position so the anonymous listener can capture it; it holds the
            // position at bind time.
            final int lposition = position;
            holder.mainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(mView, lposition);
                }
            });
        }

        // Lets the ImageView resize its bounds to keep the drawable's aspect ratio.
        holder.mainContent.setAdjustViewBounds(true);
        // The entry flagged isAll shows the local ic_more_hero image instead of a downloaded logo.
        if (data.isAll()) {
            holder.mainContent.setImageResource(R.mipmap.ic_more_hero);
        } else {
            ImageUtil.loadImg(holder.mainContent, data.getLogourl(), ImageUtil.ImageSize.Default);
        }
        adjustItemSize(holder.mainContent, layoutManager, margin, position);
    }

    /**
     * Every cell gets margin / 2 on the left and right, whatever its span. Top is 0 for positions
     * below the span count and margin after that. With 5 spans and margin 10, position 2 gets 5,
     * 0, 5, 0 and position 7 gets 5, 10, 5, 0.
     */
    private void adjustItemSize(View itemRootView, GridLayoutManager gridLayoutManager, int margin, int position) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) itemRootView.getLayoutParams();
        int left = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount())
                == 0 ? margin / 2 : margin / 2;
        int right = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount())
                == gridLayoutManager.getSpanCount() - 1 ? margin / 2 : margin / 2;
        // Treats the first spanCount positions as the first row, which holds while each entry
        // spans one column.
        int top = position < gridLayoutManager.getSpanCount() ? 0 : margin;
        int bottom = 0;
        lp.setMargins(left, top, right, bottom);
        itemRootView.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ProViewHolder extends RecyclerView.ViewHolder {
        private ImageView mainContent;

        public ProViewHolder(View view) {
            super(view);
            mainContent = (ImageView) view.findViewById(R.id.mainContent);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
