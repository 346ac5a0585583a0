/*
 * Holds one entry in a contribution ranking: the author's id, name, avatar, signature and
 * identification, with grade, score and rank. The numbers are primitives and read as zero until
 * set, while the strings start null.
 */
package contribution;

public class UserContribution {
    /**
     * This is a long, while ArticleCard's author id is a boxed Integer, so moving a value from
     * here to there needs an explicit conversion.
     */
    private long authorId;
    private String authorName;
    private String authorAvatar;

    private int grade;
    private int score;
    private String signature;

    private String identification;

    /**
     * Nothing here ties rank to score; each one is set on its own, so the caller must keep them
     * consistent.
     */
    private int rank;

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public long getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getGrade() {
        return grade;
    }

    public String getIdentification() {
        return identification;
    }

    public int getRank() {
        return rank;
    }

    public int getScore() {
        return score;
    }

    public String getSignature() {
        return signature;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
