/*
 * Data holder for a list of content entries, a hasNext flag and a boxed minCreateTime. Each
 * ContentEntry carries its ids, its audit and publish state, counters, a cover, media fields and
 * an optional nested AuthorInfo2 record. Apart from getTranscoding, which turns a missing value
 * into 0, each accessor reads or writes its field directly.
 */
package app.community;

import java.util.List;

public class ContentPage {
    /**
     * A primitive, so it is false until set; getHasNext and isHasNext both read it.
     */
    private boolean hasNext;
    /**
     * Stored by reference and null until set; code that iterates it has to handle null as well as
     * an empty list.
     */
    private List<ContentEntry> list;
    /**
     * A boxed Long, so it can be null when never set, unlike hasNext.
     */
    private Long minCreateTime;

    /**
     * Returns the primitive directly, so a page that was never filled reports false.
     */
    public boolean getHasNext() {
        return hasNext;
    }

    public List<ContentEntry> getList() {
        return list;
    }

    public Long getMinCreateTime() {
        return minCreateTime;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * Replaces the list reference; entries in the old list are not touched.
     */
    public void setList(List<ContentEntry> list) {
        this.list = list;
    }

    public void setMinCreateTime(Long minCreateTime) {
        this.minCreateTime = minCreateTime;
    }

    public static class ContentEntry {
        private String auditId;
        /**
         * A String here, while publishStatus is an int; the two status fields are independent.
         */
        private String auditStatus;
        /**
         * Null until set; nothing here creates a default author.
         */
        private AuthorInfo2 authorInfo;
        /**
         * Counters are plain ints with no bounds checks; each reads 0 until set.
         */
        private int collectNum;
        private int commentNum;
        private String cover;
        /**
         * Kept as a string; no date parsing happens in this class.
         */
        private String createTime;
        private int duration;
        private String id;
        /**
         * Under JavaBeans naming, isIsCollect and setIsCollect expose a property named isCollect,
         * matching the field; isLike works the same way.
         */
        private boolean isCollect;
        private boolean isLike;
        private int likeNum;
        private int playTimes;
        private int publishStatus;
        private String resourceType;
        private String summary;
        private String title;
        /**
         * Boxed, so it stays null until setTranscoding runs; getTranscoding reports that case as
         * 0.
         */
        private Integer transcoding;
        private int viewNum;

        public String getAuditId() {
            return auditId;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public AuthorInfo2 getAuthorInfo() {
            return authorInfo;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getCover() {
            return cover;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDuration() {
            return duration;
        }

        public String getId() {
            return id;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public int getPublishStatus() {
            return publishStatus;
        }

        public String getResourceType() {
            return resourceType;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public int getTranscoding() {
            // Unboxing null would throw, so null maps to 0: never set gives 0, and
            // setTranscoding(2) gives 2. An explicit 0 reads the same as never set.
            return transcoding == null ? 0 : transcoding;
        }

        public int getViewNum() {
            return viewNum;
        }

        public boolean isIsCollect() {
            return isCollect;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setAuditId(String auditId) {
            this.auditId = auditId;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuthorInfo(AuthorInfo2 authorInfo) {
            this.authorInfo = authorInfo;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setPlayTimes(int playTimes) {
            this.playTimes = playTimes;
        }

        public void setPublishStatus(int publishStatus) {
            this.publishStatus = publishStatus;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Autoboxes into the Integer field; nothing here can reset it to null.
         */
        public void setTranscoding(int value) {
            this.transcoding = value;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        /**
         * The author record nested inside each entry; all its fields are strings except grade and
         * id, which are ints.
         */
        public static class AuthorInfo2 {
            private String avatar;
            private String avatarFrame;
            private String background;
            private int grade;
            private int id;
            private String identification;
            private String name;
            /**
             * A plain string with no format check, stored and returned exactly as set.
             */
            private String phone;
            private String signature;

            public String getAvatar() {
                return avatar;
            }

            public String getAvatarFrame() {
                return avatarFrame;
            }

            public String getBackground() {
                return background;
            }

            public int getGrade() {
                return grade;
            }

            public int getId() {
                return id;
            }

            public String getIdentification() {
                return identification;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getSignature() {
                return signature;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setAvatarFrame(String avatarFrame) {
                this.avatarFrame = avatarFrame;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            /**
             * An int id, so values beyond the int range cannot be held here.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setIdentification(String identification) {
                this.identification = identification;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }
        }
    }
}
