/** Stand-in for the Tencent XG push SDK: the result of a registration (never produced here; the app only names the type). */
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
