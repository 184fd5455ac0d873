package com.evtedor.gamelife.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 数据状态
 **/

public class Constraint {

    /**
     * 数据错误
     */
    public static final int DATA_ERROR = 1;

    /**
     * 网络错误
     */
    public static final int NET_ERROR = 2;

    /**
     * 错误视图状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorView {
    }
}
