/*
 * Describes one block of the rich-text post editor as a mutable Serializable record with public
 * fields. A block is either a run of text with its hint, or an image or video with its size,
 * remote or local source, thumbnail and duration. Each constructor fills its own subset: two set
 * text and hint, one sets an image url and size, and the longest sets media details. When that
 * longest one gets a missing size, it reads the size from the image at url through BitmapUtils.
 * CacheEditorBean keeps an ordered LinkedList of these blocks.
 */
package com.brimemex.dls.marble.moudle.community.bean;

import com.brimemex.dls.marble.ahcommon.rich.bean.EditSpannableString;

import app.util.BitmapUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditorBean implements Serializable {
    public int type;//上传类型
    public String source;//文字内容
    /**
     * Every constructor leaves this at "CONTENT", since none of them assigns style; only setStyle
     * or a direct write changes it.
     */
    public String style = "CONTENT";//文字类型
    public int orderIndex;
    public String url;
    public int width;//图片宽度
    public int curIndex;//当前位置
    public int height;//图片高度
    public int mediaType;//类型,图，视
    public boolean isRemote;//是否是网络url
    public String thumb;//视频缩略图
    public long duration;//视频时长
    public String localPath;//本地视频path
    /**
     * The String constructor wraps its text in a new EditSpannableString. The other constructor
     * stores the given instance as is, so it stays shared with the caller.
     */
    public EditSpannableString hint;//新增提示词
    public String localUri;//图片本地路径
    public boolean isSelectedShow;//是否是编辑态图片点中
    /**
     * Created on demand by getPostTags; none of the constructors fills it.
     */
    public List<PostTagBean> postTags;//图片标签

    public EditorBean() {
    }

    /**
     * Builds a new String each call by concatenating text onto source and replacing the field, so
     * any earlier reference to source keeps the old text.
     */
    public void append(String text) {
        source += text;
    }

    public long getDuration() {
        return duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public boolean isRemote() {
        return isRemote;
    }

    public String getStyle() {
        return style;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the int mediaType despite the is prefix; it is not a boolean test and pairs with
     * setMediaType.
     */
    public int isMediaType() {
        return mediaType;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setRemote(boolean remote) {
        isRemote = remote;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @param type       类型
     * @param source     内容
     * @param hint       提示词
     */
    public EditorBean(int type, String source, String hint) {
        // hint must be wrapped here because the field is an EditSpannableString while this
        // constructor takes plain text.
        this.type = type;
        this.source = source;
        this.hint = new EditSpannableString(hint);

    }

    /**
     * @param type       类型
     * @param source     内容
     * @param hint       提示词
     */
    public EditorBean(int type, String source, EditSpannableString hint) {
        this.type = type;
        this.source = source;
        this.hint = hint;
    }

    /**
     * 图片url
     * @param type       类型
     * @param url        图片url
     * @param width      图片width
     * @param height     图片height
     */
    public EditorBean(int type, String url, int width, int height) {
        this.type = type;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public EditorBean(int type, String url, int width, int height,int mediaType,boolean isRemote,String thumb,long duration,String localPath) {
        this.type = type;
        this.url = url;
        this.mediaType=mediaType;
        this.isRemote=isRemote;
        this.thumb=thumb;
        this.duration=duration;
        this.localPath=localPath;
        // A zero in either dimension discards both given values. For example, width 300 with
        // height 0 still ends with width and height taken from getImageDimensions(url), index 0 as
        // width and index 1 as height.
        if (width != 0 && height != 0) {
            this.width = width;
            this.height = height;
        } else {
            // 未给出尺寸时从图片读取
            int[] result = BitmapUtils.getImageDimensions(url);
            this.width = result[0];
            this.height = result[1];
        }
    }

    /**
     * Creates the list on first call, so callers can add tags to the result without a null check,
     * and every later call returns that same list.
     */
    public List<PostTagBean> getPostTags() {
        if (this.postTags == null) {
            postTags = new ArrayList<>();
        }
        return postTags;
    }
}
