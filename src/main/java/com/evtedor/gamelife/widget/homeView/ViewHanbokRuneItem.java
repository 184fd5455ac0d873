/*
 * Inflates one rune row and fills its icon, attack text and count from a rune entry. The
 * two-argument constructor inflates and calls setData at once, while the one-argument one leaves
 * the row with the layout's defaults until setData is called.
 */
package com.evtedor.gamelife.widget.homeView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.HanbokRuneResponse.ItemBean;
import com.evtedor.gamelife.util.pic.ImageUtil;

public class ViewHanbokRuneItem extends LinearLayout {

    private Context mContext;

    private TextView tv_function, tv_num;

    private ImageView iv_head;


    public ViewHanbokRuneItem(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }


    public ViewHanbokRuneItem(Context context, ItemBean.BaseListBean item) {
        super(context);
        this.mContext = context;
        initView();
        setData(item);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.frag_hanbok_rune_item, this, true);
        tv_function = (TextView) findViewById(R.id.tv_function);
        tv_num = (TextView) findViewById(R.id.tv_num);
        iv_head = (ImageView) findViewById(R.id.iv_head);
    }

    public void setData(ItemBean.BaseListBean data) {

        // A null entry leaves the row as inflated.
        if (data == null)
            return;

        data.getIconurl();
        if (!TextUtils.isEmpty(data.getIconurl())) {

        }
        // Called even for an empty URL, so how a missing icon is shown is left to ImageUtil.
        ImageUtil.loadImg(iv_head, data.getIconurl(), ImageUtil.ImageSize.NODETAIL);
        // An empty or null attack shows "0" and a missing count shows "x 0" below, while a count
        // that is present is shown exactly as given.
        if (!TextUtils.isEmpty(data.getAttack()))
            tv_function.setText(data.getAttack());
        else
            tv_function.setText("0");

        if (!TextUtils.isEmpty(data.getCount()))
            tv_num.setText(data.getCount());
        else
            tv_num.setText("x 0");

    }
}
