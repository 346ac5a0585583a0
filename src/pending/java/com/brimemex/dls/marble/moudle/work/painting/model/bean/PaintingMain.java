package com.brimemex.dls.marble.moudle.work.painting.model.bean;

public class PaintingMain {
}
