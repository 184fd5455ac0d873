/*
 * Pairs a movie id with a url, both public fields set at construction.
 */
package com.evtedor.gamelife.model.event;

public class OnclickMovieDetailEvent {
    public OnclickMovieDetailEvent(String movieId, String url) {
        this.movieId = movieId;
        this.url = url;
    }

    public String movieId;
    public String url;
}
