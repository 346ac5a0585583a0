package com.brimemex.dls.marble.moudle.net.bean;

public class MapList<T> {
}
