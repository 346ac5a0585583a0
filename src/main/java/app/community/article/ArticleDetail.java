/*
 * Plain mutable holder for one article as a whole: its scalar fields, an ArticleAuthor, a list of
 * PostBlock body blocks, a list of InnerLink2 records and an AuditInfo record. Each getter returns
 * the field as stored and each setter replaces it, with no checks, copying or derived values. This
 * means the list getters hand back the very list that was set. Nothing is computed here; a caller
 * fills the object and then reads it, and until set, object fields are null and int fields are 0.
 */
package app.community.article;

import com.brimemex.dls.marble.moudle.community.bean.PostBlock;

import java.util.List;

public class ArticleDetail {

    /**
     * id : 文章id
     * title : 文章标题
     * thumb : 缩略图文件名
     * source : 源url
     * referenceReason : 参考理由
     * lastEditTime : 最后编辑时间
     * editType : 编辑类型
     * articleType : 文章类型
     * hasNewerVersion: 是否存在新版本
     * itemId : 装备id
     * ugcId : ugcId
     * detail : 详情
     * innerLinks : [{"contentOffset":0,"itemId":"","paramOffset":0,"word":"","wordLength":0}]
     * author : {"avatar":"头像","grade":0,"id":0,"background":"背景图","name":"用户名","phone":"手机号","userStatus":""}
     */

    private String id;
    private String title;
    private String thumb;
    private String source;
    private String referenceReason;
    private String lastEditTime;
    /**
     * editType and articleType are bare ints; no constants or checks here limit their values, so
     * any int that is set is kept as is.
     */
    private int editType;
    private int articleType;
    /**
     * hasNewerVersion is an int rather than a boolean, so callers compare it to a value
     * themselves; it reads 0 until set.
     */
    private int hasNewerVersion;
    private String itemId;
    /**
     * ugcId is an int here, while ArticleDraft keeps ugcId as a String, so moving the value
     * between the two classes needs a conversion.
     */
    private int ugcId;
    private ArticleAuthor author;
    /**
     * The body is held as a List of PostBlock, and the list's order is the only ordering this
     * class keeps for it.
     */
    private List<PostBlock> detail;
    private List<InnerLink2> innerLinks;
    /**
     * auditInfo is not among the keys described in the comment above; it stays null unless set.
     */
    private AuditInfo auditInfo;

    public int getArticleType() {
        return articleType;
    }

    public AuditInfo getAuditInfo() {
        return auditInfo;
    }

    public ArticleAuthor getAuthor() {
        return author;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every other holder of
     * this object; null if never set.
     */
    public List<PostBlock> getDetail() {
        return detail;
    }

    public int getEditType() {
        return editType;
    }

    public int getHasNewerVersion() {
        return hasNewerVersion;
    }

    public String getId() {
        return id;
    }

    public List<InnerLink2> getInnerLinks() {
        return innerLinks;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLastEditTime() {
        return lastEditTime;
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

    public int getUgcId() {
        return ugcId;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setAuditInfo(AuditInfo auditInfo) {
        this.auditInfo = auditInfo;
    }

    public void setAuthor(ArticleAuthor author) {
        this.author = author;
    }

    public void setDetail(List<PostBlock> detail) {
        this.detail = detail;
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public void setHasNewerVersion(int hasNewerVersion) {
        this.hasNewerVersion = hasNewerVersion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInnerLinks(List<InnerLink2> innerLinks) {
        this.innerLinks = innerLinks;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLastEditTime(String lastEditTime) {
        this.lastEditTime = lastEditTime;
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

    public void setUgcId(int ugcId) {
        this.ugcId = ugcId;
    }

    /**
     * Audit record holding a numeric status, a text description of that status, a reason string
     * and a commit time string. The status and its description are separate fields and nothing
     * here keeps them consistent.
     */
    public static class AuditInfo {
        private String auditReason;
        private int auditStatus;
        private String auditStatusDesc;
        private String commitTime;

        public String getAuditReason() {
            return auditReason;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getAuditStatusDesc() {
            return auditStatusDesc;
        }

        public String getCommitTime() {
            return commitTime;
        }

        public void setAuditReason(String auditReason) {
            this.auditReason = auditReason;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuditStatusDesc(String auditStatusDesc) {
            this.auditStatusDesc = auditStatusDesc;
        }

        public void setCommitTime(String commitTime) {
            this.commitTime = commitTime;
        }
    }

    /**
     * Author record nested in the article. Its id is an int, while the article's own id is a
     * String, so the two cannot be compared without conversion.
     */
    public static class ArticleAuthor {
        /**
         * avatar : 头像
         * grade : 0
         * id : 0
         * background : 背景图
         * name : 用户名
         * phone : 手机号
         * userStatus :
         */

        private String avatar;
        /**
         * grade and id read 0 when never set, which cannot be told apart from a real value of 0.
         */
        private int grade;
        private int id;
        private String background;
        private String name;
        private String phone;
        /**
         * userStatus is free text; no values are checked.
         */
        private String userStatus;

        public String getAvatar() {
            return avatar;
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

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }
    }

    /**
     * Holds one inner link as two int offsets, a word with a separate wordLength, and an itemId
     * string; no method relates these values to each other or to the article body.
     */
    public static class InnerLink2 {
        /**
         * contentOffset : 0
         * itemId :
         * paramOffset : 0
         * word :
         * wordLength : 0
         */

        private int contentOffset; // 内容偏移量
        private String itemId;
        /**
         * paramOffset is kept apart from contentOffset; both default to 0, which cannot be told
         * apart from a real offset of 0.
         */
        private int paramOffset;
        private String word;
        /**
         * wordLength is stored independently of word, so it need not equal word.length(); a reader
         * slicing text by contentOffset and wordLength must check both against the text's length.
         */
        private int wordLength;

        public int getContentOffset() {
            return contentOffset;
        }

        public String getItemId() {
            return itemId;
        }

        public int getParamOffset() {
            return paramOffset;
        }

        public String getWord() {
            return word;
        }

        public int getWordLength() {
            return wordLength;
        }

        public void setContentOffset(int contentOffset) {
            this.contentOffset = contentOffset;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setParamOffset(int paramOffset) {
            this.paramOffset = paramOffset;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setWordLength(int wordLength) {
            this.wordLength = wordLength;
        }
    }
}
