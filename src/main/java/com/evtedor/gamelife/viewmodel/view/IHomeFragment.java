package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.HomeType;

/**
 * initTypeTitle takes HomeType here, whereas IQuanziFragment's initTypeTitle takes
 * GameRuneResponse.
 */
public interface IHomeFragment extends IView{
    void initTypeTitle(HomeType beans);
}
