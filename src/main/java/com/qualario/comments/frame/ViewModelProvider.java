package com.qualario.comments.frame;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Store of viewmodels keyed by an id. An activity keeps one and retains it over configuration
 * changes, so its viewmodels survive a recreation.
 */
public class ViewModelProvider {

    private final Map<String, AbstractViewModel<?>> mViewModels = new HashMap<>();

    /**
     * Creates a viewmodel through its public no-arg constructor.
     */
    @NonNull
    public static <VM extends AbstractViewModel<?>> VM newViewModel(@NonNull Class<VM> clazz) {
        try {
            return clazz.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create viewmodel " + clazz.getName(), e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create viewmodel " + clazz.getName(), e);
        }
    }

    public synchronized boolean contains(@NonNull String id) {
        return mViewModels.containsKey(id);
    }

    /**
     * Returns the viewmodel stored under id, creating and storing a new one if there is none.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <VM extends AbstractViewModel<?>> VM getViewModel(@NonNull String id, @NonNull Class<VM> clazz) {
        AbstractViewModel<?> viewModel = mViewModels.get(id);
        if (viewModel == null) {
            viewModel = newViewModel(clazz);
            mViewModels.put(id, viewModel);
        }
        return (VM) viewModel;
    }

    /**
     * Drops the viewmodel stored under id and calls its onDestroy.
     */
    @Nullable
    public synchronized AbstractViewModel<?> remove(@NonNull String id) {
        AbstractViewModel<?> viewModel = mViewModels.remove(id);
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        return viewModel;
    }

    public synchronized void removeAllViewModels() {
        for (AbstractViewModel<?> viewModel : mViewModels.values()) {
            viewModel.onDestroy();
        }
        mViewModels.clear();
    }
}
