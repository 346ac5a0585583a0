package com.brimemex.dls.marble.moudle.allPainting.categoryDetails.model.bean;

public class CategoryDetailsBean {
}
