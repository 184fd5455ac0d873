/*
 * Drives a download button's icon and click behaviour through state objects: each DownloadEvent
 * flag maps to a DownloadState subclass, setting a state updates the ImageView icon at once, and a
 * click is delegated to the current state, which makes one call on the caller's Callback. The
 * controller starts in Normal. Clicks in Started pause, clicks in Waiting cancel, clicks in
 * Completed call complete, and clicks in the other states start the download. Deleted, Canceled
 * and Completed leave the icon unchanged.
 */
package com.evtedor.gamelife.widget.util;

import android.widget.ImageView;

import com.evtedor.gamelife.R;

import zlc.season.rxdownload.entity.DownloadEvent;
import zlc.season.rxdownload.entity.DownloadFlag;

public class DownloadController {

    private DownloadState mState;
    private ImageView mStatus;

    public DownloadController(ImageView button) {
        mStatus = button;
        // Starting in Normal makes mState non-null before any handleClick and shows the
        // downloading icon.
        setState(new Normal());
    }

    /**
     * A state with an empty setIcon keeps whatever icon the previous state set; for example,
     * STARTED followed by COMPLETED still shows ic_down_ing.
     */
    public void setState(DownloadState state) {
        mState = state;
        mState.setIcon(mStatus);
    }

    // Maps the download event flag to the matching state
    public void setEvent(DownloadEvent event) {
        // A flag matching no case changes nothing, keeping the current state and icon.
        switch (event.getFlag()) {
            case DownloadFlag.NORMAL:
                setState(new Normal());
                break;
            case DownloadFlag.WAITING:
                setState(new Waiting());
                break;
            case DownloadFlag.STARTED:
                setState(new Started());
                break;
            case DownloadFlag.PAUSED:
                setState(new Paused());
                break;
            case DownloadFlag.CANCELED:
                setState(new Canceled());
                break;
            case DownloadFlag.COMPLETED:
                setState(new Completed());
                break;
            case DownloadFlag.FAILED:
                setState(new Failed());
                break;
            case DownloadFlag.DELETED:
                setState(new Deleted());
                break;
        }
    }

    /**
     * Exactly one Callback method runs per click, chosen by the current state; a null callback
     * fails inside that state's handleClick.
     */
    public void handleClick(Callback callback) {
        mState.handleClick(callback);
    }

    /**
     * Each state supplies only its icon and its click action and holds no fields; setEvent creates
     * a fresh instance for every event.
     */
    static abstract class DownloadState {
        abstract void setIcon(ImageView status);

        abstract void handleClick(Callback callback);
    }

    public static class Normal extends DownloadState {
        @Override
        void setIcon(ImageView status) {
            status.setImageResource(R.mipmap.ic_down_ing);
        }

        @Override
        void handleClick(Callback callback) {
            callback.startDownload();
        }
    }

    public static class Deleted extends DownloadState {
        @Override
        void setIcon(ImageView status) {

        }

        @Override
        void handleClick(Callback callback) {
            callback.startDownload();
        }
    }

    public static class Canceled extends DownloadState {
        @Override
        void setIcon(ImageView status) {

        }

        @Override
        void handleClick(Callback callback) {
            callback.startDownload();
        }
    }

    public static class Paused extends DownloadState {
        @Override
        void setIcon(ImageView status) {

            status.setImageResource(R.mipmap.ic_down_pause);
        }

        @Override
        void handleClick(Callback callback) {
            callback.startDownload();
        }
    }

    public static class Started extends DownloadState {
        @Override
        void setIcon(ImageView status) {
            status.setImageResource(R.mipmap.ic_down_ing);
        }

        @Override
        void handleClick(Callback callback) {
            callback.pauseDownload();
        }
    }

    public static class Waiting extends DownloadState {
        @Override
        void setIcon(ImageView status) {
            status.setImageResource(R.mipmap.ic_down_ing);
        }

        @Override
        void handleClick(Callback callback) {
            callback.cancelDownload();
        }
    }

    public static class Failed extends DownloadState {
        @Override
        void setIcon(ImageView status) {
            status.setImageResource(R.mipmap.ic_down_fail);
        }

        @Override
        void handleClick(Callback callback) {
            callback.startDownload();
        }
    }

    public static class Completed extends DownloadState {
        @Override
        void setIcon(ImageView status) {
        }

        @Override
        void handleClick(Callback callback) {
            callback.complete();
        }
    }

    /**
     * Implemented by the caller to carry out the actions that the states request on a click.
     */
    public interface Callback {
        void startDownload();

        void pauseDownload();

        void cancelDownload();

        void complete();
    }
}
