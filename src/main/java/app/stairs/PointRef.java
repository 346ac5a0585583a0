/*
 * Identifies a point by three long ids: an exam user test, a ladder and a point.
 */
package app.stairs;

public class PointRef {
    /**
     * All three are primitive longs starting at 0, so an id that was never set cannot be told
     * apart from a real id of 0.
     */
    private     long                    examUserTestId;//考试用户训练ID
    private     long                    ladderId;
    private     long                    pointId;

    public long getExamUserTestId() {
        return examUserTestId;
    }

    public long getLadderId() {
        return ladderId;
    }

    public long getPointId() {
        return pointId;
    }

    public void setExamUserTestId(long examUserTestId) {
        this.examUserTestId = examUserTestId;
    }

    public void setLadderId(long ladderId) {
        this.ladderId = ladderId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }
}
