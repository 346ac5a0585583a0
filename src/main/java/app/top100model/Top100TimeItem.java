package app.top100model;

import com.brimemex.dls.marble.moudle.top100.categorylist.model.bean.DetailsDTO;
import java.util.List;

/** One period of a top-100 list ordered by time: its name, its entries, and the row where it starts once flattened. */
public class Top100TimeItem {

    private String periodName;
    private List<DetailsDTO> details;
    private int firstIndex;

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public List<DetailsDTO> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsDTO> details) {
        this.details = details;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }
}
