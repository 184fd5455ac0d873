/*
 * Eagerly built singleton that posts NativePayEvent objects carrying a message, a success flag and
 * a pay type to the bus from BusProvider; the success and failure helpers fix the message text and
 * flag and route through sendNativePayEvent.
 */
package com.evtedor.gamelife.util.pay;

import com.evtedor.gamelife.groble.BusProvider;
import com.evtedor.gamelife.model.event.NativePayEvent;

/**
 * 事件发送
 */

public class EventManager {


    private static   EventManager ourInstance = new EventManager();

    public static EventManager getInstance() {
        return ourInstance;
    }

    private EventManager() {
    }

    /**
     * 发送支付相关的数据
     * @param msg
     * @param result
     */
    public void sendNativePayEvent(String msg ,boolean result,String payType){
        BusProvider.getInstance().post(new NativePayEvent(msg,result,payType));
    }

    /**
     * 发送支付失败数据
     */
    public void sendNativePayEventFailue(String payType){
        getInstance().sendNativePayEvent("调用支付失败",false,payType);
    }

    /**
     *发送支付成功数据
     */
    public void sendNativePayEventSuccess(String payType){
        getInstance().sendNativePayEvent("支付成功",true,payType);
    }

}
