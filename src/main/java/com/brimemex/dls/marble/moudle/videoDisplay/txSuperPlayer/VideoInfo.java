/*
 * Describes one playable video: display fields, a list of Definition streams that each pair a
 * label with a URL, index fields, a duration and VideoId and VideoIdV2 records.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer;

import he0.VideoIdV2;

import video.VideoId;

import java.util.List;

public class VideoInfo {

    //视频名称
    public String title = "";

    public String          coverUrl = "";
    //清晰度列表
    public List<Definition> definitions;
    public int              defaultIndex;
    //当前视频下标,默认值为0
    public int              index;
    // 播放时长
    public long             duration;
    public VideoId drmInfo;
    // 播放器信息, 已经弃用
    @Deprecated
    public VideoIdV2 legacyInfo;
    public static class Definition {
        // 该路流对应的描述信息，例如FHD, HD, SD
        public String label;

        //正常可以播放的url
        public String url;

        /**
         * The parameters come url first, then label, which is the reverse of the field order.
         */
        public Definition(String url, String label) {
            this.label = label;
            this.url = url;
        }

        /**
         * The no-argument form gives the default label with an empty URL.
         */
        public Definition() {
            this.label = "原画";
            this.url = "";
        }
    }
}
