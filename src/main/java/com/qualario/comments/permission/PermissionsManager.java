/*
 * Requests Android runtime permissions only where needed and routes the answers to
 * PermissionsResultAction callbacks. A request first registers its action in a shared pending
 * list. Each permission is then either reported at once, as NOT_FOUND when the manifest does not
 * declare it or as GRANTED when it is already held, or it is collected into a single system
 * request. Later, notifyPermissionsChange hands each result to every pending action. An action
 * leaves the pending list as soon as its onResult reports it is done.
 */
package com.qualario.comments.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Asks for runtime permissions only when needed. Permissions already granted, or not declared in
 * the manifest, count as granted at once; the rest are requested from the system and the answer
 * comes back through notifyPermissionsChange, which the base activity calls from
 * onRequestPermissionsResult.
 */
public class PermissionsManager {

    /**
     * Sent with every system request; notifyPermissionsChange takes no request code, so the caller
     * decides which results reach it.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * Created lazily by getInstance and shared by every caller, so pending actions from all
     * screens live in one list.
     */
    private static PermissionsManager sInstance;

    /**
     * Actions still waiting for at least one result; every access goes through a synchronized
     * method of the single instance.
     */
    private final List<PermissionsResultAction> mPendingActions = new ArrayList<>();

    /**
     * Synchronized so two threads calling for the first time cannot create two instances.
     */
    public static synchronized PermissionsManager getInstance() {
        if (sInstance == null) {
            sInstance = new PermissionsManager();
        }
        return sInstance;
    }

    public synchronized void requestPermissionsIfNecessaryForResult(@NonNull Activity activity,
                                                                    @NonNull String[] permissions,
                                                                    @Nullable PermissionsResultAction action) {
        // The action learns its permissions before any result is reported, because onResult
        // ignores permissions it was not given; with a null action the permissions are still
        // requested.
        if (action != null) {
            action.registerPermissions(permissions);
            mPendingActions.add(action);
        }
        Set<String> declared = getManifestPermissions(activity);
        List<String> toRequest = new ArrayList<>();
        for (String permission : permissions) {
            Permissions state;
            // An undeclared permission gets NOT_FOUND, which the action counts like a grant, since
            // only DENIED ends it refused.
            if (!declared.contains(permission)) {
                state = Permissions.NOT_FOUND;
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                // Below API 23 permissions are granted at install, so they need no check.
                state = Permissions.GRANTED;
            } else {
                // Skips the immediate report; the answer for this permission arrives later through
                // notifyPermissionsChange.
                toRequest.add(permission);
                continue;
            }
            // Example: with CAMERA held and RECORD_AUDIO missing, CAMERA is reported here and
            // onResult returns false, so the action stays pending for RECORD_AUDIO. If both are
            // held, the second report calls onGranted and the action is removed.
            if (action != null && action.onResult(permission, state)) {
                mPendingActions.remove(action);
            }
        }
        // No system dialog appears when every permission was resolved above.
        if (!toRequest.isEmpty()) {
            ActivityCompat.requestPermissions(activity, toRequest.toArray(new String[toRequest.size()]), REQUEST_CODE);
        }
    }

    /**
     * Hands the system's answer to every pending action.
     */
    public synchronized void notifyPermissionsChange(@NonNull String[] permissions, @NonNull int[] results) {
        // The shorter array bounds the loop, so mismatched lengths never index out of range and
        // empty arrays do nothing.
        int size = Math.min(permissions.length, results.length);
        for (int i = 0; i < size; i++) {
            // Every pending action sees every result, and actions ignore permissions they did not
            // register, so several can wait on overlapping permissions; removal goes through the
            // iterator to avoid a ConcurrentModificationException.
            Iterator<PermissionsResultAction> it = mPendingActions.iterator();
            while (it.hasNext()) {
                PermissionsResultAction action = it.next();
                if (action.onResult(permissions[i], results[i])) {
                    it.remove();
                }
            }
        }
    }

    /**
     * requestedPermissions is null when the manifest declares none, and that case returns the
     * empty set, which makes every permission NOT_FOUND.
     */
    private static Set<String> getManifestPermissions(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return new HashSet<>(Arrays.asList(info.requestedPermissions));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Treated as declaring nothing.
        }
        return Collections.emptySet();
    }
}
