/*
 * Shows up to ten named tabs, one per key of a map of rune groups, and reports the group behind a
 * tapped tab. The map constructor copies the keys into a list in iteration order, inflates the
 * layout and calls setData, which fills the tabs and wires their click handlers. Each tap first
 * moves the highlight through setColor and then hands data.get(key) to the listener from
 * setOnclickListener, so that listener must be set before the user can tap. The single-argument
 * constructor only inflates, leaving the caller to call setData later.
 */
package com.evtedor.gamelife.widget.homeView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.HanbokRuneResponse.ItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ViewHanbokRuneHead extends LinearLayout {

    private Context mContext;
    /**
     * Tab whose text currently has the highlight colour, which setColor resets when another tab is
     * chosen.
     */
    private TextView mSelectedTextView;
    private OnItemClickListeners mOnclick;
    /**
     * Map given to the second constructor; setData reads from its own data argument instead of
     * this field.
     */
    private HashMap<String, ItemBean> map;
    private TextView tv_name_1, tv_name_2, tv_name_3, tv_name_4, tv_name_5, tv_name_6, tv_name_7, tv_name_8, tv_name_9, tv_name_10;
    private RelativeLayout rl_item_1, rl_item_2, rl_item_3, rl_item_4, rl_item_5, rl_item_6, rl_item_7, rl_item_8, rl_item_9, rl_item_10;

    public ViewHanbokRuneHead(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }


    /**
     * Slot order follows the map's iteration order.
     */
    public ViewHanbokRuneHead(Context context, HashMap<String, ItemBean> map) {
        super(context);
        this.mContext = context;
        this.map = map;
        final List<String> keyList = new ArrayList<>();

        //遍历map中的键
        Iterator<Map.Entry<String, ItemBean>> it = map.entrySet().iterator();
        // Only the keys are collected here; the values are looked up again in the map on each tap.
        while (it.hasNext()) {
            Map.Entry<String, ItemBean> entry = it.next();
            keyList.add(entry.getKey());
        }
        initView();
        setData(keyList, map);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.frag_hanbok_rune_head, this, true);
        tv_name_1 = (TextView) findViewById(R.id.tv_name_1);
        tv_name_2 = (TextView) findViewById(R.id.tv_name_2);
        tv_name_3 = (TextView) findViewById(R.id.tv_name_3);
        tv_name_4 = (TextView) findViewById(R.id.tv_name_4);
        tv_name_5 = (TextView) findViewById(R.id.tv_name_5);
        tv_name_6 = (TextView) findViewById(R.id.tv_name_6);
        tv_name_7 = (TextView) findViewById(R.id.tv_name_7);
        tv_name_8 = (TextView) findViewById(R.id.tv_name_8);
        tv_name_9 = (TextView) findViewById(R.id.tv_name_9);
        tv_name_10 = (TextView) findViewById(R.id.tv_name_10);
        rl_item_1 = (RelativeLayout) findViewById(R.id.rl_item_1);
        rl_item_2 = (RelativeLayout) findViewById(R.id.rl_item_2);
        rl_item_3 = (RelativeLayout) findViewById(R.id.rl_item_3);
        rl_item_4 = (RelativeLayout) findViewById(R.id.rl_item_4);
        rl_item_5 = (RelativeLayout) findViewById(R.id.rl_item_5);
        rl_item_6 = (RelativeLayout) findViewById(R.id.rl_item_6);
        rl_item_7 = (RelativeLayout) findViewById(R.id.rl_item_7);
        rl_item_8 = (RelativeLayout) findViewById(R.id.rl_item_8);
        rl_item_9 = (RelativeLayout) findViewById(R.id.rl_item_9);
        rl_item_10 = (RelativeLayout) findViewById(R.id.rl_item_10);
        // Seeded with the first tab so setColor always has a previous view to reset, even before
        // any tab was tapped.
        mSelectedTextView = tv_name_1;
    }

    /**
     * Fills slot n with key n-1 for n from 1 to 10; keys past the tenth are ignored. Slots past
     * the list's end keep whatever text and listener they had, so a second, shorter call leaves
     * earlier tabs active. The handlers capture keyList and data themselves, so a later change to
     * that list or map changes what a tap delivers, and a key absent from the map delivers null.
     */
    public void setData(final List<String> keyList, final HashMap<String, ItemBean> data) {
        // A null or empty list, or one whose first key is null, changes nothing at all, not even
        // the first tab.
        if (keyList == null || keyList.isEmpty() || keyList.get(0) == null)
            return;

        if (keyList.size() > 0 && keyList.get(0) != null) {
            tv_name_1.setText(keyList.get(0));
            // Example: keys [A, B] give tab 1 the text A and tab 2 the text B and leave tabs 3 to
            // 10 untouched; tapping tab 2 then sends data.get("B").
            rl_item_1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor(tv_name_1);
                    mOnclick.onclick(data.get(keyList.get(0)));
                }
            });
        }

        if (keyList.size() > 1 && keyList.get(1) != null) {
            tv_name_2.setText(keyList.get(1));
            rl_item_2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor(tv_name_2);
                    mOnclick.onclick(data.get(keyList.get(1)));
                }
            });
        }

        if (keyList.size() > 2 && keyList.get(2) != null) {
            tv_name_3.setText(keyList.get(2));
            rl_item_3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor(tv_name_3);
                    mOnclick.onclick(data.get(keyList.get(2)));
                }
            });
        }
        if (keyList.size() > 3 && keyList.get(3) != null) {
            tv_name_4.setText(keyList.get(3));
            rl_item_4.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor(tv_name_4);
                    mOnclick.onclick(data.get(keyList.get(3)));
                }
            });
        }
        if (keyList.size() > 4 && keyList.get(4) != null) {
            tv_name_5.setText(keyList.get(4));
            rl_item_5.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor(tv_name_5);
                    mOnclick.onclick(data.get(keyList.get(4)));
                }
            });
        }
        if (keyList.size() > 5 && keyList.get(5) != null) {
            tv_name_6.setText(keyList.get(5));
            rl_item_6.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor(tv_name_6);
                    mOnclick.onclick(data.get(keyList.get(5)));
                }
            });
        }
        if (keyList.size() > 6 && keyList.get(6) != null) {
            tv_name_7.setText(keyList.get(6));
            rl_item_7.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor(tv_name_7);
                    mOnclick.onclick(data.get(keyList.get(6)));
                }
            });
        }
        if (keyList.size() > 7 && keyList.get(7) != null) {
            tv_name_8.setText(keyList.get(7));
            rl_item_8.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor(tv_name_8);
                    mOnclick.onclick(data.get(keyList.get(7)));
                }
            });
        }
        if (keyList.size() > 8 &&keyList.get(8) != null) {
            tv_name_9.setText(keyList.get(8));
            rl_item_9.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor(tv_name_9);
                    mOnclick.onclick(data.get(keyList.get(8)));
                }
            });
        }
        if (keyList.size() > 9 && keyList.get(9) != null) {
            tv_name_10.setText(keyList.get(9));
            rl_item_10.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor(tv_name_10);
                    mOnclick.onclick(data.get(keyList.get(9)));
                }
            });
        }
    }

    /**
     * Greys the previous tab with G9, colours tv with Y1, then records tv. Tapping the tab that is
     * already selected sets both colours on the same view in that order, so it stays Y1.
     */
    public void setColor(TextView tv) {
        mSelectedTextView.setTextColor(getResources().getColor(R.color.G9));
        tv.setTextColor(getResources().getColor(R.color.Y1));
        mSelectedTextView = tv;
    }

    /**
     * Forwards straight to the registered listener without changing the highlight.
     */
    public void onclick(ItemBean itemBean) {
        mOnclick.onclick(itemBean);

    }

    /**
     * Callback for tab taps; it receives the map value for the tapped key, or null when that key
     * is not in the map.
     */
    public interface OnItemClickListeners {

        void onclick(ItemBean itemBean);

    }


    /**
     * Replaces any earlier listener. Taps read the field at click time, so setting it after
     * setData still takes effect.
     */
    public void setOnclickListener(OnItemClickListeners onclick) {
        this.mOnclick = onclick;
    }
}
