/** Stand-in for the Tencent XG push SDK: a notification that was shown (never produced here; the app only names the type). */
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
