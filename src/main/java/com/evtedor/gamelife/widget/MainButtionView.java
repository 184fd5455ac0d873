/*
 * A bottom tab bar of four text tabs (home, hanbok, quanzi, mine), each showing a top icon. A
 * click passes a one-shot gate, restyles the tabs through setCurrentBtnState, and reports the
 * tab's 1-based number to the EventClick listener. The gate stays closed after one accepted click
 * until the host calls setShowHidenEnd, so the host must reopen it after handling each switch.
 * mOldColorIconTv records the highlighted tab, so each switch only has to restore that one tab
 * before styling the new one.
 */
package com.evtedor.gamelife.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部按钮
 */

public class MainButtionView extends LinearLayout implements View.OnClickListener {


    private FragmentManager fragmentManager;
    private TextView tv_home;
    private TextView tv_quanzi;
    private TextView tv_mine;
    private TextView tv_hanbok;
    //tab 指示器
    private List<TextView> mTabTxtIndicator = new ArrayList<>();
    /**
     * The tab styled as selected. It starts as home so the first reset restores the home tab.
     */
    private TextView mOldColorIconTv;
    private Drawable mDrawable;
    /**
     * Click gate. It is true when a click may be accepted and goes false once one has been taken.
     */
    private boolean mEndPageQh = true;//防止按钮连击
    /**
     * Must be set before the first tab click, because onClick calls it without a null check.
     */
    private EventClick mEventListen;
    private Context mContext;


    public MainButtionView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public MainButtionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public MainButtionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }
    //注入FragmentManager
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    private void initView() {
        // attachToRoot is true, so the layout's children join this LinearLayout and findViewById
        // finds the four tabs directly.
        LayoutInflater.from(getContext()).inflate(R.layout.view_main_button, this, true);
        tv_home = (TextView) findViewById(R.id.tv_home);
        tv_hanbok = (TextView) findViewById(R.id.tv_hanbok);
        tv_quanzi = (TextView) findViewById(R.id.tv_quanzi);
        tv_mine = (TextView) findViewById(R.id.tv_mine);

        tv_home.setOnClickListener(this);
        tv_hanbok.setOnClickListener(this);
        tv_quanzi.setOnClickListener(this);
        tv_mine.setOnClickListener(this);

        // List order fixes the mapping used everywhere: position n-1 holds tab number n (1 home, 2
        // hanbok, 3 quanzi, 4 mine).
        mTabTxtIndicator.add(tv_home);
        mTabTxtIndicator.add(tv_hanbok);
        mTabTxtIndicator.add(tv_quanzi);
        mTabTxtIndicator.add(tv_mine);

        mOldColorIconTv = mTabTxtIndicator.get(0);
    }


    /**
     * 允许再次响应按钮点击
     */

    public void setShowHidenEnd() {
        mEndPageQh = true;
    }

    @Override
    public void onClick(View v) {
        //判断点击事件，通知回调
        if (mEndPageQh){
            // The gate closes before dispatch. Every later click, even on the same tab, is dropped
            // until setShowHidenEnd runs. A click on the already-selected tab passes the gate too:
            // it re-applies the same styling and fires the callback again.
            mEndPageQh=false;
            switch (v.getId()) {
                case R.id.tv_home:
                    setCurrentBtnState(1);
                    mEventListen.onEventClick(1);
                    break;
                case R.id.tv_hanbok:
                    setCurrentBtnState(2);
                    mEventListen.onEventClick(2);
                    break;
                case R.id.tv_quanzi:
                    setCurrentBtnState(3);
                    mEventListen.onEventClick(3);
                    break;
                case R.id.tv_mine:
                    setCurrentBtnState(4);
                    mEventListen.onEventClick(4);
                    break;
            }
        }
    }

    //点击选中tab样式处理
    public void setCurrentBtnState(int action) {
        // Restores the old tab first, then styles the new one. Example: with home selected, action
        // 3 sets home to its unselected icon, G6 text and w1 background, then gives quanzi w1
        // text, a Y1 background and its select icon, and records quanzi as the selected tab. An
        // action outside 1..4 only restores the old tab and leaves mOldColorIconTv unchanged. This
        // public method skips both the gate and the callback.
        resetOtherTabs();
        switch (action) {
            case 1:
                //设置文字颜色、图片资源和背景颜色
                mOldColorIconTv = mTabTxtIndicator.get(0);
                mTabTxtIndicator.get(0).setTextColor(getResources().getColor(R.color.w1));
                mDrawable = getResources().getDrawable(R.mipmap.ic_home_select);
                mTabTxtIndicator.get(0).setCompoundDrawablesWithIntrinsicBounds(null, mDrawable, null, null);
                mTabTxtIndicator.get(0).setBackgroundResource(R.color.Y1);
                break;
            case 2:
                mOldColorIconTv = mTabTxtIndicator.get(1);
                mTabTxtIndicator.get(1).setTextColor(getResources().getColor(R.color.w1));
                mTabTxtIndicator.get(1).setBackgroundResource(R.color.Y1);
                mDrawable = getResources().getDrawable(R.mipmap.ic_hanbok_select);
                mTabTxtIndicator.get(1).setCompoundDrawablesWithIntrinsicBounds(null, mDrawable, null, null);
                break;
            case 3:
                mOldColorIconTv = mTabTxtIndicator.get(2);
                mTabTxtIndicator.get(2).setTextColor(getResources().getColor(R.color.w1));
                mTabTxtIndicator.get(2).setBackgroundResource(R.color.Y1);
                mDrawable = getResources().getDrawable(R.mipmap.ic_quanzi_select);
                mTabTxtIndicator.get(2).setCompoundDrawablesWithIntrinsicBounds(null, mDrawable, null, null);
                break;
            case 4:
                mOldColorIconTv = mTabTxtIndicator.get(3);
                mTabTxtIndicator.get(3).setBackgroundResource(R.color.Y1);
                mTabTxtIndicator.get(3).setTextColor(getResources().getColor(R.color.w1));
                mDrawable = getResources().getDrawable(R.mipmap.ic_mine_select);
                mTabTxtIndicator.get(3).setCompoundDrawablesWithIntrinsicBounds(null, mDrawable, null, null);
                break;
        }
    }


    private void resetOtherTabs() {
        if (mOldColorIconTv != null) {
            // Only the recorded tab is restored, which relies on every other tab already being in
            // its unselected style.
            switch (mOldColorIconTv.getId()) {
                case R.id.tv_home:
                    mDrawable = getResources().getDrawable(R.mipmap.ic_main_home_unsel);
                    mTabTxtIndicator.get(0).setCompoundDrawablesWithIntrinsicBounds(null, mDrawable, null, null);
                    mTabTxtIndicator.get(0).setTextColor(getResources().getColor(R.color.G6));
                    break;
                case R.id.tv_hanbok:
                    mDrawable = getResources().getDrawable(R.mipmap.ic_main_data_unsel);
                    mTabTxtIndicator.get(1).setCompoundDrawablesWithIntrinsicBounds(null, mDrawable, null, null);
                    mTabTxtIndicator.get(1).setTextColor(getResources().getColor(R.color.G6));
                    break;
                case R.id.tv_quanzi:
                    mDrawable = getResources().getDrawable(R.mipmap.ic_main_quanzi_unsel);
                    mTabTxtIndicator.get(2).setCompoundDrawablesWithIntrinsicBounds(null, mDrawable, null, null);
                    mTabTxtIndicator.get(2).setTextColor(getResources().getColor(R.color.G6));
                    break;
                case R.id.tv_mine:
                    mDrawable = getResources().getDrawable(R.mipmap.ic_tb_mine);
                    mTabTxtIndicator.get(3).setCompoundDrawablesWithIntrinsicBounds(null, mDrawable, null, null);
                    mTabTxtIndicator.get(3).setTextColor(getResources().getColor(R.color.G6));
                    break;

            }
            // The w1 background is restored whichever id matched above.
            mOldColorIconTv.setBackgroundResource(R.color.w1);
        }
    }

    //按钮点击回调函数
    public interface EventClick {
        /**
         * index is the tab number 1..4, in the order set up in initView.
         */
        void onEventClick(int index);
    }

    public void setEventListen(EventClick listen) {
        mEventListen = listen;
    }

}
