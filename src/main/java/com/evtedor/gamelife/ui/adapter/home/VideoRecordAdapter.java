/*
 * Lists watched-video records as rows showing a movie name and a time, with an optional click
 * callback for each row. The list is supplied by setData and can be extended by AddData; neither
 * call notifies the RecyclerView, so the caller must do that after either one. Rows are inflated
 * in onCreateViewHolder, their views are cached in ProViewHolder and filled in onBindViewHolder.
 */
package com.evtedor.gamelife.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.LookRecordBean;

import java.util.List;

public class VideoRecordAdapter extends RecyclerView.Adapter<VideoRecordAdapter.ProViewHolder> {
    private List<LookRecordBean.ItemBean> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private View mView;

    public VideoRecordAdapter(RecyclerView mRecyclerView, Context mContext) {
        this.mContext = mContext;

    }

    public void setData(List<LookRecordBean.ItemBean> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * Appends only when a list was already set; without an earlier setData the new items are
     * dropped. Because setData keeps the caller's list by reference, this also grows that list, so
     * it must accept addAll.
     */
    public void AddData(List<LookRecordBean.ItemBean> mDatas) {
        if (this.mDatas != null) {
            this.mDatas.addAll(mDatas);
        }
    }

    public List<LookRecordBean.ItemBean> getData() {
        return mDatas;
    }

    @Override
    public ProViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.item_video_record, viewGroup, false);
        return new ProViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ProViewHolder proViewHolder, int position) {
        LookRecordBean.ItemBean data = mDatas.get(position);
        if (mOnItemClickListener != null) {
            final int lposition = position;
            proViewHolder.mainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the tapped row view and the position captured when the row was
                    // bound.
                    mOnItemClickListener.onItemClick(v, lposition);
                }
            });
        }
        // Name and time are shown exactly as the item holds them, with no formatting or
        // empty-string fallback.
        proViewHolder.tv_name.setText(data.getMoviename());
        proViewHolder.tv_detail.setText(data.getTime());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before any data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Caches the row container and both text views once per inflated row.
     */
    class ProViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mainContent;
        private TextView tv_name;
        private TextView tv_detail;

        public ProViewHolder(View view) {
            super(view);
            mainContent = view.findViewById(R.id.mainContent);
            tv_name = view.findViewById(R.id.tv_name);
            tv_detail = view.findViewById(R.id.tv_detail);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
