/*
 * View contract with four callbacks: videoComplete and setShowview each hand the view a
 * VideoPlayView, obtainData takes a MoviceDetail, and isCollection takes a CollectionResponse.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.CollectionResponse;
import com.evtedor.gamelife.net.response.MoviceDetail;
import com.evtedor.gamelife.widget.video.VideoPlayView;

public interface IVideoDetailAty extends IView{


    void videoComplete(VideoPlayView videoPlayView);

    void setShowview(VideoPlayView videoPlayView);

    void obtainData(MoviceDetail beans);

    void isCollection(CollectionResponse collectionResponse);
}
