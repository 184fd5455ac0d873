/*
 * Inflates a key/value row and shows the given key and value in its two text views.
 */
package com.evtedor.gamelife.widget.homeView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;

public class ViewShopKeyValue extends LinearLayout {

    public ViewShopKeyValue(Context context, String key, String value) {
        super(context);
        initView(key, value);
    }


    private void initView(String key, String value) {
        LayoutInflater.from(getContext()).inflate(R.layout.frag_key_value_item, this, true);
        TextView tv_key = (TextView) findViewById(R.id.tv_key);
        TextView tv_value = (TextView) findViewById(R.id.tv_value);
        // A null or empty key or value leaves that text view with the layout's text rather than
        // clearing it.
        if (!TextUtils.isEmpty(value))
            tv_value.setText(value);
        if (!TextUtils.isEmpty(key))
            tv_key.setText(key);
    }
}
