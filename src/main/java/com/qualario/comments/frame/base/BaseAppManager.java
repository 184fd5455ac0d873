package com.qualario.comments.frame.base;

import android.app.Activity;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities in start order; the base activity adds itself on create and removes
 * itself on destroy.
 */
public enum BaseAppManager {
    Instance;

    private final List<Activity> mActivities = new ArrayList<>();

    public synchronized void add(Activity activity) {
        mActivities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        mActivities.remove(activity);
    }

    public synchronized int size() {
        return mActivities.size();
    }

    /**
     * The most recently added activity still alive, or null.
     */
    @Nullable
    public synchronized Activity getForwardActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * Finishes every tracked activity and empties the list.
     */
    public synchronized void clear() {
        // A copy, since a finishing activity may remove itself meanwhile.
        List<Activity> activities = new ArrayList<>(mActivities);
        mActivities.clear();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
