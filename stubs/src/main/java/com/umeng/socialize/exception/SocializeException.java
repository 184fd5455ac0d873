/** Stand-in for the umeng social SDK (4.x API): error of a sign-in or share. */
package com.umeng.socialize.exception;

public class SocializeException extends Exception {

    private int errorCode;

    public SocializeException(String msg) {
        super(msg);
    }

    public SocializeException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
