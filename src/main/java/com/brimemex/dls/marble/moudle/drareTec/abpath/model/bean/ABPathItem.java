/*
 * Wraps either a relation or an entry node as one list entry. Each constructor sets only its own
 * field plus a matching type tag, so callers check getType before reading a getter, and the other
 * getter returns null.
 */
package com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean;

public class ABPathItem {
    public static final int TYPE_RELATION = 1;// 关系
    public static final int TYPE_ENTRYNODE = 2;// 节点

    private ABPathResult.ABPathEdge.ABPathRelation allRelationsBean;
    private EntryNode entryNode;
    private int type;

    public ABPathItem(ABPathResult.ABPathEdge.ABPathRelation allRelationsBean) {
        this.type = TYPE_RELATION;
        this.allRelationsBean = allRelationsBean;
    }

    public ABPathItem(EntryNode entryNode) {
        this.type = TYPE_ENTRYNODE;
        this.entryNode = entryNode;
    }

    public ABPathResult.ABPathEdge.ABPathRelation getAllRelationsBean() {
        return allRelationsBean;
    }

    public EntryNode getEntryNode() {
        return entryNode;
    }

    public int getType() {
        return type;
    }
}
