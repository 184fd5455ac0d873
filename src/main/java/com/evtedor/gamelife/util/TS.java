/*
 * Shows toasts with the PassengerApp instance as context, long ones through Ls and short ones
 * through Ss, from text or a resource id; clearing the shared isShowToast flag silences all four.
 */
package com.evtedor.gamelife.util;

import android.widget.Toast;

import com.evtedor.gamelife.PassengerApp;

public class TS {
    public static boolean isShowToast = true;

    public static void Ls(String str) {
        if (isShowToast) {
            // Prefixing "" shows a null argument as the text "null" rather than passing null on.
            Toast.makeText(PassengerApp.getsInstance(), "" + str, Toast.LENGTH_LONG).show();
        }
    }


    public static void Ls(int strid) {
        if (isShowToast) {
            Toast.makeText(PassengerApp.getsInstance(), PassengerApp.getsInstance().getString(strid), Toast.LENGTH_LONG).show();
        }
    }

    public static void Ss(String str) {
        if (isShowToast) {
            Toast.makeText(PassengerApp.getsInstance(), str, Toast.LENGTH_SHORT).show();
        }
    }


    public static void Ss(int strid) {
        if (isShowToast) {
            Toast.makeText(PassengerApp.getsInstance(), PassengerApp.getsInstance().getString(strid), Toast.LENGTH_SHORT).show();
        }
    }
}
