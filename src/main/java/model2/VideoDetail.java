/*
 * Mutable video record holding playback, media, source, topic and audit fields, plus two nested
 * holders: AuthorInfo2 for author profile fields and PlayParam2 for play parameters. Scalar fields
 * start as empty strings or zero, so a fresh instance returns non-null values for them. authorInfo
 * and playParam start null and must be checked before use. Every setter accepts null, which is why
 * every getter is nullable.
 */
package model2;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class VideoDetail {
    public static final int $stable = 8;

    /**
     * A free-form string; no status values are checked here.
     */
    @Nullable
    private String auditStatus = "";

    /**
     * Unlike the scalar fields it starts null, so check getAuthorInfo before reading author
     * fields.
     */
    @Nullable
    private AuthorInfo2 authorInfo;

    @Nullable
    private String cover = "";

    /**
     * A boxed Integer that defaults to 0; this class does not fix its unit, and unboxing it after
     * a null was set throws NullPointerException.
     */
    @Nullable
    private Integer duration = 0;

    @Nullable
    private String fileId = "";

    /**
     * A Long, so sizes above 2^31−1 fit; auto-unboxing a null value throws NullPointerException.
     */
    @Nullable
    private Long filesize = 0L;

    /**
     * width and height default to 0, so any ratio taken from them needs a zero guard: 1920 by 1080
     * gives 16:9, but the defaults give 0/0.
     */
    @Nullable
    private Integer height = 0;

    @Nullable
    private String id = "";

    /**
     * localUrl sits beside url and sourceUrl; this class does not choose which one is used.
     */
    @Nullable
    private String localUrl = "";

    /**
     * Starts null; it gets a value only through an explicit setPlayParam call.
     */
    @Nullable
    private PlayParam2 playParam;

    @Nullable
    private String source = "";

    @Nullable
    private String sourceUrl = "";

    @Nullable
    private String summary = "";

    @Nullable
    private String title = "";

    @Nullable
    private String topicId = "";

    @Nullable
    private String topicName = "";

    @Nullable
    private String url = "";

    @Nullable
    private Integer width = 0;

    @StabilityInferred(parameters = 0)
    public static final class AuthorInfo2 {
        public static final int $stable = 8;

        @Nullable
        private String avatar = "";

        @Nullable
        private String avatarFrame = "";

        @Nullable
        private String background = "";

        @Nullable
        private Integer grade = 0;

        @Nullable
        private Integer id = 0;

        @Nullable
        private String identification = "";

        @Nullable
        private String name = "";

        @Nullable
        private String phone = "";

        @Nullable
        private String signature = "";

        @Nullable
        public final String getAvatar() {
            return this.avatar;
        }

        @Nullable
        public final String getAvatarFrame() {
            return this.avatarFrame;
        }

        @Nullable
        public final String getBackground() {
            return this.background;
        }

        @Nullable
        public final Integer getGrade() {
            return this.grade;
        }

        @Nullable
        public final Integer getId() {
            return this.id;
        }

        @Nullable
        public final String getIdentification() {
            return this.identification;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        @Nullable
        public final String getPhone() {
            return this.phone;
        }

        @Nullable
        public final String getSignature() {
            return this.signature;
        }

        public final void setAvatar(@Nullable String avatar) {
            this.avatar = avatar;
        }

        public final void setAvatarFrame(@Nullable String avatarFrame) {
            this.avatarFrame = avatarFrame;
        }

        public final void setBackground(@Nullable String background) {
            this.background = background;
        }

        public final void setGrade(@Nullable Integer grade) {
            this.grade = grade;
        }

        public final void setId(@Nullable Integer id) {
            this.id = id;
        }

        public final void setIdentification(@Nullable String identification) {
            this.identification = identification;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        public final void setPhone(@Nullable String phone) {
            this.phone = phone;
        }

        public final void setSignature(@Nullable String signature) {
            this.signature = signature;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class PlayParam2 {
        public static final int $stable = 8;

        @Nullable
        private Integer appId = 0;

        @Nullable
        private String fileId = "";

        @Nullable
        private String psign = "";

        /**
         * Defaults to 0; this class does not fix its unit.
         */
        @Nullable
        private Integer signValidDuration = 0;

        @Nullable
        public final Integer getAppId() {
            return this.appId;
        }

        @Nullable
        public final String getFileId() {
            return this.fileId;
        }

        @Nullable
        public final String getPsign() {
            return this.psign;
        }

        @Nullable
        public final Integer getSignValidDuration() {
            return this.signValidDuration;
        }

        public final void setAppId(@Nullable Integer appId) {
            this.appId = appId;
        }

        public final void setFileId(@Nullable String fileId) {
            this.fileId = fileId;
        }

        public final void setPsign(@Nullable String psign) {
            this.psign = psign;
        }

        public final void setSignValidDuration(@Nullable Integer signValidDuration) {
            this.signValidDuration = signValidDuration;
        }
    }

    /**
     * Getters return the stored reference, so a field that was set to null returns null rather
     * than its empty default.
     */
    @Nullable
    public final String getAuditStatus() {
        return this.auditStatus;
    }

    @Nullable
    public final AuthorInfo2 getAuthorInfo() {
        return this.authorInfo;
    }

    @Nullable
    public final String getCover() {
        return this.cover;
    }

    @Nullable
    public final Integer getDuration() {
        return this.duration;
    }

    @Nullable
    public final String getFileId() {
        return this.fileId;
    }

    @Nullable
    public final Long getFilesize() {
        return this.filesize;
    }

    @Nullable
    public final Integer getHeight() {
        return this.height;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getLocalUrl() {
        return this.localUrl;
    }

    @Nullable
    public final PlayParam2 getPlayParam() {
        return this.playParam;
    }

    @Nullable
    public final String getSource() {
        return this.source;
    }

    @Nullable
    public final String getSourceUrl() {
        return this.sourceUrl;
    }

    @Nullable
    public final String getSummary() {
        return this.summary;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getTopicId() {
        return this.topicId;
    }

    @Nullable
    public final String getTopicName() {
        return this.topicName;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final Integer getWidth() {
        return this.width;
    }

    public final void setAuditStatus(@Nullable String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Stores the same object it is given, so later changes to that object show through
     * getAuthorInfo.
     */
    public final void setAuthorInfo(@Nullable AuthorInfo2 authorInfo) {
        this.authorInfo = authorInfo;
    }

    public final void setCover(@Nullable String cover) {
        this.cover = cover;
    }

    public final void setDuration(@Nullable Integer duration) {
        this.duration = duration;
    }

    public final void setFileId(@Nullable String fileId) {
        this.fileId = fileId;
    }

    public final void setFilesize(@Nullable Long filesize) {
        this.filesize = filesize;
    }

    public final void setHeight(@Nullable Integer height) {
        this.height = height;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setLocalUrl(@Nullable String localUrl) {
        this.localUrl = localUrl;
    }

    public final void setPlayParam(@Nullable PlayParam2 playParam) {
        this.playParam = playParam;
    }

    public final void setSource(@Nullable String source) {
        this.source = source;
    }

    public final void setSourceUrl(@Nullable String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public final void setSummary(@Nullable String summary) {
        this.summary = summary;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setTopicId(@Nullable String topicId) {
        this.topicId = topicId;
    }

    public final void setTopicName(@Nullable String topicName) {
        this.topicName = topicName;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    public final void setWidth(@Nullable Integer width) {
        this.width = width;
    }
}
