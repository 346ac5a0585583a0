package com.brimemex.dls.marble.moudle.preMap.single.bean;

public class TimeLocationRecomRequest {
}
