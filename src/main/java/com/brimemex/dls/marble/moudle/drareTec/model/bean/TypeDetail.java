/*
 * Gives, for one entry of the type map in RelationAllData, how many entities are reached, their
 * ids, and an optional nested level of relations.
 */
package com.brimemex.dls.marble.moudle.drareTec.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

public class TypeDetail {

    /**
     * 子关系内容，如果有，就是该表型下的次级关系集合
     */
    @JSONField(name = "children")
    private Object child;

    /** 到达实体的个数 */
    @JSONField(name = "count")
    private int count;

    /** 到达该实体的所有实体Id*/
    @JSONField(name = "list")
    private List<String> ids;

    /**
     * Declared as Object and read from the JSON key children, so a caller must test its runtime
     * type before use. The id list likewise comes from the key list, not ids.
     */
    public Object getChild() {
        return child;
    }

    public int getCount() {
        return count;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setChild(Object child) {
        this.child = child;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
