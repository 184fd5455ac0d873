/*
 * View contract with two callbacks: initTypeTitle receives a GameRuneResponse, and obtainData
 * receives a FindDefaultChampion.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.FindDefaultChampion;
import com.evtedor.gamelife.net.response.GameRuneResponse;

public interface IQuanziFragment extends IView{
    void initTypeTitle(GameRuneResponse beans);

    void obtainData(FindDefaultChampion bean);
}
