/*
 * Shows a two-sided comparison of one game's detail data: team summary rows, five hero images per
 * side and a per-hero panel. getInstance stores the gameid, areaid and qquin strings as arguments;
 * initView reads them back, asks the view model for the game detail and shows a loading view.
 * obtainData takes the GameDetail, saves the game duration, builds the team rows in WriteGroupRate
 * and fills the images and hero panel in WritePersonRate. The radio group and image taps then
 * redraw those rows from lists and selections held in the view model. The win list is drawn as
 * blue, the lose list as red.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.net.response.GameDetail;
import com.evtedor.gamelife.util.pic.ImageUtil;
import com.evtedor.gamelife.viewmodel.PlayDataCompareFrgViewModel;
import com.evtedor.gamelife.viewmodel.view.IPlayDataCompareFrag;
import com.evtedor.gamelife.widget.chinaPlayView.ChinaDataCompareItem;
import com.evtedor.gamelife.widget.chinaPlayView.ChinaPersionDataCompareItem;
import com.evtedor.gamelife.widget.expandView.ExpandableLayoutFix;

import java.util.ArrayList;
import java.util.List;

import static com.evtedor.gamelife.util.pic.ImageUtil.ImageSize.NODETAIL;

/**
 * The type arguments tie the base fragment to the IPlayDataCompareFrag view and to the view model
 * class returned by getViewModelClass, which getViewModel supplies throughout.
 */
public class PlayDataCompareFrag extends BaseFragment<IPlayDataCompareFrag, PlayDataCompareFrgViewModel> implements IPlayDataCompareFrag {
    @BindView(R.id.tv_introduct)
    TextView tvIntroduct;
    @BindView(R.id.rb_hurt)
    RadioButton rbHurt;
    @BindView(R.id.rb_group)
    RadioButton rbGroup;
    @BindView(R.id.rb_money)
    RadioButton rbMoney;
    @BindView(R.id.ll_contain_view)
    LinearLayout llContainView;
    @BindView(R.id.view_record)
    TextView viewRecord;
    @BindView(R.id.iv_hero1s)
    ImageView   ivHero1;
    @BindView(R.id.iv_hero2s)
    ImageView   ivHero2;
    @BindView(R.id.ll_blue_contains)
    LinearLayout llBlueContain;
    @BindView(R.id.ll_red_contains)
    LinearLayout llRedContain;
    @BindView(R.id.ell_blue)
    ExpandableLayoutFix ell_blue;
    @BindView(R.id.ell_red)
    ExpandableLayoutFix ell_red;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.ll_persion_data)
    LinearLayout llPersionData;
    @BindView(R.id.rg_group_type)
    RadioGroup rg_group_type;
    @BindView(R.id.tv_hero_name1s)
    TextView tv_hero_name1;
    @BindView(R.id.tv_hero_name2s)
    TextView tv_hero_name2;
    @BindView(R.id.rl_blue_hand)
    RelativeLayout rl_blue_hand;
    @BindView(R.id.rl_red_hand)
    RelativeLayout rl_red_hand;
    @BindView(R.id.rb_img1s)
    ImageView rb_img1;
    @BindView(R.id.rb_img2s)
    ImageView rb_img2;
    @BindView(R.id.rb_img3s)
    ImageView rb_img3;
    @BindView(R.id.rb_img4s)
    ImageView rb_img4;
    @BindView(R.id.rb_img5s)
    ImageView rb_img5;
    @BindView(R.id.rb_img11s)
    ImageView rb_img11;
    @BindView(R.id.rb_img12s)
    ImageView rb_img12;
    @BindView(R.id.rb_img13s)
    ImageView rb_img13;
    @BindView(R.id.rb_img14s)
    ImageView rb_img14;
    @BindView(R.id.rb_img15s)
    ImageView rb_img15;

    /**
     * initImageView fills both lists in screen order, so index i of lBlueRB shows win hero i and
     * index i of lRedRB shows lose hero i. Both lists stay null until initView runs.
     */
    List<ImageView> lBlueRB = null;
    List<ImageView> lRedRB = null;


    /**
     * initView reads these three keys back under the same names; renaming a key in only one place
     * would make getString return null there.
     */
    public static BaseFragment getInstance(String gameid, String areaid, String qquin){
        PlayDataCompareFrag fragment = new PlayDataCompareFrag();
        Bundle bundle = new Bundle();
        bundle.putString("gameid",gameid);
        bundle.putString("areaid",areaid);
        bundle.putString("qquin",qquin);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * initImageView runs before the request because WritePersonRate indexes the two image lists.
     * The radio listener is attached last, and selectGroupButton ignores checks until the team
     * rows exist.
     */
    @Override
    protected  void initView(final Bundle savedInstanceState){
        String gameid = getArguments().getString("gameid");
        String areaid = getArguments().getString("areaid");
        String qquin = getArguments().getString("qquin");
        initImageView();
        getViewModel().putPlayName(gameid,areaid,qquin);
        getViewModel().GetGameDetail(gameid,areaid,qquin);
        showLoadingView();
        RadioGroupListener();
    }

    private void initImageView() {
        lBlueRB = new ArrayList<>();
        lBlueRB.add(rb_img1);
        lBlueRB.add(rb_img2);
        lBlueRB.add(rb_img3);
        lBlueRB.add(rb_img4);
        lBlueRB.add(rb_img5);

        lRedRB = new ArrayList<>();
        lRedRB.add(rb_img11);
        lRedRB.add(rb_img12);
        lRedRB.add(rb_img13);
        lRedRB.add(rb_img14);
        lRedRB.add(rb_img15);
    }

    @Override
    public void obtainData(GameDetail data) {
        // Nothing is drawn unless the response is non-null, carries an item and reports code 200.
        // mDuration is set before the two writers because PersionDataCompare, reached from
        // WritePersonRate, divides by it. Both writers are guarded by the win summary, and
        // WritePersonRate also checks the lose summary itself.
        if (data != null && (data.getItem() != null) && data.getCode() == 200) {
            if (data.getItem().getGamedetailsummarybasic() != null){
                mDuration = data.getItem().getGamedetailsummarybasic().getDuration();
            }
            if (data.getItem().getGamedetailsummarywin() != null){
                WriteGroupRate(data.getItem());
            }
            if (data.getItem().getGamedetailsummarywin() != null){
                WritePersonRate(data.getItem());
            }
        }
    }

    /**
     * Holds logo urls in win/lose pairs and is rebuilt on each WritePersonRate call. onclick uses
     * a url from here as the key to fetch that hero's summary back from the view model.
     */
    private List<String> mHeroHead;
    private void WritePersonRate(GameDetail.ItemBean item) {
        // The lose list must have at least as many entries as the win list, and the win list at
        // most five. Index i is used in both lists and in the two five-image lists, so a longer
        // list makes get throw IndexOutOfBoundsException.
        if (item != null && item.getGamedetailsummarylose() != null && item.getGamedetailsummarywin() != null){
            List<GameDetail.GamedetailsummarylistBean> lWinBean = item.getGamedetailsummarywin().getGamedetailsummarylist();
            List<GameDetail.GamedetailsummarylistBean> lLostBean = item.getGamedetailsummarylose().getGamedetailsummarylist();
            if (lWinBean != null && lLostBean != null) {
                // For i = 2 the blue url lands at index 4 and the red one at index 5, which is why
                // the third blue image in onclick reads index 4.
                mHeroHead = new ArrayList<>();
                for (int i =0;i < lWinBean.size(); i++){
                    ImageUtil.loadImg(lBlueRB.get(i),lWinBean.get(i).getLogourl(), NODETAIL);
                    ImageUtil.loadImg(lRedRB.get(i),lLostBean.get(i).getLogourl(), NODETAIL);
                    mHeroHead.add(lWinBean.get(i).getLogourl());
                    mHeroHead.add(lLostBean.get(i).getLogourl());
                    // The first pair becomes the default selection. The large images, names and
                    // hero panel show it, and the view model's current blue and red picks are set,
                    // so a later tap can change one side and keep the other.
                    if (i == 0){
                        ImageUtil.loadImg(ivHero1,lWinBean.get(0).getLogourl(), NODETAIL);//蓝方
                        ImageUtil.loadImg(ivHero2,lLostBean.get(0).getLogourl(), NODETAIL);//红方
                        tv_hero_name1.setText(lWinBean.get(0).getName() == null ? "" : lWinBean.get(0).getName());
                        tv_hero_name2.setText(lLostBean.get(0).getName() == null ? "" : lLostBean.get(0).getName());
                        PersionDataCompare(lWinBean.get(0),lLostBean.get(0));
                        getViewModel().setmCurrentSelectBlue(lWinBean.get(0));
                        getViewModel().setmCurrentSelectRed(lLostBean.get(0));
                    }
                }
                // Toggling one panel also toggles the other. The first callback restyles its own
                // header, sets mTellIt and fires the other panel's expand listener. If the second
                // callback arrives while mTellIt is true, it only clears the flag. The red panel
                // rotates iv_right and the blue one iv_left.
                ell_red.initContentView(llRedContain, rl_red_hand, new ExpandableLayoutFix.OnExpandableListener() {
                    @Override
                    public void expand(boolean expand,String text) {
                        if (!mTellIt){
                            // Expanded uses the w1 background and the open rotation; collapsed
                            // uses G8 and the close rotation. Keep this pairing the same on both
                            // panels.
                            if (expand){
                                rl_red_hand.setBackgroundResource(R.color.w1);
                                getViewModel().ratateOpenAnimation(iv_right);
                            }else {
                                getViewModel().ratateCloseAnimation(iv_right);
                                rl_red_hand.setBackgroundResource(R.color.G8);
                            }
                            mTellIt = true;
                            ell_blue.getExpandListener().onClick(null);
                        }else {
                            mTellIt = false;
                        }
                    }
                });
                ell_blue.initContentView(llBlueContain, rl_blue_hand, new ExpandableLayoutFix.OnExpandableListener() {
                    @Override
                    public void expand(boolean expand,String text) {
                        if (!mTellIt) {
                            if (expand){
                                rl_blue_hand.setBackgroundResource(R.color.w1);
                                getViewModel().ratateOpenAnimation(iv_left);
                            }else {
                                rl_blue_hand.setBackgroundResource(R.color.G8);
                                getViewModel().ratateCloseAnimation(iv_left);
                            }
                            mTellIt = true;
                            ell_red.getExpandListener().onClick(null);
                        } else {
                            mTellIt = false;
                        }
                    }
                });
            }
        }
    }
    // Set while one panel mirrors its toggle onto the other, so the mirrored callback is ignored
    private boolean mTellIt = false;

    public void WriteGroupRate(GameDetail.ItemBean bean){
        if (bean != null){
            // Clearing first keeps a second response from appending a second set of rows.
            llContainView.removeAllViews();
            GameDetail.ItemBean bean1 = getViewModel().ComputerCalculation(bean);
            // The lists are copied out of the ComputerCalculation result and handed to
            // rememberList; selectGroupButton later reads the two sides back through getmBlueBean
            // and getmRedBean.
            List<GameDetail.GamedetailsummarylistBean> lWinItems = new ArrayList<>();
            lWinItems.addAll(bean1.getGamedetailsummarywin().getGamedetailsummarylist());
            List<GameDetail.GamedetailsummarylistBean> lLostItems = new ArrayList<>();
            lLostItems.addAll(bean1.getGamedetailsummarylose().getGamedetailsummarylist());
            getViewModel().rememberList(lWinItems,lLostItems);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Type 1 matches the rb_hurt choice in RadioGroupListener, so the first draw shows
            // that category. One ChinaDataCompareItem is added per win entry, and row i pairs blue
            // entry i with red entry i, so both collections need at least as many entries as
            // lWinItems.
            List<GameDetail.GamedetailsummarylistBean> blunGameSum = getViewModel().getCollections(lWinItems,1);
            List<GameDetail.GamedetailsummarylistBean> redGameSum = getViewModel().getCollections(lLostItems,1);
            for(int i =0; i < lWinItems.size(); i ++){
                ChinaDataCompareItem item = new ChinaDataCompareItem(mContext);
                item.setData(blunGameSum.get(i),redGameSum.get(i),1);
                llContainView.addView(item,layoutParams);
            }
        }
    }

    private void RadioGroupListener() {
        rg_group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button maps to the type code passed to getCollections and to the rows:
                // rb_hurt is 1, rb_group 2 and rb_money 3. Any other id is ignored.
                switch (checkedId){
                    case R.id.rb_hurt:
                        selectGroupButton(1);
                        break;
                    case R.id.rb_group:
                        selectGroupButton(2);
                        break;
                    case R.id.rb_money:
                        selectGroupButton(3);
                        break;
                }
            }
        });
    }

    private void selectGroupButton(int type) {
        // Returns when no rows exist yet, for example when a button is checked before obtainData
        // has drawn the team rows. Otherwise the rows are updated in place rather than rebuilt.
        if (llContainView == null  || llContainView.getChildCount() == 0)return;
        List<GameDetail.GamedetailsummarylistBean> blunGameSum = getViewModel().getCollections(getViewModel().getmBlueBean(),type);
        List<GameDetail.GamedetailsummarylistBean> redGameSum = getViewModel().getCollections(getViewModel().getmRedBean(),type);
        // Rows are redrawn only when both sides give equal counts; otherwise the previous type
        // stays on screen. Each child is cast to ChinaDataCompareItem, which holds because
        // WriteGroupRate adds nothing else to llContainView. The lists need at least as many
        // entries as there are rows.
        if (blunGameSum.size() == redGameSum.size()){
            for (int i =0; i < llContainView.getChildCount();i++){
                ((ChinaDataCompareItem)llContainView.getChildAt(i)).setData(blunGameSum.get(i),redGameSum.get(i),type);
            }
        }
    }

    /**
     * Length of the game in seconds, from the basic summary; read by goldPerMinute.
     */
    private int mDuration;

    /**
     * Gives integer gold per minute: 12000 gold over 1500 seconds gives 12000 * 60 / 1500 = 480,
     * with the division truncating. A zero duration, as when no basic summary arrived, returns 0
     * instead of throwing ArithmeticException. gold_earned * 60 is an int product, so gold above
     * 35,791,394 wraps.
     */
    private int goldPerMinute(GameDetail.GamedetailsummarylistBean bean){
        return mDuration == 0 ? 0 : bean.getGold_earned() * 60 / mDuration;
    }

    private void PersionDataCompare(GameDetail.GamedetailsummarylistBean blueBean, GameDetail.GamedetailsummarylistBean redBean){
        // Does nothing when either side is null, so a failed lookup from onclick leaves the panel
        // as it was.
        if (blueBean != null && redBean != null){
            ImageUtil.loadImg(ivHero1,blueBean.getLogourl(), NODETAIL);//蓝方
            ImageUtil.loadImg(ivHero2,redBean.getLogourl(), NODETAIL);//红方
            tv_hero_name1.setText(blueBean.getName() == null ? "" : blueBean.getName());//蓝方
            tv_hero_name2.setText(redBean.getName() == null ? "" : redBean.getName());//红方

            // On later calls the four rows already exist and are updated by position: 0 is damage
            // taken, 1 healing, 2 gold per minute and 3 wards placed. Children past index 3 are
            // left alone. This order must match the else branch, which builds the rows numbered 1
            // to 4 on the first call.
            if (llPersionData != null && llPersionData.getChildCount() != 0){
                for (int i =0; i < llPersionData.getChildCount(); i++){
                    if (i == 0){
                        ((ChinaPersionDataCompareItem)llPersionData.getChildAt(0)).setData(
                                blueBean.getTotal_damage_taken(),redBean.getTotal_damage_taken(),"承受伤害");
                    }
                    if (i == 1){
                        ((ChinaPersionDataCompareItem)llPersionData.getChildAt(1)).setData(
                                blueBean.getTotal_health(),redBean.getTotal_health(),"治疗量");
                    }
                    if (i == 2){
                        ((ChinaPersionDataCompareItem)llPersionData.getChildAt(2)).setData(
                                goldPerMinute(blueBean),goldPerMinute(redBean),"每分钟金钱");
                    }
                    if (i == 3){
                        ((ChinaPersionDataCompareItem)llPersionData.getChildAt(3)).setData(
                                blueBean.getWard_placed(),redBean.getWard_placed(),"插眼数");
                    }
                }
            }else {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                ChinaPersionDataCompareItem item1 = new ChinaPersionDataCompareItem(mContext,1);
                item1.setData(blueBean.getTotal_damage_taken(),redBean.getTotal_damage_taken(),"承受伤害");
                llPersionData.addView(item1,layoutParams);
                ChinaPersionDataCompareItem item2 = new ChinaPersionDataCompareItem(mContext,2);
                item2.setData(blueBean.getTotal_health(),redBean.getTotal_health(),"治疗量");
                llPersionData.addView(item2,layoutParams);
                ChinaPersionDataCompareItem item3 = new ChinaPersionDataCompareItem(mContext,3);
                item3.setData(goldPerMinute(blueBean),goldPerMinute(redBean),"每分钟金钱");
                llPersionData.addView(item3,layoutParams);
                ChinaPersionDataCompareItem item4 = new ChinaPersionDataCompareItem(mContext,4);
                item4.setData(blueBean.getWard_placed(),redBean.getWard_placed(),"插眼数");
                llPersionData.addView(item4,layoutParams);
            }
        }
    }

    // mHeroHead alternates blue/red: even indices are blue heroes, odd indices red heroes
    @OnClick({R.id.rb_img1s, R.id.rb_img2s, R.id.rb_img3s, R.id.rb_img4s, R.id.rb_img5s, R.id.rb_img11s, R.id.rb_img12s, R.id.rb_img13s, R.id.rb_img14s, R.id.rb_img15s})
    public void onclick(View view){
        // Blue images pass side 1 and replace only the blue pick; red images pass side 2 and
        // replace only the red pick. The panel is then redrawn from both current picks. A tap
        // needs mHeroHead filled with five pairs: before obtainData it is null, and rb_img15s
        // reads index 9.
        switch (view.getId()){
            case R.id.rb_img1s:
                String lhead = mHeroHead.get(0);
                GameDetail.GamedetailsummarylistBean lGameDetailList = getViewModel().getGameDetailSummary(lhead, 1);
                getViewModel().setmCurrentSelectBlue(lGameDetailList);
                PersionDataCompare(getViewModel().getmCurrentSelectBlue(), getViewModel().getmCurrentSelectRed());
                break;
            case R.id.rb_img2s:
                String lhead2 = mHeroHead.get(2);
                GameDetail.GamedetailsummarylistBean lGameDetailList2 = getViewModel().getGameDetailSummary(lhead2, 1);
                getViewModel().setmCurrentSelectBlue(lGameDetailList2);
                PersionDataCompare(getViewModel().getmCurrentSelectBlue(), getViewModel().getmCurrentSelectRed());
                break;
            case R.id.rb_img3s:
                String lhead3 = mHeroHead.get(4);
                GameDetail.GamedetailsummarylistBean lGameDetailList3 = getViewModel().getGameDetailSummary(lhead3, 1);
                getViewModel().setmCurrentSelectBlue(lGameDetailList3);
                PersionDataCompare(getViewModel().getmCurrentSelectBlue(), getViewModel().getmCurrentSelectRed());
                break;
            case R.id.rb_img4s:
                String lhead4 = mHeroHead.get(6);
                GameDetail.GamedetailsummarylistBean lGameDetailList4 = getViewModel().getGameDetailSummary(lhead4, 1);
                getViewModel().setmCurrentSelectBlue(lGameDetailList4);
                PersionDataCompare(getViewModel().getmCurrentSelectBlue(), getViewModel().getmCurrentSelectRed());
                break;
            case R.id.rb_img5s:
                String lhead5 = mHeroHead.get(8);
                GameDetail.GamedetailsummarylistBean lGameDetailList5 = getViewModel().getGameDetailSummary(lhead5, 1);
                getViewModel().setmCurrentSelectBlue(lGameDetailList5);
                PersionDataCompare(getViewModel().getmCurrentSelectBlue(), getViewModel().getmCurrentSelectRed());
                break;
            case R.id.rb_img11s:
                String lhead6 = mHeroHead.get(1);
                GameDetail.GamedetailsummarylistBean lGameDetailList6 = getViewModel().getGameDetailSummary(lhead6, 2);
                getViewModel().setmCurrentSelectRed(lGameDetailList6);
                PersionDataCompare(getViewModel().getmCurrentSelectBlue(), getViewModel().getmCurrentSelectRed());
                break;
            case R.id.rb_img12s:
                String lhead7 = mHeroHead.get(3);
                GameDetail.GamedetailsummarylistBean lGameDetailList7 = getViewModel().getGameDetailSummary(lhead7, 2);
                getViewModel().setmCurrentSelectRed(lGameDetailList7);
                PersionDataCompare(getViewModel().getmCurrentSelectBlue(), getViewModel().getmCurrentSelectRed());
                break;
            case R.id.rb_img13s:
                String lhead8 = mHeroHead.get(5);
                GameDetail.GamedetailsummarylistBean lGameDetailList8 = getViewModel().getGameDetailSummary(lhead8, 2);
                getViewModel().setmCurrentSelectRed(lGameDetailList8);
                PersionDataCompare(getViewModel().getmCurrentSelectBlue(), getViewModel().getmCurrentSelectRed());
                break;
            case R.id.rb_img14s:
                String lhead9 = mHeroHead.get(7);
                GameDetail.GamedetailsummarylistBean lGameDetailList9 = getViewModel().getGameDetailSummary(lhead9, 2);
                getViewModel().setmCurrentSelectRed(lGameDetailList9);
                PersionDataCompare(getViewModel().getmCurrentSelectBlue(), getViewModel().getmCurrentSelectRed());
                break;
            case R.id.rb_img15s:
                String lhead10 = mHeroHead.get(9);
                GameDetail.GamedetailsummarylistBean lGameDetailList10 = getViewModel().getGameDetailSummary(lhead10, 2);
                getViewModel().setmCurrentSelectRed(lGameDetailList10);
                PersionDataCompare(getViewModel().getmCurrentSelectBlue(), getViewModel().getmCurrentSelectRed());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound in the fields above, since each is looked up as
        // a required view.
        return R.layout.frag_play_data_compare;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    @Nullable
    public Class<PlayDataCompareFrgViewModel> getViewModelClass(){
        return PlayDataCompareFrgViewModel.class;
    }

    /**
     * No visibility change triggers a reload; initView requests the data once.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


}
