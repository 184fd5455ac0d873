/*
 * A row view that inflates the role item layout into itself and fills it from a
 * FindGameRole.ItemBean: a head image loaded by URL, a name and an area name. Each field is
 * written only when its value is non-empty, so a reused row keeps its earlier text or image for
 * empty fields. Clicks on the delete icon are forwarded to a listener supplied by the caller, with
 * the icon passed as the clicked view.
 */
package com.evtedor.gamelife.widget.normal;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.FindGameRole;
import com.evtedor.gamelife.util.pic.ImageUtil;

public class RoleManagerItem extends LinearLayout {

    private ImageView iv_delect, iv_head;
    private Context mContext;
    private TextView tv_play_name, tv_desc;

    public RoleManagerItem(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public RoleManagerItem(Context context, int mode) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // Attaching to this layout makes it the parent of the inflated views, so the findViewById
        // calls below search its children.
        LayoutInflater.from(getContext()).inflate(R.layout.frag_role_manager_item, this, true);
        iv_delect = (ImageView) findViewById(R.id.iv_delect);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        tv_play_name = (TextView) findViewById(R.id.tv_play_name);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
    }



    /**
     * Relies on initView having run, which every constructor does; each call replaces the delete
     * listener, and a null onclick fails only when the icon is clicked.
     */
    public void setData(FindGameRole.ItemBean data, final OnClickListener onclick) {
        if (!TextUtils.isEmpty(data.getLogourl())) {
            ImageUtil.loadImgHead(iv_head, data.getLogourl());
        }
        if (!TextUtils.isEmpty(data.getName())) {
            tv_play_name.setText(data.getName());
        }
        if (!TextUtils.isEmpty(data.getAreaname())) {
            tv_desc.setText(data.getAreaname());
        }
        iv_delect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.onClick(iv_delect);
            }
        });
    }

    public void destory() {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
