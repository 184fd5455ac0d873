/*
 * Base application that, on creation, stores itself as the static instance, installs the
 * LeakCanary watcher, runs subclass setup only in the process whose name equals the package name,
 * and then creates the map behind the activity group. Activities register under a name and can
 * later be removed by name, or finished all together or all but one. The group methods need
 * onCreate to have run first, since joinActivityGroup uses the map without a null check.
 */
package com.qualario.comments.frame;

import android.app.Activity;
import android.content.Context;
import android.os.Process;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.qualario.comments.util.SystemTool;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import java.util.HashMap;
import java.util.Iterator;

public abstract class CommonApplication extends MultiDexApplication {
    private static CommonApplication sInstance;
    private boolean appDebug;

    public boolean isLogin;

    private RefWatcher refWatcher;

    private HashMap<String, Activity> Activity_GROUP;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Installed before the process check, so every process of the app gets a watcher.
        refWatcher = LeakCanary.install(this);

        appDebug = getAppDebug();

        String processName = SystemTool.getProcessName(this, Process.myPid());

        // An empty name or any other process name, such as the package name with a ":" suffix,
        // skips defaultProcessInit.
        boolean defaultProcess = !TextUtils.isEmpty(processName) && processName.equals(getPackageName());
        if (defaultProcess) {//主要注意 内存泄漏工具 调用的进程
            defaultProcessInit();
        }
        initActivityManager();
    }

    public static RefWatcher getRefWatcher(Context context) {
        // Throws ClassCastException if the application object is not a CommonApplication.
        CommonApplication application = (CommonApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    public static CommonApplication getsInstance() {
        return sInstance;
    }

    public boolean isAppDebug() {

        return appDebug;
    }


    protected abstract boolean getAppDebug();

    protected abstract void defaultProcessInit();


    private void initActivityManager() {
        Activity_GROUP = new HashMap<>();
    }


    public void joinActivityGroup(String name, Activity act) {
        // Registering a name twice replaces the earlier activity without finishing it.
        Activity_GROUP.put(name, act);
    }


    public void exitActivityGroup(String name) {
        if (Activity_GROUP == null || Activity_GROUP.size() < 1) {
            return;
        }
        for (Iterator<String> it = Activity_GROUP.keySet().iterator(); it.hasNext(); ) {
            String lName = it.next();
            // Only removes the entry; the activity itself is not finished.
            if (lName.equals(name)) {
                it.remove();
                break;
            }
        }
    }

    public void exitActivityGroupExcept(String name) {
        if (Activity_GROUP == null || Activity_GROUP.size() < 1) {
            return;
        }
        for (Iterator<String> it = Activity_GROUP.keySet().iterator(); it.hasNext(); ) {
            String lName = it.next();
            if (!lName.equals(name)) {
                Activity lActivity = Activity_GROUP.get(lName);
                lActivity.finish();
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the key set.
                it.remove();
            }
        }

    }

    public void exitActivityGroup() {
        if (Activity_GROUP == null || Activity_GROUP.size() < 1) {
            return;
        }
        for (Iterator<String> it = Activity_GROUP.keySet().iterator(); it.hasNext(); ) {
            String lName = it.next();
            Activity lActivity = Activity_GROUP.get(lName);
            // Entries whose value is null stay in the map.
            if (lActivity != null) {
                lActivity.finish();
                it.remove();
            }
        }
    }
}
