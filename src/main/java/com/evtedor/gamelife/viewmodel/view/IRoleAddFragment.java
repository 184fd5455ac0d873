package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.AreaResponse;
import com.evtedor.gamelife.net.response.GameRuneResponse;

/**
 * Same callback pair as IBangheroReloFragment: GameRuneResponse for titles and AreaResponse for
 * areas.
 */
public interface IRoleAddFragment extends IView{

    void initTypeTitle(GameRuneResponse beans);

    void obtainArea(AreaResponse areaResponse);
}
