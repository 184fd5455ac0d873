package com.evtedor.gamelife.widget.recycleLayout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

/**
 * A list whose RecyclerView measures all its rows (wrap_content), so it can sit in a ScrollView.
 */
public class FullyExpandLinearLayoutManager extends LinearLayoutManager {

    public FullyExpandLinearLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        setAutoMeasureEnabled(true);
    }

    /**
     * A ScrollView measures its content without a height limit but (API 23+) with its own height
     * as a hint, and the list would lay out only the rows that fit in that hint. While measured
     * without a limit the list reports no height, so every row is laid out and counted.
     */
    @Override
    public int getHeight() {
        return getHeightMode() == View.MeasureSpec.UNSPECIFIED ? 0 : super.getHeight();
    }
}
