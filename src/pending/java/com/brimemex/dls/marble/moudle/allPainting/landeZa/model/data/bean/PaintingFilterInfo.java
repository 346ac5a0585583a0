package com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean;

public class PaintingFilterInfo {
}
