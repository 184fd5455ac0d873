/*
 * A header view that inflates its data-statistics layout into itself on construction. Both
 * constructors run the same setup, and the int argument plays no part in it.
 */
package com.evtedor.gamelife.widget.homeView;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.RecommentMovie;

import java.util.List;

public class ViewHanbokDataHead extends LinearLayout {
    private Context mContext;

    public ViewHanbokDataHead(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ViewHanbokDataHead(Context context,int type) {
        super(context);
        mContext = context;
        initView();
    }


    private void initView() {
        // Passing this with attachToRoot true makes the inflated layout a child of this
        // LinearLayout, so no further addView is needed.
        LayoutInflater.from(this.getContext()).inflate(R.layout.frag_hanbok_data_statiscis_head, this, true);
    }

    public void setData(List<RecommentMovie.ItemBean.HeaderlistBean> lData) {

        if (lData != null && !lData.isEmpty() && lData.get(0)==null) {
        }

    }
}
