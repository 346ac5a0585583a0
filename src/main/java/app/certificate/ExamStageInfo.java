/*
 * Describes one exam stage: its type, ladder id, stage number and list of subject strings.
 */
package app.certificate;

import java.util.List;

public class ExamStageInfo {
    private String examType;
    private long ladderId;
    /**
     * The stage number is kept as a String here, while CertificateDetail stores stageNo as an
     * Integer, so matching the two needs a conversion.
     */
    private String stageNo;
    private List<String> subject;

    public String getExamType() {
        return this.examType;
    }

    public long getLadderId() {
        return this.ladderId;
    }

    public String getStageNo() {
        return this.stageNo;
    }

    public List<String> getSubject() {
        return this.subject;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public void setLadderId(long ladderId) {
        this.ladderId = ladderId;
    }

    public void setStageNo(String stageNo) {
        this.stageNo = stageNo;
    }

    public void setSubject(List<String> subject) {
        this.subject = subject;
    }
}
