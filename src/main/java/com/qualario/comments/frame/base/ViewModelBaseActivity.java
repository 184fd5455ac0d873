package com.qualario.comments.frame.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.qualario.comments.frame.AbstractViewModel;
import com.qualario.comments.frame.IView;
import com.qualario.comments.frame.IViewModelProvider;
import com.qualario.comments.frame.ViewModelProvider;
import com.qualario.comments.permission.PermissionsManager;
import com.qualario.comments.varyview.VaryViewHelper;

/**
 * Base activity bound to a viewmodel. onCreate reads the extras, creates the viewmodel, sets the
 * layout, sets the status bar, builds the loading/empty/error helper, binds the viewmodel to this
 * view and then calls initView. The viewmodels are retained over configuration changes.
 */
public abstract class ViewModelBaseActivity<T extends IView, R extends AbstractViewModel<T>>
        extends AppCompatActivity implements IView, IViewModelProvider {

    protected Context mContext;

    /**
     * Null unless getStatusTargetView() returned a view.
     */
    protected VaryViewHelper mVaryViewHelper;

    /**
     * Optional observer of this activity's lifecycle; null unless a subclass sets it.
     */
    protected Application.ActivityLifecycleCallbacks mActivityLifeCycle;

    private ViewModelProvider mViewModelProvider;
    @Nullable
    private R mViewModel;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        BaseAppManager.Instance.add(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }

        Object retained = getLastCustomNonConfigurationInstance();
        mViewModelProvider = retained instanceof ViewModelProvider
                ? (ViewModelProvider) retained : new ViewModelProvider();
        Class<R> viewModelClass = getViewModelClass();
        if (viewModelClass != null) {
            String id = getViewModelId();
            boolean isNew = !mViewModelProvider.contains(id);
            mViewModel = mViewModelProvider.getViewModel(id, viewModelClass);
            if (isNew) {
                mViewModel.onCreate(extras, savedInstanceState);
            }
        }

        // Always the int overload: subclasses bind their views and register on the bus there.
        setContentView(getLayoutId());
        setStatusBar();

        View target = getStatusTargetView();
        if (target != null) {
            mVaryViewHelper = new VaryViewHelper(target, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetryListener();
                }
            });
        }

        if (mViewModel != null) {
            mViewModel.onBindView((T) this);
        }
        initView(savedInstanceState);
    }

    private String getViewModelId() {
        return getClass().getName() + ":viewmodel";
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Called from onCreate, before the viewmodel exists, only when the intent has extras.
     */
    protected abstract void getBundleExtras(@NonNull Bundle extras);

    /**
     * The view the loading/empty/error states replace, or null for none.
     */
    protected abstract View getStatusTargetView();

    /**
     * The viewmodel class, or null for an activity without a viewmodel.
     */
    @Nullable
    public abstract Class<R> getViewModelClass();

    /**
     * Called after setContentView.
     */
    protected void setStatusBar() {
    }

    /**
     * Called when the error view is clicked; shows the loading view. Subclasses re-issue their
     * request after calling super.
     */
    protected void onRetryListener() {
        if (mVaryViewHelper != null) {
            mVaryViewHelper.showLoadingView();
        }
    }

    /**
     * The viewmodel, or null when getViewModelClass() returned null.
     */
    public R getViewModel() {
        return mViewModel;
    }

    @Override
    public ViewModelProvider getViewModelProvider() {
        return mViewModelProvider;
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mViewModelProvider;
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, @Nullable Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mViewModel != null) {
            mViewModel.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mViewModel != null) {
            mViewModel.onStop();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mViewModel != null) {
            mViewModel.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mViewModel != null) {
            mViewModel.clearView();
            // A finishing activity is gone for good; otherwise it is recreated and the retained
            // viewmodel is bound again.
            if (isFinishing()) {
                mViewModelProvider.removeAllViewModels();
            }
        }
        BaseAppManager.Instance.remove(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
