/*
 * Shows a player's rune pages. initView reads the player name from the fragment arguments and asks
 * HanbokRuneFrgViewModel for the runes. obtainData, the IHanbokRuneFragment callback, receives the
 * HanbokRuneResponse, shows its first page and builds a ViewHanbokRuneHead from the pages keyed by
 * tag. Tapping a page in that head calls showRunePage, which fills four containers, one per rune
 * list, with a ViewHanbokRuneItem per entry. Every added view uses mLayoutParams, which is set in
 * initView, so initView must run before any data is shown.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.net.response.HanbokRuneResponse;
import com.evtedor.gamelife.ui.adapter.home.HanbokFriendAdapter;
import com.evtedor.gamelife.viewmodel.HanbokRuneFrgViewModel;
import com.evtedor.gamelife.viewmodel.view.IHanbokRuneFragment;
import com.evtedor.gamelife.widget.homeView.ViewHanbokRuneHead;
import com.evtedor.gamelife.widget.homeView.ViewHanbokRuneItem;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class HanbokRuneFrag extends BaseFragment<IHanbokRuneFragment, HanbokRuneFrgViewModel> implements IHanbokRuneFragment {
    @BindView(R.id.vhr_head_item)
            LinearLayout vhrHeadItem;
    @BindView(R.id.ll_red_contain)
    LinearLayout llRedContain;
    @BindView(R.id.ll_yello_contain)
    LinearLayout llYelloContain;
    @BindView(R.id.ll_blue_contain)
    LinearLayout llBlueContain;
    @BindView(R.id.ll_blue_purpor_contain)
    LinearLayout llBluePurporContain;

    private int mCurrentPage = 1;
    private boolean end = false;
    private ViewGroup.LayoutParams mLayoutParams;

    private ViewHanbokRuneHead mRecHero;
    private HanbokFriendAdapter mAdapter;
    private int mType = 0;


    /**
     * Stores the player name under "playName", the key initView reads back.
     */
    public static BaseFragment getInstance(String title) {
        HanbokRuneFrag fragment = new HanbokRuneFrag();
        Bundle bundle = new Bundle();
        bundle.putString("playName", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String playName = "";
        if (arguments != null) {
            // The default also applies when a null name was stored, so playName is never null
            // here.
            playName = arguments.getString("playName", "");
        }

        // Clears any header left from an earlier pass so the screen starts with no page selector
        // until data arrives.
        vhrHeadItem.removeAllViews();
        // Full width with wrapped height. It is assigned before getRunes is called so the params
        // exist by the time rune views are added.
        mLayoutParams = new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        getViewModel().getRunes(playName);
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.frag_hanbok_rune;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public Class<HanbokRuneFrgViewModel> getViewModelClass() {
        return HanbokRuneFrgViewModel.class;
    }


    @Override
    public void obtainData(HanbokRuneResponse data) {
        // A null response or item list returns early and leaves whatever rune page is already on
        // screen.
        if (data == null || data.getItem() == null)
            return;
        // Removing the old header first keeps a single page selector when data arrives more than
        // once.
        vhrHeadItem.removeAllViews();
        // Keyed by tag name in the server's order, so items that share a tag keep only the last one.
        HashMap<String, HanbokRuneResponse.ItemBean> pagesByTag = new LinkedHashMap<>();
        // With an empty item list the loop does nothing: no page is shown, the rune containers
        // keep their old views, and the header is built from an empty map.
        for (int i = 0; i < data.getItem().size(); i++) {
            // the first rune page is shown right away
            if (i == 0)
                showRunePage(data.getItem().get(i));
            // A repeated tag keeps its first position in the map while its value becomes the later
            // item. For example, tags A, B, A give keys A, B, with A mapped to the third item.
            pagesByTag.put(data.getItem().get(i).getTagname(), data.getItem().get(i));
        }
        ViewHanbokRuneHead lHead = new ViewHanbokRuneHead(mContext, pagesByTag);
        // A tapped page goes through showRunePage, the same path used for the first item.
        lHead.setOnclickListener(new ViewHanbokRuneHead.OnItemClickListeners() {
            @Override
            public void onclick(HanbokRuneResponse.ItemBean item) {
                showRunePage(item);
            }
        });
        vhrHeadItem.addView(lHead, mLayoutParams);
    }

    /**
     * Rebuilds the rune panel for one page. All four containers are cleared first so a new page
     * replaces the old one instead of appending to it, and a null page leaves them empty.
     */
    public void showRunePage(HanbokRuneResponse.ItemBean data) {
        llRedContain.removeAllViews();
        llYelloContain.removeAllViews();
        llBlueContain.removeAllViews();
        llBluePurporContain.removeAllViews();
        if (data != null) {

            // Mark runes go into the red container, seals into the yellow, glyphs into the blue
            // and quintessences into the blue-purple one. A null or empty list leaves its
            // container empty.
            if (data.getMarkList() != null && data.getMarkList().size() > 0) {
                for (int i = 0; i < data.getMarkList().size(); i++) {
                    ViewHanbokRuneItem lItem = new ViewHanbokRuneItem(mContext, data.getMarkList().get(i));
                    llRedContain.addView(lItem, mLayoutParams);

                }
            }
            if (data.getSealList() != null && data.getSealList().size() > 0) {
                for (int i = 0; i < data.getSealList().size(); i++) {
                    ViewHanbokRuneItem lItem = new ViewHanbokRuneItem(mContext, data.getSealList().get(i));
                    llYelloContain.addView(lItem, mLayoutParams);

                }
            }
            if (data.getGlyphList() != null && data.getGlyphList().size() > 0) {
                for (int i = 0; i < data.getGlyphList().size(); i++) {
                    ViewHanbokRuneItem lItem = new ViewHanbokRuneItem(mContext, data.getGlyphList().get(i));
                    llBlueContain.addView(lItem, mLayoutParams);
                }
            }
            if (data.getQuintessenceList() != null && data.getQuintessenceList().size() > 0) {
                for (int i = 0; i < data.getQuintessenceList().size(); i++) {
                    ViewHanbokRuneItem lItem = new ViewHanbokRuneItem(mContext, data.getQuintessenceList().get(i));
                    llBluePurporContain.addView(lItem, mLayoutParams);
                }
            }
        }
    }

    public void changeData() {

    }
}
