/*
 * Forwards an album video click to the listener, filling in defaults chosen by mask bits: bit 4
 * replaces extra, bit 8 sets autoPlay to false and bit 16 sets fromAlbum to FALSE. albumId and
 * videoId are always passed as given. A non-null handler causes an exception before the listener
 * is called.
 */
package com.brimemex.dls.marble.moudle.stairs.ui;

public final class StairVideoIntroductionKt {
    // 带默认参数的调用：mask 的位表示哪些参数取默认值
    public static void onAlbumVideoItemClick$default(StairVideoIntroductionFragment.OnSelectListener listener, String albumId, String videoId, String extra, boolean autoPlay, Boolean fromAlbum, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 4) != 0) {
                extra = "";
            }
            if ((mask & 8) != 0) {
                autoPlay = false;
            }
            if ((mask & 16) != 0) {
                fromAlbum = Boolean.FALSE;
            }
            listener.onAlbumVideoItemClick(albumId, videoId, extra, autoPlay, fromAlbum);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAlbumVideoItemClick");
    }
}
