package com.brimemex.dls.marble.common.im.utils;

/**
 * Empty final class with only a public no-argument constructor.
 */
public final class ImUtilsStub {
    public ImUtilsStub() {
        super();
    }
}
