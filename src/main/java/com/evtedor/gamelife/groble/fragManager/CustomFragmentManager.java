/*
 * Keeps a stack of fragments for each integer key, tied to the fragment manager registered for
 * that key, and runs show, hide, add and remove transactions to match. initFragmentManager must
 * run first: it sets the manager and the current key that addFragment and replaceFragment use.
 * push builds a fragment through createFragment, hides the old top and adds the new one.
 * gotoBackFragment and deleteAllFragment undo that, while the clear methods change only the lists.
 * Every transaction is committed with commitAllowingStateLoss, so it still goes through after the
 * activity has saved its state.
 */
package com.evtedor.gamelife.groble.fragManager;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;

import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.ui.fragment.AllHeroFragment;
import com.evtedor.gamelife.ui.fragment.BandPhoneFragment;
import com.evtedor.gamelife.ui.fragment.BangHeroReloFragment;
import com.evtedor.gamelife.ui.fragment.ChinaMathListFrag;
import com.evtedor.gamelife.ui.fragment.ChinaNormalHeroFrag;
import com.evtedor.gamelife.ui.fragment.CouponExchangeFrag;
import com.evtedor.gamelife.ui.fragment.CouponTaskFrag;
import com.evtedor.gamelife.ui.fragment.DownLoadVideoFragment;
import com.evtedor.gamelife.ui.fragment.FeedbackFrag;
import com.evtedor.gamelife.ui.fragment.HanbokFragment;
import com.evtedor.gamelife.ui.fragment.HanbokViewpageFragment;
import com.evtedor.gamelife.ui.fragment.HomeFragment;
import com.evtedor.gamelife.ui.fragment.LOLHeroToolFrag;
import com.evtedor.gamelife.ui.fragment.PlayIconRuleFrag;
import com.evtedor.gamelife.ui.fragment.PlayMatchDetaiViewPagelFrag;
import com.evtedor.gamelife.ui.fragment.PlayRecordDetailFrag;
import com.evtedor.gamelife.ui.fragment.QuanziFragment;
import com.evtedor.gamelife.ui.fragment.RoleAddPlayActivityFrag;
import com.evtedor.gamelife.ui.fragment.RoleEditFragment;
import com.evtedor.gamelife.ui.fragment.RoleManagerFragment;
import com.evtedor.gamelife.ui.fragment.RoleModifyFrag;
import com.evtedor.gamelife.ui.fragment.UserFragment;
import com.evtedor.gamelife.ui.fragment.VidoeRecordFrag;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps a stack of fragments for each key (2 = the main tabs, 3 = YYContentActivity, and a single
 * fragment such as the role sheet under its own id) and each activity's fragment manager, and shows
 * them in their containers.
 */
public class CustomFragmentManager {
    /**
     * One shared instance for the process; getInstance ignores its activity argument and creates
     * the instance on the first call.
     */
    private static CustomFragmentManager sInstance;

    /** The stacks of each key, one for each fragment manager: a screen opened again starts a new one. */
    private final SparseArray<Map<FragmentManager, List<ActionFragment>>> mStacks = new SparseArray<>();
    /**
     * Maps a key to the manager that its transactions and stack lookups use. A single fragment's
     * id maps to the manager of the key that was current when it was opened.
     */
    private final SparseArray<FragmentManager> mManagers = new SparseArray<>();
    /**
     * Last key given to initFragmentManager; addFragment and replaceFragment push onto it.
     */
    private int mCurrentKey;

    public static CustomFragmentManager getInstance(Activity activity) {
        if (sInstance == null) {
            sInstance = new CustomFragmentManager();
        }
        return sInstance;
    }

    /**
     * Points the key at the activity's fragment manager; later adds without a key go to it.
     */
    public void initFragmentManager(int key, FragmentManager manager) {
        mCurrentKey = key;
        mManagers.put(key, manager);
    }

    public void addFragment(int containerId, int fragmentId) {
        push(mCurrentKey, containerId, fragmentId, null);
    }

    public void replaceFragment(int containerId, int fragmentId, Bundle bundle) {
        push(mCurrentKey, containerId, fragmentId, bundle);
    }

    /**
     * Shows the fragment on a stack of its own, keyed by its id, over the current screen.
     */
    public void addSingleFragment(int containerId, int fragmentId) {
        // The manager is copied first so that deleteAllFragment and push below look up the stack
        // for this manager, not one left from an earlier screen.
        mManagers.put(fragmentId, mManagers.get(mCurrentKey));
        // Clearing first means that opening the same single fragment again replaces the old
        // instance instead of stacking a second one.
        deleteAllFragment(fragmentId);
        push(fragmentId, containerId, fragmentId, null);
    }

    /**
     * Removes the top fragment of the key and shows the one below it. A single fragment is
     * removed; false when there is nothing to go back to.
     */
    public boolean gotoBackFragment(int key, int containerId) {
        List<ActionFragment> stack = stack(key);
        boolean single = key != 2 && key != 3;
        // Main keys 2 and 3 keep their bottom fragment: [A, B] goes back to [A] and returns true,
        // but [A] alone returns false. Any other key may be emptied, so [S] becomes [] and returns
        // true.
        if (stack.size() < (single ? 1 : 2)) {
            return false;
        }
        // The list is popped before the transaction is built, so the new top read below is the
        // fragment to reveal.
        ActionFragment top = stack.remove(stack.size() - 1);
        FragmentTransaction transaction = mManagers.get(key).beginTransaction()
                .remove(top.getmFragment());
        // An emptied single stack has nothing under it to show.
        if (!stack.isEmpty()) {
            transaction.show(stack.get(stack.size() - 1).getmFragment());
        }
        transaction.commitAllowingStateLoss();
        return true;
    }

    /**
     * Fragment id of the top of main stack 2, as stored by push, or 0 when that stack is empty.
     */
    public int mcurrentAction() {
        List<ActionFragment> stack = stack(2);
        return stack.isEmpty() ? 0 : stack.get(stack.size() - 1).getmEventAction();
    }

    public BaseFragment mCurrentFragment(int key) {
        List<ActionFragment> stack = stack(key);
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).getmFragment();
    }

    public void deleteAllFragment(int key) {
        FragmentManager manager = mManagers.get(key);
        List<ActionFragment> stack = stack(key);
        // Without a manager nothing is committed, yet the list is still cleared below.
        if (manager != null && !stack.isEmpty()) {
            FragmentTransaction transaction = manager.beginTransaction();
            for (ActionFragment item : stack) {
                // Fragments of an activity that is gone are only dropped from the stack.
                if (item.getmFragment().getFragmentManager() == manager) {
                    transaction.remove(item.getmFragment());
                }
            }
            transaction.commitAllowingStateLoss();
        }
        stack.clear();
    }

    /**
     * Pops only the list entry; no transaction runs, so the fragment stays attached to its
     * manager.
     */
    public void clearBackFragment(int key) {
        List<ActionFragment> stack = stack(key);
        if (!stack.isEmpty()) {
            stack.remove(stack.size() - 1);
        }
    }

    /**
     * Like clearBackFragment, but for every entry of the key's current stack.
     */
    public void clearBackFragmentAll(int key) {
        stack(key).clear();
    }

    /**
     * Drops the stacks of every key and manager without touching the fragments or mManagers; later
     * lookups start from empty lists.
     */
    public void clearAllFmArrayMain() {
        mStacks.clear();
    }

    private void push(int key, int containerId, int fragmentId, Bundle bundle) {
        List<ActionFragment> tabs = stack(key);
        // A main tab that is already open is brought to the top again, not opened a second time.
        for (int i = 0; key == 2 && i < tabs.size() - 1; i++) {
            // The loop stops before the top entry, so asking for the tab already on top creates a
            // new fragment. Example: with [HOME, USER, QUANZI], asking for USER removes it at
            // index 1, hides QUANZI, shows USER and ends with [HOME, QUANZI, USER].
            if (tabs.get(i).getmEventAction() == fragmentId) {
                ActionFragment tab = tabs.remove(i);
                // After the removal the last entry is the old top, which is hidden.
                mManagers.get(key).beginTransaction().hide(tabs.get(tabs.size() - 1).getmFragment())
                        .show(tab.getmFragment()).commitAllowingStateLoss();
                tabs.add(tab);
                return;
            }
        }
        BaseFragment fragment = createFragment(fragmentId);
        FragmentManager manager = mManagers.get(key);
        // An unknown id or an unregistered key leaves both the screen and the stack unchanged.
        if (fragment == null || manager == null) {
            return;
        }
        if (bundle != null) {
            // Arguments are set before the fragment is added, while the framework still accepts
            // them.
            fragment.setArguments(bundle);
        }
        // Same list as tabs, since the key and its manager are unchanged.
        List<ActionFragment> stack = stack(key);
        FragmentTransaction transaction = manager.beginTransaction();
        if (!stack.isEmpty()) {
            transaction.hide(stack.get(stack.size() - 1).getmFragment());
        }
        // The list is updated right after commit, which only schedules the transaction, so a stack
        // read at once already shows the new top.
        transaction.add(containerId, fragment).commitAllowingStateLoss();
        ActionFragment item = new ActionFragment();
        // The fragment id is kept as the event action that mcurrentAction reports.
        item.setmEventAction(fragmentId);
        item.setmFragment(fragment);
        stack.add(item);
    }

    /**
     * Creates the key's map and the list for its current manager on first use, so callers always
     * get a list and never null.
     */
    private List<ActionFragment> stack(int key) {
        Map<FragmentManager, List<ActionFragment>> stacks = mStacks.get(key);
        if (stacks == null) {
            // Weak keys let the garbage collector drop the stack of a manager that nothing else
            // references.
            stacks = new WeakHashMap<>();
            mStacks.put(key, stacks);
        }
        // With no manager yet for the key, the list is filed under a null key, which WeakHashMap
        // accepts. That is a different list from the one used once a manager is set.
        List<ActionFragment> stack = stacks.get(mManagers.get(key));
        if (stack == null) {
            stack = new ArrayList<>();
            stacks.put(mManagers.get(key), stack);
        }
        return stack;
    }

    /**
     * The screen of each id of YYFragmentIDS; null for an id without a screen.
     */
    private BaseFragment createFragment(int fragmentId) {
        // Each call returns a new instance. An id not listed gives null, which push treats as
        // nothing to show.
        switch (fragmentId) {
            case YYFragmentIDS.YY_MAIN_HOME:
                return new HomeFragment();
            case YYFragmentIDS.YY_MIAN_HANBOK:
                return new HanbokFragment();
            case YYFragmentIDS.YY_MIAN_QUAN_ZI:
                return new QuanziFragment();
            case YYFragmentIDS.YY_MAIN_USER:
                return new UserFragment();
            case YYFragmentIDS.YY_HANBOK:
                return new HanbokViewpageFragment();
            case YYFragmentIDS.YY_DOWNMOVIE:
                return new DownLoadVideoFragment();
            case YYFragmentIDS.YY_ADD_ROLE:
                return new BangHeroReloFragment();
            case YYFragmentIDS.YY_FEEDBACK:
                return new FeedbackFrag();
            case YYFragmentIDS.YY_PLAYRECORD:
                return new VidoeRecordFrag();
            case YYFragmentIDS.YY_BANGPHONE:
                return new BandPhoneFragment();
            case YYFragmentIDS.YY_ALL_HERO:
                return new AllHeroFragment();
            case YYFragmentIDS.YY_PLAY_MANAGER:
                return new RoleManagerFragment();
            case YYFragmentIDS.YY_PLAY_MODIFY:
                return new RoleModifyFrag();
            case YYFragmentIDS.YY_PLAY_ADD:
                return new RoleAddPlayActivityFrag();
            case YYFragmentIDS.YY_PLAY_EDIT:
                return new RoleEditFragment();
            case YYFragmentIDS.YY_PLAY_DETAIL:
                return new PlayRecordDetailFrag();
            case YYFragmentIDS.YY_PLAY_MATH_DETAIL:
                return new PlayMatchDetaiViewPagelFrag();
            case YYFragmentIDS.YY_COUPON_TASK:
                return new CouponTaskFrag();
            case YYFragmentIDS.YY_NORMAL_HERO_LIST:
                return new ChinaNormalHeroFrag();
            case YYFragmentIDS.YY_MATH_LIST:
                return new ChinaMathListFrag();
            case YYFragmentIDS.YY_PLAY_ICON_RULE:
                return new PlayIconRuleFrag();
            case YYFragmentIDS.YY_SYSTEM_TOOL:
                return new LOLHeroToolFrag();
            case YYFragmentIDS.YY_COUPON_EXCHANGE:
                return new CouponExchangeFrag();
            default:
                return null;
        }
    }
}
