/*
 * Groups the player's enums for stream type, playback state, screen mode and screen orientation as
 * nested types of one holder class.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer;

public class SuperPlayerDef {

    public enum PlayerType {
        VOD,            //点播
        LIVE,           //直播
        LIVE_SHIFT,     //直播时移
    }

    /**
     * Plain constants only; the enum itself defines no order or allowed transitions between
     * states.
     */
    public enum PlayerState {
        NORMAL,
        PREPARING,      //加载中
        BUFFERING_START,//缓冲开始
        PLAYING,        //播放中
        PAUSE,          //暂停中
        AUTO_COMPLETE,  //播放完毕
        ERROR,
        LOADING,
        LOADING_END,
        END, //播放结束
    }

    public enum PlayerMode {
        WINDOW,
        FULLSCREEN,
        REVERSE_FULLSCREEN,
        FLOAT,
    }

    public enum Orientation {
        LANDSCAPE,
        REVERSE_LANDSCAPE,
        PORTRAIT,
    }
}
