/*
 * Serializable wrapper around a list of RecommendUserBean entries; the list is null until setList
 * is called and is stored as the reference passed in.
 */
package com.brimemex.dls.marble.moudle.cards.recommendUser;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class RecommendUserList implements Serializable {
    private List<RecommendUserBean> list;

    public List<RecommendUserBean> getList() {
        return list;
    }

    public void setList(List<RecommendUserBean> list) {
        this.list = list;
    }
}
