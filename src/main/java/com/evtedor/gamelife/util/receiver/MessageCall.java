/*
 * Holds one app-wide click listener in a static field; setting a new one replaces the previous,
 * and MessageReceiver forwards text pushes to it with type 1.
 */
package com.evtedor.gamelife.util.receiver;

public class MessageCall {
  public static OnBrandItemClickListener onBrandItemClickListener;
    public interface OnBrandItemClickListener {
        void doClick(int type,String id);
    }

    public static OnBrandItemClickListener getOnBrandItemClickListener() {
        return onBrandItemClickListener;
    }

    public static void setOnBrandItemClickListener(OnBrandItemClickListener onBrandItemClickListener) {
        MessageCall.onBrandItemClickListener = onBrandItemClickListener;
    }
}
