/*
 * Wraps a DownloadBean in the public field data; the inherited message and result stay null and
 * false.
 */
package com.evtedor.gamelife.model.event;

import com.evtedor.gamelife.net.request.DownloadBean;

public class DownCompleteEvent extends BaseEvent {
     public DownCompleteEvent(DownloadBean bean) {
        this.data = bean;
    }
    public DownloadBean data;
}
