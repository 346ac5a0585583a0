/*
 * Generic click listener that receives the clicked item and its index.
 */
package com.brimemex.dls.marble.common.im.click;

/**
 * @Description 带位置的点击事件的点击事件通用接口
 */
public interface ItemClickEvent<T> {
    void onItemClicked(T t, int index);
}
