/*
 * View contract whose obtainData callback passes a HankodFriendRes together with a boolean type
 * flag.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.HankodFriendRes;

public interface IHanbokFriendFragment extends IView {
    void obtainData(HankodFriendRes hankodFriendRes,boolean type);
}
