/*
 * Backs the page that compares both sides of one match. GetGameDetail fetches a GameDetail and
 * passes it to the view's obtainData, or passes null on failure; originData instead sends a
 * placeholder holding five empty entries per side. ComputerCalculation writes each team's totals
 * and per-team maxima into every player entry, treating the "win" list as blue and the "lose" list
 * as red. The view stores chosen lists with rememberList, which getGameDetailSummary then searches
 * by logo URL. getCollections sorts a list for display, and two helpers rotate an image between 0
 * and 180 degrees.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.GameDetail;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IPlayDataCompareFrag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ricky.oknet.utils.Cons;

/**
 * Function: 对局双方数据对比页面
 */
public class PlayDataCompareFrgViewModel extends AbstractViewModel<IPlayDataCompareFrag> {

    /**
     * Blue and red player lists set by rememberList and searched by getGameDetailSummary; both
     * stay null until rememberList is called.
     */
    private List<GameDetail.GamedetailsummarylistBean> mBlueBean;
    private List<GameDetail.GamedetailsummarylistBean> mRedBean;
    /**
     * Close and open rotations, each created on first use and then reused.
     */
    private Animation rotateClosenimation;
    private Animation rotateOpenAnimation;
    /**
     * The item most recently completed by ComputerCalculation; it is returned again when a later
     * call throws.
     */
    private GameDetail.ItemBean mGameDetainItemBean;
    private String areaid;
    private String qquin;
    private String gameid;
    /**
     * The player currently selected on each side, held for the view through the getter and setter
     * pairs below.
     */
    private GameDetail.GamedetailsummarylistBean mCurrentSelectRed;
    private GameDetail.GamedetailsummarylistBean mCurrentSelectBlue;

    interface GameDetailSummaryListResult {
        void obtainData(List<GameDetail.GamedetailsummarylistBean> item);
    }

    /**
     * 存储从上一个页面传进来的数据，用于网络请求
     * @param gameid  游戏Id
     * @param areaid  区域Id
     * @param qquin   玩家标识
     */
    public void putPlayName(String gameid, String areaid, String qquin) {
        this.areaid = areaid;
        this.qquin = qquin;
        this.gameid= gameid;
    }

    @Override
    public void onBindView(@NonNull IPlayDataCompareFrag view) {
        super.onBindView(view);
    }

    public void GetGameDetail(String gameid,String areaid,String qquin){
        // The response is handed to the view without checking its code, so a non-200 body still
        // reaches obtainData.
        ApiUtils.Instance.getApi().GameDetail(gameid, areaid, qquin).execute(new JsonCallback<GameDetail>() {
            @Override
            public void onSuccess(boolean isFromCache, GameDetail data) {
                if (null!=getView()) {
                    getView().obtainData(data);
                }
            }

            @Override
            public void onFailure(Cons.Error error, int errorType, String message) {

                // The failure message, or an empty string when it is null, goes to TS.Ls, and then
                // the view receives null.
                TS.Ls(message == null ? "" : message);
                if (null!=getView()) {
                    getView().obtainData(null);
                }
            }
        });

    }

    /**
     * @功能描述 原始数据
     */
    public void originData(){
        // Builds a code-200 GameDetail whose win and lose summaries each hold five newly
        // constructed entries with default field values, so the view gets a full two-team layout
        // without sending a request.
        GameDetail bean = new GameDetail();
        bean.setCode(200);
        GameDetail.ItemBean itemBean = new GameDetail.ItemBean();
        GameDetail.ItemBean.GamedetailsummaryloseBean LostItemBean = new GameDetail.ItemBean.GamedetailsummaryloseBean();
        List<GameDetail.GamedetailsummarylistBean> liselost = new ArrayList<>();
        for(int k=0;k<5;k++){
            GameDetail.GamedetailsummarylistBean lbean0 = new GameDetail.GamedetailsummarylistBean();
            liselost.add(lbean0);
        }
        LostItemBean.setGamedetailsummarylist(liselost);
        itemBean.setGamedetailsummarylose(LostItemBean);
        GameDetail.ItemBean.GamedetailsummarywinBean WinItemBean = new GameDetail.ItemBean.GamedetailsummarywinBean();
        List<GameDetail.GamedetailsummarylistBean> lisewin = new ArrayList<>();
        for(int i=0;i<5;i++){
            GameDetail.GamedetailsummarylistBean lbean = new GameDetail.GamedetailsummarylistBean();
            lisewin.add(lbean);
        }
        WinItemBean.setGamedetailsummarylist(lisewin);
        itemBean.setGamedetailsummarywin(WinItemBean);
        bean.setItem(itemBean);
        getView().obtainData(bean);
        
    }

    /**
     * 计算各伤害比率
     * @return
     */
    public GameDetail.ItemBean ComputerCalculation(GameDetail.ItemBean itemBean){
        // First pass sums each side's champion damage and tracks that side's highest damage, gold
        // and kills plus assists. Second pass copies these figures, plus the team kill and gold
        // totals, into every entry of that side. The itemBean passed in is changed in place and
        // also returned.
        try {
            GameDetail.ItemBean.GamedetailsummarywinBean WinBean = itemBean.getGamedetailsummarywin();
            GameDetail.ItemBean.GamedetailsummaryloseBean LostBean = itemBean.getGamedetailsummarylose();
            // Returns null when either side's summary or list is missing, or when the two sides
            // have different player counts, because both lists are read with the same index i.
            if(WinBean==null||WinBean.getGamedetailsummarylist()==null||LostBean==null||LostBean.getGamedetailsummarylist()==null)
                return null;
            if(WinBean.getGamedetailsummarylist().size()!=LostBean.getGamedetailsummarylist().size())
                return null;
            // Example: blue damages 12000, 8000 and 15000 give AllBlueHeroHurt 35000 and
            // lBlueOutputMax 15000; a player with 4 kills and 7 assists sets the team-fight max to
            // 11 unless a teammate's sum is higher. All maxima start at 0.
            int AllBlueHeroHurt=0,AllRedHeroHurt=0;
            int lBlueOutputMax=0,lBlueAddGroupMax=0,lBlueMoneyMax=0;
            int lRedOutputMax=0,lRedAddGroupMax=0,lRedMoneyMax=0;
            for(int i=0;i<WinBean.getGamedetailsummarylist().size();i++){
                AllBlueHeroHurt += WinBean.getGamedetailsummarylist().get(i).getTotal_damage_dealt_to_champions();
                AllRedHeroHurt += LostBean.getGamedetailsummarylist().get(i).getTotal_damage_dealt_to_champions();// 本方所有英雄对英雄造成的总伤害
               //  计算单个伤害最高值
                if(lBlueOutputMax< WinBean.getGamedetailsummarylist().get(i).getTotal_damage_dealt_to_champions()){
                    lBlueOutputMax=WinBean.getGamedetailsummarylist().get(i).getTotal_damage_dealt_to_champions();
                }
                if(lBlueMoneyMax<WinBean.getGamedetailsummarylist().get(i).getGold_earned()){
                    lBlueMoneyMax=WinBean.getGamedetailsummarylist().get(i).getGold_earned();
                }
                if(lBlueAddGroupMax<(WinBean.getGamedetailsummarylist().get(i).getChampions_killed()+WinBean.getGamedetailsummarylist().get(i).getAssists())){
                    lBlueAddGroupMax=WinBean.getGamedetailsummarylist().get(i).getChampions_killed()+WinBean.getGamedetailsummarylist().get(i).getAssists();
                }
                // 计算单个伤害最高值
                if(lRedOutputMax<LostBean.getGamedetailsummarylist().get(i).getTotal_damage_dealt_to_champions()){
                    lRedOutputMax=LostBean.getGamedetailsummarylist().get(i).getTotal_damage_dealt_to_champions();
                }
                if(lRedMoneyMax< LostBean.getGamedetailsummarylist().get(i).getGold_earned()){
                    lRedMoneyMax= LostBean.getGamedetailsummarylist().get(i).getGold_earned();
                }
                if(lRedAddGroupMax<(LostBean.getGamedetailsummarylist().get(i).getChampions_killed()+LostBean.getGamedetailsummarylist().get(i).getAssists())){
                    lRedAddGroupMax=LostBean.getGamedetailsummarylist().get(i).getChampions_killed()+LostBean.getGamedetailsummarylist().get(i).getAssists();
                }
            }
            // Every entry on a side receives identical totals and maxima, so each entry carries
            // what is needed to relate its own figures to its team's, e.g. 15000 of 35000 damage.
            for(int i=0;i<WinBean.getGamedetailsummarylist().size();i++){
                GameDetail.GamedetailsummarylistBean blueItem = WinBean.getGamedetailsummarylist().get(i);
                // The team kill and gold totals come from the summary objects themselves, not from
                // summing the entries as done for damage.
                blueItem.setAllKillNum(WinBean.getChampions_killed()); // 本方总杀人数
                blueItem.setGoldEarned(WinBean.getGold_earned());   // 本方总经济
                blueItem.setHeroHurt(AllBlueHeroHurt);
                blueItem.setMaxAddGroupRate(lBlueAddGroupMax);  // 团战最高参数
                blueItem.setMaxMoneyRate(lBlueMoneyMax);  // 经济最高参数
                blueItem.setMaxOutputRate(lBlueOutputMax);  // 输出最高参数
                GameDetail.GamedetailsummarylistBean redItem = LostBean.getGamedetailsummarylist().get(i);
                redItem.setAllKillNum(LostBean.getChampions_killed()); // 本方总杀人数
                redItem.setGoldEarned(LostBean.getGold_earned());   // 本方总经济
                redItem.setHeroHurt(AllRedHeroHurt);
                redItem.setMaxAddGroupRate(lRedAddGroupMax);  // 团战最高参数
                redItem.setMaxMoneyRate(lRedMoneyMax);  // 经济最高参数
                redItem.setMaxOutputRate(lRedOutputMax);  // 输出最高参数
            }
            // Stored only after every entry on both sides has been updated.
            mGameDetainItemBean=itemBean;

        }catch(Exception e){
            // After an exception the method returns whatever mGameDetainItemBean held before,
            // which is null if no earlier call completed.
            e.printStackTrace();
        }
        return mGameDetainItemBean;
    }

    /**
     * Keeps references to the given lists, not copies, so sorting those lists with getCollections
     * also changes the order that getGameDetailSummary searches.
     */
    public void rememberList(List<GameDetail.GamedetailsummarylistBean> blueBean,List<GameDetail.GamedetailsummarylistBean> redBean){
        mBlueBean=blueBean;
        mRedBean=redBean;
    }

    public List<GameDetail.GamedetailsummarylistBean> getmBlueBean(){
        return mBlueBean;
    }

    public List<GameDetail.GamedetailsummarylistBean>getmRedBean(){
        return mRedBean;
    }

    // 有意义的排序 0 默认,1 伤害最高,2团战最高,3经济最好
    public List<GameDetail.GamedetailsummarylistBean> getCollections(final List<GameDetail.GamedetailsummarylistBean> bean,final int type){
        // Sorts the given list in place and returns that same list. Types 1 to 3 order by damage,
        // kills plus assists, or gold, largest first; 0 and any other value order by damage. For
        // example, with type 2, 5 kills and 3 assists (8) comes before 2 kills and 4 assists (6).
        // Collections.sort is stable, so ties keep their current order.
        Collections.sort(bean, new Comparator<GameDetail.GamedetailsummarylistBean>() {
            @Override
            public int compare(GameDetail.GamedetailsummarylistBean lhs, GameDetail.GamedetailsummarylistBean rhs) {
               switch(type){
                   case 1:
                      return rhs.getTotal_damage_dealt_to_champions()-lhs.getTotal_damage_dealt_to_champions();// 伤害值从大到小排序
                   case 2:
                       return (rhs.getChampions_killed()+rhs.getAssists())-(lhs.getChampions_killed()+lhs.getAssists());// 总击杀，助攻之和从大到小排序
                   case 3:
                       return rhs.getGold_earned()-lhs.getGold_earned();// 经济值（总金额）从大到小排序
                   default:
                       return rhs.getTotal_damage_dealt_to_champions()-lhs.getTotal_damage_dealt_to_champions();// 默认情况 伤害值从大到小排序
               }
            }
        });
        return bean;
    }
    
    // 根据url 获取GamedetailsummarylistBean
    public GameDetail.GamedetailsummarylistBean getGameDetailSummary(String url,int typw){
        // typw 1 searches the blue list and 2 the red list; any other value, or a list that is not
        // set, yields null. The first entry whose logo URL contains url as a substring is
        // returned.
        if(typw==1&&mBlueBean!=null){
            for(int i=0;i<mBlueBean.size();i++){
                if(mBlueBean.get(i).getLogourl().contains(url)){
                    return mBlueBean.get(i);
                }
            }
        }else if(typw==2&&mRedBean!=null){
            for(int i=0;i<mRedBean.size();i++){
                if(mRedBean.get(i).getLogourl().contains(url)){
                    return mRedBean.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 开始旋转动画
     */
    public void ratateOpenAnimation(ImageView rotateImage) {

        // The animation object is built once, but its fill, duration, repeat count and
        // interpolator are set again on every call.
        if(rotateOpenAnimation==null){
            // 以自身中心旋转180度
            rotateOpenAnimation = new RotateAnimation(0,180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }

        // setFillAfter(true) keeps the image at 180 degrees after the 50 ms turn instead of
        // letting it snap back to 0.
        rotateOpenAnimation.setFillAfter(true);
        rotateOpenAnimation.setDuration(50);
        rotateOpenAnimation.setRepeatCount(0);
        LinearInterpolator lin = new LinearInterpolator();
        rotateOpenAnimation.setInterpolator(lin);
        rotateImage.startAnimation(rotateOpenAnimation);
    }

    /**
     * 关闭旋转动画
     * @param rotateImage
     */
    public void ratateCloseAnimation(ImageView rotateImage){
              // 以自身中心从180度转回0度
        if(rotateClosenimation==null){
            // Mirrors the open animation: it turns from 180 back to 0 degrees around the image's
            // centre, with the same 50 ms duration and fill-after setting.
            rotateClosenimation = new RotateAnimation(180,0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }

        rotateClosenimation.setFillAfter(true);
        rotateClosenimation.setDuration(50);
        rotateClosenimation.setRepeatCount(0);
        LinearInterpolator lin = new LinearInterpolator();
        rotateClosenimation.setInterpolator(lin);
        rotateImage.startAnimation(rotateClosenimation);
    }

    public GameDetail.GamedetailsummarylistBean getmCurrentSelectRed() {
        return mCurrentSelectRed;
    }

    public void setmCurrentSelectRed(GameDetail.GamedetailsummarylistBean mCurrentSelectRed) {
        this.mCurrentSelectRed = mCurrentSelectRed;
    }

    public GameDetail.GamedetailsummarylistBean getmCurrentSelectBlue() {
        return mCurrentSelectBlue;
    }

    public void setmCurrentSelectBlue(GameDetail.GamedetailsummarylistBean mCurrentSelectBlue) {
        this.mCurrentSelectBlue = mCurrentSelectBlue;
    }
}
