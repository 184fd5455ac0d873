/*
 * Pairs an int event action code with a BaseFragment so both travel as one value; the fields stay
 * 0 and null until their setters run.
 */
package com.evtedor.gamelife.groble.fragManager;

import com.evtedor.gamelife.base.BaseFragment;

public class ActionFragment {
    private int mEventAction;
    private BaseFragment mFragment;

    public int getmEventAction(){
        return mEventAction;
    }

    public void setmEventAction(int event_action){
        mEventAction = event_action;
    }


    public BaseFragment getmFragment(){
        return mFragment;
    }
    public void setmFragment(BaseFragment fragment){
        mFragment = fragment;
    }
}
