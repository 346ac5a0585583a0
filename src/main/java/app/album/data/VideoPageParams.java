/*
 * Carries a page name, album id and current video id, plus whether that video is available, as a
 * mutable bean. The three strings start empty and videoIdAvailable starts true, so a fresh
 * instance reads as available with no ids; each setter also accepts null, which replaces those
 * starting values.
 */
package app.album.data;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class VideoPageParams {
    public static final int $stable = 8;

    //页面名称
    @Nullable
    private String pageName = "";

    //当前播放的视频ID
    @Nullable
    private String videoId = "";

    //专辑ID
    @Nullable
    private String albumId = "";

    //当前播放的视频是否可用
    @Nullable
    private Boolean videoIdAvailable = true;

    //获取专辑ID
    @Nullable
    public final String getAlbumId() {
        return this.albumId;
    }

    //获取页面名称
    @Nullable
    public final String getPageName() {
        return this.pageName;
    }

    //获取当前播放的视频ID
    @Nullable
    public final String getVideoId() {
        return this.videoId;
    }

    //获取当前播放的视频是否可用
    @Nullable
    public final Boolean getVideoIdAvailable() {
        // True by default, so true alone does not show that a video id was ever set.
        return this.videoIdAvailable;
    }

    //设置专辑ID
    public final void setAlbumId(@Nullable String albumId) {
        this.albumId = albumId;
    }

    //设置页面名称
    public final void setPageName(@Nullable String pageName) {
        this.pageName = pageName;
    }

    //设置当前播放的视频ID
    public final void setVideoId(@Nullable String videoId) {
        this.videoId = videoId;
    }

    //设置当前播放的视频是否可用
    public final void setVideoIdAvailable(@Nullable Boolean videoIdAvailable) {
        this.videoIdAvailable = videoIdAvailable;
    }
}
