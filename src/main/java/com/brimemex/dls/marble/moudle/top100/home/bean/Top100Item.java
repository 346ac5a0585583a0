/*
 * Serializable data holder for one item on the top-100 home screen. It holds identity, title,
 * module and moduleEnum strings, presentation modes, update time, images, item count,
 * introduction, rank, content type and a nested AudioInfo2 record. Accessors store and return
 * values exactly as given, with no checks or conversions, so null and empty values pass straight
 * through. Java serialization of an item also writes every non-null object its fields reach.
 */
package com.brimemex.dls.marble.moudle.top100.home.bean;

import java.io.Serializable;
import java.util.List;

public class Top100Item implements Serializable {


    private int id;
    private String title;
    private String module;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show up through
     * this item. For Java serialization the runtime list object must itself be serializable.
     */
    private List<Integer> presentationMods;
    private String updateTime;
    private String coverImg;
    private int itemCount;
    private String introduction;
    /**
     * Null until set. When non-null, it is written together with the item during Java
     * serialization.
     */
    private AudioInfo2 audioInfo;
    /**
     * Defaults to 0 when never set; nothing in this class orders items by it or checks it for
     * duplicates.
     */
    private int rank;
    private String backgroundImg;
    private int contentType;
    /**
     * Independent of module: setting one string never changes the other.
     */
    private String moduleEnum;

    public AudioInfo2 getAudioInfo() {
        return audioInfo;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getModule() {
        return module;
    }

    public String getModuleEnum() {
        return moduleEnum;
    }

    public List<Integer> getPresentationMods() {
        return presentationMods;
    }

    public int getRank() {
        return rank;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAudioInfo(AudioInfo2 audioInfo) {
        this.audioInfo = audioInfo;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleEnum(String moduleEnum) {
        this.moduleEnum = moduleEnum;
    }

    public void setPresentationMods(List<Integer> presentationMods) {
        this.presentationMods = presentationMods;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Nested audio record held by audioInfo. It implements Serializable so a Top100Item holding
     * one can be serialized without a NotSerializableException.
     */
    public static class AudioInfo2 implements Serializable {
        private String cover;
        private String editStatus;
        private String id;
        private String linkUrl;
        /**
         * playTimes, totalItems and updatedItems are plain ints that default to 0 when never set,
         * so a stored zero cannot be told apart from a missing value.
         */
        private int playTimes;
        private String subtitle;
        private String title;
        private int totalItems;
        private int updatedItems;

        public String getCover() {
            return cover;
        }

        public String getEditStatus() {
            return editStatus;
        }

        public String getId() {
            return id;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalItems() {
            return totalItems;
        }

        public int getUpdatedItems() {
            return updatedItems;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setEditStatus(String editStatus) {
            this.editStatus = editStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPlayTimes(int playTimes) {
            this.playTimes = playTimes;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalItems(int totalItems) {
            this.totalItems = totalItems;
        }

        public void setUpdatedItems(int updatedItems) {
            this.updatedItems = updatedItems;
        }
    }
}
