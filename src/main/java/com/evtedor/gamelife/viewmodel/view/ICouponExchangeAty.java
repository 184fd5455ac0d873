/*
 * View contract with two separate callbacks: obtainCouponPoint receives a GetPointTaskResponse,
 * and obtainArea receives an AreaResponse.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.AreaResponse;
import com.evtedor.gamelife.net.response.GetPointTaskResponse;

public interface ICouponExchangeAty extends IView {

    void obtainCouponPoint(GetPointTaskResponse baseBean);

    void obtainArea(AreaResponse areaResponse);
}
