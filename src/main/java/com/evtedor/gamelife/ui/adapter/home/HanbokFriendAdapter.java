/*
 * Lists one entry per row from a HankodFriendRes.ItemBean list: friend name, play time, win, lose
 * and rate, each shown as the bean's raw string or left blank. setData hands over the list by
 * reference, AddData appends to it and getItemCount follows its size. Clicks on a row's main
 * content are forwarded, with the bound position, to the listener registered through
 * setOnItemClickListener.
 */
package com.evtedor.gamelife.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.HankodFriendRes;

import java.util.List;

/**
 *  开黑好友
 */
public class HanbokFriendAdapter extends RecyclerView.Adapter<HanbokFriendAdapter.ProViewHolder> {

	/**
	 * Null until setData is called, and while null the adapter reports zero rows.
	 */
	private List<HankodFriendRes.ItemBean> mDatas;
	private Context mContext;

	private View mView;
	private LayoutInflater mInflater;

	public HanbokFriendAdapter(RecyclerView recyclerView, Context context) {
		this.mContext = context;
	}


	public void setData(List<HankodFriendRes.ItemBean> datas) {
		this.mDatas = datas;
	}

	/**
	 * Appends only after setData has supplied a list, and the list must support addAll. A null
	 * argument makes addAll throw NullPointerException.
	 */
	public void AddData(List<HankodFriendRes.ItemBean> datas) {
		if (null != mDatas) {
			mDatas.addAll(datas);
		}
	}

	public List<HankodFriendRes.ItemBean> getData() {
		return mDatas;
	}

	@Override
	public ProViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		mInflater = LayoutInflater.from(mContext);
		mView = mInflater.inflate(R.layout.item_hanbok_friend, viewGroup, false);

		return new ProViewHolder(mView);
	}


	@Override
	public void onBindViewHolder(ProViewHolder holder, int i) {
		// Captured so the click callback reports the position of this bind, not a later one.
		final int lposition = i;
		final HankodFriendRes.ItemBean data = mDatas.get(i);

		// Only rows bound after a listener is set get a click handler.
		if (mOnItemClickListener != null) {
			holder.mainContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnItemClickListener.onItemClick(v, lposition);
				}
			});
		}


		// Empty values are written as "" so a recycled row shows no text from an earlier friend.
		if (!TextUtils.isEmpty(data.getFriendname())) {
			holder.tv_eg_name.setText(data.getFriendname());
		} else {
			holder.tv_eg_name.setText("");
		}

		if (!TextUtils.isEmpty(data.getPlaytime())) {
			holder.tv_paly_num.setText(data.getPlaytime());
		} else {
			holder.tv_paly_num.setText("");
		}

		if (!TextUtils.isEmpty(data.getWin())) {
			holder.tv_win.setText(data.getWin());
		} else {
			holder.tv_win.setText("");
		}

		if (!TextUtils.isEmpty(data.getLose())) {
			holder.tv_fail.setText(data.getLose());
		} else {
			holder.tv_fail.setText("");
		}

		if (!TextUtils.isEmpty(data.getRate())) {
			holder.tv_win_rate.setText(data.getRate());
		} else {
			holder.tv_win_rate.setText("");
		}


	}

	@Override
	public int getItemCount() {
		// Zero rows until setData gets a non-null list.
		return mDatas == null ? 0 : mDatas.size();
	}


	/**
	 * Caches the views of item_hanbok_friend once per inflated row, so onBindViewHolder does no
	 * lookups.
	 */
	class ProViewHolder extends RecyclerView.ViewHolder {
		public ProViewHolder(View itemView) {
			super(itemView);
			mainContent = (LinearLayout) itemView.findViewById(R.id.mainContent);
			tv_eg_name = (TextView) itemView.findViewById(R.id.tv_eg_name);
			tv_paly_num = (TextView) itemView.findViewById(R.id.tv_paly_num);
			tv_win = (TextView) itemView.findViewById(R.id.tv_win);
			tv_fail = (TextView) itemView.findViewById(R.id.tv_fail);
			tv_win_rate = (TextView) itemView.findViewById(R.id.tv_win_rate);
		}

		private LinearLayout mainContent;
		private TextView tv_eg_name;
		private TextView tv_paly_num;
		private TextView tv_win;
		private TextView tv_fail;
		private TextView tv_win_rate;
		private ImageView iv_hero_img;

	}

	// 声明自定义的监听接口
	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	// 外部调用的方法
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	// 条目点击监听
	private OnItemClickListener mOnItemClickListener;


}
