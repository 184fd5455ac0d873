/*
 * View contract with one callback, obtainCouponPoint, that receives a GetPointTaskResponse, as
 * ICouponExchangeAty also does.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.GetPointTaskResponse;

public interface ICouponTaskAty extends IView{

    void obtainCouponPoint(GetPointTaskResponse baseBean);
}
