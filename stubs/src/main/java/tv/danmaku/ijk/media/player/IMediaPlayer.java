/**
 * Replacement for the ijkplayer IMediaPlayer interface (the player itself needs native libraries):
 * only the members the app's player view names.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    void start() throws IllegalStateException;

    void pause() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void release();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
