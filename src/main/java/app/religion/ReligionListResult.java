package app.religion;

import app.religion.model.FeedEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the religion card call: the cards for the requested ids.
 */
public class ReligionListResult {
    private List<FeedEntry> list = new ArrayList<>();

    public List<FeedEntry> getList() {
        return list;
    }

    public void setList(List<FeedEntry> list) {
        this.list = list;
    }
}
