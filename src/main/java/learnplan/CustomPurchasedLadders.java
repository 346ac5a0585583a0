package learnplan;

import java.util.List;

import app.ladder.LadderInfo2;

/**
 * The ladders the user bought that can be put into a custom study plan.
 */
public class CustomPurchasedLadders {
    private List<LadderInfo2> ladders;

    public List<LadderInfo2> getLadders() {
        return ladders;
    }

    public void setLadders(List<LadderInfo2> ladders) {
        this.ladders = ladders;
    }
}
