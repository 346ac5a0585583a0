/*
 * Holds one page of post summaries: the page number, page size, a timestamp, an isLast flag and
 * the content list. PostSummary, nested inside, holds a single post's author data, partition,
 * title, counters and a list of PostBlock entries used as images. All fields are plain properties
 * with no cross-checks; for example, nothing ties size to the actual length of content.
 */
package com.brimemex.dls.marble.moudle.community.bean;

import java.util.List;

public class PostPage {
    private int page;
    private int size;
    /**
     * Kept as a long, not an int. It is zero until set, so a fresh page cannot be told apart from
     * one whose source sent zero.
     */
    private long timestamp;

    /**
     * Exposed through isLast and setLast rather than getIsLast/setIsLast, so bean-style mappers
     * see the property as last. Renaming either accessor changes that name.
     */
    private boolean isLast;

    /**
     * Null until setContent is called. An empty page and an unset page therefore look different:
     * an empty list versus null.
     */
    private List<PostSummary> content;


    public List<PostSummary> getContent() {
        return content;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setContent(List<PostSummary> content) {
        this.content = content;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Summary of one post for list display. The author is identified by authorId with authorName
     * and authorAvatar shown alongside, and the int counters default to zero.
     */
    public static class PostSummary{
        private String id;
        private String authorId;
        private String authorAvatar;
        private String authorName;
        private String partition;
        private String title;
        private int contentNum;
        private int grade;
        private int fansNum;
        private int relationType;
        /**
         * Reuses PostBlock for images, so each entry carries a type and a url and may carry thumb,
         * width and height as well.
         */
        private List<PostBlock> images;

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public String getAuthorId() {
            return authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public int getContentNum() {
            return contentNum;
        }

        public int getFansNum() {
            return fansNum;
        }

        public int getGrade() {
            return grade;
        }

        public String getId() {
            return id;
        }

        public List<PostBlock> getImages() {
            return images;
        }

        public String getPartition() {
            return partition;
        }

        public int getRelationType() {
            return relationType;
        }

        public String getTitle() {
            return title;
        }

        public void setAuthorAvatar(String authorAvatar) {
            this.authorAvatar = authorAvatar;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setContentNum(int contentNum) {
            this.contentNum = contentNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImages(List<PostBlock> images) {
            this.images = images;
        }

        public void setPartition(String partition) {
            this.partition = partition;
        }

        public void setRelationType(int relationType) {
            this.relationType = relationType;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
