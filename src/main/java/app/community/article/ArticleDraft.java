/*
 * Mutable holder for an article draft's fields: id, title, thumbnail name, source, reference
 * reason, edit and article types, item id and ugcId, plus a commit flag. Accessors store and
 * return values as given, with no checks.
 */
package app.community.article;

public class ArticleDraft {
    /**
     * id : 草稿id
     * title : 文章标题
     * thumb : 缩略图文件名
     * source : 源url
     * referenceReason : 参考理由
     * editType : 编辑类型
     * articleType : 文章类型
     * itemId : 装备id
     * commit : 是否正式提交
     * ugcId: ugcId
     */

    private String id;
    private String title;
    private String thumb;
    private String source;
    private String referenceReason;
    private int editType;
    private int articleType;
    private String itemId;
    /**
     * ugcId is a String here, unlike the int used for ugcId in ArticleDetail.
     */
    private String ugcId;
    /**
     * commit starts at 1 rather than the int default of 0, so a draft built without calling
     * setCommit carries 1; set it explicitly to send any other value.
     */
    private int commit = 1;

    public int getArticleType() {
        return articleType;
    }

    public int getCommit() {
        return commit;
    }

    public int getEditType() {
        return editType;
    }

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getReferenceReason() {
        return referenceReason;
    }

    public String getSource() {
        return source;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getUgcId() {
        return ugcId;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setCommit(int commit) {
        this.commit = commit;
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setReferenceReason(String referenceReason) {
        this.referenceReason = referenceReason;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUgcId(String ugcId) {
        this.ugcId = ugcId;
    }
}
