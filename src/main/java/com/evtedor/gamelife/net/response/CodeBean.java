package com.evtedor.gamelife.net.response;

/**
 * Answer of Message (SendBind) and of PhoneBind. The SMS code goes to the phone only; PhoneBind checks it.
 */
public class CodeBean {

    private int code;
    private ItemBean item;

    public int getCode() {
        return code;
    }

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean {

        /**
         * The verification code sent to the phone.
         */
        private String code;

        public String getCode() {
            return code;
        }
    }
}
