/*
 * Confirmation dialog with a title, body text and sure/cancel buttons, in the alert_dialog style.
 * Only the CANCLE type inflates the layout and wires the buttons; for SURE the constructor sets no
 * content view and finds no buttons. Cancel closes the dialog. Sure forwards to the
 * ShareDialogEvent given to setEventSure and leaves closing the dialog to that handler.
 */
package com.evtedor.gamelife.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evtedor.gamelife.R;

public class EditDialog extends Dialog implements View.OnClickListener {
    public static final int SURE = 0;
    public static final int CANCLE = 1;

    private Context mContext;
    private View mMenuView;
    private TextView tv_contain;
    private TextView tv_sure;
    private TextView tv_title;
    private TextView tv_cancel;

    public EditDialog(Context context, int type){
        super(context, R.style.alert_dialog);
        mContext = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        switch (type){
            case CANCLE:
                mMenuView = mInflater.inflate(R.layout.view_sure_dialog, null);
                setContentView(mMenuView);
                tv_contain = (TextView) findViewById(R.id.tv_contain);
                tv_sure = (TextView) findViewById(R.id.tv_sure);
                tv_title = (TextView) findViewById(R.id.tv_title);
                tv_cancel = (TextView) findViewById(R.id.tv_cancel);
                tv_sure.setOnClickListener(this);
                tv_cancel.setOnClickListener(this);
                // Outside taps are ignored, so the user has to choose one of the two buttons.
                setCanceledOnTouchOutside(false);
                break;
            case SURE:
                break;
        }

    }

    public interface DealWithEvent{
        void EventDeal(boolean isSure);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                setOffDismiss();
                break;
            case R.id.tv_sure:
                // setEventSure must be called before sure is tapped, or mSureEvent is still null;
                // the value passed is the SURE constant, 0.
                mSureEvent.EventDeal(SURE);
                break;
        }
    }

    public void setOffDismiss(){
        this.dismiss();
    }

    public interface ShareDialogEvent{
        void EventDeal(int shareType);
    }

    private ShareDialogEvent mSureEvent;
    public void setEventSure(ShareDialogEvent sureEvent) {
        mSureEvent = sureEvent;
    }

    public interface PwdDialogEvent{
        void EventDeal(String Pwd);
    }


}
