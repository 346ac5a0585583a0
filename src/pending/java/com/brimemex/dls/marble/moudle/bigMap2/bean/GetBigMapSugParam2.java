package com.brimemex.dls.marble.moudle.bigMap2.bean;

public class GetBigMapSugParam2 {
}
