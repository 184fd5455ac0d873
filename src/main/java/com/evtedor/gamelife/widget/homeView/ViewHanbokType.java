/*
 * Builds a row of up to three player cards from a list of items, each card showing a player name
 * over a team name and opening the player page when tapped. The constructor inflates the layout
 * and fills it in one pass: item 0 goes to card 1, item 1 to card 2, item 2 to card 3, and later
 * items are ignored. The end flag hides all three divider lines, independent of the list. Taps go
 * through toNext, which builds the bundle and starts the content screen.
 */
package com.evtedor.gamelife.widget.homeView;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseActivity;
import com.evtedor.gamelife.groble.fragManager.YYFragmentIDS;
import com.evtedor.gamelife.net.response.HanbokType.ItemBean;
import com.evtedor.gamelife.ui.activity.YYContentActivity;

import java.util.List;

public class ViewHanbokType extends LinearLayout {

    public ViewHanbokType(Context context, List<ItemBean> us_contain, boolean end) {
        super(context);
        initView(us_contain, end);
    }


    private void initView(List<ItemBean> us_contain, boolean end) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_hanbok_user, this, true);

        TextView tv_hanbok_name_3 = (TextView) findViewById(R.id.tv_hanbok_name_3);
        TextView tv_english_name_3 = (TextView) findViewById(R.id.tv_english_name_3);
        TextView tv_hanbok_name_2 = (TextView) findViewById(R.id.tv_hanbok_name_2);
        TextView tv_english_name_2 = (TextView) findViewById(R.id.tv_english_name_2);
        TextView tv_hanbok_name_1 = (TextView) findViewById(R.id.tv_hanbok_name_1);
        TextView tv_english_name_1 = (TextView) findViewById(R.id.tv_english_name_1);

        View view_end_line_3 = findViewById(R.id.view_end_line_3);
        View view_end_line_2 = findViewById(R.id.view_end_line_2);
        View view_end_line_1 = findViewById(R.id.view_end_line_1);


        final RelativeLayout rl_view_3 = (RelativeLayout) findViewById(R.id.rl_view_3);
        final RelativeLayout rl_view_2 = (RelativeLayout) findViewById(R.id.rl_view_2);
        final RelativeLayout rl_view_1 = (RelativeLayout) findViewById(R.id.rl_view_1);

        // Done before the null check, so a last row hides its dividers even when it has no items.
        if (end) {
            view_end_line_3.setVisibility(GONE);
            view_end_line_2.setVisibility(GONE);
            view_end_line_1.setVisibility(GONE);
        }

        // With a null or short list the unfilled cards keep the layout's text and get no click
        // handler; for example, two items fill cards 1 and 2 and leave card 3 without a handler.
        if (us_contain == null)
            return;
        if (us_contain.size() > 0) {
            tv_hanbok_name_1.setText(us_contain.get(0).getPlayername());
            tv_english_name_1.setText(us_contain.get(0).getTeamname());
            // The name is read once here, so a tap uses the value from build time even if the item
            // changes later.
            final String name = us_contain.get(0).getPlayername();
            rl_view_1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toNext(v.getContext(), name);
                }
            });
        }
        if (us_contain.size() > 1) {
            tv_hanbok_name_2.setText(us_contain.get(1).getPlayername());
            tv_english_name_2.setText(us_contain.get(1).getTeamname());
            final String name = us_contain.get(1).getPlayername();
            rl_view_2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toNext(v.getContext(), name);
                }
            });
        }
        if (us_contain.size() > 2) {
            tv_hanbok_name_3.setText(us_contain.get(2).getPlayername());
            tv_english_name_3.setText(us_contain.get(2).getTeamname());
            final String name = us_contain.get(2).getPlayername();

            rl_view_3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toNext(v.getContext(), name);
                }
            });
        }
    }

    /**
     * Opens the content screen with fragment YY_HANBOK and the player name under "playName"; an
     * empty or null name does nothing. The context must be a BaseActivity, because it is cast to
     * call readyGo.
     */
    private void toNext(Context context, String name) {
        if (TextUtils.isEmpty(name))
            return;
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentActionKey", YYFragmentIDS.YY_HANBOK);
        bundle.putString("playName", name == null ? "" : name);
        ((BaseActivity) context).readyGo(YYContentActivity.class, bundle);
    }
}
