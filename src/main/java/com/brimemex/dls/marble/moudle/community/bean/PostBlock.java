/*
 * Describes one block of a post's content. The type field is meant to hold a BlockType constant
 * (TEXT, IMAGE or VIDEO), and style a BlockStyle constant. Text blocks carry text plus styleTypes,
 * linkItems and postTags for spans inside it. Media blocks use url, thumb, width, height and
 * duration. All of this is set through setters; nothing here checks that the fields match the
 * chosen type.
 */
package com.brimemex.dls.marble.moudle.community.bean;

import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkItem;
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorTextStyle;

import java.util.ArrayList;
import java.util.List;

public class PostBlock {

    private String type;
    private String text;
    /**
     * Position of the block kept as a String, not a number, so any ordering by it is up to the
     * caller.
     */
    private String index;
    private String imageZoom;
    private String style;
    private String url,thumb;
    /**
     * Both sizes default to zero, and duration to 0.0, until set, so callers computing an aspect
     * ratio from them must guard against a zero height.
     */
    private int width,height;
    private double duration;
    private List<EditorTextStyle> styleTypes;
    /**
     * The only list that starts non-null: getLinkItems returns an empty list on a fresh block, but
     * setLinkItems(null) replaces it, and later reads then return null.
     */
    private List<LinkItem> linkItems = new ArrayList<>();
    /**
     * Starts null, as does styleTypes, so callers must null-check both lists before iterating.
     */
    private List<PostTagBean> postTags;

    public double getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public String getImageZoom() {
        return imageZoom;
    }

    public String getIndex() {
        return index;
    }

    public List<LinkItem> getLinkItems() {
        return linkItems;
    }

    public List<PostTagBean> getPostTags() {
        return postTags;
    }

    public String getStyle() {
        return style;
    }

    public List<EditorTextStyle> getStyleTypes() {
        return styleTypes;
    }

    public String getText() {
        return text;
    }

    public String getThumb() {
        return thumb;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageZoom(String imageZoom) {
        this.imageZoom = imageZoom;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setLinkItems(List<LinkItem> linkItems) {
        this.linkItems = linkItems;
    }

    public void setPostTags(List<PostTagBean> postTags) {
        this.postTags = postTags;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setStyleTypes(List<EditorTextStyle> styleTypes) {
        this.styleTypes = styleTypes;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }


    /**
     * String values for the style field: the HEADER and H1/H2 levels, the UL and OL list forms,
     * and REFER. Comparisons should use equals, since the field is a plain String.
     */
    public static class BlockStyle{
        public static final String HEADER="HEADER";
        public static final String H1="H1";
        public static final String H2="H2";
        public static final String UL="UL";
        public static final String OL="OL";
        public static final String REFER="REFER";
    }

    /**
     * String values for the type field, naming which of the text or media fields a block carries.
     */
    public static class BlockType{
        public static final String TEXT="TEXT";
        public static final String IMAGE="IMAGE";
        public static final String VIDEO="VIDEO";
    }
}
