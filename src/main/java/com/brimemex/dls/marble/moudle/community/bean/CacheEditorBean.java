/*
 * Pairs an ordered LinkedList of EditorBean blocks with an isNotEditable flag as one Serializable
 * value. Both fields are public and also have accessors, so direct writes and setter calls change
 * the same state. The list is held by reference, not copied.
 */
package com.brimemex.dls.marble.moudle.community.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class CacheEditorBean implements Serializable {

    public boolean isNotEditable;//当是编辑态 setNotEditable(true) 不可编辑
    public LinkedList<EditorBean> list;

    public CacheEditorBean() {
    }

    public LinkedList<EditorBean> getList() {
        return list;
    }

    public boolean isNotEditable() {
        return isNotEditable;
    }

    public void setList(LinkedList<EditorBean> list) {
        this.list = list;
    }

    public void setNotEditable(boolean notEditable) {
        isNotEditable = notEditable;
    }

    public CacheEditorBean(boolean isNotEditable, LinkedList<EditorBean> list) {
        this.isNotEditable = isNotEditable;
        this.list = list;
    }
}
