/*
 * View contract with one callback, obtainData, that delivers Champions, the same type
 * IChinaServiceFragment receives.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.Champions;

public interface IHanbokHeroFragment extends IView {
    void obtainData(Champions champions);
}
