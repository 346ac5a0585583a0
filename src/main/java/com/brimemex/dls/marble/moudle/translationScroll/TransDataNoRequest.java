/*
 * TransData whose list is fixed at construction. Its requester always reports no more data and
 * answers any request at once, on the calling thread, with an empty list. Each getDataRequester
 * call returns a new requester object.
 */
package com.brimemex.dls.marble.moudle.translationScroll;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class TransDataNoRequest<T> extends TransData<T> implements Serializable {
    public TransDataNoRequest(ArrayList<T> list, int position) {
        setData(list);
        setPosition(position);
    }

    @Override
    public DataRequester<T> getDataRequester() {
        return new DataRequester<T>() {
            //加载下一条的回调
            @Override
            public void requestNextData(int position,DataCallback<T> dataCallback) {
                dataCallback.onDataLoaded(Collections.emptyList());
            }

            //没有下一条
            @Override
            public boolean hasMoreData() {
                return false;
            }
        };
    }
}
