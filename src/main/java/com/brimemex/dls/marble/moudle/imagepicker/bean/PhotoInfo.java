/*
 * Serializable record of one image in the picker: local path, link URL, content URI, pixel size,
 * byte size, id, whether it is chosen, and whether it is a camera or remote entry. The no-argument
 * constructor leaves both flags false, while the three-argument one marks the photo remote. A
 * decoded Bitmap is held alongside but kept out of the serialized form.
 */
package com.brimemex.dls.marble.moudle.imagepicker.bean;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.Serializable;

public class PhotoInfo  implements Serializable{
    /**
     * A fixed serialVersionUID stops Java from deriving one from the fields, so adding or removing
     * fields does not by itself make stored instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    private boolean choose = false;
    private String path;
    private String imageUrl;//图片链接地址
    private String contentUri;
    private boolean isCamera = false;// 是否是 照相机
    private boolean isImageRemote = false;// 是否为远程数据
    private int width;
    private int height;
    private long size;

    private int imageId;// 图片的id

    /**
     * Transient, so Java serialization skips it and a deserialized copy has a null bitmap until
     * setSourceBitmap is called again.
     */
    private transient Bitmap sourceBitmap;

    public PhotoInfo() {
        isImageRemote = false;
        isCamera = false;
    }

    /**
     * Sets isImageRemote to true and fills only the content URI and dimensions; path, URL, byte
     * size and id stay unset.
     */
    public PhotoInfo(String contentUri, int width, int height) {
        isCamera = false;
        this.contentUri = contentUri;
        this.width = width;
        this.height = height;
        isImageRemote = true;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public int getHeight() {
        return height;
    }

    public int getImageId() {
        return imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    public int getWidth() {
        return width;
    }

    public boolean isCamera() {
        return isCamera;
    }

    public boolean isChoose() {
        return choose;
    }

    public boolean isImageRemote() {
        return isImageRemote;
    }

    public void setCamera(boolean camera) {
        isCamera = camera;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    /**
     * Stores the Uri's string form in the same field as the String overload; a null Uri throws
     * NullPointerException.
     */
    public void setContentUri(Uri contentUri) {
        this.contentUri = contentUri.toString();
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setImageRemote(boolean remote) {
        isImageRemote = remote;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
