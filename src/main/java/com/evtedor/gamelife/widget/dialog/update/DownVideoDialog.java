/*
 * Bottom sheet for downloading one video. It shows the title, a bar that splits device storage
 * into used and free parts, a download button and a manager entry. The constructor sets the
 * layout, gravity and animation before initView, so findViewById has content to search. Taps go to
 * the OnDownClickListener with true from the download button and false from the manager row.
 * isFinish and isLoad decide whether a download tap starts a download or only shows a toast.
 */
package com.evtedor.gamelife.widget.dialog.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.util.normal.FileSizeUtil;

public class DownVideoDialog extends Dialog {
    private Context mContext;
    private OnDownClickListener mOnclickListener;
    private TextView tv_down_num;
    private RelativeLayout rl_down_manager;
    private boolean isLoad;
    private boolean isFinish;
    private ImageView iv_down_ing;

    public DownVideoDialog(Activity context,boolean isfinish,String videoName) {
        super(context, R.style.ShareDialogStyle);
        mContext = context;
        setContentView(R.layout.item_down_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
        isFinish = isfinish;
        initView(videoName);
    }
    /**
     * Marks the download as finished from outside and shows the done icon; from then on, the
     * download button only shows the "already downloaded" toast.
     */
    public void setStatue(boolean finish){
        isFinish = finish;
        iv_down_ing.setVisibility(View.VISIBLE);
        iv_down_ing.setBackgroundResource(R.mipmap.ic_down_finish);
    }
    private void initView(String videoName) {
        TextView tv_conlick_down = (TextView) findViewById(R.id.tv_conlick_down);
        TextView tv_movie_name = (TextView) findViewById(R.id.tv_movie_name);
        iv_down_ing = (ImageView) findViewById(R.id.iv_down_ing);
        ImageView iv_cancel = (ImageView) findViewById(R.id.iv_cancel);
        TextView tv_has_size = (TextView) findViewById(R.id.tv_has_size);
        TextView tv_null_size = (TextView) findViewById(R.id.tv_null_size);
        tv_down_num = (TextView) findViewById(R.id.tv_down_num);
        rl_down_manager = (RelativeLayout) findViewById(R.id.rl_down_manager);
        long room = FileSizeUtil.getAvailableMemory(mContext);
        long total = FileSizeUtil.getTotalMemorySize(mContext);
        // Free space as a whole percent, rounded down by integer division. For example, 30 units
        // free of 120 gives 25, so the used part below gets weight 75 and the free part gets 25.
        // total must be non-zero, because integer division by zero throws.
        long value = (100 * room) / total;
        long lvalue = 100 - value;
        tv_has_size.setText("总空间" + FileSizeUtil.formatFileSize(total, true) + ",可用空间" + FileSizeUtil.formatFileSize(room, true));
        // A zero width combined with a weight makes the LinearLayout share the row between the two
        // texts in proportion to their weights.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, lvalue);
        tv_has_size.setLayoutParams(lp);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, value);
        tv_null_size.setLayoutParams(lp1);
        if (!TextUtils.isEmpty(videoName)){
            tv_movie_name.setText(videoName);
        }
        if (isFinish) {
            iv_down_ing.setVisibility(View.VISIBLE);
            iv_down_ing.setBackgroundResource(R.mipmap.ic_down_finish);
        }
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_conlick_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFinish) {
                    TS.Ls("已经下载了亲～");
                } else {
                    // isLoad is set only here and is never cleared, so one dialog starts at most
                    // one download. setOnlickListener must be called before this tap, or the
                    // listener is null.
                    if (!isLoad) {
                        iv_down_ing.setVisibility(View.VISIBLE);
                        mOnclickListener.onclick(true);
                        isLoad = true;
                    } else {
                        TS.Ls("正在下载");
                    }
                }
            }
        });
        rl_down_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes false to the same callback, which separates this tap from the download
                // button's true.
                mOnclickListener.onclick(false);
            }
        });

    }

    public void changeStatue(String num) {
    }

    public void setOnlickListener(OnDownClickListener listener) {
        mOnclickListener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();

        Window win = getWindow();

        WindowManager m = win.getWindowManager();

        WindowManager.LayoutParams lp = win.getAttributes();

        Display d = m.getDefaultDisplay();

        getWindow().getAttributes();

        // Stretches the window to the full display width so the bottom sheet spans the screen; the
        // height follows the content.
        lp.width = d.getWidth();

        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        win.setAttributes(lp);
    }

    public interface OnDownClickListener {
        void onclick(boolean isDown);
    }
}
