package com.brimemex.dls.marble.moudle.share.social.media;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import app.share.ShareListener;

import app.image.BitmapLoader;

import java.io.File;

/**
 * 分享的基本数据
 */
public class ShareMedia {
    /**
     * Kind of content being shared; which other fields matter depends on this value.
     */
    public enum TYPE{
        TEXT,IMAGE,MUSIC,VIDEO,WEB,FILE
    }


    //分享类型
    public TYPE type;
    // 标题
    public String title;
    // 描述
    public String description;
    // 缩略图
    public Bitmap thumbnail;
    //网页链接
    public String webUrl;
    //视频链接
    public String videoUrl;
    //文字内容
    public String text;
    //音乐链接
    public String musicUrl;
    //图片数据
    public BitmapLoader imageObject;
    //文件对象
    public File file;
    //文件对应的bitmap
    public Bitmap bitmap;

    //分享回调观察者
    public ShareListener extra;
    // 审核状态（"WAIT"、"IGNORE" 时不能分享）
    public String state;

    public String getState() {
        return state;
    }

    /**
     * Entry point for building a ShareMedia; type is fixed here and has no setter on the builder.
     */
    public static Builder builder(TYPE type){
        return  new Builder(type);
    }

    public String getText() {
        return text;
    }

    public File getFile() {
        return file;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public BitmapLoader getImageObject() {
        return imageObject;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public TYPE getType() {
        return type;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


    public void setImageObject(BitmapLoader imageObject) {
        this.imageObject = imageObject;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }


    /**
     * Collects share fields before build; fields not set keep the defaults from the constructor
     * below.
     */
    public static class Builder{


        //分享类型
        public TYPE type;
        // 标题
        public String title;
        // 描述
        public String description;
        //网页链接
        public String webUrl;
        //视频链接
        public String videoUrl;
        //文字内容
        public String text;
        //音乐链接
        public String musicUrl;
        //图片数据
        public BitmapLoader imageObject;
        //图片数据
        public Bitmap bitmap;
        //文件对象
        public File file;
        //分享回调观察者
        public ShareListener extra;

        /**
         * Defaults: title, text, webUrl and description are empty strings; imageObject, bitmap and
         * extra are null; musicUrl is a fixed non-empty URL; videoUrl and file stay null.
         */
        public Builder (TYPE type){
            this.type = type;
            this.title ="";
            this.text = "";
            this.imageObject = null;
            this.webUrl = "";
            this.description = "";
            this.bitmap = null;
            this.musicUrl = "https://www.app.example";
            this.extra = null;
        }

        public Builder text(String text){
            // Null or empty text becomes a single space, so after this call text is never empty;
            // without the call it stays "".
            if(TextUtils.isEmpty(text)){
                this.text = " ";
            }else{
                this.text = text;
            }
            return this;
        }


        public Builder file(File file){
            this.file = file;
            return this;
        }

        public Builder bitmap(Bitmap bitmap){
            this.bitmap = bitmap;
            return this;
        }

        public Builder videoUrl(String videoUrl){
            this.videoUrl = videoUrl;
            return this;
        }

        public Builder webUrl(String webUrl){
            this.webUrl = webUrl;
            return this;
        }

        /**
         * All image overloads write the same imageObject field, so the last call wins.
         */
        public Builder image(Bitmap bitmap){
            this.imageObject = BitmapLoader.fromBitmap(bitmap);
            return this;
        }

        public Builder image(String url){
            // Passes 0 where a drawable resource id is expected for the placeholder.
            this.imageObject = BitmapLoader.fromUrl(url,0);
            return this;
        }

        public Builder image(String url,@DrawableRes int placeHolder){
            this.imageObject = BitmapLoader.fromUrl(url,placeHolder);
            return this;
        }
        public Builder description(String description){
            this.description = description;
            return this;
        }

        public Builder title(String title){
            this.title = title;
            return this;
        }


        /**
         * Replaces the non-empty default; passing null stores null.
         */
        public Builder musicUrl(String musicUrl){
            this.musicUrl = musicUrl;
            return this;
        }

        /**
         * Each call makes a new ShareMedia from the current builder state.
         */
        public ShareMedia build(){
            return new ShareMedia(this);
        }

        /**
         * Static readers used by ShareMedia(Builder) to copy fields out of the builder.
         */
        public static TYPE getType(Builder builder){
            return builder.type;
        }

        public static String getText(Builder builder){
            return builder.text;
        }

        public static File getFile(Builder builder){
            return builder.file;
        }

        public static Bitmap getBitmap(Builder builder){
            return builder.bitmap;
        }

        public static String getVideoUrl(Builder builder){
            return builder.videoUrl;
        }

        public static String getWebUrl(Builder builder){
            return builder.webUrl;
        }

        public static BitmapLoader getImageObject(Builder builder){
            return builder.imageObject;
        }

        public static String getTitle(Builder builder){
            return builder.title;
        }

        public static String getMusicUrl(Builder builder){
            return builder.musicUrl;
        }

        public static String getDescription(Builder builder){
            return builder.description;
        }

    }



    /**
     * thumbnail and extra are not copied here and start null; set thumbnail on the built object
     * through setThumbnail.
     */
    public ShareMedia (Builder builder){
        this.type = Builder.getType(builder);
        this.title = Builder.getTitle(builder);
        this.text = Builder.getText(builder);
        this.imageObject =  Builder.getImageObject(builder);
        this.description = Builder.getDescription(builder);
        this.bitmap = Builder.getBitmap(builder);
        this.webUrl = Builder.getWebUrl(builder);
        this.musicUrl = Builder.getMusicUrl(builder);
        this.videoUrl = Builder.getVideoUrl(builder);
        this.file = Builder.getFile(builder);

    }
}
