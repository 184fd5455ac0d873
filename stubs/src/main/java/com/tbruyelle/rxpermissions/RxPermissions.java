/** Replacement for RxPermissions (old RxJava-1 API): checks and asks for runtime permissions. */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * {@link #request} emits true when every permission is already granted. Otherwise it emits false
 * and, when the context is an Activity, asks the user for the missing ones, so a later request can
 * succeed.
 */
public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    /** Emits once, on subscription: true only if all the permissions are granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    return true;
                }
                if (context instanceof Activity) {
                    ActivityCompat.requestPermissions((Activity) context,
                            missing.toArray(new String[missing.size()]), REQUEST_CODE);
                }
                return false;
            }
        });
    }
}
