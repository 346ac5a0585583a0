package recommend;

import com.brimemex.dls.marble.moudle.bigMap.historyMap.model.bean.TimeRulerFilter;
import java.util.List;

/** A page of recommended map nodes, near a point (x longitude, y latitude) or under time-ruler filters. */
public class RecommendSearchRequest {

    private int page;
    private int pageSize;
    private String language;
    private double x;
    private double y;
    private List<TimeRulerFilter> searchItem;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public List<TimeRulerFilter> getSearchItem() {
        return searchItem;
    }

    public void setSearchItem(List<TimeRulerFilter> searchItem) {
        this.searchItem = searchItem;
    }
}
