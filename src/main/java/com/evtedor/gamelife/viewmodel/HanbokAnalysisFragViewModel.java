/*
 * Feeds a two-hero comparison screen. It loads the hero list for a lane position, from the Hawk
 * cache when one is stored or else from the FindHeroList API. It builds the position picker and
 * the two-side hero picker with swap and clear controls. It turns a GetHeroOnline response into
 * comparison rows for the view. mPlayWhere and mDataList are shared state: the position picker
 * writes mPlayWhere and reloads heroes, getHeroList fills mDataList, and recycleInitHead reads it,
 * so the hero list must be loaded before the hero picker can be built.
 */
package com.evtedor.gamelife.viewmodel;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualario.comments.frame.AbstractViewModel;
import com.orhanobut.hawk.Hawk;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.callback.DialogCallback;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.Champions;
import com.evtedor.gamelife.net.response.GetHeroOnline;
import com.evtedor.gamelife.net.response.HanbokAnalsyRes;
import com.evtedor.gamelife.net.response.HanbokHeroHead;
import com.evtedor.gamelife.net.response.TagModel;
import com.evtedor.gamelife.ui.adapter.home.HanbokHeadAdapter;
import com.evtedor.gamelife.ui.adapter.home.HanbokTextViewAdapter;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.util.normal.PlayWhere;
import com.evtedor.gamelife.util.pic.ImageUtil;
import com.evtedor.gamelife.viewmodel.view.IHanbokOnlineAnalysisFrg;
import com.evtedor.gamelife.widget.CircleImageView;
import com.evtedor.gamelife.widget.recycleLayout.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import ricky.oknet.utils.Cons;

/**
 * 英雄对比数据
 */
public class HanbokAnalysisFragViewModel extends AbstractViewModel<IHanbokOnlineAnalysisFrg> {

    /**
     * Currently selected position; it starts at MID, is changed by the position picker, and
     * decides which tag getTagData marks as checked.
     */
    public PlayWhere mPlayWhere = PlayWhere.MID;
    /**
     * Hero list for the current position, null until the first load. getHeroList writes it,
     * recycleInitHead uses it as adapter data, and transLationData clears each item's select flag
     * after a failed comparison.
     */
    public List<HanbokHeroHead.ItemBean> mDataList;
    private String mName;

    public void putPlayName(String name) {
        this.mName = name;
    }

    @Override
    public void onBindView(@NonNull IHanbokOnlineAnalysisFrg view) {
        super.onBindView(view);
    }

    public void getHeroList(final PlayWhere where, final Activity content) {
        // Cache-first load: a non-empty list stored under "HANBOK_" plus the position's string is
        // delivered at once with no request, so once a position is cached this method does not
        // fetch its list again.
        List<HanbokHeroHead.ItemBean> lists = Hawk.get("HANBOK_" + where.toString());
        if (lists != null && lists.size() > 0) {
            mDataList = lists;
            getView().obtainData(mDataList);
        } else {
            final String lWherePosition = where.toString();
            // Only a cache miss reaches the network; the DialogCallback is bound to the given
            // Activity.
            ApiUtils.Instance.getApi().FindHeroList(lWherePosition).execute(new DialogCallback<HanbokHeroHead>(content) {

                @Override
                public void onSuccess(boolean isFromCache, HanbokHeroHead data) {
                    // Only code 200 with a non-empty item list updates mDataList and the cache.
                    // Any other response leaves mDataList and the view an empty list, so no other
                    // position's heroes stay shown.
                    if (getView() != null && data.getCode() == 200) {
                        if (data.getItem() != null && data.getItem().size() > 0) {
                            mDataList = data.getItem();
                            getView().obtainData(mDataList);
                            // The list is cached only after a non-empty success, so an empty or
                            // failed reply never stops a later call from retrying the network for
                            // this position.
                            Hawk.put("HANBOK_" + lWherePosition, data.getItem());
                            return;
                        }
                    }
                    if (getView() != null) {
                        mDataList = new ArrayList<>();
                        getView().obtainData(mDataList);
                    }
                }

                @Override
                public void onFailure(Cons.Error error, int errorType, String message) {
                    // On failure the view gets null rather than an empty list, so obtainData must
                    // handle both; mDataList keeps its previous value.
                    TS.Ls(message == null ? "" : message);
                    if (getView() != null) {
                        getView().obtainData(null);
                    }
                }
            });
        }

    }


    /**
     * Requests the comparison of two champions at the given position. Any parsed response goes
     * through transLationData; a transport failure sends null to requestMainData.
     */
    public void GetHeroOnline(String championid, String targetchampionid, final PlayWhere where) {
        final String lWherePosition = where.toString();
        ApiUtils.Instance.getApi().GetHeroOnline(championid, targetchampionid, lWherePosition)
                .execute(new JsonCallback<GetHeroOnline>() {

                    @Override
                    public void onSuccess(boolean isFromCache, GetHeroOnline data) {
                        if (getView() != null) {
                            transLationData(data);
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int errorType, String message) {
                        TS.Ls(message == null ? "" : message);
                        if (getView() != null) {
                            getView().requestMainData(null);
                        }
                    }
                });
    }


    /**
     * Flattens one GetHeroOnline item into six rows. Row 0 carries both heroes' ids, logos, names,
     * single rate and position. Rows 1 to 5 each pair a hero-1 value with a hero-2 value under a
     * label. A null response, a code other than 200 or a null item takes the else branch instead.
     */
    public void transLationData(GetHeroOnline obtainData) {
        if (obtainData != null && obtainData.getCode() == 200 && obtainData.getItem() != null) {
            List<HanbokAnalsyRes.ItemBean> mDatas = new ArrayList<>();
            HanbokAnalsyRes.ItemBean item = new HanbokAnalsyRes.ItemBean();
            item.championid1 = obtainData.getItem().getChampionid1();
            item.championid2 = obtainData.getItem().getChampionid2();
            item.logourl1 = obtainData.getItem().getLogourl1();
            item.logourl2 = obtainData.getItem().getLogourl2();
            item.name1 = obtainData.getItem().getName1();
            item.name2 = obtainData.getItem().getName2();
            item.singlerate = obtainData.getItem().getSinglerate();
            item.position = obtainData.getItem().getPosition();
            mDatas.add(item);

            // Maps the API position code to the same label getTagData uses, so "ADC" gives the row
            // label "下路 单胜率". An unknown code leaves the label empty, so the row label becomes
            // just " 单胜率" with a leading space.
            String where = "";

            if (obtainData.getItem().getPosition().equals("TOP")) {
                where = "上单";
            } else if (obtainData.getItem().getPosition().equals("JUNGLE")) {
                where = "打野";
            } else if (obtainData.getItem().getPosition().equals("MID")) {
                where = "中单";
            } else if (obtainData.getItem().getPosition().equals("ADC")) {
                where = "下路";
            } else if (obtainData.getItem().getPosition().equals("SUPPORT")) {
                where = "辅助";
            }

            HanbokAnalsyRes.ItemBean item1 = new HanbokAnalsyRes.ItemBean();
            item1.value1 = obtainData.getItem().getPositionrate1();
            item1.value2 = obtainData.getItem().getPositionrate2();
            item1.where = where + " 单胜率";
            mDatas.add(item1);


            HanbokAnalsyRes.ItemBean item2 = new HanbokAnalsyRes.ItemBean();
            item2.value1 = obtainData.getItem().getWinrate1();
            item2.value2 = obtainData.getItem().getWinrate2();
            item2.where = "胜率";
            mDatas.add(item2);

            HanbokAnalsyRes.ItemBean item3 = new HanbokAnalsyRes.ItemBean();
            item3.value1 = obtainData.getItem().getKillrate1();
            item3.value2 = obtainData.getItem().getKillrate2();
            item3.where = "击杀贡献率";
            mDatas.add(item3);

            HanbokAnalsyRes.ItemBean item4 = new HanbokAnalsyRes.ItemBean();
            item4.value1 = obtainData.getItem().getHurt1();
            item4.value2 = obtainData.getItem().getHurt2();
            item4.where = "对英雄造成的伤害";
            mDatas.add(item4);

            HanbokAnalsyRes.ItemBean item5 = new HanbokAnalsyRes.ItemBean();
            item5.value1 = obtainData.getItem().getKda1();
            item5.value2 = obtainData.getItem().getKda2();
            item5.where = "KDA";
            mDatas.add(item5);


            getView().requestMainData(mDatas);
        } else {
            // Before null is reported, every hero in mDataList has its select flag cleared, so no
            // hero stays marked after a failed comparison.
            if (mDataList != null && mDataList.size() > 0) {
                for (int i = 0; i < mDataList.size(); i++) {
                    mDataList.get(i).setSelect(false);
                }
            }
            getView().requestMainData(null);
        }
    }


    /**
     * 位置选择列表，点击后按所选位置加载英雄
     */
    public HanbokTextViewAdapter recycleInit(final Activity mContext, final RecyclerView rv_tab, final TextView where, final TextView position) {
        final FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext, 5);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        rv_tab.setLayoutManager(layoutManager);
        final HanbokTextViewAdapter adapter = new HanbokTextViewAdapter(rv_tab, mContext);
        // A tap writes the label into both TextViews, converts it to mPlayWhere through toWhere
        // and reloads that position's heroes, which refills mDataList through getHeroList.
        adapter.setOnItemClickListener(new HanbokTextViewAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, String text) {
                where.setText(text);
                position.setText(text);
                mPlayWhere = mPlayWhere.toWhere(text);
                getHeroList(mPlayWhere, mContext);
            }
        });
        // getTagData reads mPlayWhere, so the tag checked at setup is the current position.
        adapter.setData(getTagData());
        rv_tab.setAdapter(adapter);
        return adapter;
    }


    /**
     * Precondition: mDataList must hold heroes. If it is null or empty, this only starts a MID
     * load, whatever mPlayWhere is, and returns null, so the caller must call again after
     * obtainData delivers the list.
     */
    public HanbokHeadAdapter recycleInitHead(Activity mContext, RecyclerView rv_tab, View popuView, HanbokAnalsyRes.ItemBean lItemBean) {
        if (mDataList == null || mDataList.size() == 0) {
            getHeroList(PlayWhere.MID, mContext);
            return null;
        } else {
            final TextView tv_hero_name1 = (TextView) popuView.findViewById(R.id.tv_hero_name1);
            final TextView tv_hero_name2 = (TextView) popuView.findViewById(R.id.tv_hero_name2);
            final CircleImageView iv_hero1 = (CircleImageView) popuView.findViewById(R.id.iv_hero1);
            final CircleImageView iv_hero2 = (CircleImageView) popuView.findViewById(R.id.iv_hero2);
            ImageView view_vs = (ImageView) popuView.findViewById(R.id.view_vs);
            // Each name TextView's tag holds that side's logo URL. The swap handler reads and
            // exchanges these tags, so a tag is set only when a URL exists.
            if (lItemBean != null) {
                if (!TextUtils.isEmpty(lItemBean.logourl1)) {
                    ImageUtil.loadImg(iv_hero1, lItemBean.logourl1, ImageUtil.ImageSize.NODETAIL);
                    tv_hero_name1.setTag(lItemBean.logourl1);
                }
                if (!TextUtils.isEmpty(lItemBean.logourl2)) {
                    ImageUtil.loadImg(iv_hero2, lItemBean.logourl2, ImageUtil.ImageSize.NODETAIL);
                    tv_hero_name2.setTag(lItemBean.logourl2);
                }

                if (!TextUtils.isEmpty(lItemBean.name1)) {
                    tv_hero_name1.setText(lItemBean.name1);
                }

                if (!TextUtils.isEmpty(lItemBean.name2)) {
                    tv_hero_name2.setText(lItemBean.name2);
                }
            }

            final FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext, 5);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setSmoothScrollbarEnabled(true);
            rv_tab.setLayoutManager(layoutManager);
            final HanbokHeadAdapter adapter = new HanbokHeadAdapter(rv_tab, mContext);
            // The left flag picks which side receives the chosen hero. The tag is updated along
            // with the image so that a later swap moves the matching picture.
            adapter.setOnHeadClickListener(new HanbokHeadAdapter.OnHeadClickListener() {

                @Override
                public void onItemClick(boolean left, String head, String id, String name) {
                    if (left) {
                        tv_hero_name1.setText(name);
                        tv_hero_name1.setTag(head);
                        ImageUtil.loadImg(iv_hero1, head, ImageUtil.ImageSize.Small);
                    } else {
                        tv_hero_name2.setText(name);
                        tv_hero_name2.setTag(head);
                        ImageUtil.loadImg(iv_hero2, head, ImageUtil.ImageSize.Small);
                    }
                }
            });
            adapter.setData(mDataList);
            rv_tab.setAdapter(adapter);


            /**
             * 英雄交换
             */
            view_vs.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String name1 = tv_hero_name1.getText().toString();
                    String name2 = tv_hero_name2.getText().toString();

                    // The names are exchanged through a temporary, so "A" against "B" becomes "B"
                    // against "A".
                    String value = name1;
                    name1 = name2;
                    name2 = value;

                    if (name1 == null && name2 == null) {
                        return;
                    }

                    tv_hero_name1.setText(name1);
                    tv_hero_name2.setText(name2);


                    Object obj1 = tv_hero_name1.getTag();
                    Object obj2 = tv_hero_name2.getTag();
                    // The images swap only when at least one side has a URL; a side without one
                    // is cleared. The names have already been swapped either way.
                    if (obj1 == null && obj2 == null) {
                        return;
                    }
                    // The tags are crossed before the images load, so each URL stays with its name
                    // for the next swap.
                    tv_hero_name2.setTag(obj1);
                    tv_hero_name1.setTag(obj2);
                    ImageUtil.loadImgHead(iv_hero1, obj2 == null ? "" : String.valueOf(obj2));
                    ImageUtil.loadImgHead(iv_hero2, obj1 == null ? "" : String.valueOf(obj1));
                    adapter.changeWhere();

                }
            });


            // Tapping a hero's image resets that side to "--" with an empty image and passes the
            // side number, 1 here and 2 for the right image, to adapter.notifyHead.
            iv_hero1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter != null) {
                        ImageUtil.loadImgHead(iv_hero1, "");
                        tv_hero_name1.setText("--");
                        adapter.notifyHead(1);
                        TS.Ss("请选择英雄");
                    }
                }
            });

            iv_hero2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter != null) {
                        ImageUtil.loadImgHead(iv_hero2, "");
                        tv_hero_name2.setText("--");
                        adapter.notifyHead(2);
                        TS.Ss("请选择英雄");
                    }
                }
            });
            return adapter;
        }
    }


    /**
     * Builds the five position tags with ids "1" to "5" in the order top, jungle, mid, ADC,
     * support, using the same labels as transLationData. The tag matching mPlayWhere is checked,
     * so the default MID marks the third tag.
     */
    public List<TagModel> getTagData() {
        List<TagModel> list = new ArrayList<>();
        TagModel model = new TagModel("1", "上单");
        list.add(model);

        model = new TagModel("2", "打野");
        list.add(model);

        model = new TagModel("3", "中单");
        list.add(model);

        model = new TagModel("4", "下路");
        list.add(model);

        model = new TagModel("5", "辅助");
        list.add(model);

        switch (mPlayWhere) {
            case TOP:
                list.get(0).isCheck = true;
                break;
            case JUNGLE:
                list.get(1).isCheck = true;
                break;
            case MID:
                list.get(2).isCheck = true;
                break;
            case ADC:
                list.get(3).isCheck = true;
                break;
            case SUPPORT:
                list.get(4).isCheck = true;
                break;
        }
        return list;
    }


    /**
     * Reads only the first tag's id, using the id order of getTagData, so id "4" gives ADC. A null
     * or empty list returns null, and an unrecognised id falls back to MID.
     */
    public PlayWhere translationWhere(List<TagModel> lTab) {
        if (lTab == null || lTab.size() == 0) return null;

        String lID = lTab.get(0).id;
        return lID.equals("1") ? PlayWhere.TOP : lID.equals("2") ? PlayWhere.JUNGLE : lID.equals("3") ? PlayWhere.MID
                : lID.equals("4") ? PlayWhere.ADC : lID.equals("5") ? PlayWhere.SUPPORT : PlayWhere.MID;
    }

    /**
     * Returns 18 default-constructed hero items that hold no data from the cache or the API.
     */
    public List<HanbokHeroHead.ItemBean> getHeadData() {
        List<HanbokHeroHead.ItemBean> list = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            HanbokHeroHead.ItemBean model = new HanbokHeroHead.ItemBean();
            list.add(model);
        }
        return list;
    }


    /**
     * Wraps 18 default-constructed champion items in a Champions whose code is set to 200.
     */
    public Champions getRecycleData() {
        Champions lChamp = new Champions();
        lChamp.setCode(200);
        List<Champions.ItemBean> list = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            Champions.ItemBean model = new Champions.ItemBean();
            list.add(model);
        }
        lChamp.setItem(list);
        return lChamp;
    }
}
