/*
 * Serializable container for editor content: an ordered LinkedList of EditorItem plus an optional
 * title.
 */
package com.brimemex.dls.marble.ahcommon.editor.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class EditorContentBean implements Serializable {
    String title;
    LinkedList<EditorItem> list;

    public EditorContentBean(LinkedList<EditorItem> list) {
        // Stores the caller's list itself, not a copy, so later changes through either reference
        // are shared.
        this.list = list;
    }

    public LinkedList<EditorItem> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(LinkedList<EditorItem> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves both list and title null.
     */
    public EditorContentBean() {
    }
}
