/*
 * Shows and hides one reusable loading dialog. showLoading builds the Dialog with the MapDialog
 * style on its first call and reuses that instance on later calls, inflating a fresh loading
 * layout into it each time. dismiss hides it and does nothing if showLoading was never called.
 */
package com.evtedor.gamelife.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evtedor.gamelife.R;

public class DialogUtil {
	private Context context;
    private OnEventListener cb;
    private Dialog dialog;
    private Display display;

	public DialogUtil(Context context,OnEventListener cb) {
		super();
		this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.cb = cb;
	}
	
	public void showLoading(final DialogInterface.OnCancelListener listener){
		if(dialog == null){
			dialog = new Dialog(context, R.style.MapDialog);
		}
		View view = View.inflate(context,
                R.layout.widget_loadding_layout, null);
		dialog.setContentView(view);
        // Outside taps don't close the loading dialog, but the back key can; that cancel reaches
        // the listener given here, and a null listener means no callback.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(listener);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        dialog.show();
	}

	/**
	 * The dialog object is kept after dismissing, so the next showLoading shows the same instance
	 * again.
	 */
	public void dismiss(){
		if(dialog != null){
			dialog.dismiss();
		}
	}


    /**
     * 创建回调接口
     */
    public interface OnEventListener {
        void toLocalMap();

        void toOtherMapApp(String pkgName);
    }

}
