/*
 * Pairs an int id with a String articleId; the two are set and read separately, and nothing links
 * their values.
 */
package app.community.article;

public class ArticleIdentity {
    /**
     * id :
     * articleId :
     */

    private int id;
    private String articleId;

    public String getArticleId() {
        return articleId;
    }

    public int getId() {
        return id;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setId(int id) {
        this.id = id;
    }
}
