/*
 * Shows video cards from a recommendation response, each with a cover image, hero names and a
 * title, in a RecyclerView laid out by a GridLayoutManager. setData and AddData fill the list.
 * onBindViewHolder loads the cover at medium size through ImageUtil and fills the texts.
 * adjustItemSize gives inner column edges half-margin gaps while outer columns touch the screen
 * edges. Taps on a card go to the listener registered through setOnItemClickListener, together
 * with the bound position.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.RecommentMovie;
import com.evtedor.gamelife.util.DensityUtil;
import com.evtedor.gamelife.util.pic.ImageUtil;

import java.util.List;

public class HomeMarPro1Adapter extends RecyclerView.Adapter<HomeMarPro1Adapter.ProViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private View mView;
    private List<RecommentMovie.ItemBean.MovielistBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private GridLayoutManager layoutManager;
    private int margin;
    private int mIvScreenW;

    /**
     * The RecyclerView must already have a GridLayoutManager, since its span count is read right
     * here.
     */
    public HomeMarPro1Adapter(RecyclerView recyclerView, Context context) {
        layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        margin = DensityUtil.dip2px(context, 5);
        mContext = context;
        int mScreenW = DensityUtil.getScreenW(context);
        // Screen width minus margin / 2 for each span, divided by the span count. With a 1080px
        // screen, margin 15 and 2 spans, this is (1080 - 7 * 2) / 2 = 533, because integer
        // division drops the remainders.
        mIvScreenW = (mScreenW - (margin / 2) * layoutManager.getSpanCount()) / layoutManager.getSpanCount();
    }

    public void setData(List<RecommentMovie.ItemBean.MovielistBean> data) {
        mDatas = data;
    }

    public void AddData(List<RecommentMovie.ItemBean.MovielistBean> data) {
        // Null or empty input is ignored, as is any input before setData; nothing is redrawn.
        if (mDatas != null && data != null && data.size() > 0) {
            mDatas.addAll(data);
        }
    }

    /**
     * Returns the held list itself, so changes made through it change what the adapter shows.
     */
    public List<RecommentMovie.ItemBean.MovielistBean> getData() {
        return mDatas;
    }

    @Override
    public HomeMarPro1Adapter.ProViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.item_home_video, parent, false);
        return new HomeMarPro1Adapter.ProViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final HomeMarPro1Adapter.ProViewHolder holder, int position) {
        final RecommentMovie.ItemBean.MovielistBean data = mDatas.get(position);

        // A listener registered after this bind reaches only rows bound later.
        if (mOnItemClickListener != null) {
            final int lposition = position;
            holder.mainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(mView, lposition);
                }
            });
        }

        holder.iv_pro_img.setAdjustViewBounds(true);
        // Loaded at ImageUtil's Medium size; setAdjustViewBounds above keeps the cover's aspect
        // ratio.
        ImageUtil.loadImg(holder.iv_pro_img, data.getLogourl(), ImageUtil.ImageSize.Medium);
        // Texts are set only when non-empty, so a recycled card whose item has an empty name or
        // title keeps the previous item's text.
        if (!TextUtils.isEmpty(data.getHeronames())) {
            holder.tv_pro_name.setText(data.getHeronames());
        }
        if (!TextUtils.isEmpty(data.getName())) {
            holder.tv_pro_dec.setText(data.getName());
        }

        adjustItemSize(holder.mainContent, layoutManager, margin, position);
    }

    /**
     * Outer columns touch the screen edge: span 0 gets no left margin, the last span gets no right
     * margin, and inner sides get margin / 2. Top is 0 on the first row and margin below it. With
     * 2 spans and margin 10, position 0 gets 0, 0, 5, 0 and position 3 gets 5, 10, 0, 0.
     */
    private void adjustItemSize(View itemRootView, GridLayoutManager gridLayoutManager, int margin, int position) {
        // mainContent must be the root of the item layout for this cast to hold.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) itemRootView.getLayoutParams();
        int left = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount())
                == 0 ? 0 : margin / 2;
        int right = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount())
                == gridLayoutManager.getSpanCount() - 1 ? 0 : margin / 2;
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
        private TextView tv_pro_name;
        private ImageView iv_pro_img;
        private TextView tv_pro_dec;
        private RelativeLayout mainContent;

        public ProViewHolder(View view) {
            super(view);
            mainContent = (RelativeLayout) view.findViewById(R.id.mainContent);
            tv_pro_name = (TextView) view.findViewById(R.id.tv_video_name);
            iv_pro_img = (ImageView) view.findViewById(R.id.iv_video_img);
            tv_pro_dec = (TextView) view.findViewById(R.id.tv_video_dec);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
