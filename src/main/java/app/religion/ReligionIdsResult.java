package app.religion;

import app.religion.model.PeriodItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the religion period call: the periods with the ids of their entries.
 */
public class ReligionIdsResult {
    private List<PeriodItem> list = new ArrayList<>();

    public List<PeriodItem> getList() {
        return list;
    }

    public void setList(List<PeriodItem> list) {
        this.list = list;
    }
}
