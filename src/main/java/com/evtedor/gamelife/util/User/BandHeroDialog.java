/*
 * Shows a dialog that slides up from the bottom of the screen using layout
 * R.layout.frag_plalyrecord and the ShareDialogStyle theme. The constructor sets the content view,
 * gravity and animation. When shown, the dialog is stretched to the full display width, and its
 * height wraps its content.
 */
package com.evtedor.gamelife.util.User;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.controller.UMSocialService;
import com.evtedor.gamelife.R;

public class BandHeroDialog extends Dialog {


    /**
     * Kept from the constructor together with the host Activity.
     */
    private UMSocialService mController;
    Activity mContext;

    public BandHeroDialog(Activity context, String title, String content,
                          String url, UMSocialService mController, String imgUrl) {
        // Delegates to the five-argument constructor, so both constructors build the same window
        // setup.
        this(context, title, content, url, mController);
    }

    public BandHeroDialog(Activity context, String title, String content,
                          String url, UMSocialService mController) {
        super(context, R.style.ShareDialogStyle);
        this.mController = mController;
        this.mContext = context;
        setContentView(R.layout.frag_plalyrecord);
        //设置窗口从底部出现
        getWindow().setGravity(Gravity.BOTTOM);
        //设置从下往上移动的动画
        getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void show() {
        // The layout params are changed after super.show() so the width override applies to the
        // window that is now displayed.
        super.show();
        Window win = getWindow();
        WindowManager wm = win.getWindowManager();
        WindowManager.LayoutParams lp = win.getAttributes();
        // 横向全屏
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高度

        // Uses the default display's width in pixels, so on a 1080-pixel-wide screen the dialog
        // becomes 1080 pixels wide and spans edge to edge.
        lp.width = d.getWidth(); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度设置
        win.setAttributes(lp);
        // These lookups resolve against the layout set in the constructor, so they need
        // setContentView to have run first.
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        RelativeLayout rlHero = (RelativeLayout) findViewById(R.id.rl_hero);
        EditText etGameId = (EditText) findViewById(R.id.et_game_id);
        Button btnRole = (Button) findViewById(R.id.btn_role);
        TextView tvAreaName = (TextView) findViewById(R.id.tv_area_name);
        ImageView ivBgView = (ImageView) findViewById(R.id.iv_bg_view);
    }


}
