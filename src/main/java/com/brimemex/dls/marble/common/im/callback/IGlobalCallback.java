/*
 * Single-method generic callback that hands one value of type T to its implementer.
 */
package com.brimemex.dls.marble.common.im.callback;

/**
 * @Description IM全局事件的回调接口
 */
public interface IGlobalCallback<T> {
    void executeCallback(T message);
}
