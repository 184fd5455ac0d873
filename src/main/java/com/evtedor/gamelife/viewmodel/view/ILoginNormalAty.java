/*
 * View contract with two callbacks, login and thirdLogin, that take no arguments.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;

public interface ILoginNormalAty extends IView{

    void login();

    void thirdLogin();
}
