/*
 * Shows goods images from a GoodsResponse in a grid RecyclerView, sized for three 110dp cells per
 * row with equal gaps at the edges and between cells. The constructor derives one gap size from
 * the screen width. Each bind loads the item's logo through ImageUtil and applies that gap through
 * adjustItemSize. A tap on an image reports the tapped view and the bound position to the
 * registered listener.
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
import com.evtedor.gamelife.net.response.GoodsResponse;
import com.evtedor.gamelife.util.DensityUtil;
import com.evtedor.gamelife.util.pic.ImageUtil;

import java.util.List;

public class LolToolAdapter extends RecyclerView.Adapter<LolToolAdapter.ProViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private View mView;
    private List<GoodsResponse.ItemBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private GridLayoutManager layoutManager;
    private float margin;

    public LolToolAdapter(RecyclerView recyclerView, Context context) {
        // Needs a GridLayoutManager already set on the RecyclerView.
        layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // Splits the width left over by three 110dp cells into four equal gaps: two at the edges
        // and two between cells. If 110dp is 330px on a 1080px screen, margin is (1080 - 990) / 4
        // = 22.5, which becomes 22 when cast for adjustItemSize.
        int itemViewW = DensityUtil.dip2px(context, 110);
        int mScreenW = DensityUtil.getScreenW(context);
        //左右边距相等
        margin = (mScreenW - (3 * itemViewW)) / 4f;
        mContext = context;
    }

    public void setData(List<GoodsResponse.ItemBean> data) {
        mDatas = data;
    }

    public void AddData(List<GoodsResponse.ItemBean> data) {
        // Null or empty input is ignored, as is any input before setData; nothing is redrawn.
        if (mDatas != null && data != null && data.size() > 0) {
            mDatas.addAll(data);
        }
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<GoodsResponse.ItemBean> getData() {
        return mDatas;
    }

    @Override
    public LolToolAdapter.ProViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.item_lol_tool, parent, false);
        return new LolToolAdapter.ProViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final LolToolAdapter.ProViewHolder holder, int position) {
        final GoodsResponse.ItemBean data = mDatas.get(position);

        // The tap handler is attached only if a listener was registered before this bind.
        if (mOnItemClickListener != null) {
            final int lposition = position;
            holder.iv_pro_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped ImageView itself, together with the position captured at
                    // bind time.
                    mOnItemClickListener.onItemClick(v, lposition);
                }
            });
        }

        // An empty logo URL skips loading, so a recycled cell keeps its previous image.
        if (!TextUtils.isEmpty(data.getLogourl())) {
            ImageUtil.loadFullImage(holder.iv_pro_img, data.getLogourl());
        }

        adjustItemSize(holder.iv_pro_img, layoutManager, (int) margin, position);
    }

    /**
     * The first span gets the full margin on its left and the last span on its right; other sides
     * get margin / 2, so two touching halves make one full gap. Top is margin on every row. With 3
     * spans and margin 22, span 0 gets 22, 22, 11, 0, span 1 gets 11, 22, 11, 0, and span 2 gets
     * 11, 22, 22, 0.
     */
    private void adjustItemSize(View itemRootView, GridLayoutManager gridLayoutManager, int margin, int position) {
        try {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) itemRootView.getLayoutParams();
            int left = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount())
                    == 0 ? margin : margin / 2;
            int right = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount())
                    == gridLayoutManager.getSpanCount() - 1 ? margin : margin / 2;
            int top = position < gridLayoutManager.getSpanCount() ? margin : margin;
            int bottom = 0;
            lp.setMargins(left, top, right, bottom);
            itemRootView.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ProViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_pro_img;

        public ProViewHolder(View view) {
            super(view);
            iv_pro_img = (ImageView) view.findViewById(R.id.iv_video_img);
        }
    }

    public void setOnItemClickListener(LolToolAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
