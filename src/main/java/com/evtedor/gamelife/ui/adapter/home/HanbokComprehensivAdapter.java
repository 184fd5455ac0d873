/*
 * Fills each row of a list with one match record held in a SummonerListBean: type, result,
 * duration, date, level, kill/death/assist and a percentage as text, a round hero image, three
 * smaller images and a nested three-column grid of up to six pictures. The list is handed over by
 * reference through setData and extended through AddData, and getItemCount reads it directly, so
 * the RecyclerView only shows changes after it is notified. onCreateViewHolder inflates
 * item_hanbok_comprehens and ProViewHolder caches its views. onBindViewHolder maps one bean onto
 * those views and, when a listener has been set, forwards row clicks with the bound position.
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
import com.evtedor.gamelife.net.response.SummonerBean;
import com.evtedor.gamelife.ui.adapter.decoration.DividerItemDecoration;
import com.evtedor.gamelife.ui.adapter.decoration.NullDividerItemDecoration;
import com.evtedor.gamelife.util.DateUtils;
import com.evtedor.gamelife.util.DensityUtil;
import com.evtedor.gamelife.util.pic.ImageUtil;
import com.evtedor.gamelife.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 综合信息
 */
public class HanbokComprehensivAdapter extends RecyclerView.Adapter<HanbokComprehensivAdapter.ProViewHolder> {

	/**
	 * The caller's list itself is kept, not a copy, so outside changes to it show up on the next
	 * bind.
	 */
	private List<SummonerBean.ItemBean.SummonerListBean> mDatas;
	private Context mContext;

	/**
	 * Holds only the most recently inflated row, because each onCreateViewHolder call replaces it.
	 */
	private View mView;
	private LayoutInflater mInflater;
	private GridLayoutManager mGridLayout;
	/**
	 * Pixel height converted once from 57 dp and applied to every row's picture grid, so all grids
	 * share one height.
	 */
	private int height;


	private Pattern mPtern;
	/**
	 * One decoration instance is shared by every row's grid, and onBindViewHolder removes it
	 * before adding it so a grid never carries it twice.
	 */
	private NullDividerItemDecoration mDItemDecoration;

	public HanbokComprehensivAdapter(RecyclerView recyclerView, Context context) {
		this.mContext = context;
		// 匹配除数字和小数点以外的所有字符
		String str = "[^0-9.]";
		mPtern = Pattern.compile(str);
		mDItemDecoration = new NullDividerItemDecoration(context, DividerItemDecoration.VERTICAL);

		height = DensityUtil.dip2px(context, 57);
	}


	/**
	 * Keeps the given list by reference, and passing null makes the adapter report zero rows.
	 */
	public void setData(List<SummonerBean.ItemBean.SummonerListBean> datas) {
		this.mDatas = datas;
	}

	/**
	 * Appends only when setData has already supplied a list, and otherwise drops the new items. A
	 * null argument reaches addAll, which throws NullPointerException, and the list given to
	 * setData must support addAll.
	 */
	public void AddData(List<SummonerBean.ItemBean.SummonerListBean> datas) {
		if (null != mDatas) {
			mDatas.addAll(datas);
		}
	}

	public List<SummonerBean.ItemBean.SummonerListBean> getData() {
		return mDatas;
	}

	@Override
	public ProViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		mInflater = LayoutInflater.from(mContext);
		mView = mInflater.inflate(R.layout.item_hanbok_comprehens, viewGroup, false);
		return new ProViewHolder(mView);
	}


	@Override
	public void onBindViewHolder(ProViewHolder holder, int i) {
		// Captured at bind time, so a click reports the position the row had when it was last
		// bound.
		final int lposition = i;
		final SummonerBean.ItemBean.SummonerListBean data = mDatas.get(i);

		// The listener is attached only if it was set before this bind, so rows bound earlier get
		// it only when they are bound again.
		if (mOnItemClickListener != null) {
			holder.mainContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnItemClickListener.onItemClick(v, lposition);
				}
			});
		}

		if (!TextUtils.isEmpty(data.getGametype())) {
			holder.tv_paiwei_type.setText(data.getGametype());
		} else {
			holder.tv_paiwei_type.setText("");
		}

		if (!TextUtils.isEmpty(data.getPlayresult())) {
			holder.tv_win_fail.setText(data.getPlayresult());
		} else {
			holder.tv_win_fail.setText("");
		}

		if (!TextUtils.isEmpty(data.getPlaytime())) {
			holder.tv_all_time.setText(data.getPlaytime());
		} else {
			holder.tv_all_time.setText("");
		}

		if (!TextUtils.isEmpty(data.getPlaydate())) {
			holder.tv_play_time.setText(DateUtils.convertTimeToFormat(data.getPlaydate()));
		} else {
			holder.tv_play_time.setText("");
		}

		if (!TextUtils.isEmpty(data.getHerologourl())) {
			ImageUtil.loadImgRould(holder.iv_hero_img, data.getHerologourl());
		} else {
			// Passes an empty string rather than the absent value, so the loader is called for
			// every row.
			ImageUtil.loadImgRould(holder.iv_hero_img, "");
		}

		if (!TextUtils.isEmpty(data.getSummonerlogourls())) {
			// 补足两个位置，缺少的图片地址为 null
			String[] strArray = Arrays.copyOf(data.getSummonerlogourls().split(","), 2);
			// Example: "a,b,c" keeps "a" and "b", while "a" becomes {"a", null} and the null turns
			// into "" below, so both views are always loaded with a non-null string.
			if (TextUtils.isEmpty(strArray[0])) {
				strArray[0] = "";
			}
			if (TextUtils.isEmpty(strArray[1])) {
				strArray[1] = "";
			}

			ImageUtil.loadImgRound(holder.iv_other_img1, strArray[0]);
			ImageUtil.loadImgRound(holder.iv_other_img2, strArray[1]);

		} else {
			ImageUtil.loadImgRound(holder.iv_other_img1, "");
			ImageUtil.loadImgRound(holder.iv_other_img2, "");
		}

		if (!TextUtils.isEmpty(data.getMasteryurl())) {
			ImageUtil.loadImgRound(holder.iv_other_img3, data.getMasteryurl());
		} else {
			ImageUtil.loadImgRound(holder.iv_other_img3, "");
		}

		if (!TextUtils.isEmpty(data.getLevel())) {
			holder.tv_dengji.setText(data.getLevel());
		} else {
			holder.tv_dengji.setText("");
		}

		// All three parts must be present, so kill "5", death "" and assist "3" shows "0/0/0"
		// rather than a partial value.
		if (!TextUtils.isEmpty(data.getKill()) && !TextUtils.isEmpty(data.getDeath()) && !TextUtils.isEmpty(data.getAssist())) {
			holder.tv_zhan_kuang.setText(data.getKill() + "/" + data.getDeath() + "/" + data.getAssist());
		} else {
			holder.tv_zhan_kuang.setText("0/0/0");
		}

		if (!TextUtils.isEmpty(data.getHeroname())) {
			holder.tv_hero_ame.setText(data.getHeroname());
		} else {
			holder.tv_hero_ame.setText("");
		}

		if (TextUtils.isEmpty(data.getCkrate())) {
			holder.tv_can_zhan.setText("");
		} else {
			// A value with no digits or dots, such as "abc", shows only "%".
			Matcher m = mPtern.matcher(data.getCkrate());
			// Everything but the digits and the decimal point is removed, so "参战率45.6%" shows as
			// "45.6%" and "12 %" shows as "12%".
			holder.tv_can_zhan.setText(m.replaceAll("").trim() + "%");
		}


		if (!TextUtils.isEmpty(data.getItemimageurls())) {
			// split drops trailing empty parts, so "a,b," yields two pictures, not three.
			String[] strArray = data.getItemimageurls().split(",");
			// 转换成集合
			List<String> strList = Arrays.asList(strArray);

			// A recycled holder's grid still has the decoration of its earlier bind.
			holder.gl_view.removeItemDecoration(mDItemDecoration);
			holder.gl_view.addItemDecoration(mDItemDecoration);
			// A fresh three-column manager is set on every bind, so six pictures fill two rows.
			holder.gl_view.setLayoutManager(new GridLayoutManager(mContext, 3));

			ViewGroup.LayoutParams layoutParams = holder.gl_view.getLayoutParams();
			layoutParams.height = height;
			holder.gl_view.setLayoutParams(layoutParams);

			// 最多取前6个图片
			ArrayList<String> PicList = new ArrayList<>();
			// j <= 5 keeps indices 0 to 5, so eight URLs give only the first six.
			for (int j = 0; j < strList.size(); j++) {
				if (j <= 5) {
					PicList.add(strList.get(j));
				}
			}

			// A new picture adapter is built on each bind from the trimmed list, replacing
			// whatever the recycled grid showed.
			HanbokCompreItemPicAdapter picAdapter = new HanbokCompreItemPicAdapter(holder.gl_view, PicList, mContext);
			holder.gl_view.setAdapter(picAdapter);

		} else {
			// A recycled holder's grid would otherwise keep the previous row's pictures.
			holder.gl_view.setAdapter(null);
		}


	}

	@Override
	public int getItemCount() {
		// Zero rows until setData receives a non-null list.
		return mDatas == null ? 0 : mDatas.size();
	}


	/**
	 * Looks up every view of item_hanbok_comprehens once per inflated row, so each bind only sets
	 * values.
	 */
	class ProViewHolder extends RecyclerView.ViewHolder {
		public ProViewHolder(View itemView) {
			super(itemView);

			mainContent = (LinearLayout) itemView.findViewById(R.id.mainContent);
			tv_paiwei_type = (TextView) itemView.findViewById(R.id.tv_paiwei_type);
			tv_play_time = (TextView) itemView.findViewById(R.id.tv_play_time);
			tv_win_fail = (TextView) itemView.findViewById(R.id.tv_win_fail);
			tv_all_time = (TextView) itemView.findViewById(R.id.tv_all_time);
			tv_hero_ame = (TextView) itemView.findViewById(R.id.tv_hero_ame);
			tv_zhan_kuang = (TextView) itemView.findViewById(R.id.tv_zhan_kuang);
			tv_dengji = (TextView) itemView.findViewById(R.id.tv_dengji);
			tv_can_zhan = (TextView) itemView.findViewById(R.id.tv_can_zhan);
			iv_hero_img = (CircleImageView) itemView.findViewById(R.id.iv_hero_img);
			iv_other_img1 = (ImageView) itemView.findViewById(R.id.iv_other_img1);
			iv_other_img2 = (ImageView) itemView.findViewById(R.id.iv_other_img2);
			iv_other_img3 = (ImageView) itemView.findViewById(R.id.iv_other_img3);
			gl_view = (RecyclerView) itemView.findViewById(R.id.gl_view);
		}

		private LinearLayout mainContent;
		private TextView tv_paiwei_type;
		private TextView tv_play_time;
		private TextView tv_win_fail;
		private TextView tv_all_time;
		private TextView tv_hero_ame;
		private TextView tv_zhan_kuang;
		private TextView tv_dengji;
		private TextView tv_can_zhan;
		private CircleImageView iv_hero_img;
		private ImageView iv_other_img1;
		private ImageView iv_other_img2;
		private ImageView iv_other_img3;
		private RecyclerView gl_view;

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
