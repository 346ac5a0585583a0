/*
 * Holds one block of the editor's content in a single mutable object, with viewType telling the
 * kinds apart: text keeps a SpannableStringBuilder source and a cursor, images keep url and size,
 * and videos also keep a thumb, a duration, a local path and an isRemote flag. The static
 * factories fill only the fields of their own kind and leave the rest at defaults. The image and
 * video factories ask BitmapUtils.getImageDimensions for the size whenever either given dimension
 * is zero.
 */
package com.brimemex.dls.marble.ahcommon.editor.bean;

import android.text.SpannableStringBuilder;

import app.util.BitmapUtils;

import com.brimemex.dls.marble.moudle.community.bean.PostTagBean;

import java.util.List;

public class EditorItem {

    public int viewType;
    public String style = "CONTENT";

    public List<EditorTextStyle> styleType;
    public SpannableStringBuilder source;
    public int curCursor;

    public String url;
    public int width;
    public int height;

    public boolean isRemote;

    public String thumb;

    public long duration;

    public String localPath;

    public int orderIndex;

    public boolean isSelectedShow;

    public List<PostTagBean> postTags;

    public boolean isEnlargeStatus = true;


    /**
     * 创建图片类型的EditorItem
     */
    public static EditorItem newImageEditorItem(int viewType, String url, int width, int height) {
        EditorItem item = new EditorItem(viewType);
        item.url = url;

        // A single zero is enough to trigger the lookup. Width 720 with height 0 replaces both
        // values with size[0] and size[1].
        if (width == 0 || height == 0) {
            // 未给出宽高时从图片读取
            int[] size = BitmapUtils.getImageDimensions(url);
            item.width = size[0];
            item.height = size[1];
        } else {
            item.width = width;
            item.height = height;
        }
        return item;
    }

    /**
     * 创建文字类型的EditorItem
     */
    public static EditorItem newTextEditorItem(int viewType) {
        return new EditorItem(viewType);
    }

    /**
     * 创建文字类型的EditorItem
     */
    public static EditorItem newTextEditorItem(int viewType, SpannableStringBuilder source) {
        EditorItem item = new EditorItem(viewType);
        item.source = source;
        return item;
    }


    public EditorItem(int viewType) {
        this.viewType = viewType;
    }

    public EditorItem() {
    }


    /**
     * thumid is stored in url and is also the path used for the size lookup, while thumb is stored
     * separately.
     */
    public static EditorItem newVideoEditorItem(int viewType, String thumid, int width, int height, boolean remote, String thumb, long duration, String localPath) {
        EditorItem item = new EditorItem(viewType);
        item.viewType = viewType;
        item.url = thumid;
        item.isRemote = remote;
        item.thumb = thumb;
        item.duration = duration;
        item.localPath = localPath;

        if (width == 0 || height == 0) {
            int[] size = BitmapUtils.getImageDimensions(thumid);
            item.width = size[0];
            item.height = size[1];
        } else {
            item.width = width;
            item.height = height;
        }
        return item;
    }
}
