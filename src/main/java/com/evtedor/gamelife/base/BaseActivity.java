/*
 * Base for view-model activities. setContentView binds the optional toolbar and registers the
 * activity on the shared event bus. onDestroy hands the activity to LeakCanary's watcher and
 * unregisters it from the bus. Each show*View method forwards to mVaryViewHelper when one exists,
 * so screens without a helper ignore these calls. setStatusBar changes colours only for
 * VideoDetailAty.
 */
package com.evtedor.gamelife.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualario.comments.frame.AbstractViewModel;
import com.qualario.comments.frame.IView;
import com.qualario.comments.frame.base.ViewModelBaseActivity;
import com.qualario.comments.util.StatusBarUtil;
import com.squareup.leakcanary.RefWatcher;
import com.evtedor.gamelife.PassengerApp;
import com.evtedor.gamelife.groble.BusProvider;
import com.evtedor.gamelife.ui.activity.VideoDetailAty;
import com.evtedor.gamelife.widget.EasyGoToolBar;

/**
 * mvp activity
 */

public abstract class BaseActivity<T extends IView, R extends AbstractViewModel<T>>
    extends ViewModelBaseActivity<T, R> {
  @Nullable @BindView(com.evtedor.gamelife.R.id.toolbar) EasyGoToolBar toolbar;

  /**
   * Binding happens after super.setContentView because the toolbar can only be found once the
   * layout is inflated. Activities that never call this int overload are neither bound nor
   * registered.
   */
  @Override public void setContentView(@LayoutRes int layoutResID) {
    super.setContentView(layoutResID);
    ButterKnife.bind(this);
    BusProvider.getInstance().register(this);
  }

  @Override protected void setStatusBar() {
    // VideoDetailAty gets a transparent status bar, plus a transparent toolbar when one is bound.
    // Other activities get no change here, because super is not called.
    if (this instanceof VideoDetailAty) {
      StatusBarUtil.setColorNoTranslucent(this,
          getResources().getColor(com.evtedor.gamelife.R.color.transparent));
      if (null != toolbar) {
        toolbar.setBackgroundColor(getResources().getColor(com.evtedor.gamelife.R.color.transparent));
      }
    }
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

  @Override public void showEmptyView() {
    if (mVaryViewHelper != null) {
      mVaryViewHelper.showEmptyView();
    }
  }

  @Override public void onStop() {
    super.onStop();
    // After super.onStop, the stop is reported to mActivityLifeCycle, but only when that object is
    // set.
    if (mActivityLifeCycle != null) {
      mActivityLifeCycle.onActivityStopped(this);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // After super.onDestroy, LeakCanary's RefWatcher watches the finished activity and reports it
    // if it is not garbage-collected. The activity then leaves the bus.
    RefWatcher refWatcher = PassengerApp.getRefWatcher(this);
    refWatcher.watch(this);
    BusProvider.getInstance().unregister(this);
  }
}
