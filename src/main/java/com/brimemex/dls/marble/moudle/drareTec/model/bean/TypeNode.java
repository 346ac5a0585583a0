/*
 * Forms a tree of named types in which each node holds its ids and its child nodes, as kept in the
 * types list of DrareTecSelection. Unlike TypeDetail, it has no JSON annotations.
 */
package com.brimemex.dls.marble.moudle.drareTec.model.bean;

import java.util.List;

public class TypeNode {
    private List<TypeNode> childen;

    private String typeName;

    private List<String> ids;


    public List<TypeNode> getChilden() {
        return childen;
    }

    public List<String> getIds() {
        return ids;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setChilden(List<TypeNode> childen) {
        this.childen = childen;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
