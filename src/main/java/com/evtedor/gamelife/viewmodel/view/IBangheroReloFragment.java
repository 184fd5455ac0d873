package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.AreaResponse;
import com.evtedor.gamelife.net.response.GameRuneResponse;

/**
 * The bind result and area data arrive through separate callbacks, each with its own response type.
 */
public interface IBangheroReloFragment extends IView {
    void obtainBindResult(GameRuneResponse gameRuneResponse);

    void obtainArea(AreaResponse areaResponse);
}
