package philosophy.model;

import java.util.List;

/** Everything the philosophy tour lays out: the philosophers and the bubbles between them. */
public class ProfileModel {
    private List<SmallProfileData> phils;
    private List<LargeProfileData> bubbles;

    public List<SmallProfileData> getPhils() {
        return phils;
    }

    public void setPhils(List<SmallProfileData> phils) {
        this.phils = phils;
    }

    public List<LargeProfileData> getBubbles() {
        return bubbles;
    }

    public void setBubbles(List<LargeProfileData> bubbles) {
        this.bubbles = bubbles;
    }

    /**
     * A bubble with a title and text on the WEST or EAST axis; the page moves it to a free year
     * between its neighbours (philYear).
     */
    public static class LargeProfileData {
        private String originType;
        private float philYear;
        private String bubbleTitle;
        private String bubbleDesc;

        public String getOriginType() {
            return originType;
        }

        public void setOriginType(String originType) {
            this.originType = originType;
        }

        public float getPhilYear() {
            return philYear;
        }

        public void setPhilYear(float philYear) {
            this.philYear = philYear;
        }

        public String getBubbleTitle() {
            return bubbleTitle;
        }

        public void setBubbleTitle(String bubbleTitle) {
            this.bubbleTitle = bubbleTitle;
        }

        public String getBubbleDesc() {
            return bubbleDesc;
        }

        public void setBubbleDesc(String bubbleDesc) {
            this.bubbleDesc = bubbleDesc;
        }
    }
}
