/*
 * Serializable set of options for picking media: whether to compress, take video or upload, plus
 * an upload type string.
 */
package com.brimemex.dls.marble.moudle.imagepicker.media.bean;

import java.io.Serializable;

public class PickMedia implements Serializable {

    boolean isCompress;
    /**
     * Starts true while the other two flags start false, so a fresh instance reports isTakeVideo()
     * true and isCompress() and isUpload() false.
     */
    boolean isTakeVideo = true;
    boolean isUpload;

    String uploadType;

    public static final String TX_UPLOAD_TYPE = "TX_UPLOAD_TYPE";

    public String getUploadType() {
        return uploadType;
    }

    public boolean isCompress() {
        return isCompress;
    }

    public boolean isTakeVideo() {
        return isTakeVideo;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setCompress(boolean compress) {
        isCompress = compress;
    }

    public void setTakeVideo(boolean takeVideo) {
        isTakeVideo = takeVideo;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }
}
