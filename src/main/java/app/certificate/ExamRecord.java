/*
 * Links an exam record id and a news id to the root TreeNodeItem of a tree. Both ids are primitive
 * longs and read as 0 when unset.
 */
package app.certificate;

public class ExamRecord {
    private long examRecordId;
    private long newsId;
    private TreeNodeItem root;

    public long getExamRecordId() {
        return this.examRecordId;
    }

    public long getNewsId() {
        return this.newsId;
    }

    public TreeNodeItem getRoot() {
        return this.root;
    }

    public void setExamRecordId(long examRecordId) {
        this.examRecordId = examRecordId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public void setRoot(TreeNodeItem root) {
        this.root = root;
    }
}
