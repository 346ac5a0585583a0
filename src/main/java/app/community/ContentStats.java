/*
 * Holds eight int counters of content by kind, each defaulting to 0 and set independently,
 * alongside five int kind codes.
 */
package app.community;

public class ContentStats {

    /**
     * The codes run 0 to 4 in declaration order with no gaps, so they fit an array index or a
     * switch; this class itself ties them to none of its counters.
     */
    public static final int POST = 0;
    public static final int ARTICLE = 1;
    public static final int UGC_ARTICLE = 2;
    public static final int COMMENT = 3;
    public static final int LIKE = 4;

    /**
     * Counters accept any int, negatives included; nothing keeps them consistent with one another,
     * such as postNum with passPostNum.
     */
    private int articleNum;
    private int commentNum;
    private int insightNum;
    private int likeNum;
    private int passPostNum;
    private int postNum;
    private int ugcArticleNum;
    private int videoNum;

    public int getArticleNum() {
        return articleNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getInsightNum() {
        return insightNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getPassPostNum() {
        return passPostNum;
    }

    public int getPostNum() {
        return postNum;
    }

    public int getUgcArticleNum() {
        return ugcArticleNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    /**
     * Overwrites the value rather than adding to it; an increment takes a get followed by a set.
     */
    public void setArticleNum(int articleNum) {
        this.articleNum = articleNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setInsightNum(int insightNum) {
        this.insightNum = insightNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setPassPostNum(int passPostNum) {
        this.passPostNum = passPostNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    public void setUgcArticleNum(int ugcArticleNum) {
        this.ugcArticleNum = ugcArticleNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }
}
