/*
 * Empty view contract used as the view type of YYContentAtyViewModel.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;

public interface IContentActivity  extends IView{


}
