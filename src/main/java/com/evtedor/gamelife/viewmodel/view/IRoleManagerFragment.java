/*
 * View contract whose obtainData receives a list of FindGameRole.ItemBean entries, plus a
 * deleteAfter callback that takes no arguments.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.FindGameRole;

import java.util.List;

public interface IRoleManagerFragment extends IView{

    void obtainData(List<FindGameRole.ItemBean> list);

    void deleteAfter();
}
