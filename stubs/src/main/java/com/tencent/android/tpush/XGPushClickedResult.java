/** Stand-in for the Tencent XG push SDK: the result of a click on a push notification. */
package com.tencent.android.tpush;

public class XGPushClickedResult {

    private final String content;
    private final String customContent;

    public XGPushClickedResult(String content, String customContent) {
        this.content = content;
        this.customContent = customContent;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [content=" + content + ", customContent=" + customContent + "]";
    }
}
