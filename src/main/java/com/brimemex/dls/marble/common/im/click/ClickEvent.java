/*
 * Generic click listener that receives the clicked item of type T.
 */
package com.brimemex.dls.marble.common.im.click;

/**
 * @Description 点击事件通用接口
 */
public interface ClickEvent<T> {
    void onItemClicked(T t);
}
