package com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.categoryFilter;

public class FilterGroup {
}
