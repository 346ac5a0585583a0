package com.brimemex.dls.marble.moudle.bigMap.pub.bean.recommend;

public class TimeMapRecommendNode {
}
