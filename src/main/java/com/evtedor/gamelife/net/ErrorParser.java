/*
 * Turns a Cons.Error kind into a view type and a message for display. getErrorViewType returns
 * NET_ERROR for NetWork only, and getMessage returns a fixed text for each kind. When debug is
 * true, getMessage instead returns the caller's debugMsg for every kind. All inputs are fixed at
 * construction.
 */
package com.evtedor.gamelife.net;

import android.support.annotation.CheckResult;

import com.evtedor.gamelife.util.Constraint;

import ricky.oknet.utils.Cons;

/**
 * 错误解析
 */
public class ErrorParser {
    private static final String NetWorkStr = "请检查网络连接";
    private static final String InternalStr = "程序内部错误";
    private static final String InvalidStr = "数据无效错误";
    private static final String ServerStr = "服务器开小差";
    private static final String UnKnowStr = "未知错误";

    /**
     * Only the constructor sets these three fields; a null error makes both switches throw
     * NullPointerException.
     */
    private String debugMsg;
    private boolean debug;
    private Cons.Error error;

    public ErrorParser(String debugMsg, boolean debug, Cons.Error error) {
        this.debugMsg = debugMsg;
        this.debug = debug;
        this.error = error;
    }

    /**
     * Builds a new parser on every call; no instance is cached or shared.
     */
    public static ErrorParser getInstance(String debugMsg, boolean debug, Cons.Error error) {
        return  new ErrorParser(debugMsg, debug, error);
    }

    /**
     * 异常的视图类型
     */
    @CheckResult
    public int getErrorViewType() {
        // Every error except NetWork is shown as a data error.
        int code = Constraint.DATA_ERROR;
        switch (error) {
            case NetWork:
                code = Constraint.NET_ERROR;
                break;
        }
        return code;
    }

    /**
     * 错误解析
     */
    @CheckResult
    public String getMessage() {
        String msg = "";
        switch (error) {
            case NetWork:
                msg= get(NetWorkStr);
                break;
            case Invalid:
                msg= get(InvalidStr);
                break;
            case Server:
                msg= get(ServerStr);
                break;
            case Internal:
                msg= get(InternalStr);
                break;
            case UnKnow:
                msg= get(UnKnowStr);
                break;
            // Any Cons.Error constant not listed above lands here and gets the unknown-error text.
            default:
                msg= get(UnKnowStr);
                break;
        }
        return msg;
    }

    /**
     * For example, debug true with debugMsg "timeout" yields "timeout" for every kind, while debug
     * false with Server yields ServerStr.
     */
    private String get(String releaseMsg) {
        return debug ? debugMsg : releaseMsg;
    }
}
