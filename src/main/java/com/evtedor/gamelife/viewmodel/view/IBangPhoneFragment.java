/*
 * View contract with two callbacks, obtainCode and phoneBang, and each is handed a CodeBean
 * response.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.CodeBean;

public interface IBangPhoneFragment extends IView {
    void obtainCode(CodeBean codeBean);

    void phoneBang(CodeBean codeBean);
}
