/*
 * Holds a circle summary for the homepage: member count, the latest post, cover, id, title and
 * recent joiners' avatars, with the post itself in the nested CirclePost. Both classes are plain
 * accessors with no checks. Setters keep the given list or post object itself, so later changes
 * made through the caller's reference show up here.
 */
package com.brimemex.dls.marble.moudle.homepage.homepage.model.bean;

import java.util.List;

public class CircleInfo2 {
    //圈子的成员数量
    private int circeMemberCount;
    //圈子最新的动态
    private CirclePost circePost;
    //圈子的封面
    private String circleAvatar;
    //圈子的id
    private int circleId;
    //圈子的标题
    private String circleName;
    /*
     *  最新加入的成员的头像
     */
    private List<String> recentJoinerAvatar;

    /**
     * Accessor names carry the fields' circe spelling, so renaming a field means renaming its
     * getter and setter too, or the bean property names stop matching.
     */
    public int getCirceMemberCount() {
        return circeMemberCount;
    }
    public CirclePost getCircePost() {
        return circePost;
    }
    public String getCircleAvatar() {
        return circleAvatar;
    }
    public int getCircleId() {
        return circleId;
    }
    public String getCircleName() {
        return circleName;
    }
    /**
     * Returns the stored list itself, not a copy; it stays null until setRecentJoinerAvatar is
     * called.
     */
    public List<String> getRecentJoinerAvatar() {
        return recentJoinerAvatar;
    }
    public void setCirceMemberCount(int circeMemberCount) {
        this.circeMemberCount = circeMemberCount;
    }
    public void setCircePost(CirclePost circePost) {
        this.circePost = circePost;
    }
    public void setCircleAvatar(String circleAvatar) {
        this.circleAvatar = circleAvatar;
    }
    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }
    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }
    public void setRecentJoinerAvatar(List<String> recentJoinerAvatar) {
        this.recentJoinerAvatar = recentJoinerAvatar;
    }

    /**
     * Static nested, so a CirclePost can be created without a CircleInfo2, e.g. new
     * CircleInfo2.CirclePost().
     */
    public static class CirclePost {
        //动态的评论数量
        private int commentNum;
        //动态的id
        private String id;
        //最新评论的时间
        private String lastCommentTime;
        //动态的点赞数量
        private int likeNum;
        //动态对应的跳转
        private String linkURL;
        //动态的总结
        private String summary;
        //动态的标题
        private String title;
        /**
         * Counts are int, so a count never set reads as 0 and cannot be told apart from a real
         * zero.
         */
        public int getCommentNum() {
            return commentNum;
        }
        public String getId() {
            return id;
        }
        /**
         * The time is kept as a raw string; nothing here parses or checks its format.
         */
        public String getLastCommentTime() {
            return lastCommentTime;
        }
        public int getLikeNum() {
            return likeNum;
        }
        public String getLinkURL() {
            return linkURL;
        }
        public String getSummary() {
            return summary;
        }
        public String getTitle() {
            return title;
        }
        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setLastCommentTime(String lastCommentTime) {
            this.lastCommentTime = lastCommentTime;
        }
        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }
        public void setLinkURL(String linkURL) {
            this.linkURL = linkURL;
        }
        public void setSummary(String summary) {
            this.summary = summary;
        }
        public void setTitle(String title) {
            this.title = title;
        }
    }
}
