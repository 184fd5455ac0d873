package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.AreaResponse;
import com.evtedor.gamelife.net.response.GameRuneResponse;

/**
 * Same callback pair as IBangheroReloFragment: GameRuneResponse for the bind result and
 * AreaResponse for areas.
 */
public interface IRoleAddFragment extends IView{

    void obtainBindResult(GameRuneResponse beans);

    void obtainArea(AreaResponse areaResponse);
}
