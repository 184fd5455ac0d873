/*
 * View contract with one callback, obtainData, that delivers Champions, as IHanbokHeroFragment
 * does.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.Champions;

public interface IChinaServiceFragment extends IView{

    void obtainData(Champions champions);

}
