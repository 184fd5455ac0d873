/*
 * Shows hero heads in a grid and lets the user fill two slots, first and second, by tapping heads.
 * Each item carries its own selected flag and a type: 1 for the first slot, 2 for the second, 0
 * when free. mFirstSelect and mSecondSelect record whether each slot is taken, and every method
 * that changes selection updates items and flags together. A tap that fills a slot is reported
 * through OnHeadClickListener, while notifyHead and changeWhere let the caller empty a slot or
 * swap the two. getData hands back the selected items.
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
import com.evtedor.gamelife.net.response.HanbokHeroHead;
import com.evtedor.gamelife.util.DensityUtil;
import com.evtedor.gamelife.util.pic.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class HanbokHeadAdapter extends RecyclerView.Adapter<HanbokHeadAdapter.ProViewHolder> {

    private LayoutInflater mInflater;
    private View mView;
    //带头像的数据源
    private List<HanbokHeroHead.ItemBean> mDatas;

    private OnHeadClickListener mOnHeadClickListener;

    private GridLayoutManager layoutManager;
    private int margin;
    private Context mContext;

    /**
     * The RecyclerView must already have a GridLayoutManager set, or the cast throws; margin is
     * the 5 dp spacing in pixels that adjustItemSize uses for every row.
     */
    public HanbokHeadAdapter(RecyclerView mRecyclerView, Context mContext) {
        layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        margin = DensityUtil.dip2px(mContext, 5);
        this.mContext = mContext;
    }

    //数据填充
    public void setData(List<HanbokHeroHead.ItemBean> data) {
        // The given list is kept as the adapter's own, and both slot flags are rebuilt from it: a
        // selected item with type 1 takes the first slot, and any other selected item takes the
        // second. No redraw is requested here, so the caller asks for one.
        mDatas = data;
        mFirstSelect = false;
        mSecondSelect = false;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelect()) {
                if (mDatas.get(i).getType() == 1) {
                    mFirstSelect = true;
                } else {
                    mSecondSelect = true;
                }
            }

        }
    }

    public List<HanbokHeroHead.ItemBean> getData() {
        // Returns null when no list is set or it is empty, an empty list when nothing is selected,
        // and otherwise the selected items in list order.
        List list = null;
        if (mDatas != null && mDatas.size() != 0) {
            list = new ArrayList<>();
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).isSelect()) {
                    list.add(mDatas.get(i));
                }
            }
        }
        return list;
    }

    //刷新数据添加
    public void AddData(List<HanbokHeroHead.ItemBean> data) {
        // Appends only once setData has supplied a list; the slot flags are not recomputed and no
        // redraw is requested.
        if (mDatas != null)
            mDatas.addAll(data);
    }

    /**
     * True while an item holds the first slot, with mSecondSelect doing the same for the second;
     * the click handler reads both to pick the slot for a new selection.
     */
    public boolean mFirstSelect;
    public boolean mSecondSelect;

    @Override
    public ProViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.view_hanbok_hero_head_item, parent, false);
        return new ProViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final ProViewHolder holder, int position) {
        final HanbokHeroHead.ItemBean data = mDatas.get(position);
        // A null item leaves the row's views as they were from its last use.
        if (data != null) {
            if (data.isSelect()) {
                holder.iv_select.setVisibility(View.VISIBLE);
            } else {
                holder.iv_select.setVisibility(View.GONE);
            }
            ImageUtil.loadImg(holder.iv_head,data.getLogourl(), ImageUtil.ImageSize.Small);
            if (!TextUtils.isEmpty(data.getName()))
                holder.tv_name.setText(data.getName());
            holder.rl_maincontain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is ignored only when the item is unselected and both slots are full;
                    // a selected item can always be tapped to free its slot.
                    if(data.isSelect() || !mFirstSelect || !mSecondSelect){
                        // Deselecting frees the slot named by the item's type and resets the type
                        // to 0; the listener is not told about it.
                        if (data.isSelect()) {
                            if (data.getType() == 1) {
                                mFirstSelect = false;
                            } else if (data.getType() == 2) {
                                mSecondSelect = false;
                            }
                            data.setSelect(false);
                            data.setType(0);
                        } else if (!data.isSelect() && ((!mFirstSelect || !mSecondSelect))) {
                            // A new pick takes the first slot if it is free, else the second. With
                            // slot 1 empty and slot 2 taken, the tapped head becomes type 1 and
                            // the listener gets FirstSlot true. The listener must be set before
                            // such a tap; a null name or logo url is passed as "".
                            if (!mFirstSelect) {
                                data.setSelect(true);
                                data.setType(1);
                                String name = data.getName() == null ? "" : data.getName();
                                String head = data.getLogourl() == null ? "" : data.getLogourl();
                                mOnHeadClickListener.onItemClick(true, head, data.getChampionid(), name);
                                mFirstSelect = true;
                            } else if (!mSecondSelect) {
                                data.setSelect(true);
                                data.setType(2);
                                mSecondSelect = true;
                                String name = data.getName() == null ? "" : data.getName();
                                String head = data.getLogourl() == null ? "" : data.getLogourl();
                                mOnHeadClickListener.onItemClick(false, head, data.getChampionid(), name);
                            }
                        }
                        // Redraws every row so each check mark matches its item's flag.
                        notifyDataSetChanged();
                    }
                }
            });
            adjustItemSize(holder.rl_maincontain, layoutManager, margin, position);
        }
    }

    /**
     * Frees the slot given by Type: every selected item with that type is unselected and reset to
     * type 0. A match for 1 clears the first flag, and a match for any other value clears the
     * second. With no match the flags stay as they were, but a redraw is still requested.
     */
    public void notifyHead(int Type) {
        if (mDatas != null && mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                HanbokHeroHead.ItemBean data = mDatas.get(i);
                if (data.isSelect() && data.getType() == Type) {
                    if (Type == 1) {
                        mFirstSelect = false;
                    } else {
                        mSecondSelect = false;
                    }
                    data.setSelect(false);
                    data.setType(0);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void changeWhere() {
        if (mDatas != null && mDatas.size() > 0) {
            // Records the last index holding each slot; -1 means that slot is empty.
            int FirstPosition = -1;
            int SecondPostiron = -1;
            for (int i = 0; i < mDatas.size(); i++) {
                HanbokHeroHead.ItemBean data = mDatas.get(i);
                if (data.isSelect() && data.getType() == 1) {
                    FirstPosition = i;
                }
                if (data.isSelect() && data.getType() == 2) {
                    SecondPostiron = i;
                }
            }
            // The items trade slots, so the flags trade too. With slot 1 at index 3 and slot 2 at
            // index 7, index 3 becomes type 2 and index 7 type 1, and both flags stay true. With
            // only index 3 in slot 1, it moves to slot 2, leaving mFirstSelect false and
            // mSecondSelect true.
            mFirstSelect = SecondPostiron >= 0;
            mSecondSelect = FirstPosition >= 0;
            if (FirstPosition >= 0) {
                mDatas.get(FirstPosition).setType(2);
            }
            if (SecondPostiron >= 0) {
                mDatas.get(SecondPostiron).setType(1);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * 动态调整item的尺寸
     *
     * @param itemRootView    item布局最外层容器
     * @param gridLayoutManager 应用于RecycleView的GridLayoutManager
     * @param margin          间隔，像素值
     * @param position        索引
     */
    private void adjustItemSize(View itemRootView, GridLayoutManager gridLayoutManager, int margin, int position) {
        // The cast holds only for a view that is the item's root, whose params the grid layout
        // supplies.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemRootView.getLayoutParams();//根布局layoutParams
        int left;
        // Left and right both come out as half the margin in every column, so neighbours sit one
        // full margin apart. Positions below the span count get no top margin, later ones a full
        // margin, and the bottom is always zero. With a 10 px margin, position 5 in a 4-span grid
        // gets left 5, top 10, right 5, bottom 0.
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
        layoutParams.setMargins(left, top, right, 0);

        itemRootView.setLayoutParams(layoutParams);
    }

    class ProViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private ImageView iv_select;
        private RelativeLayout rl_maincontain;

        public ProViewHolder(View view) {
            super(view);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
            rl_maincontain = (RelativeLayout)view.findViewById(R.id.rl_maincontain);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * item单击事件
     */
    public interface OnHeadClickListener {
        void onItemClick(boolean FirstSlot, String HeadUrl, String Heroid, String Heroname);
    }

    /**
     * The listener is called only when a tap fills a slot, never when one is freed.
     */
    public void setOnHeadClickListener(OnHeadClickListener onItemClickListener) {
        mOnHeadClickListener = onItemClickListener;
    }
}
