/*
 * Contract for an item that builds its own view under a parent and is bound later.
 */
package com.evtedor.gamelife.ui.adapter.viewhoder;

import android.view.View;
import android.view.ViewGroup;

public interface SectionItem {

    View createView(ViewGroup parent);

    void onBind();

}
