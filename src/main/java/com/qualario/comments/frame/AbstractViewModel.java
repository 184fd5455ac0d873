package com.qualario.comments.frame;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Base of every viewmodel. The owning activity or fragment creates it, binds itself as the view
 * before initView runs and clears the view when its own view goes away, so async callbacks must
 * expect getView() to return null.
 */
public abstract class AbstractViewModel<T extends IView> {

    @Nullable
    private T mView;

    /**
     * Called once, right after the viewmodel was created.
     *
     * @param arguments          the intent extras or fragment arguments
     * @param savedInstanceState the owner's saved state, null on a fresh start
     */
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
    }

    /**
     * Binds the view. Overrides must call super first.
     */
    public void onBindView(@NonNull T view) {
        mView = view;
    }

    /**
     * The bound view, or null before onBindView and after clearView.
     */
    @Nullable
    public T getView() {
        return mView;
    }

    public void clearView() {
        mView = null;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    /**
     * Called when the owner is gone for good; the viewmodel is not used afterwards.
     */
    public void onDestroy() {
    }
}
