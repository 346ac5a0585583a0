/*
 * Loads regimes from the country-period API, turns them into colored timeline items, and computes
 * pixel positions for drawing them as bars in rows. loadRegimes flattens periods and sub-periods
 * into items sorted by start year; layout then measures each item's view, assigns rows, builds a
 * sorted list of start and end events and positions those events left to right. Each item's top,
 * left and width come from its row, its span and its two event positions.
 */
package app.regime;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.api2.MarbleApiService;
import io.reactivex.functions.Function;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import io.reactivex.Observable;
import app.util.CollectionUtils;
import app.util.DisplayUtils;

import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Period;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Regime;
import com.brimemex.dls.marble.moudle.country.rigme.RegimeView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 朝代排布算法
 */
public class RegimeTimelinePresenter extends RepositoryPresenter {

    /**
     * Minimum pixel step between consecutive events of different years in layoutEvents; GAP below
     * is the extra vertical space per row.
     */
    public static final int PADDING = DisplayUtils.dpToPx(7.0f);
    public static final int GAP = DisplayUtils.dpToPx(7.0f);

    public static int[] getLightColors() {
        return LIGHT_COLORS;
    }

    public static int[] getDarkColors() {
        return DARK_COLORS;
    }

    /**
     * Paired by index with DARK_COLORS; both arrays hold seven entries, and loadRegimes cycles
     * through them modulo this length.
     */
    public static final int[] LIGHT_COLORS = {
            -1769499, -3097, -1572871, -1574401, -6155, -1576193, -1578753,
    };
    public static final int[] DARK_COLORS = {
            -3345971, -597815, -3149849, -2955024, -730646, -3154455, -3223324,
    };

    /**
     * Creates a start and an end event per item and links them back as markers. Collections.sort
     * is stable, so events in the same year keep insertion order, items in list order and each
     * start before its own end.
     */
    public final List<TimelineEvent> buildEvents(List<RegimeItem> items) {
        List<TimelineEvent> events = new ArrayList<>();
        for (RegimeItem item : items) {
            TimelineEvent start = new TimelineEvent(item.getStart(), item, true);
            events.add(start);
            item.setStartMarker(start);
            TimelineEvent end = new TimelineEvent(item.getEnd(), item, false);
            events.add(end);
            item.setEndMarker(end);
        }
        Collections.sort(events);
        return events;
    }

    /**
     * First-fit packing: an item goes into the lowest row whose last end year is at or before its
     * start, else into a new row. Items 100-300, 200-400, 300-500 get rows 0, 1, 0, since touching
     * ends count as free. The result depends on list order.
     */
    public final void assignRows(List<RegimeItem> items) {
        List<Integer> rowEnds = new ArrayList<>();

        for (RegimeItem item : items) {
            int slot = -1;
            for (int i = 0; i < rowEnds.size(); i++) {
                int currentEnd = rowEnds.get(i);
                if (item.getStart() >= currentEnd) {
                    slot = i;
                    break;
                }
            }
            if (slot == -1) {
                rowEnds.add(item.getEnd());
                item.setRow(rowEnds.size() - 1);
            } else {
                rowEnds.set(slot, item.getEnd());
                item.setRow(slot);
            }
        }
    }

    /**
     * Walks events in year order, keeping lastPosition as the last pixel assigned; starting it at
     * -PADDING puts a leading start event at 0. A start event sits PADDING past the previous
     * event, and an end event also sits at least its item's height past the item's start marker.
     */
    public final void layoutEvents(List<TimelineEvent> events) {
        int lastPosition = -PADDING;
        for (int i = 0; i < events.size(); i++) {
            TimelineEvent node = events.get(i);
            // Subtracting PADDING cancels the PADDING added below, so an event in the same year as
            // the previous one gets the same position.
            if (i > 0 && node.getYear() == events.get(i - 1).getYear()) {
                lastPosition -= PADDING;
            }
            if (!node.isStart()) {
                // With PADDING 7, A spanning 100-200 with height 50 and B 150-200 with height 30:
                // A start 0, B start 7, A end max(14, 50) = 50; B end shares year 200, so max(50,
                // 37) = 50.
                int position = Math.max(lastPosition + PADDING, node.getItem().getStartMarker().getPosition() + node.getItem().getHeight());
                node.setPosition(position);

                int back = 1;
                // Scans outward in pairs; a neighbour in the same year at another position is
                // raised, together with the node, to the larger value. Later events changed here
                // are overwritten when the loop reaches them, since both branches set the
                // position.
                while (i - back >= 0 && i + back < events.size()) {
                    TimelineEvent comparePre = events.get(i - back);
                    TimelineEvent compare = events.get(i + back);

                    // Stops once the earlier neighbour is in another year while the later one
                    // still shares the year.
                    if (comparePre.getYear() != node.getYear() && compare.getYear() == node.getYear()) {
                        break;
                    }
                    if (comparePre.getYear() == node.getYear() && comparePre.getPosition() != node.getPosition()) {
                        int updated = Math.max(comparePre.getPosition(), node.getPosition());
                        comparePre.setPosition(updated);
                        node.setPosition(updated);
                    }
                    if (compare.getYear() == node.getYear() && compare.getPosition() != node.getPosition()) {
                        int updated = Math.max(compare.getPosition(), node.getPosition());
                        compare.setPosition(updated);
                        node.setPosition(updated);
                    }

                    back++;
                }
                Log.d("RegimeModel", node.getYear() + " --> " + node.getPosition());
                lastPosition = node.getPosition();

            } else {
                int position = lastPosition + PADDING;
                node.setPosition(position);
                Log.d("RegimeModel", node.getYear() + " --> " + node.getPosition());
                lastPosition = position;
            }
        }
    }

    /**
     * Order matters: measuring supplies height and span, rows must exist before top is computed,
     * and buildEvents sets the markers that layoutEvents and the loop below read.
     */
    public void layout(Context context, List<RegimeItem> items) {
        // first step; 测量regimeView的size，构建RegimeView
        measureItems(context, items);
        // second step；为每个条目分配行
        assignRows(items);
        List<TimelineEvent> events = buildEvents(items);  // 横向线性化 TimelineEvent

        // using the linearized events to lay out the positions of the nodes at last.
        layoutEvents(events);

        for (RegimeItem item : items) {
            int top = (item.getSpan() + GAP) * item.getRow();
            int left = item.getStartMarker().getPosition();
            int width = item.getEndMarker().getPosition() - left;

            item.setTop(top);
            item.setLeft(left);
            item.setWidth(width);
        }
    }


    public Observable<List<RegimeItem>> loadRegimes(String dynastyId) {
        return mRepositoryManager.getService(MarbleApiService.CountryPeriodApi.class)
                .listRegimes(dynastyId)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(new Function<List<Period>, List<RegimeItem>>() {
                    @Override
                    public List<RegimeItem> apply(List<Period> ret) throws Exception {
                        List<Regime> regimes = new ArrayList<>();
                        if (!CollectionUtils.isCollectionEmpty(ret)) {
                            for (Period period : ret) {
                                if (!CollectionUtils.isCollectionEmpty(period.getRegimes())) {
                                    regimes.addAll(period.getRegimes());
                                }
                                // Only one level of sub-periods is read; their regimes get the
                                // top-level period's id as parent, while top-level regimes are
                                // added untagged. Null or empty lists are skipped.
                                if (!CollectionUtils.isCollectionEmpty(period.getSubPeriods())) {
                                    for (Period p : period.getSubPeriods()) {
                                        if (!CollectionUtils.isCollectionEmpty(p.getRegimes())) {
                                            for (Regime regime : p.getRegimes()) {
                                                regime.setParentPeriodId(period.getId());
                                            }
                                            regimes.addAll(p.getRegimes());
                                        }
                                    }
                                }
                            }
                        }

                        List<RegimeItem> result = new ArrayList<>();
                        int colorIndex = 0;
                        for (Regime regime : regimes) {
                            try {
                                AccuracyTime aTime = regime.getTime();
                                AHDatePeriod period = AHDatePeriod.with(aTime);
                                int start = period.getStartDate().getYear();
                                int end;
                                // An end node of 至今 marks an ongoing regime, so the current
                                // calendar year is used as its end.
                                if ("至今".equals(period.getEndDate().getNode())) {
                                    end = Calendar.getInstance().get(Calendar.YEAR);
                                } else {
                                    end = period.getEndDate().getYear();
                                }
                                // Regimes with a zero year or a non-positive length are dropped,
                                // as is any regime whose time handling throws.
                                if (start != 0 && end != 0 && start < end) {
                                    RegimeItem item = new RegimeItem();
                                    item.setRegime(regime);
                                    item.setStart(start);
                                    item.setEnd(end);

                                    // colorIndex advances only for kept items and wraps after
                                    // seven, so the eighth kept item reuses the first color pair.
                                    item.setLineStart(getLightColors()[colorIndex]);
                                    item.setLineEnd(getDarkColors()[colorIndex]);
                                    // 防溢出
                                    colorIndex = (colorIndex + 1) % getLightColors().length;
                                    result.add(item);
                                }
                            } catch (Exception e) {
                                // ignore
                            }
                        }
                        // Sorting by start year hands layout its items in start order, which
                        // assignRows' packing depends on.
                        Collections.sort(result);
                        return result;
                    }
                }).compose(SchedulersTransformer.getInstance());
    }

    /**
     * Builds a RegimeView for each item, measured at a fixed width of 166 dp with
     * ViewGroup.LayoutParams.WRAP_CONTENT passed as the height spec; the measured height becomes
     * height and the measured width becomes span.
     */
    public final void measureItems(Context context, List<RegimeItem> items) {
        for (RegimeItem item : items) {
            RegimeView view = new RegimeView(context, item);
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(DisplayUtils.dpToPx(166.0f), View.MeasureSpec.EXACTLY),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            item.setView(view);
            item.setHeight(view.getMeasuredHeight());
            item.setSpan(view.getMeasuredWidth());
        }
    }

}
