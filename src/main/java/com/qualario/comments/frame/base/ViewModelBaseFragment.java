package com.qualario.comments.frame.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualario.comments.frame.AbstractViewModel;
import com.qualario.comments.frame.IView;
import com.qualario.comments.frame.ViewModelProvider;
import com.qualario.comments.varyview.VaryViewHelper;

/**
 * Base fragment bound to a viewmodel, with lazy visibility callbacks.
 * <p>
 * The viewmodel is created in onCreate. Once the view exists, onViewCreated injects the views,
 * sets the status bar, builds the loading/empty/error helper, binds the viewmodel and calls
 * initView. onFirstUserVisible runs once, when the view is set up and the fragment is visible to
 * the user, whichever comes last; after that setUserVisibleHint calls onUserVisible or
 * onUserInvisible.
 */
public abstract class ViewModelBaseFragment<T extends IView, R extends AbstractViewModel<T>>
        extends Fragment implements IView {

    /**
     * The host activity.
     */
    protected Context mContext;

    /**
     * Null unless getStatusTargetView() returned a view.
     */
    protected VaryViewHelper mVaryViewHelper;

    @Nullable
    private R mViewModel;

    private boolean mViewReady;
    private boolean mFirstVisibleDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<R> viewModelClass = getViewModelClass();
        if (viewModelClass != null) {
            mViewModel = ViewModelProvider.newViewModel(viewModelClass);
            mViewModel.onCreate(getArguments(), savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getLayoutId() != 0) {
            return inflater.inflate(getLayoutId(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectView(view);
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

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewReady = true;
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!mFirstVisibleDone) {
            checkFirstVisible();
        } else if (isVisibleToUser) {
            onUserVisible();
        } else {
            onUserInvisible();
        }
    }

    private void checkFirstVisible() {
        if (mViewReady && !mFirstVisibleDone && getUserVisibleHint()) {
            mFirstVisibleDone = true;
            onFirstUserVisible();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mViewModel != null) {
            mViewModel.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mViewModel != null) {
            mViewModel.onStop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mViewModel != null) {
            mViewModel.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewReady = false;
        if (mViewModel != null) {
            mViewModel.clearView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mViewModel != null) {
            mViewModel.onDestroy();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * The view the loading/empty/error states replace, or null for none.
     */
    protected abstract View getStatusTargetView();

    /**
     * Runs once, the first time the set-up fragment is visible to the user.
     */
    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    /**
     * The viewmodel class, or null for a fragment without a viewmodel.
     */
    @Nullable
    public abstract Class<R> getViewModelClass();

    /**
     * Binds the views of the inflated root; called first in onViewCreated.
     */
    protected void injectView(View rootView) {
    }

    /**
     * Called after injectView.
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

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, @Nullable Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
