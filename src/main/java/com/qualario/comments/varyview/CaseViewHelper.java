package com.qualario.comments.varyview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps views in the slot of the data view: a case view takes the data view's place in its parent,
 * at the same index and with the same layout params.
 */
public class CaseViewHelper implements ICaseViewHelper {

    private final View mDataView;
    private ViewGroup mParentView;
    private int mViewIndex;
    private ViewGroup.LayoutParams mParams;
    private View mCurrentView;

    public CaseViewHelper(View dataView) {
        mDataView = dataView;
        mCurrentView = dataView;
    }

    /**
     * Finds the slot on first use, since the data view may not be attached when the helper is
     * made (a fragment's root, for instance).
     */
    private boolean findSlot() {
        if (mParentView != null) {
            return true;
        }
        ViewGroup parent = (ViewGroup) mDataView.getParent();
        if (parent == null) {
            return false;
        }
        mParentView = parent;
        mParams = mDataView.getLayoutParams();
        mViewIndex = parent.indexOfChild(mDataView);
        return true;
    }

    @Override
    public Context getContext() {
        return mDataView.getContext();
    }

    @Override
    public View getDataView() {
        return mDataView;
    }

    @Override
    public View inflate(int id) {
        return LayoutInflater.from(getContext()).inflate(id, null, false);
    }

    @Override
    public void showCaseLayout(int id) {
        showCaseLayout(inflate(id));
    }

    @Override
    public void showCaseLayout(View caseView) {
        if (caseView == mCurrentView || !findSlot()) {
            return;
        }
        ViewGroup oldParent = (ViewGroup) caseView.getParent();
        if (oldParent != null) {
            oldParent.removeView(caseView);
        }
        mParentView.removeViewAt(mViewIndex);
        mParentView.addView(caseView, mViewIndex, mParams);
        mCurrentView = caseView;
    }

    @Override
    public void restoreLayout() {
        showCaseLayout(mDataView);
    }

    @Override
    public View getCurrentView() {
        return mCurrentView;
    }
}
