/*
 * Public fields describing a media player: its name, the audio and video decoder names with their
 * implementations, and a MediaMeta.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model;

public class MediaPlayerInfo {
    public String mAudioDecoder;
    public String mAudioDecoderImpl;
    public String mMediaPlayerName;
    public MediaMeta mMeta;
    public String mVideoDecoder;
    public String mVideoDecoderImpl;
}
