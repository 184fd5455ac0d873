/*
 * View contract with an obtainArea callback that takes an AreaResponse, plus two callbacks without
 * arguments, finishDoIt and uploadOss.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.AreaResponse;

public interface IRoleEditFragment extends IView{

    void obtainArea(AreaResponse areaResponse);

    void finishDoIt();

    void uploadOss();
}
