/*
 * Keeps at most one status subscription at a time, built on the application context so the
 * receiver is not tied to the caller's context. Each subscription emits the current status at once
 * and then one status per broadcast; repeats of the same status are dropped before reaching the
 * listener, which is read at each event.
 */
package com.evtedor.gamelife.net.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

/**
 * Watches the connectivity: observeNetworkConnectivity registers a receiver for the connectivity
 * broadcast and hands every change of status (the current one first) to the NetworkEvent;
 * observeUnreceive unregisters it.
 */
public class ReactiveNetwork {
    private NetworkEvent mNetworkEvent;
    private Subscription mSubscription;

    public interface NetworkEvent {
        void onEvent(ConnectivityStatus status);
    }

    public void setNetworkEvent(NetworkEvent networkEvent) {
        mNetworkEvent = networkEvent;
    }

    public void observeNetworkConnectivity(Context context) {
        // Drops any earlier subscription first; without this, a second call would leave the first
        // receiver registered.
        observeUnreceive(context);
        // Because of distinctUntilChanged, two WIFI_CONNECTED results in a row reach the listener
        // once, while a switch to OFFLINE and back yields two events.
        mSubscription = connectivityChanges(context.getApplicationContext())
                .distinctUntilChanged()
                .subscribe(new Action1<ConnectivityStatus>() {
                    @Override
                    public void call(ConnectivityStatus status) {
                        // With no listener set, the status is dropped, not kept for a later
                        // listener.
                        if (mNetworkEvent != null) {
                            mNetworkEvent.onEvent(status);
                        }
                    }
                });
    }

    /**
     * The context parameter is not read; unsubscribing runs the cleanup that unregisters the
     * receiver, and nothing happens when no subscription is active.
     */
    public void observeUnreceive(Context context) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    /**
     * The status at every connectivity broadcast; unsubscribing unregisters the receiver.
     */
    private Observable<ConnectivityStatus> connectivityChanges(final Context context) {
        return Observable.create(new Observable.OnSubscribe<ConnectivityStatus>() {
            @Override
            public void call(final Subscriber<? super ConnectivityStatus> subscriber) {
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        subscriber.onNext(getStatus(context));
                    }
                };
                context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                // Tied to the subscriber, so any unsubscribe unregisters exactly this receiver.
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        context.unregisterReceiver(receiver);
                    }
                }));
                subscriber.onNext(getStatus(context));
            }
        });
    }

    private static ConnectivityStatus getStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network and a network that is not connected both count as OFFLINE.
        if (info == null || !info.isConnected()) {
            return ConnectivityStatus.OFFLINE;
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as MOBILE_CONNECTED.
        return info.getType() == ConnectivityManager.TYPE_WIFI
                ? ConnectivityStatus.WIFI_CONNECTED : ConnectivityStatus.MOBILE_CONNECTED;
    }
}
