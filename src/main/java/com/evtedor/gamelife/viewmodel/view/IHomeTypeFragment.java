/*
 * View contract whose setList callback passes a RecommentMovie response along with a String
 * message.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.RecommentMovie;

public interface IHomeTypeFragment extends IView{

    void setList(RecommentMovie responses, String msg);
}
