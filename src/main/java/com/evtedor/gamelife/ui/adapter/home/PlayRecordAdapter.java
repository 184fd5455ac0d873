/*
 * Shows a list of user play records, one row per record with a time, a number, a description, a
 * rounded head image and a win or fail icon. The owner supplies the list with setData and must
 * notify the RecyclerView itself, because setData only swaps the reference; getItemCount reports
 * zero until a list is set. Rows are inflated in onCreateViewHolder, their child views are looked
 * up once in ProViewHolder, and onBindViewHolder fills them and wires the optional listener set
 * through setOnItemClickListener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.GetUserRecord;
import com.evtedor.gamelife.util.DateUtils;
import com.evtedor.gamelife.util.pic.ImageUtil;

import java.util.List;
import java.util.regex.Pattern;

public class PlayRecordAdapter extends RecyclerView.Adapter<PlayRecordAdapter.ProViewHolder> {
    /**
     * Held by reference, not copied, so later changes to the caller's list appear on the next
     * bind.
     */
    private List<GetUserRecord.ItemBean.UserrecordlistBean> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private View mView;
    private Pattern mPtern;
    private GridLayoutManager layoutManager;

    public PlayRecordAdapter(RecyclerView mRecyclerView, Context mContext) {
        this.mContext = mContext;
        String regEx = "[^0-9]";
        mPtern = Pattern.compile(regEx);
    }
    public void setData(List<GetUserRecord.ItemBean.UserrecordlistBean> mDatas) {
        this.mDatas = mDatas;
    }

    public List<GetUserRecord.ItemBean.UserrecordlistBean> getData() {
        return mDatas;
    }

    @Override
    public ProViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mInflater = LayoutInflater.from(mContext);
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params but the RecyclerView adds it itself.
        mView = mInflater.inflate(R.layout.frag_play_top_record_item, viewGroup, false);
        return new ProViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ProViewHolder holder, int position) {
        GetUserRecord.ItemBean.UserrecordlistBean data = mDatas.get(position);
        // A click handler is attached only when a listener was set before this row is bound.
        if (mOnItemClickListener != null) {
            // Copied into a final local so the anonymous handler can capture it; it is the
            // position at bind time, not at click time.
            final int lposition = position;
            holder.mainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(mView, lposition);
                }
            });
        }
        // Each text field falls back to an empty string so a recycled row never keeps text from
        // the record it showed before.
        if (!TextUtils.isEmpty(data.getDate())) {
            holder.tv_time.setText(DateUtils.convertTimeToFormat(data.getDate()));
        } else {
            holder.tv_time.setText("");
        }
        if (!TextUtils.isEmpty(data.getNum())) {
            holder.tv_data.setText(data.getNum());
        } else {
            holder.tv_data.setText("");
        }

        if (!TextUtils.isEmpty(data.getDescription())) {
            holder.tv_record.setText(data.getDescription());
        } else {
            holder.tv_record.setText("");
        }
        // A null or empty logo URL is passed to ImageUtil as an empty string.
        String head = data.getLogourl();
        if(!TextUtils.isEmpty(data.getLogourl())){
        }else{
            head="";
        }
        ImageUtil.loadImgRould(holder.iv_head, head);
        // getResult must not be null here because contains is called on it directly; a result
        // containing 胜利 gets the win icon and any other text gets the fail icon.
        if(data.getResult().contains("胜利")){
            holder.iv_result.setImageResource(R.mipmap.ic_win);
        }else{
            holder.iv_result.setImageResource(R.mipmap.ic_fail);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before setData is called.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Finds the six child views once per inflated row so that binding does not repeat
     * findViewById.
     */
    class ProViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_head;
        private ImageView iv_result;
        private TextView tv_record;
        private TextView tv_data;
        private TextView tv_time;
        private LinearLayout mainContent;

        public ProViewHolder(View view) {
            super(view);
            mainContent = view.findViewById(R.id.mainContent);
            tv_record = view.findViewById(R.id.tv_record);
            tv_data = view.findViewById(R.id.tv_data);
            tv_time = view.findViewById(R.id.tv_time);
            iv_result = view.findViewById(R.id.iv_result);
            iv_head = view.findViewById(R.id.iv_head);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
