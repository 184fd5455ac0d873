/*
 * Shows a grid of images, one per item, each loaded from the item's herologourl and spaced by
 * margins that depend on its column and row. The caller supplies the list with setData or extends
 * it with AddData. The adapter keeps that list by reference and reads it on every count and bind,
 * so later changes to the list show on the next refresh. The RecyclerView must already have a
 * GridLayoutManager when the adapter is built, because each bind reads its span count and span
 * lookup to place the item. If a click listener is set before binding, it is attached to each
 * image and receives the bound position.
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
import com.evtedor.gamelife.net.response.AllHeroResponse;
import com.evtedor.gamelife.util.DensityUtil;
import com.evtedor.gamelife.util.pic.ImageUtil;

import java.util.List;

public class AllHeroAdapter extends RecyclerView.Adapter<AllHeroAdapter.ProViewHolder> {
    private LayoutInflater mInflater;
    private List<AllHeroResponse.ItemBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private GridLayoutManager layoutManager;
    private int margin;
    private View mView;
    private Context mContext;
    public AllHeroAdapter(RecyclerView recyclerView, Context context) {
        // The cast throws ClassCastException unless a GridLayoutManager is set on the RecyclerView
        // before this constructor runs. With no manager set, the field is null and adjustItemSize
        // later throws NullPointerException.
        layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // The spacing in pixels comes from DensityUtil.dip2px for the value 5. It is halved for
        // the side margins and used whole for the top margin.
        margin = DensityUtil.dip2px(context,5);
        mContext = context;
    }

    public void setData(List<AllHeroResponse.ItemBean> mDatas){
         this.mDatas  = mDatas;
    }

    public List<AllHeroResponse.ItemBean> getData(){
        return this.mDatas;
    }

    /**
     * Appends to the list given by setData, which must allow addAll. Before any setData the new
     * items are dropped, and a null argument makes addAll throw. The RecyclerView is not notified
     * here, so new rows appear only after the caller notifies it.
     */
    public void AddData(List<AllHeroResponse.ItemBean> mDatas){
        if(null != this.mDatas){
            this.mDatas.addAll(mDatas);
        }
    }

    @Override
    public ProViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(mContext);
        // attachToRoot is false, so the item gets layout params from the parent but is not added
        // to it. The RecyclerView adds the view itself.
        mView = mInflater.inflate(R.layout.item_home_head, parent, false);
        return  new ProViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ProViewHolder holder, int position) {
        final AllHeroResponse.ItemBean data = mDatas.get(position);
        //判断是否设置了监听器
        if(mOnItemClickListener != null){
            // The position is captured at bind time. If items are inserted or removed without a
            // rebind, a click reports this old value.
            final int lposition = position;
            holder.mainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, lposition);
                }
            });
        }
        holder.mainContent.setAdjustViewBounds(true);
        ImageUtil.loadImg(holder.mainContent,data.getHerologourl(), ImageUtil.ImageSize.NODETAIL);
        //每项间隔调整
        adjustItemSize(holder.mainContent, layoutManager,margin, position);
    }

    /**
     * 调整每个子项间隔大小
     */
    private void adjustItemSize(View itemRootView, GridLayoutManager gridLayoutManager, int margin, int position) {
        // The image view's layout params must be GridLayoutManager.LayoutParams, or this cast
        // throws.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemRootView.getLayoutParams();
        int left;
        // Both branches give margin / 2, so every item gets the same left and right margin in any
        // column. With a 10 px margin each side is 5.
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
        // Only the first row, the positions below the span count, has no top margin. With 4 spans
        // and margin 10, position 3 gets top 0 and position 4 gets top 10.
        int top = position < gridLayoutManager.getSpanCount() ? 0 : margin;
        // left, top, right, bottom
        layoutParams.setMargins(left, top, right, 0);
        itemRootView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // Returns zero until setData gives a list, so onBindViewHolder never indexes a null list.
        return mDatas == null ? 0 :mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener =onItemClickListener;
    }

    class ProViewHolder extends RecyclerView.ViewHolder {
        private ImageView  mainContent;
        public ProViewHolder(View itemView) {
            super(itemView);
            mainContent = (ImageView) itemView.findViewById(R.id.mainContent);
        }
    }
}
