/*
 * View contract whose setList callback passes a GoodsResponse along with a String type.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.GoodsResponse;

public interface ILolToolFragment extends IView{

    void setList(GoodsResponse beans,String type);
}
