/*
 * Holds one article's author, content, grade and reaction values together with a page of
 * ArticleSummary entries, carried in list, hasNext and nextPageParam in the same shape as the page
 * classes. Every accessor reads or writes its field directly without checks. ArticleCard inherits
 * all of it, so a card also carries these paging fields.
 */
package article.bean;

import java.util.List;

public class ArticleDetail {
    private String author;
    private String avatar;
    private String content;
    private String grade;
    private String url;
    private String id;
    /**
     * 文章的标签
     */
    private String tag;
    /**
     * Like totalUnLike, a plain int that the setter overwrites; nothing here increments it or
     * keeps it from going negative.
     */
    private int totalLike;
    private int totalUnLike;
    private String relation;
    /**
     * An int code with no range check; setCategory accepts any value.
     */
    private int category;
    /**
     * Kept as a long while id is a String, so author and article identifiers use different types.
     */
    private long authorId;
    /**
     * A nested page of summaries held by reference from setList; hasNext and nextPageParam go with
     * it to describe the page that follows.
     */
    private List<ArticleSummary> list;
    private int hasNext;
    private String nextPageParam;

    public List<ArticleSummary> getList() {
        return list;
    }

    public void setList(List<ArticleSummary> list) {
        this.list = list;
    }

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public int getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(int totalLike) {
        this.totalLike = totalLike;
    }

    public int getTotalUnLike() {
        return totalUnLike;
    }

    public void setTotalUnLike(int totalUnLike) {
        this.totalUnLike = totalUnLike;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public String getNextPageParam() {
        return nextPageParam;
    }

    public void setNextPageParam(String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }
}
