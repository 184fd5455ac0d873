package com.evtedor.gamelife.widget.recycleLayout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A list whose RecyclerView measures all its rows (wrap_content), so it can sit in a ScrollView.
 */
public class FullyExpandLinearLayoutManager extends LinearLayoutManager {

    public FullyExpandLinearLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        setAutoMeasureEnabled(true);
    }
}
