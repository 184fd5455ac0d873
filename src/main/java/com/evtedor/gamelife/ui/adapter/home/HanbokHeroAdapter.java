/*
 * Binds one hero's record per row: a win bar and a lose bar, the rate text, a kill/death/assist
 * record, two more text fields and a round hero image. The rate string is turned into a number
 * that weights the win bar against the lose bar, read as a percent, so the two weights add up to
 * 100. A listener set before binding gets the tapped row's position. The list passed to setData is
 * kept and returned as is by getData.
 */
package com.evtedor.gamelife.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.Champions;
import com.evtedor.gamelife.util.pic.ImageUtil;
import com.evtedor.gamelife.widget.CircleImageView;

import java.util.List;
import java.util.regex.Pattern;

public class HanbokHeroAdapter extends RecyclerView.Adapter<HanbokHeroAdapter.ProViewHolder> {

    private LayoutInflater mInflater;
    private View mView;
    //带头像的数据源
    private List<Champions.ItemBean> mDatas;

    private OnItemClickListener mOnItemClickListener;

    private GridLayoutManager layoutManager;
    private Context mContext;
    //去除数字和小数点以外的字符，用于解析胜率
    private Pattern mPtern;

    public HanbokHeroAdapter(RecyclerView mRecyclerView, Context mContext) {
        this.mContext = mContext;
        String regEx = "[^0-9.]";
        mPtern = Pattern.compile(regEx);
    }

    //数据填充
    public void setData(List<Champions.ItemBean> data) {
        // The list is stored as given; the caller requests the redraw.
        mDatas = data;
    }

    //刷新数据添加
    public void AddData(List<Champions.ItemBean> data) {
        // Appends only when a list is already set; nothing is redrawn here.
        if (mDatas != null)
            mDatas.addAll(data);
    }

    public List<Champions.ItemBean> getData(){
        // Returns the adapter's own list, not a copy, or null before setData.
        return mDatas;
    }

    @Override
    public ProViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.item_hanbok_hero, parent, false);
        return new ProViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final ProViewHolder holder, final int position) {
        final Champions.ItemBean data = mDatas.get(position);
        // The click listener is attached only if one is set at bind time, and it reports the
        // position this row had when it was bound.
        if (mOnItemClickListener != null) {
            final int lposition = position;
            holder.mainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, lposition);
                }
            });
        }
        if (!TextUtils.isEmpty(data.getRate())){
            // The rate is read as a number by dropping all but the digits and the decimal point, so
            // "52%" gives 52 and "52.5%" 52.5. The win and lose bars then take weights 52 and 48 and
            // split the row width in that ratio.
            float num = Float.parseFloat(mPtern.matcher(data.getRate()).replaceAll("").trim());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, num);
            holder.tv_win.setLayoutParams(lp);
            // At 0 or 100 one bar weighs nothing and the other fills the row, so both get the
            // plain drawables; any split in between uses the half variants.
            if(num == 0 || num == 100){
                holder.tv_win.setBackgroundResource(R.drawable.bg_blue_radiu);
                holder.tv_fail.setBackgroundResource(R.drawable.bg_red_radiu);
            }else{
                holder.tv_win.setBackgroundResource(R.drawable.bg_blue_radiu_half);
                holder.tv_fail.setBackgroundResource(R.drawable.bg_red_radiu_half);
            }
            // The lose bar takes the rest of 100, so a rate of 52.5 leaves it 47.5.
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 100 - num);
            holder.tv_fail.setLayoutParams(lp1);
            holder.tv_rate.setText(data.getRate());
            // The win and lose counts are joined by five spaces into one line.
            holder.tv_rate_txt.setText(data.getWin()+"     "+data.getLose());
        }else
            holder.tv_rate.setText("0");
        if (!TextUtils.isEmpty(data.getHeroname()))
            holder.tv_grade.setText(data.getHeroname());
        else
            holder.tv_grade.setText("");
        // A null or empty logo url is passed to the loader as "".
        String head = data.getHerologourl();
        if(TextUtils.isEmpty(data.getHerologourl())){
            head = "";
        }
        ImageUtil.loadImgRould(holder.iv_hero_img, head);
        // The record shows as kill/death/assist, for example "5/2/8", only when all three values
        // are non-empty; otherwise it shows "0/0/0".
        if(!TextUtils.isEmpty(data.getKill()) && !TextUtils.isEmpty(data.getDeath()) && !TextUtils.isEmpty(data.getAssist())){
            holder.tv_record.setText(data.getKill()+"/"+data.getDeath()+"/"+data.getAssist());
        }else{
            holder.tv_record.setText("0/0/0");
        }
        // Empty values blank these fields, so a recycled row keeps none of its earlier text.
        if (!TextUtils.isEmpty(data.getKillest()))
            holder.tv_knife.setText(data.getKillest());
        else
            holder.tv_knife.setText("");
        if (!TextUtils.isEmpty(data.getOuthurt()))
            holder.tv_hurt.setText(data.getOuthurt());
        else
            holder.tv_hurt.setText("");
    }

    class ProViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mainContent;
        private TextView tv_grade;
        private TextView tv_win;
        private TextView tv_fail;
        private TextView tv_rate;
        private TextView tv_rate_txt;
        private TextView tv_record;
        private TextView tv_knife;
        private TextView tv_hurt;
        private CircleImageView iv_hero_img;

        public ProViewHolder(View view) {
            super(view);
            mainContent = (LinearLayout)view.findViewById(R.id.mainContent);
            tv_grade = (TextView)view.findViewById(R.id.tv_grade);
            tv_win = (TextView)view.findViewById(R.id.tv_win);
            tv_fail = (TextView)view.findViewById(R.id.tv_fail);
            tv_rate = (TextView)view.findViewById(R.id.tv_rate);
            tv_rate_txt = (TextView)view.findViewById(R.id.tv_rate_txt);
            tv_record = (TextView)view.findViewById(R.id.tv_record);
            tv_knife = (TextView)view.findViewById(R.id.tv_knife);
            tv_hurt = (TextView)view.findViewById(R.id.tv_hurt);
            iv_hero_img = (CircleImageView)view.findViewById(R.id.iv_hero_img);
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
        /**
         * position is the adapter index the row had when it was bound.
         */
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
