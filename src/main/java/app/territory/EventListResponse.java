package app.territory;

import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodEventInfoBean;
import java.util.ArrayList;
import java.util.List;

/** The events of a period. */
public class EventListResponse {

    private List<PeriodEventInfoBean> eventList = new ArrayList<>();

    public List<PeriodEventInfoBean> getEventList() {
        return eventList;
    }

    public void setEventList(List<PeriodEventInfoBean> eventList) {
        this.eventList = eventList;
    }
}
