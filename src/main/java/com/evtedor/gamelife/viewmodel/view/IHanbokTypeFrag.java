/*
 * View contract with two callbacks: resultSearch takes a String key, and obtainData takes a
 * HanbokType.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.HanbokType;

public interface IHanbokTypeFrag extends IView {
    void resultSearch(String key);

    void obtainData(HanbokType beans);
}
