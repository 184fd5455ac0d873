package com.evtedor.gamelife.net.state;

/**
 * The kinds of connection ReactiveNetwork reports.
 */
public enum ConnectivityStatus {
    OFFLINE,
    MOBILE_CONNECTED,
    WIFI_CONNECTED
}
