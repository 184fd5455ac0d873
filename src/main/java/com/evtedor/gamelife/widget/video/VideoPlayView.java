/*
 * Wraps one MediaPlayer that draws to a SurfaceView filling this FrameLayout, with a control bar
 * and a loading spinner laid over it. mStatus records the player state that the STATE_ constants
 * name, and it decides which MediaPlayer calls are made. One main-thread Handler runs two
 * repeating tasks: a progress refresh every 500 ms while playing, and the auto-hide of the
 * controls 3 s after showController while playing. start builds a new player and prepares it
 * asynchronously; onPrepared applies any stored seek and starts playback. pause, stop, release and
 * onDestroy wind this back down.
 */
package com.evtedor.gamelife.widget.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evtedor.gamelife.util.Constant;

import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The video player of the video detail screen, over android.media.MediaPlayer and a SurfaceView.
 * Its controls (built in code) are a play/pause button, the position, a seek bar, the duration and
 * a full-screen switch; a tap on the video shows or hides them, and they hide by themselves after
 * a few seconds of playing.
 */
public class VideoPlayView extends FrameLayout {
    /**
     * pause, seekTo, togglePlay and currentPosition choose their action from these values, and
     * VideoStatus exposes them to callers.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_PLAYING = 4;
    public static final int STATE_COMPLETED = 5;

    /**
     * The controls hide after this many ms of playback with no new showController call.
     */
    private static final int HIDE_DELAY = 3000;
    /**
     * The seek bar and time label refresh at this interval while playing.
     */
    private static final int PROGRESS_INTERVAL = 500;

    /**
     * A main-looper handler, so both runnables touch the views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SurfaceView mSurfaceView;
    private final ProgressBar mLoading;
    private final LinearLayout mController;
    private final ImageView mPlayButton;
    private final TextView mCurrentTime;
    private final SeekBar mSeekBar;
    private final TextView mTotalTime;
    private final TextView mFullScreen;

    /**
     * Null before the first start and after releasePlayer. Every public method checks for null or
     * for the status before using it.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Set only while the surface exists. start attaches it if it already exists, and otherwise the
     * callback attaches it when the surface is created.
     */
    private SurfaceHolder mSurfaceHolder;
    private int mStatus = STATE_IDLE;
    /** A seek asked for before the player was prepared, in ms; -1 for none. */
    private int mPendingSeek = -1;
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * togglePlay restarts from this source when the player is idle or has failed.
     */
    private String mPlaySource;
    /**
     * When false, showController only refreshes the progress and the bar stays hidden.
     */
    private boolean mShowController = true;
    private CompletionListener mCompletionListener;

    public interface CompletionListener {
        void completion(IMediaPlayer mp);
    }

    private final Runnable mProgressUpdater = new Runnable() {
        @Override
        public void run() {
            // Refreshes once more, then reposts itself only while playing. Any other status ends
            // the chain.
            updateProgress();
            if (mStatus == STATE_PLAYING) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    private final Runnable mHideController = new Runnable() {
        @Override
        public void run() {
            // The bar is hidden only if the video is still playing when the delay ends, so a
            // paused or finished video keeps its controls visible.
            if (mStatus == STATE_PLAYING) {
                mController.setVisibility(GONE);
            }
        }
    };

    public VideoPlayView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        float density = context.getResources().getDisplayMetrics().density;

        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) {
                    // This covers a player created before the surface existed, for example when
                    // start runs before the first layout.
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceHolder = null;
                if (mMediaPlayer != null) {
                    // Detaches the player from the destroyed surface, so playback does not keep
                    // drawing to it. A new surface is attached in surfaceCreated.
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
        // The surface starts by filling the view and is centred. fitSurface later shrinks it to
        // the video's aspect ratio.
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        int padding = (int) (8 * density);
        mController = new LinearLayout(context);
        mController.setOrientation(LinearLayout.HORIZONTAL);
        mController.setGravity(Gravity.CENTER_VERTICAL);
        mController.setBackgroundColor(0x99000000);
        mController.setPadding(padding, 0, padding, 0);
        // The bar is 40 units tall times the density and sits at the bottom over the video. It has
        // a translucent background so the video shows through.
        addView(mController, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * density), Gravity.BOTTOM));

        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        mPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        mController.addView(mPlayButton, new LinearLayout.LayoutParams((int) (32 * density), (int) (32 * density)));

        // Children are added in order, so this order sets the left-to-right layout: play button,
        // current time, seek bar, total time, full screen.
        mCurrentTime = timeText(context, padding);
        mSeekBar = new SeekBar(context);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While the user drags, only the label follows the thumb. The player seeks when
                // the drag ends.
                if (fromUser) {
                    mCurrentTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Keeps the controls visible while the thumb is held.
                mHandler.removeCallbacks(mHideController);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo(seekBar.getProgress());
                // Restarts the hide timer after the seek.
                showController();
            }
        });
        mController.addView(mSeekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mTotalTime = timeText(context, padding);

        mFullScreen = new TextView(context);
        mFullScreen.setTextColor(Color.WHITE);
        mFullScreen.setPadding(padding, 0, 0, 0);
        mFullScreen.setText("全屏");
        mFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only requests the opposite orientation. The label changes later, in onChanged,
                // when the owner passes the new configuration.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).setRequestedOrientation(isLandscape()
                            ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
        mController.addView(mFullScreen);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the video toggles the bar. Showing it goes through showController, so
                // auto-hide applies again.
                if (mController.getVisibility() == VISIBLE) {
                    mController.setVisibility(GONE);
                } else {
                    showController();
                }
            }
        });
        // Sets the initial 00:00 labels and the play icon before any player exists.
        updateProgress();
    }

    private TextView timeText(Context context, int padding) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(12);
        view.setPadding(padding, 0, padding, 0);
        view.setText(formatTime(0));
        // timeText adds the view to the bar itself, so the order of its calls matters.
        mController.addView(view);
        return view;
    }

    public void setCompletionListener(CompletionListener completionListener) {
        mCompletionListener = completionListener;
    }

    /**
     * Remembers the source being played.
     */
    public void setPlaySource(String source) {
        mPlaySource = source;
    }

    /**
     * Plays an http URL or a local file path from the beginning; an earlier player is released.
     */
    public void start(String path) {
        // Clears the old player and any stored seek. A seek must therefore be made after start,
        // not before it, to survive until prepared.
        releasePlayer();
        mPlaySource = path;
        mVideoWidth = 0;
        mVideoHeight = 0;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The seek bar works in ms, with the duration as its maximum.
                mStatus = STATE_PREPARED;
                mLoading.setVisibility(GONE);
                mSeekBar.setMax(mp.getDuration());
                mTotalTime.setText(formatTime(mp.getDuration()));
                // A seek made while preparing is applied here, before playback begins.
                if (mPendingSeek >= 0) {
                    mp.seekTo(mPendingSeek);
                    mPendingSeek = -1;
                }
                // Playback starts automatically once prepared. There is no prepared-but-waiting
                // state unless pause is called later.
                play();
            }
        });
        mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                mVideoWidth = width;
                mVideoHeight = height;
                fitSurface();
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mStatus = STATE_COMPLETED;
                // Stops the progress chain, then refreshes once so the bar shows the final
                // position.
                mHandler.removeCallbacks(mProgressUpdater);
                updateProgress();
                showController();
                if (mCompletionListener != null) {
                    // The listener expects an IMediaPlayer, so the MediaPlayer is wrapped.
                    mCompletionListener.completion(new MediaPlayerAdapter(mp));
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mStatus = STATE_ERROR;
                mLoading.setVisibility(GONE);
                showController();
                // Returning true marks the error as handled, so MediaPlayer does not call
                // onCompletion afterwards. The status stays at ERROR until the next start.
                return true;
            }
        });
        try {
            mMediaPlayer.setDataSource(path);
            if (mSurfaceHolder != null) {
                mMediaPlayer.setDisplay(mSurfaceHolder);
            }
            // Keeps the screen awake only while the player is playing to the attached surface.
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mStatus = STATE_PREPARING;
            mLoading.setVisibility(VISIBLE);
            // Preparation runs in the background and ends in onPrepared or onError.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A bad path or source fails here. The view then shows the controls with the play
            // icon, and togglePlay will try start again.
            mStatus = STATE_ERROR;
            mLoading.setVisibility(GONE);
        }
        showController();
    }

    /**
     * Pauses the playback.
     *
     * @return the position in ms, to seek back to later
     */
    public int pause() {
        if (mMediaPlayer == null) {
            return 0;
        }
        // Any state other than PLAYING leaves the player alone. The position is still returned.
        if (mStatus == STATE_PLAYING) {
            mMediaPlayer.pause();
            mStatus = STATE_PAUSED;
            mHandler.removeCallbacks(mProgressUpdater);
            updateProgress();
            showController();
        }
        // Returns 0 when there is no player or the player has no position yet.
        return currentPosition();
    }

    /**
     * Seeks to ms; before the player is prepared the seek waits until it is.
     */
    public void seekTo(int ms) {
        // MediaPlayer accepts seeks only once prepared. In any earlier state the target is stored
        // and applied in onPrepared.
        if (mMediaPlayer != null && (mStatus == STATE_PREPARED || mStatus == STATE_PLAYING
                || mStatus == STATE_PAUSED || mStatus == STATE_COMPLETED)) {
            mMediaPlayer.seekTo(ms);
            updateProgress();
        } else {
            mPendingSeek = ms;
        }
    }

    public void stop() {
        // Skips MediaPlayer.stop when the player is idle or has failed. After stop the status is
        // IDLE, so togglePlay will prepare the source again.
        if (mMediaPlayer != null && mStatus != STATE_IDLE && mStatus != STATE_ERROR) {
            mMediaPlayer.stop();
        }
        mStatus = STATE_IDLE;
        mHandler.removeCallbacks(mProgressUpdater);
        updateProgress();
    }

    /**
     * Frees the player; start plays again.
     */
    public void release() {
        // Unlike onDestroy, this keeps the handler running and shows the controls so the user can
        // start again.
        releasePlayer();
        updateProgress();
        showController();
    }

    public void onDestroy() {
        releasePlayer();
        // Removes both runnables and anything else posted to the handler, so nothing runs after
        // the view is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Gets the view ready to be started again: a playing video is paused and the controls are
     * shown.
     */
    public void OnRestStart() {
        // Does nothing to the player unless it is playing, but the spinner is hidden in every
        // case.
        pause();
        mLoading.setVisibility(GONE);
        showController();
    }

    /**
     * The player's state: one of the STATE_ constants (4 = playing).
     */
    public int VideoStatus() {
        return mStatus;
    }

    public boolean isPlay() {
        return mMediaPlayer != null && mStatus == STATE_PLAYING;
    }

    /**
     * Whether the controls may be shown.
     */
    public void setShowContoller(boolean show) {
        mShowController = show;
        if (show) {
            showController();
        } else {
            mController.setVisibility(GONE);
        }
    }

    /**
     * Follows a rotation: the full-screen switch and the video's fit.
     */
    public void onChanged(Configuration configuration) {
        // The label follows the configuration that is passed in, not the orientation that was
        // requested.
        mFullScreen.setText(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? "退出全屏" : "全屏");
        // fitSurface reads this view's size, so it runs after the current message. onSizeChanged
        // refits as well when the new size arrives.
        post(new Runnable() {
            @Override
            public void run() {
                fitSurface();
            }
        });
    }

    /**
     * Stores the position reached ("mm:ss") in Constant.VIDEO_PALY_TIME, for the watch record.
     *
     * @return the position in ms
     */
    public long getEndProgressTime() {
        int position = currentPosition();
        if (mMediaPlayer != null) {
            // The position is stored as a formatted string, for example "02:15", and only while a
            // player exists. The returned ms value comes back either way.
            Constant.VIDEO_PALY_TIME = formatTime(position);
        }
        return position;
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void togglePlay() {
        if (mStatus == STATE_PLAYING) {
            // Paused, prepared or completed goes to play. Idle or error starts the source again.
            // While preparing, the tap is ignored.
            pause();
        } else if (mStatus == STATE_PAUSED || mStatus == STATE_PREPARED || mStatus == STATE_COMPLETED) {
            play();
        } else if (mStatus != STATE_PREPARING && mPlaySource != null) {
            start(mPlaySource);
        }
    }

    private void play() {
        // Called only from onPrepared and from togglePlay in states where a player exists and is
        // prepared.
        mMediaPlayer.start();
        mStatus = STATE_PLAYING;
        // Removing the callback first keeps a single progress chain running, even if play is
        // called twice.
        mHandler.removeCallbacks(mProgressUpdater);
        mHandler.post(mProgressUpdater);
        showController();
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            // Resets the player before release. The reference is cleared so later calls see no
            // player.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mStatus = STATE_IDLE;
        mPendingSeek = -1;
        mHandler.removeCallbacks(mProgressUpdater);
        mLoading.setVisibility(GONE);
    }

    private int currentPosition() {
        // In these states the position is reported as 0 instead of being asked of the player.
        if (mMediaPlayer == null || mStatus == STATE_IDLE || mStatus == STATE_ERROR || mStatus == STATE_PREPARING) {
            return 0;
        }
        return mMediaPlayer.getCurrentPosition();
    }

    private void updateProgress() {
        int position = currentPosition();
        mSeekBar.setProgress(position);
        mCurrentTime.setText(formatTime(position));
        // The icon shows pause only while playing and play in every other state.
        mPlayButton.setImageResource(mStatus == STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /**
     * Shows the controls (if allowed); while playing they hide again after a few seconds.
     */
    private void showController() {
        // The progress is refreshed even when the controls are not allowed, so the labels stay
        // correct.
        updateProgress();
        if (!mShowController) {
            return;
        }
        mController.setVisibility(VISIBLE);
        // Any earlier hide timer is cancelled, so the delay always counts from the latest show.
        mHandler.removeCallbacks(mHideController);
        if (mStatus == STATE_PLAYING) {
            mHandler.postDelayed(mHideController, HIDE_DELAY);
        }
    }

    /**
     * Sizes the surface to the video's aspect ratio inside this view.
     */
    private void fitSurface() {
        if (mVideoWidth == 0 || mVideoHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        LayoutParams params = (LayoutParams) mSurfaceView.getLayoutParams();
        // Compares the two aspect ratios by cross-multiplying, with no division. For example, a
        // 1080×1920 view with a 1280×720 video gives 2457600 > 777600, so the width is 1080 and
        // the height is 1080×720/1280 = 607.
        if (mVideoWidth * getHeight() > getWidth() * mVideoHeight) {
            params.width = getWidth();
            params.height = getWidth() * mVideoHeight / mVideoWidth;
        } else {
            // In the taller-video case, for example, a 1920×1080 view with a 720×1280 video gives
            // a width of 1080×720/1280 = 607 and a height of 1080.
            params.width = getHeight() * mVideoWidth / mVideoHeight;
            params.height = getHeight();
        }
        mSurfaceView.setLayoutParams(params);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the new layout params go through a layout pass after the current one.
        post(new Runnable() {
            @Override
            public void run() {
                fitSurface();
            }
        });
    }

    private static String formatTime(int ms) {
        // Rounds down to whole seconds. For example, 65000 ms gives "01:05" and 3725000 ms gives
        // "1:02:05". Locale.US keeps the digits ASCII.
        int seconds = ms / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Hands a MediaPlayer to the completion listener as the IMediaPlayer it expects.
     */
    private static class MediaPlayerAdapter implements IMediaPlayer {
        /**
         * Each method forwards the call unchanged to this MediaPlayer.
         */
        private final MediaPlayer mPlayer;

        MediaPlayerAdapter(MediaPlayer player) {
            mPlayer = player;
        }

        @Override
        public void start() {
            mPlayer.start();
        }

        @Override
        public void pause() {
            mPlayer.pause();
        }

        @Override
        public void stop() {
            mPlayer.stop();
        }

        @Override
        public void release() {
            mPlayer.release();
        }

        @Override
        public boolean isPlaying() {
            return mPlayer.isPlaying();
        }

        @Override
        public long getCurrentPosition() {
            return mPlayer.getCurrentPosition();
        }

        @Override
        public long getDuration() {
            return mPlayer.getDuration();
        }
    }
}
