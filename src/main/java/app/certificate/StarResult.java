/*
 * Pairs a success flag with a star count; both are primitives, so unset values read as false and
 * 0.
 */
package app.certificate;

public class StarResult {
    private int starNum;
    private boolean success;

    public int getStarNum() {
        return this.starNum;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
