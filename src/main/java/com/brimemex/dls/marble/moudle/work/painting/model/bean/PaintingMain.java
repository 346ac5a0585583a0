package com.brimemex.dls.marble.moudle.work.painting.model.bean;

import java.util.List;

/** The paintings of a list. */
public class PaintingMain {

    private List<PaintingInfo> paintingInfos;

    public List<PaintingInfo> getPaintingInfos() {
        return paintingInfos;
    }

    public void setPaintingInfos(List<PaintingInfo> paintingInfos) {
        this.paintingInfos = paintingInfos;
    }
}
