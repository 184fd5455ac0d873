package com.evtedor.gamelife.model.event;

public class OnclickMovieDetailEvent {
    /**
     * The position argument is stored as movieId, not as a list position.
     */
    public OnclickMovieDetailEvent(String position, String url) {
        this.movieId = position;
        this.url = url;
    }

    public String movieId;
    public String url;
}
