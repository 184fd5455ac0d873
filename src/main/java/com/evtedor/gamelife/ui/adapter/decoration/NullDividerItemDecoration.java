package com.evtedor.gamelife.ui.adapter.decoration;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * A divider decoration that draws no line and adds no space.
 */
public class NullDividerItemDecoration extends RecyclerView.ItemDecoration {

    public NullDividerItemDecoration(Context context, int orientation) {
    }
}
