/*
 * A plain data holder for one learning point. It keeps a cover, a link, a numeric id, a step, a
 * video title and a voice text, plus a nested home page whose pass entry names an animation. It
 * has no logic, so any unset reference reads null and any unset number reads 0.
 */
package app.question2;

public class LearningPoint {
    private String cover;
    private String linkUrl;
    /**
     * Defaults to 0 until it is set.
     */
    private long pointId;
    /**
     * Defaults to 0 until it is set.
     */
    private int step;
    private String videoTitle;
    private String voiceText;
    /** What the Q ladder home plays when the point is passed. */
    private HomePage homePage;

    public String getCover() {
        return cover;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public long getPointId() {
        return pointId;
    }

    public int getStep() {
        return step;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVoiceText() {
        return voiceText;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVoiceText(String voiceText) {
        this.voiceText = voiceText;
    }

    /**
     * May be null, and so may its pass and the animation under it. Readers should check each level
     * of homePage, pass and homeAnim.
     */
    public HomePage getHomePage() {
        return homePage;
    }

    public void setHomePage(HomePage homePage) {
        this.homePage = homePage;
    }

    /**
     * Wrapper that holds only the pass entry, null until set.
     */
    public static class HomePage {
        private Pass pass;

        public Pass getPass() {
            return pass;
        }

        public void setPass(Pass pass) {
            this.pass = pass;
        }
    }

    /**
     * Holds the single animation name used on pass.
     */
    public static class Pass {
        /** An animation asset of the app. */
        private String homeAnim;

        public String getHomeAnim() {
            return homeAnim;
        }

        public void setHomeAnim(String homeAnim) {
            this.homeAnim = homeAnim;
        }
    }
}
