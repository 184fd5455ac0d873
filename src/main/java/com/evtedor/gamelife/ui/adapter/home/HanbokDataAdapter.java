/*
 * Shows one statistics item per row: name, win rate, total, KDA, CS and gold as text, plus a round
 * logo image loaded through ImageUtil. The list is passed in by reference with setData and grown
 * with AddData. getItemCount and onBindViewHolder read that list directly, so new items appear
 * only after the RecyclerView is notified. Row clicks go to the listener set through
 * setOnItemClickListener, together with the position of the bind.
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
import com.evtedor.gamelife.net.response.FindChampionsStatistics;
import com.evtedor.gamelife.util.pic.ImageUtil;
import com.evtedor.gamelife.widget.CircleImageView;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 英雄数据统计
 */
public class HanbokDataAdapter extends RecyclerView.Adapter<HanbokDataAdapter.ProViewHolder> {

	/**
	 * The caller's list, kept by reference, where null means no rows.
	 */
	private List<FindChampionsStatistics.ItemBean> mDatas;
	private Context mContext;

	private Pattern mPtern;

	private View mView;
	private LayoutInflater mInflater;
	private GridLayoutManager layoutManager;




	public HanbokDataAdapter(RecyclerView recyclerView, Context context) {
		this.mContext = context;
		// 匹配所有非数字字符
		String str = "[^0-9]";
		mPtern = Pattern.compile(str);
	}


	public void setData(List<FindChampionsStatistics.ItemBean> datas) {
		this.mDatas = datas;
	}

	/**
	 * Ignores null or empty input and does nothing while no list has been set, so it only extends
	 * the list and never replaces it. The list from setData must support addAll.
	 */
	public void AddData(List<FindChampionsStatistics.ItemBean> datas) {
		if (null != mDatas) {
			if (null != datas && datas.size() > 0) {
				mDatas.addAll(datas);
			}

		}
	}

	public List<FindChampionsStatistics.ItemBean> getData() {
		return mDatas;
	}

	@Override
	public ProViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		mInflater = LayoutInflater.from(mContext);
		mView = mInflater.inflate(R.layout.item_hanbok_data, viewGroup, false);

		return new ProViewHolder(mView);
	}


	@Override
	public void onBindViewHolder(ProViewHolder holder, int i) {
		// Position fixed at bind time, so the click reports where the row was when last bound.
		final int lposition = i;
		final FindChampionsStatistics.ItemBean data = mDatas.get(i);

		// Rows bound before a listener is set have no click handler until they are bound again.
		if (mOnItemClickListener != null) {
			holder.mainContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnItemClickListener.onItemClick(v, lposition);
				}
			});
		}


		// Each empty or null field is written as "" explicitly, so a recycled row never keeps the
		// previous item's text.
		if (!TextUtils.isEmpty(data.getName())) {
			holder.tv_grade.setText(data.getName());
		} else {
			holder.tv_grade.setText("");
		}

		if (!TextUtils.isEmpty(data.getWinrate())) {
			holder.tv_rate_txt.setText(data.getWinrate());
		} else {
			holder.tv_rate_txt.setText("");
		}

		if (!TextUtils.isEmpty(data.getTotal())) {
			holder.tv_nums.setText(data.getTotal());
		} else {
			holder.tv_nums.setText("");
		}

		if (!TextUtils.isEmpty(data.getKda())) {
			holder.tv_kda.setText(data.getKda());
		} else {
			holder.tv_kda.setText("");
		}

		if (!TextUtils.isEmpty(data.getCs())) {
			holder.tv_cs.setText(data.getCs());
		} else {
			holder.tv_cs.setText("");
		}

		if (!TextUtils.isEmpty(data.getGold())) {
			holder.tv_property.setText(data.getGold());
		} else {
			holder.tv_property.setText("");
		}

		// A null or empty logo URL becomes "", so the image loader is called for every row with a
		// non-null string.
		String head = data.getLogourl();
		if (TextUtils.isEmpty(data.getLogourl())) {
			head = "";
		}
		ImageUtil.loadImgRould(holder.iv_hero_img, head);

	}

	@Override
	public int getItemCount() {
		// Zero rows until setData gets a non-null list.
		return mDatas == null ? 0 : mDatas.size();
	}


	/**
	 * Finds the views of the item_hanbok_data layout once per inflated row, so binds only assign
	 * values.
	 */
	class ProViewHolder extends RecyclerView.ViewHolder {
		public ProViewHolder(View itemView) {
			super(itemView);
			mainContent = (LinearLayout) itemView.findViewById(R.id.mainContent);
			tv_grade = (TextView) itemView.findViewById(R.id.tv_grade);
			tv_property = (TextView) itemView.findViewById(R.id.tv_property);
			tv_cs = (TextView) itemView.findViewById(R.id.tv_cs);
			tv_kda = (TextView) itemView.findViewById(R.id.tv_kda);
			tv_rate_txt = (TextView) itemView.findViewById(R.id.tv_rate_txt);
			tv_nums = (TextView) itemView.findViewById(R.id.tv_nums);
			iv_hero_img = (CircleImageView) itemView.findViewById(R.id.iv_hero_img);
		}

		private LinearLayout mainContent;
		private TextView tv_grade;
		private TextView tv_property;
		private TextView tv_cs;
		private TextView tv_kda;
		private TextView tv_rate_txt;
		private TextView tv_nums;
		private CircleImageView iv_hero_img;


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
