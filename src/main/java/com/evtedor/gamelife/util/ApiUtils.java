/*
 * Both enum constants return ApiHelper's HttpApi service from getApi.
 */
package com.evtedor.gamelife.util;

import com.evtedor.gamelife.net.HttpApi;

import ricky.oknet.utils.ApiHelper;

public enum ApiUtils {
    Instance,
    ApiUtils;

    public HttpApi getApi() {
        return ApiHelper.get(HttpApi.class);
    }

}
