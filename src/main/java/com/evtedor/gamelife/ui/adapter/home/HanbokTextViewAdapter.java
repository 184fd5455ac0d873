/*
 * Shows a list of TagModel labels as checkable text chips in a grid RecyclerView, and a tap leaves
 * exactly the tapped chip checked. The caller builds it with a RecyclerView that already has a
 * GridLayoutManager, hands over the list through setData and registers a listener before any chip
 * is tapped. Each bind copies the model's isCheck flag onto the chip and spaces it with
 * adjustItemSize. A tap rewrites isCheck across the whole list, reports the label and redraws, and
 * getData reads the checked items back from that same list.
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

public class HanbokTextViewAdapter extends RecyclerView.Adapter<HanbokTextViewAdapter.ProViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private View mView;
    private List<TagModel> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private GridLayoutManager layoutManager;
    private int margin;

    /**
     * Casts the RecyclerView's layout manager, so a GridLayoutManager must already be set on it;
     * the 5dp spacing is converted to pixels once here.
     */
    public HanbokTextViewAdapter(RecyclerView recyclerView, Context context) {
        layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        margin = DensityUtil.dip2px(context, 5);
        mContext = context;
    }

    /**
     * Holds the caller's list itself, so taps write isCheck into it; nothing is redrawn here.
     */
    public void setData(List<TagModel> data) {
        mDatas = data;
    }

    /**
     * Returns null when no list is set or the list is empty, an empty list when nothing is
     * checked, and otherwise a new list of the checked tags in list order.
     */
    public List<TagModel> getData() {
        List<TagModel> lists = null;
        if (mDatas != null && mDatas.size() != 0) {
            lists = new ArrayList<TagModel>();
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).isCheck) {
                    lists.add(mDatas.get(i));
                }
            }
        }
        return lists;
    }

    /**
     * Appends into the held list in place; items passed before setData are dropped, and nothing is
     * redrawn.
     */
    public void AddData(List<TagModel> data) {
        if (mDatas != null) {
            mDatas.addAll(data);
        }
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

        // A null model or empty text skips the bind, so a recycled chip keeps its earlier text,
        // checked state and click listener.
        if (data != null && !TextUtils.isEmpty(data.contain)) {
            if (data.isCheck) {
                holder.tv_tag.setChecked(true);
            } else {
                holder.tv_tag.setChecked(false);
            }

            holder.tv_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every flag first so that after the tap only the clicked tag is
                    // checked.
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.get(i).isCheck = false;
                    }
                    // The loop has just cleared data.isCheck, so this always takes the else branch
                    // and the tapped chip ends up checked even if it was checked before.
                    if (data.isCheck) {
                        data.isCheck = false;
                    } else {
                        data.isCheck = true;
                    }
                    mOnItemClickListener.onItemClick(holder.tv_tag, holder.tv_tag.getText().toString());
                    // Redraws all rows because the loop may have unchecked chips other than this
                    // one.
                    notifyDataSetChanged();
                }
            });

            holder.tv_tag.setText(data.contain);
            adjustItemSize(holder.tv_tag, layoutManager, margin, position);
        }
    }

    /**
     * Left and right are margin / 2 in every span, so neighbouring chips sit one margin apart; top
     * is 0 for the first spanCount positions and margin after that. With margin 10 and 3 spans,
     * position 4 gets 5, 10, 5, 0.
     */
    private void adjustItemSize(View itemRootView, GridLayoutManager gridLayoutManager, int margin, int position) {
        // The cast needs tv_tag to be the root of the item layout, since only RecyclerView
        // children carry GridLayoutManager.LayoutParams.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) itemRootView.getLayoutParams();
        int left = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount())
                == 0 ? margin / 2 : margin / 2;
        int right = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount())
                == gridLayoutManager.getSpanCount() - 1 ? margin / 2 : margin / 2;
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
        private CheckedTextView tv_tag;

        public ProViewHolder(View view) {
            super(view);
            tv_tag = (CheckedTextView) view.findViewById(R.id.tv_tag);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Called with the chip and its shown text after the flags are updated and before the redraw.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String label);
    }
}
