package evolution;

import java.util.List;

/** Asks for the territories of some events, simplified by the given tolerance. */
public class TerritoryRelatedParam {

    private int h;
    private List<String> event_ids;
    private double simplify;
    private String language;

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public List<String> getEvent_ids() {
        return event_ids;
    }

    public void setEvent_ids(List<String> event_ids) {
        this.event_ids = event_ids;
    }

    public double getSimplify() {
        return simplify;
    }

    public void setSimplify(double simplify) {
        this.simplify = simplify;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
