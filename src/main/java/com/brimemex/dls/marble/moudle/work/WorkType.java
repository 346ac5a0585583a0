package com.brimemex.dls.marble.moudle.work;

import java.io.Serializable;

/**
 * WorkActivity uses the ordinal as the initial tab index, so order matters.
 */
public enum WorkType implements Serializable {
    PAINTING,//绘画
    LITERATURE,//文学
    MUSIC,//音乐
    VEDIO,//影视
    INVENTION//发明
}
