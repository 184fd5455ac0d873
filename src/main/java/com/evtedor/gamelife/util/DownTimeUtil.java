/*
 * Counts down on a button. Each tick shows the seconds left and disables clicks, and the end
 * restores the button's text and clickability, then calls the listener from setFinish if one is
 * set.
 */
package com.evtedor.gamelife.util;

import android.os.CountDownTimer;
import android.widget.Button;

public class DownTimeUtil extends CountDownTimer {
    private Button mView;
    private finishinterface finish;

    public DownTimeUtil(long millisInFuture, long countDownInterval, Button view) {
        super(millisInFuture, countDownInterval);
        mView = view;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        if (mView != null) {
            // Integer division floors the count, e.g. 59999 ms shows 59.
            mView.setText(millisUntilFinished / 1000 + " 秒");
            mView.setClickable(false);
        }
    }

    @Override
    public void onFinish() {
        if (mView != null) {
            mView.setText("获取验证码");
            mView.setClickable(true);
        }
        if (finish != null) {
            finish.finishOk();
        }
    }

    public void setFinish(finishinterface finish) {
        this.finish = finish;
    }

    public interface finishinterface {
        void finishOk();
    }
}
