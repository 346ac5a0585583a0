/*
 * Holds playback settings as public mutable fields on one shared instance, which is created when
 * InstanceHolder is first used and returned by getInstance. A change made through getInstance is
 * seen by every other reader of that instance.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer;

/**
 * 配置类，包含一些播放相关的配置项
 */
public class SuperPlayerConfig {

    public static SuperPlayerConfig getInstance() {
        return InstanceHolder.getInstance();
    }
    // 渲染模式
    public int  renderMode        = 1;

    // 缓冲时长，单位秒
    public int      bufferSeconds  = 5;

    // 是否开启自动播放
    public boolean autoPlay = true;

    //是否开启缓存
    public boolean enableCache = true;

    // 直播时移 host
    public String timeshiftHost = "liteavapp.timeshift.qcloud.com";

    //窗口模式下的默认位置和尺寸
    public PlayerRect previewRect = new PlayerRect(0, 0, 810, 540);

    /**
     * Plain mutable rectangle; the no-argument constructor leaves all four values at 0.
     */
    public static final class PlayerRect {
        public int x, y, width, height;
        public PlayerRect(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
        public PlayerRect() {
        }
    }

    /**
     * 基于IODH实现的单例模式
     */
    public static class InstanceHolder {
        /**
         * Initialised when the holder class is first loaded, which happens on the first
         * getInstance call.
         */
        public static SuperPlayerConfig INSTANCE = new SuperPlayerConfig();
        public static SuperPlayerConfig getInstance(){
            return INSTANCE;
        }
    }

}
