/*
 * Groups the full photo list, the chosen photos and a flag for sending original images, so they
 * travel as one object.
 */
package com.brimemex.dls.marble.moudle.imagepicker.bean;

import java.util.List;

public class PhotoSelection {
    List<PhotoInfo> list;
    boolean isSendOriginalImage;
    List<PhotoInfo> selectList;

    /**
     * The lists are kept as passed, not copied, so later changes to them show through the getters.
     */
    public PhotoSelection(List<PhotoInfo> list, boolean isSendOriginalImage, List<PhotoInfo> selectList) {
        this.list = list;
        this.isSendOriginalImage = isSendOriginalImage;
        this.selectList = selectList;
    }

    public List<PhotoInfo> getList() {
        return list;
    }

    public List<PhotoInfo> getSelectList() {
        return selectList;
    }

    public boolean isSendOriginalImage() {
        return isSendOriginalImage;
    }

    public void setList(List<PhotoInfo> list) {
        this.list = list;
    }

    public void setSelectList(List<PhotoInfo> selectList) {
        this.selectList = selectList;
    }

    public void setSendOriginalImage(boolean sendOriginalImage) {
        isSendOriginalImage = sendOriginalImage;
    }
}
