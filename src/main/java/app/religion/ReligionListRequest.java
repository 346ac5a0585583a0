package app.religion;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the religion card call: the ids of the cards to fetch.
 */
public class ReligionListRequest {
    private List<Integer> idList = new ArrayList<>();

    public List<Integer> getIdList() {
        return idList;
    }

    public void setIdList(List<Integer> idList) {
        this.idList = idList;
    }
}
