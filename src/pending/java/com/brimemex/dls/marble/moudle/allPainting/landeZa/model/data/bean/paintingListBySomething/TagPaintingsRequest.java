package com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.paintingListBySomething;

public class TagPaintingsRequest {
}
