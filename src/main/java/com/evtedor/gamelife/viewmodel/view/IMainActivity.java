/*
 * View contract with one callback, updateTitleBar, that takes a boolean show flag.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;

public interface IMainActivity extends IView{
    void updateTitleBar(boolean show);
}
