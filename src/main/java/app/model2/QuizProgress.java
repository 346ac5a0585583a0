/*
 * Bean for one article detail's quiz progress: its identifiers, total and finished question
 * counts, and a state code meant to hold one of the three STATE constants. The setters store
 * values unchecked, so nothing keeps the counts and the state in step.
 */
package app.model2;

/**
 * @Description 题目进度
 */
public class QuizProgress {

    /**
     * Values for quizProgressState: 0 not started, 1 in progress, 2 complete. The field starts at
     * 0, the not-started value.
     */
    public static final int STATE_NOT_START = 0;

    public static final int STATE_IN_PROGRESS = 1;

    public static final int STATE_COMPLETE = 2;



    /**
     * 详情ID
     */
    private String detailId;
    /**
     * 文章ID
     */
    private String articleId;

    /**
     * 文章(详情)总测验题目数
     */
    private int totalQuizCount;

    /**
     * 文章(详情)已经完成的题目个数
     */
    private int finishedQuizCount;

    /**
     * 文章(详情)对应的题目进度
     * （0：未开始 1：进行中 2：已完成）
     */
    private int quizProgressState;

    public String getDetailId() {
        return detailId;
    }

    public String getArticleId() {
        return articleId;
    }

    public int getTotalQuizCount() {
        return totalQuizCount;
    }

    public int getFinishedQuizCount() {
        return finishedQuizCount;
    }

    public int getQuizProgressState() {
        return quizProgressState;
    }


    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setTotalQuizCount(int totalQuizCount) {
        this.totalQuizCount = totalQuizCount;
    }

    public void setFinishedQuizCount(int finishedQuizCount) {
        this.finishedQuizCount = finishedQuizCount;
    }

    /**
     * Any int is accepted, including values outside the three STATE constants.
     */
    public void setQuizProgressState(int quizProgressState) {
        this.quizProgressState = quizProgressState;
    }


}
