package com.evtedor.gamelife.widget.recycleLayout;

import android.content.Context;

import com.evtedor.gamelife.ui.adapter.decoration.DividerItemDecoration;

/**
 * A thin line between the rows of a list.
 */
public class SimpleDividerItemDecoration extends DividerItemDecoration {

    public SimpleDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
