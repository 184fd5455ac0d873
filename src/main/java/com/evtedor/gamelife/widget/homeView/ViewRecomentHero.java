/*
 * Renders the home header either as a seven-column grid of hero entries or as a single banner,
 * chosen by the hometype of the first item. setData picks the mode, prepares the list and
 * registers the click handlers. Every tap, from grid or banner, goes through toNext, which opens a
 * web page, the all-heroes list or a video detail screen depending on the tapped item. mType is
 * the category passed to those screens as "categoryid"; with the single-argument constructor it
 * stays 0.
 */
package com.evtedor.gamelife.widget.homeView;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseActivity;
import com.evtedor.gamelife.groble.fragManager.YYFragmentIDS;
import com.evtedor.gamelife.net.response.RecommentMovie.ItemBean.HeaderlistBean;
import com.evtedor.gamelife.ui.activity.MainAty;
import com.evtedor.gamelife.ui.activity.VideoDetailAty;
import com.evtedor.gamelife.ui.activity.WebViewAty;
import com.evtedor.gamelife.ui.activity.YYContentActivity;
import com.evtedor.gamelife.ui.adapter.decoration.DividerItemDecoration;
import com.evtedor.gamelife.ui.adapter.home.HomeHeadAdapter;
import com.evtedor.gamelife.util.pic.ImageUtil;

import java.util.List;

/**
 * 首页新英雄推荐 以及 英雄故事
 */
public class ViewRecomentHero extends LinearLayout {


    private Context mContext;

    /**
     * Category id sent to the all-heroes and video detail screens.
     */
    private int mType;

    private RecyclerView mRecyclerView;

    /**
     * Grid adapter created once in initView and reused by every setData call.
     */
    private HomeHeadAdapter mW1Adapte;
    private ImageView iv_adv;
    private TextView tv_name;
    private RelativeLayout rl_maincontain;


    public ViewRecomentHero(Context context, int type) {
        super(context);
        this.mType = type;
        this.mContext = context;
        initView();
    }

    public ViewRecomentHero(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.frag_home_view_rcyw1, this, true);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        rl_maincontain = (RelativeLayout) findViewById(R.id.rl_maincontain);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // Seven columns, so the at most fourteen grid entries fill two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        mW1Adapte = new HomeHeadAdapter(mRecyclerView, mContext);
        mRecyclerView.setAdapter(mW1Adapte);
        iv_adv = (ImageView) findViewById(R.id.iv_adv);
        tv_name = (TextView) findViewById(R.id.tv_name);
    }


    //首页头部
    public void setData(final List<HeaderlistBean> data) {
        // Null or empty data, or data with a null first item, leaves both the grid and the banner
        // in their inflated state.
        if (data == null || data.isEmpty() || data.get(0) == null)
            return;
        // Hometype 20 selects grid mode; any other value shows only the first item, as a banner.
        if (data.get(0).getHometype() == 20) {

            // The caller's list is changed in place. Twenty items are cut to the first 14 by
            // removing from the tail down to index 14, while 10 items get an eleventh "all" entry.
            // Exactly 14 items are left as they are, so no "all" entry appears.
            if (data.size() > 14) {
                for (int i = data.size() - 1; i >= 14; i--) {
                    data.remove(i);
                }
            } else if (data.size() < 14) {
                HeaderlistBean bean = new HeaderlistBean();
                bean.setAll(true);
                data.add(bean);
            }

            rl_maincontain.setVisibility(GONE);
            mRecyclerView.setVisibility(VISIBLE);
            mW1Adapte.setData(data);
            mW1Adapte.setOnItemClickListener(new HomeHeadAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The handler looks the tapped position up in the trimmed or padded list
                    // itself.
                    toNext(data.get(position));
                }
            });
            mW1Adapte.notifyDataSetChanged();
        } else {
            rl_maincontain.setVisibility(VISIBLE);
            mRecyclerView.setVisibility(GONE);
            // An empty title keeps whatever text the banner already had.
            if (!TextUtils.isEmpty(data.get(0).getTitle())) {
                tv_name.setText(data.get(0).getTitle());
            }
            iv_adv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toNext(data.get(0));
                }
            });
            ImageUtil.loadImg(iv_adv, data.get(0).getLogourl(), ImageUtil.ImageSize.NODETAIL);
        }
    }

    /**
     * Hometype 1 opens the click URL in the web view, and does nothing when the URL is empty. Any
     * other type opens the all-heroes list for an "all" entry, and otherwise the video detail
     * screen for the entry's movie id. The all-heroes path needs mContext to be a BaseActivity and
     * the video path needs a MainAty, because each casts it.
     */
    private void toNext(HeaderlistBean header) {
        String url = header.getClickurl();
        if (header.getHometype() == 1) {
            if (!TextUtils.isEmpty(url)) {
                WebViewAty.startActivity(mContext, url, "");
            }
        } else {
            //点击全部
            if (header.isAll()) {
                Bundle bundle = new Bundle();
                bundle.putString("categoryid", String.valueOf(mType));
                bundle.putInt("FragmentActionKey", YYFragmentIDS.YY_ALL_HERO);
                ((BaseActivity) mContext).readyGo(YYContentActivity.class, bundle);

            } else {
                //跳转视频详情页
                Bundle bundle = new Bundle();
                // Integer.parseInt throws NumberFormatException for a null or non-numeric movie
                // id, while "42" gives movieId 42.
                bundle.putInt("movieId", Integer.parseInt(header.getMovieid()));
                bundle.putString("categoryid", String.valueOf(mType));
                ((MainAty) mContext).readyGo(VideoDetailAty.class, bundle);
            }
        }
    }
}
