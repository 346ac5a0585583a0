/*
 * Describes one block of a post to be published, a text run, an image or a video, tagged by a type
 * string. The static factories newText, newImage and newVideo set type to "TEXT", "IMAGE" or
 * "VIDEO" and fill only the fields that kind of block uses. The public constructors instead take
 * the type from the caller; the seven- and eight-argument ones delegate to the six-argument one
 * and then add index, or thumb and duration. Width, height and duration are boxed, so fields a
 * block does not use stay null.
 */
package com.brimemex.dls.marble.moudle.community.bean;

import com.brimemex.dls.marble.ahcommon.editor.bean.EditorTextStyle;

import java.io.Serializable;
import java.util.List;

/**
 * desc : 发帖的内容item
 */

public class PostContentItem implements Serializable{

    /**
     * 编辑内容，视频是URL
     */
    String url;

    /**
     * 编辑的文字，视频是名字, 文字是源字符串, 可以直接上传
     */
    String text;

    /**
     * 视频宽度，image宽度
     */
    Integer width;

    /**
     * 视频高度，image高度
     */
    Integer height;

    /**
     * 视频封面
     */
    String thumb;

    /**
     * 视频时长
     */
    Long duration;

    /**
     * 内容编辑类型
     */
    String type;

    /**
     * 文字样式， 头，或者普通内容
     */
    String style;

    /**
     * 上传前index
     */
    String index;

    /**
     * 适配模式：
     * 默认为空：
     */
    String imageZoom;           //默认为空
    /**
     * No factory or constructor fills this; only setPostTags does, so it is null until then.
     */
    List<PostTagBean> postTags;
    List<EditorTextStyle> styleTypes;//文字样式，多个样式


    /**
     * Returns the boxed value without unboxing, so it gives null for items that never set a
     * duration, such as text and image items.
     */
    public Long getDuration() {
        return duration;
    }

    /**
     * Unboxes the Integer field, so call it only on items whose height was set. Items from
     * newText, the single-argument constructor or the no-argument constructor leave it null, and
     * unboxing null throws NullPointerException.
     */
    public int getHeight() {
        return height;
    }


    public String getImageZoom() {
        return imageZoom;
    }

    public String getIndex() {
        return index;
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

    /**
     * Unboxes width the same way getHeight unboxes height, with the same NullPointerException when
     * width was never set.
     */
    public int getWidth() {
        return width;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    /**
     * Autoboxes the int, so once this is called getHeight can no longer hit a null.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageZoom(String imageZoom) {
        this.imageZoom = imageZoom;
    }

    public void setIndex(String index) {
        this.index = index;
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
     * Sets only type, leaving width and height null until their setters run.
     */
    public PostContentItem(String type) {
        this.type = type;
    }

    /**
     * The String parameter named styleTypes is stored in style and the list in styleTypes, while
     * url, width, height and duration stay null. Example: newText("Hi", "CONTENT", "0", styles)
     * gives type TEXT, text Hi, style CONTENT and index 0.
     */
    public static PostContentItem newText(String content, String styleTypes, String index
            , List<EditorTextStyle> list) {
        PostContentItem item = new PostContentItem("TEXT");
        item.text = content;
        item.style = styleTypes;
        item.index = index;
        item.styleTypes = list;
        return item;
    }

    /**
     * content goes into text. style and index stay null, so an image item that needs an index must
     * get it afterwards through setIndex.
     */
    public static PostContentItem newImage(String imgUrl, String content, int width
            , int height,String imageZoom) {
        PostContentItem item = new PostContentItem("IMAGE");
        item.url = imgUrl;
        item.text = content;
        item.width = width;
        item.height = height;
        item.imageZoom = imageZoom;
        return item;
    }

    /**
     * localPath is stored in text and imgUrl in thumb, so getText on a video item returns the
     * local path. The long duration is boxed on assignment.
     */
    public static PostContentItem newVideo(String videUrl, String localPath, int width
            , int height, long duration, String imgUrl) {
        PostContentItem item = new PostContentItem("VIDEO");
        item.url = videUrl;
        item.text = localPath;
        item.width = width;
        item.height = height;
        item.duration = duration;
        item.thumb = imgUrl;
        return item;
    }

    /**
     * Delegates to the six-argument constructor, then adds index; thumb and duration stay null.
     */
    public PostContentItem(String type, String style, String text, String url, int width, int height, String index) {
        this(type, style, text, url, width, height);
        this.index = index;
    }

    /**
     * Delegates to the six-argument constructor, then adds thumb and duration; a null duration is
     * stored as null, and index stays null.
     */
    public PostContentItem(String type, String style, String text, String url, int width, int height, String thumb, Long duration) {
        this(type, style, text, url, width, height);
        this.thumb = thumb;
        this.duration = duration;
    }

    public PostContentItem(String type, String style, String text, String url, int width, int height) {
        this.type = type;
        this.style = style;
        this.text = text;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /**
     * Leaves every field null, type included, so every getter that returns a boxed or String value
     * gives null until it is set.
     */
    public PostContentItem() {
    }
}
