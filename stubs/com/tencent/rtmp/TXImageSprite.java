// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp), which no registry serves at a version whose API
// the app calls (Maven Central has only LiteAVSDK_Professional 9.1, without startVodPlay and TXPlayInfoParams):
// only the members this app calls.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

/** Seek-bar thumbnails cut from a sprite image. The sprite is not fetched here, so no thumbnail is available. */
public class TXImageSprite {
    private String vttUrl;
    private List<String> imageUrls;

    public TXImageSprite(Context context) {
    }

    public void setVTTUrlAndImageUrls(String vttUrl, List<String> imageUrls) {
        this.vttUrl = vttUrl;
        this.imageUrls = imageUrls;
    }

    public Bitmap getThumbnail(float time) {
        return null;
    }

    public void release() {
        vttUrl = null;
        imageUrls = null;
    }
}
