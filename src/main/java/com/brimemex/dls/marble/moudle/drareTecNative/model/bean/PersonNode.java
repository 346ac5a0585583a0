/*
 * Models one person in a family graph: name, gender, id, image link, summary and an emperor flag,
 * plus children, parents and spouses lists that hold further PersonNode objects, so people are
 * linked by putting nodes into each other's lists. The hasChildren and hasParents flags are stored
 * on their own and are not derived from those lists, so callers must keep them in step.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.model.bean;

import java.util.ArrayList;

public class PersonNode {
    /**
     * Stays null until setChildren is called; the getter returns that same list, so changes made
     * to it show up in this node.
     */
    private ArrayList<PersonNode> children;
    /**
     * 性别
     */
    private String gender;
    /**
     * id
     */
    private String id;
    /**
     * 图片链接
     */
    private String imageUrl;
    /**
     * 姓名
     */
    private String name;
    private ArrayList<PersonNode> parents;
    /**
     * 配偶
     */
    private ArrayList<PersonNode> spouses;
    /**
     * 介绍
     */
    private String summary;
    /**
     * 拓展字段 是否是帝王
     */
    private boolean emperor = false;
    /**
     * Independent of the children and parents lists: setting a list never updates these flags, and
     * both start false.
     */
    private boolean hasChildren = false;
    private boolean hasParents = false;

    public PersonNode() {
    }

    public ArrayList<PersonNode> getChildren() {
        return children;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public ArrayList<PersonNode> getParents() {
        return parents;
    }

    public ArrayList<PersonNode> getSpouses() {
        return spouses;
    }

    public String getSummary() {
        return summary;
    }
    public boolean isEmperor() {
        return emperor;
    }
    public boolean isHasChildren() {
        return hasChildren;
    }

    public boolean isHasParents() {
        return hasParents;
    }

    /**
     * Keeps the caller's list reference rather than a copy; setParents and setSpouses do the same.
     */
    public void setChildren(ArrayList<PersonNode> children) {
        this.children = children;
    }

    public void setEmperor(boolean emperor) {
        this.emperor = emperor;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public void setHasParents(boolean hasParents) {
        this.hasParents = hasParents;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParents(ArrayList<PersonNode> parents) {
        this.parents = parents;
    }

    public void setSpouses(ArrayList<PersonNode> spouses) {
        this.spouses = spouses;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
