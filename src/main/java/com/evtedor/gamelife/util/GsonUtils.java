package com.evtedor.gamelife.util;

import com.google.gson.Gson;

/**
 * The one Gson instance that reads the API answers.
 */
public enum GsonUtils {
    INSTANCE;

    public final Gson gson = new Gson();
}
