/*
 * Marker view contract that declares nothing beyond what IView provides.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;

public interface IHanbokFragment extends IView{

}
