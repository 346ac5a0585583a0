package com.brimemex.dls.marble.moudle.timemap.timemap.model.bean;

public class LayerInfo {
}
