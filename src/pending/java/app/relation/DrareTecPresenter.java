/*
 * Turns relation data from the remote API into forms the UI uses: a paged recommendation stream, a
 * JSON filter string, and a selection object holding a type tree and a list of time periods with
 * link counts. getDrareTecRecommend pipes the service result through error, unwrap, mapping and
 * scheduler transformers. processAllData first builds the type tree and the selection, and can
 * return early. It then builds a lifetime period, an optional after-life period and up to four
 * equal slices of the data's year range. countLink tallies each dated link into these periods, and
 * ranked slices that have links are appended.
 */
package app.relation;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import app.util.CollectionUtils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.FilterJson;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.RelationAllData;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.RelationDetail;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.DrareTecRecommend;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.DrareTecSelection;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.Time;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.TypeDetail;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.TimePeriodItem;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.TypeNode;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.YearRange;

import contract.RelationNetContract;

import time.TimeFormatter;

import home.category.TimelineItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class DrareTecPresenter extends RepositoryPresenter implements RelationNetContract.View {

    /**
     * Number of equal slices the full year range is cut into in processAllData; at most this many
     * slices can be created.
     */
    private static final int TIME_PERIOD_COUNT = 4;
    private Date lastDate;

    /**
     * Adds one to linkNum of every period the given years fall in. One year uses isBelong and two
     * years use intersect as a start/end range. Any other count of years changes nothing. Example:
     * with years (1900, 1910), a period 1905..1920 is counted if intersect reports overlap.
     */
    private void countLink(List<TimePeriodItem> timePeriodItemList, int ...years) {
        for (TimePeriodItem timePeriodItem : timePeriodItemList) {
            int valueCount = years.length;
            if (valueCount == 1) {
                if (timePeriodItem.getTimePeroid().isBelong(years[0])) {
                    timePeriodItem.setLinkNum(timePeriodItem.getLinkNum() + 1);
                }
            } else if (valueCount == 2) {
                if (timePeriodItem.getTimePeroid().intersect(years[0], years[1])) {
                    timePeriodItem.setLinkNum(timePeriodItem.getLinkNum() + 1);
                }
            }

        }
    }


    @Override
    public void clearDateHistory() {
        // Only resets lastDate; nothing in the shown code reads it.
        lastDate = null;
    }

    @Override
    public Observable<List<TimelineItem<DrareTecRecommend>>> getDrareTecRecommend(int lastPage, int size) {
        // The first argument is passed as the literal "cn". Errors are handled by
        // ErrorResumeTransformer before DataUnwrapTransformer extracts the page.
        // SchedulersTransformer is applied last, so it covers the whole chain, mapping included.
        return mRepositoryManager.getService(MarbleApiService.DrareTecApi.class).listRelationRecommendV2("cn", lastPage, size)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map((MultiPage<DrareTecRecommend> data) -> {
                    List<TimelineItem<DrareTecRecommend>> timelineItems = new ArrayList<>();

                    // An empty or missing page list yields an empty item list rather than an
                    // error.
                    if (CollectionUtils.isCollectionEmpty(data.getList())) {
                        return timelineItems;
                    }

                    Date today = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
                    for (DrareTecRecommend drareTecRecommend : data.getList()) {
                        // An item that throws while being wrapped is skipped, so one bad entry
                        // does not end the stream.
                        try {
                            TimelineItem<DrareTecRecommend> timelineItem = new TimelineItem<>(drareTecRecommend);
                            // Every item carries the page's total page count, so the list alone
                            // can tell whether more pages exist.
                            timelineItem.setTotalPage(data.getTotalPages());
                            timelineItems.add(timelineItem);
                        } catch (Exception e) {
                            continue;
                        }
                    }
                    return timelineItems;
                })
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public String makeFilterJsonStr(DrareTecSelection drareTecSelection) {
        // The selected ids become the relation filter and the selected min/max years become the
        // time window. The result is serialized with fastjson's JSON.toJSONString.
        FilterJson filterJson = new FilterJson();
        filterJson.setRelation(drareTecSelection.getSelectedIds());
        Time time = new Time();
        time.setStartTime(drareTecSelection.getSelectedMinYear());
        time.setEndTime(drareTecSelection.getSelectedMaxYear());
        filterJson.setTime(time);
        return com.alibaba.fastjson.JSON.toJSONString(filterJson);
    }


    @Override
    public DrareTecSelection processAllData(RelationAllData data) {
        DrareTecSelection drareTecSelection = null;
        try {
            Map<String, TypeDetail> types = data.getTypes();
            List<TypeNode> nodes = new ArrayList<>();
            for (Map.Entry<String, TypeDetail> entry : types.entrySet()) {
                String key = entry.getKey();
                TypeDetail super_node = entry.getValue();
                TypeNode typeNode = new TypeNode();
                typeNode.setTypeName(key);
                typeNode.setIds(super_node.getIds());
                // A child that is neither Boolean nor JSONObject fails the cast here, and that
                // failure is rethrown unchecked below.
                if (!(super_node.getChild() instanceof Boolean)) {
                    JSONObject child = (JSONObject) super_node.getChild();
                    ArrayList<TypeNode> childrens = new ArrayList<>();
                    for (String child_key : child.keySet()) {
                        TypeNode subNode = new TypeNode();
                        TypeDetail child_node = child.getObject(child_key, TypeDetail.class);
                        subNode.setTypeName(child_key);
                        subNode.setIds(child_node.getIds());
                        childrens.add(subNode);
                    }
                    typeNode.setChilden(childrens);
                }
                nodes.add(typeNode);
            }

            // The selected year range starts equal to the full range (min..max), and time periods
            // start as null.
            drareTecSelection = new DrareTecSelection(data.getEntry()
                    .getId(), nodes, null, data.getMinYear(),
                    data.getMaxYear(), data.getMinYear(), data.getMaxYear());
        } catch (Exception e) {
            // Any failure while building the type tree reaches the caller as a RuntimeException,
            // so no partial selection is returned.
            throw new RuntimeException(e);
        }

            ArrayList<TimePeriodItem> timePeriodItems = new ArrayList<>();

            // Without both a birth and a death start time, the selection is returned with no time
            // periods set.
            if (data.getEntry().getBirth() == null || TextUtils.isEmpty(data.getEntry().getBirth().getStartTime()) || data.getEntry().getDeath() == null || TextUtils.isEmpty(data.getEntry().getDeath().getStartTime())) {
                return drareTecSelection;
            }
            int startYear = TimeFormatter.parseYear(data.getEntry().getBirth().getStartTime());
            int endYear = TimeFormatter.parseYear(data.getEntry().getDeath().getStartTime());

            // A death year before the birth year also returns the selection without time periods.
            if (endYear < startYear) {
                return drareTecSelection;
            }
            // The lifetime period is always first in the list and starts with zero links.
            TimePeriodItem timePeriodItem = new TimePeriodItem("在世时期", 0, new YearRange(startYear, endYear));

            timePeriodItems.add(timePeriodItem);

            int maxYear = data.getMaxYear();
            int minYear = data.getMinYear();

            // The after-life period runs from the death year to the data's max year. It is added
            // only when the data extends past death.
            if (endYear < maxYear) {
                TimePeriodItem postPeriod = new TimePeriodItem("后世时期", 0, new YearRange(endYear, maxYear));
                timePeriodItems.add(postPeriod);
            }

            ArrayList<TimePeriodItem> totalYearsPeriods = new ArrayList<>();
            // 有效时期
            if (!(maxYear == 0 && maxYear == minYear)) {
                // Slices are made only when the full range spans at least 8 years. Example: min
                // 1900, max 1910 gives a step of 2.5 and slices 1900..1902, 1903..1905, 1906..1907
                // and 1908..1910. Each slice begins one year after the previous end.
                int period = maxYear - minYear;
                if (period >= 8) {
                    int startYear1 = minYear;
                    double divide_period = 1.0f * period / TIME_PERIOD_COUNT;
                    for (int i = 1; i <= TIME_PERIOD_COUNT; ++i) {
                        int endYear1 = (int) Math.floor(minYear + i * divide_period);
                        // Skips a slice whose end does not pass its start, so no slice is empty or
                        // reversed.
                        if (endYear1 <= startYear1) {
                            continue;
                        }
                        // A slice ending one year short of the max year is stretched to the max
                        // year.
                        if (endYear1 == maxYear -1) {
                            endYear1 = maxYear;
                        }
                        TimePeriodItem totalYearsPeriod = new TimePeriodItem("tmp", 0, new YearRange(startYear1, endYear1));
                        totalYearsPeriods.add(totalYearsPeriod);
                        startYear1 = endYear1+1;

                    }


                }
            }


            // A link is counted only when both getTime() and getStartTime() are non-empty. With an
            // end time it is matched as a range, otherwise as a single year.
            for (RelationDetail relationDetail : data.getLinks()) {
                if (!TextUtils.isEmpty(relationDetail.getTime()) && !TextUtils.isEmpty(relationDetail.getStartTime())) {
                    int startTime = TimeFormatter.parseYear(relationDetail.getStartTime());
                    if (!TextUtils.isEmpty(relationDetail.getEndTime())) {
                        countLink(timePeriodItems, startTime, TimeFormatter.parseYear(relationDetail.getEndTime()));
                        countLink(totalYearsPeriods, startTime,TimeFormatter.parseYear(relationDetail.getEndTime()));
                    } else {
                        // This runs only when no end year exists, so each link is counted once
                        // per period.
                        countLink(timePeriodItems, startTime);
                        countLink(totalYearsPeriods, startTime);
                    }
                }
            }

                // Sorting then reversing puts the slices in the reverse of TimePeriodItem's
                // natural order before titles are given by rank.
                Collections.sort(totalYearsPeriods);
                Collections.reverse(totalYearsPeriods);
                int _indx = 1;
                // Only slices with at least one link are appended after the lifetime and
                // after-life items; slices with no links are dropped. Titles follow the rank among
                // the kept slices, so the first kept slice gets the first title even if earlier
                // slices were dropped.
                for (TimePeriodItem time_period : totalYearsPeriods) {
                    if (time_period.getLinkNum() > 0) {
                        switch (_indx) {
                            case 1:
                                time_period.setTitle("活跃时期");
                                break;
                            case 2:
                                time_period.setTitle("平稳时期");
                                break;
                            case 3:
                                time_period.setTitle("平静时期");
                                break;
                            case 4:
                                time_period.setTitle("沉寂时期");
                                break;
                            default:
                        }
                        timePeriodItems.add(time_period);
                        _indx++;
                    }
            }

            // Reached only when birth and death years were valid; the early returns above leave
            // time periods null.
            drareTecSelection.setTimePeroids(timePeriodItems);


        return drareTecSelection;
    }
}
