/*
 * View contract with two callbacks: obtain receives a LookRecordBean, and delect receives a plain
 * BaseBean response.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.BaseBean;
import com.evtedor.gamelife.net.response.LookRecordBean;

public interface IPalycordFragment extends IView{

    void obtain(LookRecordBean lookRecordBean);

    void delect(BaseBean baseBean);
}
