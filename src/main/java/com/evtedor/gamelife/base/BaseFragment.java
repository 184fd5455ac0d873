/*
 * Base for view-model fragments. injectView binds the optional toolbar from the root view. The
 * fragment joins the shared event bus in onCreate and leaves it in onDestroy, where it is also
 * given to LeakCanary's watcher. Each show*View method forwards to mVaryViewHelper only when that
 * helper exists. setStatusBar wires the toolbar's left button to closeView, which steps back
 * within YYContentActivity or otherwise finishes the host activity.
 */
package com.evtedor.gamelife.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualario.comments.frame.AbstractViewModel;
import com.qualario.comments.frame.IView;
import com.qualario.comments.frame.base.ViewModelBaseFragment;
import com.squareup.leakcanary.RefWatcher;
import com.evtedor.gamelife.PassengerApp;
import com.evtedor.gamelife.groble.BusProvider;
import com.evtedor.gamelife.ui.activity.YYContentActivity;
import com.evtedor.gamelife.widget.EasyGoToolBar;

/**
 * ModelBaseFragment
 */

public abstract class BaseFragment<T extends IView, R extends AbstractViewModel<T>>
    extends ViewModelBaseFragment<T, R> {
  @Nullable @BindView(com.evtedor.gamelife.R.id.toolbar) EasyGoToolBar toolbar;

  @Override protected void injectView(View mRootView) {
    ButterKnife.bind(this, mRootView);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration happens in onCreate, before the view is created, so bus events can arrive while
    // toolbar is still null.
    BusProvider.getInstance().register(this);
  }

  @Override public void showLoadingView() {
    if (mVaryViewHelper != null) {
      mVaryViewHelper.showLoadingView();
    }
  }

  @Override public void showDataView() {
    if (mVaryViewHelper != null) {
      mVaryViewHelper.showDataView();
    }
  }

  @Override public void showErrorView(String message) {
    if (mVaryViewHelper != null) {
      mVaryViewHelper.showErrorView(message);
    }
  }

  /**
   * This no-message overload calls the helper's no-argument showErrorView.
   */
  public void showErrorView() {
    if (mVaryViewHelper != null) {
      mVaryViewHelper.showErrorView();
    }
  }

  @Override public void showEmptyView() {
    if (mVaryViewHelper != null) {
      mVaryViewHelper.showEmptyView();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // getActivity() supplies the context for the watcher lookup, but the fragment itself is what
    // gets watched.
    RefWatcher refWatcher = PassengerApp.getRefWatcher(getActivity());
    refWatcher.watch(this);
    BusProvider.getInstance().unregister(this);
  }

  @Override protected void setStatusBar() {
    // Without a bound toolbar, no back handler is set.
    if (null != toolbar) {
      toolbar.setLeftOnclick(new View.OnClickListener() {
        @Override public void onClick(View v) {
          closeView();
        }
      });
    }
  }

  public void closeView() {
    if (getActivity() instanceof YYContentActivity) {
      // Asks the host's manager to go back with the argument 3 inside yy_fragment_contain. When it
      // returns false, the activity is finished instead.
      boolean isBack = ((YYContentActivity) getActivity()).mManager.gotoBackFragment(
          3, com.evtedor.gamelife.R.id.yy_fragment_contain);
      if (!isBack) {
        getActivity().finish();
      }
    } else {
      // Any other host activity is simply finished.
      getActivity().finish();
    }
  }

  public void loadImageBitmap(String image) {
  }
}
