/*
 * Marker view contract with no callbacks of its own beyond IView.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;

public interface IDownloadideoFrag extends IView{

}
