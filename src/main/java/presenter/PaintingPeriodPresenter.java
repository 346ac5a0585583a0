package presenter;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.allPainting.paintingPeriod.model.bean.PaintingPeriod;
import com.brimemex.dls.marble.moudle.allPainting.paintingPeriod.model.bean.PaintingPeriodMain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import app.util.DisplayUtils;
import io.reactivex.Observable;
import model.PeriodItem;

/**
 * The painting period chart: the periods by type (one column each) and where each period sits in
 * its column, in time order across all columns.
 */
public class PaintingPeriodPresenter extends RepositoryPresenter {
    private static final Pattern YEAR = Pattern.compile("-?\\d+");
    /** Space between two periods of one column. */
    private static final int ITEM_GAP = DisplayUtils.dpToPx(15f);

    /**
     * Columns by type, in the server's order; a type without periods gets an empty column.
     */
    public Observable<Map<String, List<PeriodItem>>> getAllPaintingPeriods() {
        return mRepositoryManager
                .getService(MarbleApiService.PaintingApi.class).listPeriods("cn")
                .compose(ErrorResumeTransformer.create())
                .compose(DataUnwrapTransformer.create())
                .map(this::toColumns)
                .compose(SchedulersTransformer.create());
    }

    private Map<String, List<PeriodItem>> toColumns(List<PaintingPeriodMain> mains) {
        Map<String, List<PeriodItem>> map = new LinkedHashMap<>();
        for (PaintingPeriodMain main : mains) {
            List<PeriodItem> items = new ArrayList<>();
            if (main.getPaintingPeriods() != null) {
                for (PaintingPeriod period : main.getPaintingPeriods()) {
                    items.add(new PeriodItem(String.valueOf(period.getId()), period.getName(), period.getVague()));
                }
            }
            map.put(main.getType(), items);
        }
        return map;
    }

    /**
     * Orders each column by year (ascending or not) and sets each period's top: below the one
     * before it in its column, and never above a period that comes earlier in time in any column.
     */
    public void calculatePaintingPeriodLoc(List<List<PeriodItem>> groups, boolean ascending) {
        Comparator<PeriodItem> order = (a, b) -> Integer.compare(year(a), year(b));
        if (!ascending) {
            order = order.reversed();
        }
        List<PeriodItem> all = new ArrayList<>();
        Map<PeriodItem, Integer> columnOf = new java.util.IdentityHashMap<>();
        for (int i = 0; i < groups.size(); i++) {
            Collections.sort(groups.get(i), order);
            for (PeriodItem item : groups.get(i)) {
                all.add(item);
                columnOf.put(item, i);
            }
        }
        Collections.sort(all, order);
        int[] columnBottom = new int[groups.size()];
        int previousTop = 0;
        for (PeriodItem item : all) {
            int column = columnOf.get(item);
            int top = Math.max(columnBottom[column], previousTop);
            item.setStartY(top);
            columnBottom[column] = top + item.getMinHeight() + ITEM_GAP;
            previousTop = top;
        }
    }

    private static int year(PeriodItem item) {
        Matcher m = item.getPeriodVague() == null ? null : YEAR.matcher(item.getPeriodVague());
        return m != null && m.find() ? Integer.parseInt(m.group()) : 0;
    }
}
