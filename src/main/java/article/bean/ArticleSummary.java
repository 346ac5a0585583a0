/*
 * A flat record for one article entry in a list: author, avatar, title, grade, URL, top image,
 * category, like count and two identifiers. Each getter and setter touches one field with no
 * checks, so string fields start as null and numeric ones as 0.
 */
package article.bean;

public class ArticleSummary {
    private String author;
    private String avatar;
    private String title;
    private String grade;
    private String url;
    /**
     * id and articleId are separate strings; no code here keeps them equal or derives one from the
     * other.
     */
    private String id;
    private String articleId;
    private String topImage;
    /**
     * An int code set through setCategory, with the same type as ArticleDetail's category field.
     */
    private int category;
    private int totalLike;
    /**
     * A long, unlike the two string identifiers, matching the type of ArticleDetail's authorId.
     */
    private long authorId;

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(int totalLike) {
        this.totalLike = totalLike;
    }

    public int getCategory() {
        return category;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopImage() {
        return topImage;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }
}
