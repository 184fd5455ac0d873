/*
 * View contract with one callback, obtainData, that hands the view a GetUserRecord.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.GetUserRecord;

public interface IPlayTopRecord extends IView {
    void obtainData(GetUserRecord getUserRecord);
}
