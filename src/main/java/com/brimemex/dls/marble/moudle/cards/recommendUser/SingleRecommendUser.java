package com.brimemex.dls.marble.moudle.cards.recommendUser;

import java.io.Serializable;

/**
 * The "userRecommend" card: a recommended user with one of their works, a community post or an
 * article (post wins when both are present).
 */
public class SingleRecommendUser implements Serializable {
    private RecommendUserBean user;
    private Content post;
    private Content article;

    public RecommendUserBean getUser() { return user; }
    public void setUser(RecommendUserBean user) { this.user = user; }
    public Content getPost() { return post; }
    public void setPost(Content post) { this.post = post; }
    public Content getArticle() { return article; }
    public void setArticle(Content article) { this.article = article; }

    /** The work shown on the card. */
    public static class Content implements Serializable {
        private String id;
        private String title;
        private String content;
        private String image;
        private int likeNum;
        private int commentNum;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public int getLikeNum() { return likeNum; }
        public void setLikeNum(int likeNum) { this.likeNum = likeNum; }
        public int getCommentNum() { return commentNum; }
        public void setCommentNum(int commentNum) { this.commentNum = commentNum; }
    }
}
