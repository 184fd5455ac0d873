package com.evtedor.gamelife.widget.recycleLayout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid whose RecyclerView measures all its rows (wrap_content), so it can sit in a ScrollView or
 * a popup. It is a GridLayoutManager because the adapters used with it cast to that type.
 */
public class FullyLinearLayoutManager extends GridLayoutManager {

    public FullyLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }
}
