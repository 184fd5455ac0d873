package com.evtedor.gamelife.util.media;

import android.view.View;
import android.widget.MediaController;

/**
 * 多媒体播放控制统一界面
 */
public interface IMediaController {

    /**
     * 向多媒体控制面板设置播放器，即播放器的实现
     */
    void setMediaPlayer(MediaController.MediaPlayerControl player);

    /**
     * 设置多媒体控制面板依赖的界面控件
     */
    void setAnchorView(View view);

    /**
     * 设置多媒体控制面板是否可用
     */
    void setEnabled(boolean enabled);

    /**
     * 检查多媒体控制面板是否可见
     */
    boolean isShowing();

    /** 显示多媒体控制面板 */
    void show();

    /** 显示多媒体控制面板 */
    void show(int timeout);

    /** 显示多媒体控制面板 */
    void showOnce(View view);

    /** 隐藏多媒体控制面板 */
    void hide();

}
