/*
 * Immutable-at-start settings for opening an editor, assembled through the nested
 * EditorStartConfigBuilder and then copied into a Serializable object. The builder requires only
 * the editor type; its constructor presets the partition and id to "" and the cache name to
 * "DEFAULT". Every other string and object starts null, and every flag starts false. build()
 * passes the builder to the config constructor, which reads each field back through the builder's
 * getters. After construction the config has setters of its own, so later changes to it do not
 * flow back into the builder.
 */
package com.brimemex.dls.marble.ahcommon.editor.bean;

import com.brimemex.dls.marble.moudle.community.bean.TagBean;

import java.io.Serializable;

public class EditorStartConfig implements Serializable {

    /**
     * The only value the builder constructor demands; there is no check on its range here.
     */
    private int editorType;
    private String contentHint;
    private String topBarTitle;
    private boolean notShowChoseCircle;
    private boolean notShowChoseTopic;
    private String editorId;
    private String editorPartition;
    /**
     * "DEFAULT" unless the builder's setEditorCacheName replaced it.
     */
    private String editorCacheName;
    private String editorContentId;
    private boolean isNoCache;
    private String editorArgs;
    private String referer;
    private boolean isImageChoseUpdate;
    private boolean isVideoChoseUpdate;
    /**
     * For this class to serialize with a non-null value here or in circle, TagBean and
     * EditorCircle must themselves be Serializable, otherwise Java serialization throws
     * NotSerializableException.
     */
    private TagBean topicBean;
    private String activityItemId;
    private EditorCircle circle;

    /**
     * Copies all seventeen builder values. Strings and primitives are then independent of the
     * builder, while topicBean and circle still point to the same objects the builder holds.
     */
    public EditorStartConfig(EditorStartConfigBuilder builder) {
        editorType = builder.getEditorType();
        editorPartition = builder.getEditorPartition();
        editorCacheName = builder.getEditorCacheName();
        editorId = builder.getEditorId();
        activityItemId = builder.getActivityItemId();
        editorContentId = builder.getEditorContentId();
        editorArgs = builder.getEditorArgs();
        isImageChoseUpdate = builder.isImageChoseUpdate();
        isVideoChoseUpdate = builder.isVideoChoseUpdate();
        notShowChoseCircle = builder.isNotShowChoseCircle();
        circle = builder.getCircle();
        notShowChoseTopic = builder.isNotShowChoseTopic();
        topicBean = builder.getTopicBean();
        isNoCache = builder.isNoCache();
        referer = builder.getReferer();
        topBarTitle = builder.getTopBarTitle();
        contentHint = builder.getContentHint();
    }

    public int getEditorType() {
        return editorType;
    }

    public void setEditorType(int editorType) {
        this.editorType = editorType;
    }

    public String getContentHint() {
        return contentHint;
    }

    public void setContentHint(String contentHint) {
        this.contentHint = contentHint;
    }

    public boolean isNotShowChoseCircle() {
        return notShowChoseCircle;
    }

    public void setNotShowChoseCircle(boolean notShowChoseCircle) {
        this.notShowChoseCircle = notShowChoseCircle;
    }

    public boolean isNotShowChoseTopic() {
        return notShowChoseTopic;
    }


    public String getEditorId() {
        return editorId;
    }

    public void setEditorId(String editorId) {
        this.editorId = editorId;
    }

    public String getEditorPartition() {
        return editorPartition;
    }

    public void setEditorPartition(String editorPartition) {
        this.editorPartition = editorPartition;
    }

    public String getEditorCacheName() {
        return editorCacheName;
    }

    public void setEditorCacheName(String editorCacheName) {
        this.editorCacheName = editorCacheName;
    }

    public String getEditorContentId() {
        return editorContentId;
    }

    public void setEditorContentId(String editorContentId) {
        this.editorContentId = editorContentId;
    }

    public boolean isNoCache() {
        return isNoCache;
    }

    public void setNoCache(boolean noCache) {
        isNoCache = noCache;
    }

    public String getEditorArgs() {
        return editorArgs;
    }

    public void setEditorArgs(String editorArgs) {
        this.editorArgs = editorArgs;
    }

    public String getReferer() {
        return referer;
    }

    public String getTopBarTitle() {
        return topBarTitle;
    }

    public void setTopBarTitle(String topBarTitle) {
        this.topBarTitle = topBarTitle;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public boolean isImageChoseUpdate() {
        return isImageChoseUpdate;
    }

    public void setImageChoseUpdate(boolean imageChoseUpdate) {
        isImageChoseUpdate = imageChoseUpdate;
    }

    public boolean isVideoChoseUpdate() {
        return isVideoChoseUpdate;
    }

    public void setVideoChoseUpdate(boolean videoChoseUpdate) {
        isVideoChoseUpdate = videoChoseUpdate;
    }

    public void setNotShowChoseTopic(boolean notShowChoseTopic) {
        this.notShowChoseTopic = notShowChoseTopic;
    }

    public TagBean getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(TagBean topicBean) {
        this.topicBean = topicBean;
    }

    public String getActivityItemId() {
        return activityItemId;
    }

    public void setActivityItemId(String activityItemId) {
        this.activityItemId = activityItemId;
    }

    public EditorCircle getCircle() {
        return circle;
    }

    public void setCircle(EditorCircle circle) {
        this.circle = circle;
    }

    public static class EditorStartConfigBuilder {

        private int editorType;
        private String contentHint;
        private boolean notShowChoseCircle;
        private boolean notShowChoseTopic;
        private String editorId;
        private String editorPartition;
        private String editorCacheName;
        private String editorContentId;
        private boolean isNoCache;
        private String editorArgs;
        private String referer;
        private boolean isImageChoseUpdate;
        private boolean isVideoChoseUpdate;
        private TagBean topicBean;
        private String activityItemId;
        private EditorCircle circle;
        private String topBarTitle;

        /**
         * Presets non-null values for partition, id and cache name only; contentHint,
         * editorContentId, editorArgs, referer, topBarTitle, activityItemId, topicBean and circle
         * remain null.
         */
        public EditorStartConfigBuilder(int editorType) {
            this.editorPartition = "";
            this.editorCacheName = "DEFAULT";
            this.editorId = "";
            this.editorType = editorType;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public EditorStartConfig build() {
            return new EditorStartConfig(this);
        }

        public int getEditorType() {
            return editorType;
        }

        public EditorStartConfigBuilder setEditorType(int editorType) {
            this.editorType = editorType;
            return this;
        }

        public EditorCircle getCircle() {
            return circle;
        }

        public EditorStartConfigBuilder setCircle(EditorCircle circle) {
            this.circle = circle;
            return this;
        }

        public String getContentHint() {
            return contentHint;
        }

        public EditorStartConfigBuilder setContentHint(String contentHint) {
            this.contentHint = contentHint;
            return this;
        }

        public boolean isNotShowChoseCircle() {
            return notShowChoseCircle;
        }

        public EditorStartConfigBuilder setNotShowChoseCircle(boolean notShowChoseCircle) {
            this.notShowChoseCircle = notShowChoseCircle;
            return this;
        }

        public boolean isNotShowChoseTopic() {
            return notShowChoseTopic;
        }

        /**
         * Returns void, unlike most setters here, so it cannot sit inside a chained call and must
         * be a separate statement.
         */
        public void setNotShowChoseTopic(boolean notShowChoseTopic) {
            this.notShowChoseTopic = notShowChoseTopic;
        }

        public String getEditorId() {
            return editorId;
        }

        public EditorStartConfigBuilder setEditorId(String editorId) {
            this.editorId = editorId;
            return this;
        }

        public String getEditorPartition() {
            return editorPartition;
        }

        public EditorStartConfigBuilder setEditorPartition(String editorPartition) {
            this.editorPartition = editorPartition;
            return this;
        }

        public String getEditorCacheName() {
            return editorCacheName;
        }

        public EditorStartConfigBuilder setEditorCacheName(String editorCacheName) {
            this.editorCacheName = editorCacheName;
            return this;
        }

        public String getEditorContentId() {
            return editorContentId;
        }

        public EditorStartConfigBuilder setEditorContentId(String editorContentId) {
            this.editorContentId = editorContentId;
            return this;
        }

        public boolean isNoCache() {
            return isNoCache;
        }

        public EditorStartConfigBuilder setNoCache(boolean noCache) {
            isNoCache = noCache;
            return this;
        }

        public String getEditorArgs() {
            return editorArgs;
        }

        public EditorStartConfigBuilder setEditorArgs(String editorArgs) {
            this.editorArgs = editorArgs;
            return this;
        }

        public String getReferer() {
            return referer;
        }

        public EditorStartConfigBuilder setReferer(String referer) {
            this.referer = referer;
            return this;
        }

        public boolean isImageChoseUpdate() {
            return isImageChoseUpdate;
        }

        public EditorStartConfigBuilder setImageChoseUpdate(boolean imageChoseUpdate) {
            isImageChoseUpdate = imageChoseUpdate;
            return this;
        }

        public boolean isVideoChoseUpdate() {
            return isVideoChoseUpdate;
        }

        public EditorStartConfigBuilder setVideoChoseUpdate(boolean videoChoseUpdate) {
            isVideoChoseUpdate = videoChoseUpdate;
            return this;
        }

        public TagBean getTopicBean() {
            return topicBean;
        }

        public EditorStartConfigBuilder setTopicBean(TagBean topicBean) {
            this.topicBean = topicBean;
            return this;
        }

        public String getActivityItemId() {
            return activityItemId;
        }

        /**
         * Also returns void, so it too must be called on its own before build.
         */
        public void setActivityItemId(String activityItemId) {
            this.activityItemId = activityItemId;
        }

        public String getTopBarTitle() {
            return topBarTitle;
        }

        public EditorStartConfigBuilder setTopBarTitle(String topBarTitle) {
            this.topBarTitle = topBarTitle;
            return this;
        }
    }
}
