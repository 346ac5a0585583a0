package evolution;

import com.brimemex.dls.marble.moudle.territoryEvolution.bean.TerritoryDataBean;
import java.util.List;

/** The territories of each asked-for event. */
public class TerritoryRelatedBean {

    private List<TerritoryDataBean> list;

    public List<TerritoryDataBean> getList() {
        return list;
    }

    public void setList(List<TerritoryDataBean> list) {
        this.list = list;
    }
}
