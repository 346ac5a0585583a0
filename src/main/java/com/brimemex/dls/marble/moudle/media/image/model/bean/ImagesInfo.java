package com.brimemex.dls.marble.moudle.media.image.model.bean;

import java.util.List;

/** The images of a subject. */
public class ImagesInfo {

    private List<SingleImageInfo> imageInfoList;

    public List<SingleImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    public void setImageInfoList(List<SingleImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
    }
}
