/*
 * Base for data fed to a translation scroll. It holds a list of elements and a current index. Each
 * subclass supplies a DataRequester, which asks for more elements at a given position, reports
 * whether more exist and hands results back through a DataCallback. The position is never checked
 * against the list size, so it can be negative or point past the end.
 */
package com.brimemex.dls.marble.moudle.translationScroll;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 翻译滚动的数据
 */
public abstract class TransData<T> implements Serializable {

    private ArrayList<T> data;
    private int position;  //当前在第几个元素

    public ArrayList<T> getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public void setData(ArrayList<T> data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 由子类实现
     */
    public abstract DataRequester<T> getDataRequester();

    public interface DataRequester<T> {
        /**
         * 请求下一条数据
         *
         * @param dataCallback 数据回调
         */
        void requestNextData(int position, DataCallback<T> dataCallback);

        /**
         * 是否有下一条数据
         */
        boolean hasMoreData();
    }

    public interface DataCallback<T> {
        /**
         * 数据加载完成回调
         *
         * @param data 数据
         */
        void onDataLoaded(List<T> data);
    }
}
