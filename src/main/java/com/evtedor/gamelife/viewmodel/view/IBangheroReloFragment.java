package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.AreaResponse;
import com.evtedor.gamelife.net.response.GameRuneResponse;

/**
 * Title data and area data arrive through separate callbacks, each with its own response type.
 */
public interface IBangheroReloFragment extends IView {
    void initTypeTitle(GameRuneResponse gameRuneResponse);

    void obtainArea(AreaResponse areaResponse);
}
