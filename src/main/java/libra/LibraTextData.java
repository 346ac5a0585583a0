package libra;

/**
 * The two texts on the pans of the opinion scale: the positive option on the left, the negative
 * option on the right.
 */
public class LibraTextData {
    private String leftText;
    private String rightText;

    public String getLeftText() { return leftText; }
    public void setLeftText(String leftText) { this.leftText = leftText; }
    public String getRightText() { return rightText; }
    public void setRightText(String rightText) { this.rightText = rightText; }

    /** The positive option goes on the left pan. */
    public void setPositiveOption(String option) { leftText = option; }
    public void putPositiveOption(String option) { leftText = option; }

    /** The negative option goes on the right pan. */
    public void setNegativeOption(String option) { rightText = option; }
    public void putNegativeOption(String option) { rightText = option; }
}
