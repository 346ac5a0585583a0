package com.brimemex.dls.marble.moudle.media.image.model.bean;

public class ImagesInfo {
}
