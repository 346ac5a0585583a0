/*
 * Turns server-side period and figure data into the flat lists of TimelineItem rows that the
 * timeline UI shows. While building, it records in a shared static map which row positions belong
 * to each period id. It also wraps the country-period REST calls in a fixed Rx chain: error
 * handling, unwrapping of the response envelope, then thread scheduling. getPeriodEnvInList works
 * out where a period sits among its neighbours (start, end, previous and next) in a two-level
 * period list. getMap_PeriodPositions only reflects the latest call to
 * convertLeadersDataModel2UIModel.
 */
package com.brimemex.dls.marble.moudle.country.main.model;

import app.util.CollectionUtils;
import app.util.StringUtils;

import android.text.TextUtils;

import app.api2.MarbleApiService;
import app.country.PeriodEnv;
import app.country.TimelineItem;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;

import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.CountryInfo2;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Event;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Item;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.ItemAttachGroup;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.ItemAttachRequestWithOutPage;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.PeriodContent;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Period;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.TimeLoc;
import com.brimemex.dls.marble.moudle.timemap.timemap.model.TimeMapDataSource;

import country.CountryContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public class CountryModel extends TimeMapDataSource implements CountryContract.CountryDataSource {
    /**
     * Maps a period id to the row indexes of its title rows in the last list built by
     * convertLeadersDataModel2UIModel. It stays null until that method first runs with non-null
     * input.
     */
    private static HashMap<String,List<Integer>> map_PeriodPositions;

    /**
     * 将 List<Period> 转换为 List<TimelineItem>
     *
     * @param mainPeriods 带层次结构的分期数据
     * @return List<TimelineItem> 时间轴对象
     */
    public static List<TimelineItem> convertLeadersDataModel2UIModel(List<Period> mainPeriods) {
        // For null input the method returns null before the map is replaced, so the previous
        // positions stay readable.
        if (mainPeriods == null) {
            return null;
        }

        // A new map is built on each conversion, so positions always match the list returned by
        // the same call.
        map_PeriodPositions = new HashMap<>();

        List<TimelineItem> listItems = new ArrayList<>();

        for (int i = 0; i < mainPeriods.size(); i++) {
            Period mainPeriod = mainPeriods.get(i);
            String periodName = mainPeriod.getName();
            String periodTime = AHDatePeriod.with(mainPeriod.getTime()).formatYearPeriod(true, false);

            List<Period> subPeriods = mainPeriod.getSubPeriods();
            // A main period with no sub-periods gets a single title row, and its id maps to a
            // one-element position list.
            if ( subPeriods == null || subPeriods.size() == 0 ) {
                List<Integer> positions = new ArrayList<>();
                positions.add(listItems.size());
                map_PeriodPositions.put(mainPeriod.getId(),positions);
                // This title row shows the period name as its title and the formatted year range
                // as its subtitle.
                listItems.add(makeFigureListItem(null, 1444347904, periodName, periodTime, null, null, null,null));
                List<ItemAttachGroup> groups = mainPeriod.getItemAttachGroups();
                if ( groups == null || groups.size() == 0 ) {
                    continue;
                }

                // With exactly one group, the group header row is left out and the figures follow
                // the period title directly.
                if (groups.size() == 1 ) {
                    List<Item> figures = groups.get(0).getItemAttach(); // 不显示分组名
                    for (int j = 0; j < figures.size(); j++ ) {
                        Item figure = figures.get(j);
                        listItems.add(makeFigureListItem(figure.getItemId(), 1444347906, figure.getShowName(),
                                null, figure.getPicResponse(), figure.getReason(),figure.getType(),figure.getNode()));
                    }
                } else {
                    // With two or more groups, each group gets a header row followed by its
                    // figures. Example: two groups of 1 and 2 figures give rows title, header,
                    // figure, header, figure, figure.
                    for (int k = 0; k < groups.size(); k++) {
                        ItemAttachGroup group = groups.get(k);
                        listItems.add(makeFigureListItem(null, 1444347905, group.getGroup(),
                                null, null, null,null,null));
                        List<Item> figures = group.getItemAttach();
                        for (int j = 0; j < figures.size(); j++ ) {
                            Item figure = figures.get(j);
                            listItems.add(makeFigureListItem(figure.getItemId(), 1444347906, figure.getShowName(),
                                    null, figure.getPicResponse(), figure.getReason(),figure.getType(),figure.getNode()));
                        }
                    }
                }
            } else {
                // Collects the title-row index of every sub-period, so the main period id can map
                // to all of them.
                List<Integer> positionList = new ArrayList<>();
                for ( int j = 0; j < subPeriods.size(); j++ ) {
                    Period subPeriod = subPeriods.get(j);
                    String subPeriodName = subPeriod.getName();
                    String subPeriodTime = AHDatePeriod.with(subPeriod.getTime()).formatYearPeriod(true,false);
                    List<Integer> list = new ArrayList<>();
                    // The index is taken before the add, so it is the position the sub-period
                    // title row is about to occupy.
                    list.add(listItems.size());
                    map_PeriodPositions.put(subPeriod.getId(),list);
                    positionList.add(listItems.size());
                    // Sub-period rows keep the main period's name as title, with subtitle "/" plus
                    // sub-period name, a space and its year range.
                    listItems.add(makeFigureListItem(null, 1444347904, periodName,
                            "/"+subPeriodName + " " + subPeriodTime, null, null,null,null));
                    List<ItemAttachGroup> groups = subPeriod.getItemAttachGroups();
                    if ( groups == null || groups.size() == 0 ) {
                        continue;
                    }

                    if (groups.size() == 1 ) {
                        List<Item> figures = groups.get(0).getItemAttach(); // 不显示分组名
                        for (int k = 0; k < figures.size(); k++) {
                            Item figure = figures.get(k);
                            listItems.add(makeFigureListItem(figure.getItemId(), 1444347906, figure.getShowName(),
                                    null, figure.getPicResponse(), figure.getReason(),figure.getType(),figure.getNode()));
                        }
                    } else {
                        for (int m = 0; m < groups.size(); m++) {
                            ItemAttachGroup group = groups.get(m);
                            listItems.add(makeFigureListItem(null, 1444347905, group.getGroup(),
                                    null, null, null,null,null));
                            List<Item> figures = group.getItemAttach();
                            for (int n = 0; n < figures.size(); n++) {
                                Item figure = figures.get(n);
                                listItems.add(makeFigureListItem(figure.getItemId(), 1444347906, figure.getShowName(),
                                        null, figure.getPicResponse(), figure.getReason(),figure.getType(),figure.getNode()));
                            }
                        }
                    }

                }
                // Example: main A with no sub-periods and one group of two figures takes rows 0 to
                // 2. Main B with sub-periods b0 and b1, both without groups, puts b0 at 3 and b1
                // at 4, so the map gets A→[0], b0→[3], b1→[4], B→[3,4].
                map_PeriodPositions.put(mainPeriod.getId(),positionList);

            }

        }


        // Rows come out in period order, and figures are never sorted.
        return listItems;
    }

    /**
     * 将 List<ItemAttachGroup> 转换为 List<TimelineItem>
     *
     * @param groups 带层次结构的政要数据
     * @return List<TimelineItem> 时间轴对象
     */
    public static List<TimelineItem> convertPoliticalFigureDataModel2UIModel(List<ItemAttachGroup> groups) {
        if (groups == null) {
            return null;
        }
        List<TimelineItem> listItems = new ArrayList<>();

        for ( int i = 0; i < groups.size(); i++ ) {
            ItemAttachGroup group = groups.get(i);
            // Every group gets a header row of the political-group type, even when there is only
            // one group. This differs from the leader conversion.
            listItems.add(makeFigureListItem(null, 1444347907, group.getGroup(),
                    null, null, null,null,null));

            List<Item> figures = group.getItemAttach();
            for (int j = 0; j < figures.size(); j++ ) {
                Item figure = figures.get(j);
                listItems.add(makeFigureListItem(figure.getItemId(), 1444347906, figure.getShowName(),
                        null, figure.getPicResponse(), figure.getReason(),figure.getType(),figure.getNode()));
            }
        }

        return listItems;
    }

    /**
     * Builds figure rows only, with no header rows, one per input item in order. A null list
     * returns null.
     */
    public static List<TimelineItem> convertPoliticalFigureDataModel2UIModel2(List<Item> figures) {
        if ( figures == null ) {
            return null;
        }

        List<TimelineItem> listItems = new ArrayList<>();

        for ( int i = 0; i < figures.size(); i++ ) {
            Item figure = figures.get(i);
            listItems.add(makeFigureListItem(figure.getItemId(), 1444347906, figure.getShowName(),
                    null, figure.getPicResponse(), figure.getReason(),figure.getType(),figure.getNode()));
        }

        return listItems;

    }

    /**
     * Returns the shared static map itself, not a copy.
     */
    public static HashMap<String, List<Integer>> getMap_PeriodPositions() {
        return map_PeriodPositions;
    }

    // figureType: 1444347904 分期标题, 1444347905 分组, 1444347906 人物, 1444347907 政要分组
    private static TimelineItem makeFigureListItem(String figureID, int figureType, String title, String subTitle,
                                                   String picUrl, String des, List<String> types,TimeLoc node) {
        // Every row type goes through this one builder. Header rows pass null for the id, picture,
        // description, types and node.
        return new TimelineItem().setItemId(figureID).setItemType(figureType).setItemMainTitle(title)
                .setItemSubTitle(subTitle).setItemPicUrl(picUrl).setItemContent(des).setContentType(types).setNode(node);
    }

    @Override
    public Observable<List<Period>> getAllPeriods(String countryID) {

        // The transformers are composed in the same order on every call that uses
        // SchedulersTransformer: error resume, data unwrap, then scheduling.
        return mRepositoryManager
                .getService(MarbleApiService.CountryPeriodApi.class)
                .getAllPeriods(countryID)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());

    }

    @Override
    public Observable<List<Period>> getLeadersByPeriodId(String periodID) {
        return mRepositoryManager
                .getService(MarbleApiService.CountryPeriodApi.class)
                .getLeadersByPeriodId(periodID)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<PeriodContent> getContentByPeriodId(String periodId) {
        return mRepositoryManager
                .getService(MarbleApiService.CountryPeriodApi.class)
                .getContentByPeriodId(periodId)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<CountryInfo2> getPeriodById(String periodID) {
        // The language is fixed to "cn" for this request, as in getCountryName, getEvents and
        // getItemAttach.
        return mRepositoryManager
                .getService(MarbleApiService.CountryPeriodApi.class)
                .getPeriodDetail("cn", periodID)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());

    }

    @Override
    public Observable<List<ItemAttachGroup>> getItemAttach(String periodID, String type) {
        // The request carries the language, the period id and the type argument as its tag.
        ItemAttachRequestWithOutPage request = new ItemAttachRequestWithOutPage();
        request.setLanguage("cn");
        request.setPeriodId(periodID);
        request.setTag(type);

        return mRepositoryManager
                .getService(MarbleApiService.CountryPeriodApi.class)
                .getItemAttachList(request)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    //填充periodEnv
    @Override
    public PeriodEnv getPeriodEnvInList(List<Period> periodList, String periodId) {

        // An empty list or an empty id returns null. If the id is simply not found, the scan below
        // ends with a PeriodEnv that has none of its fields set.
        if (CollectionUtils.isCollectionEmpty(periodList)||TextUtils.isEmpty(periodId)) {
            return null;
        }
        // Each main period is checked first against its own id, then against its sub-periods, in
        // list order. The first match returns.
        PeriodEnv PeriodEnv = new PeriodEnv();
        int mainSize = periodList.size();
        int subSize;
        for (int i = 0; i < periodList.size(); i++) {

            if (periodId.equals(periodList.get(i).getId())) {//在主阶段内

                PeriodEnv.setPeriod(periodList.get(i));
                // Only a main period at index 0 counts as the start. A matched sub-period is never
                // the start.
                PeriodEnv.setStart(i == 0);
                // The last main period is the end only when isExpended() is false.
                PeriodEnv.setEnd(i == mainSize-1&&!periodList.get(i).isExpended());
                PeriodEnv.setMainPosition(i);
                PeriodEnv.setSubPosition(-1);//不属于子阶段

                // A main period that has sub-periods takes its first sub-period as next.
                if (!CollectionUtils.isCollectionEmpty(periodList.get(i).getSubPeriods())) {
                    PeriodEnv.setNextPeriod(periodList.get(i).getSubPeriods().get(0));
                } else {
                    PeriodEnv.setNextPeriod(PeriodEnv.isEnd() ? periodList.get(0) : periodList.get(i + 1));//当period为末期时，period.next指向起始期数，否则指向下一期数
                }

                // The previous period wraps around. At index 0 it becomes i + mainSize - 1, which
                // is the last main period. For example, with three mains, index 0 points back to
                // index 2.
                PeriodEnv.setPrePeriod(periodList.get(i - 1 >= 0 ? i - 1 : i+(mainSize-1)));
                return PeriodEnv;
            }
            //在子阶段内
            if (!CollectionUtils.isCollectionEmpty(periodList.get(i).getSubPeriods())) {
                // The size of the current sub-list decides the end test and the step from a last
                // sub-period to the next main period.
                List<Period> subList = periodList.get(i).getSubPeriods();
                subSize = subList.size();
                for (int j = 0; j < subList.size(); ++j) {
                    if (periodId.equals(subList.get(j).getId())) {

                        PeriodEnv.setPeriod(subList.get(j));
                        PeriodEnv.setStart(false);
                        // A sub-period is the end only when it is the last sub-period of the last
                        // main period.
                        PeriodEnv.setEnd(i == mainSize - 1 && j == subSize - 1);
                        PeriodEnv.setMainPosition(i);
                        PeriodEnv.setSubPosition(j);

                        // Example: with mains [A, B] and B's sub-periods [b0, b1], the id of b1
                        // gives end true, next A, previous b0, main position 1 and sub position 1.
                        if (PeriodEnv.isEnd()) {
                            PeriodEnv.setNextPeriod(periodList.get(0));
                        } else {
                            // A last sub-period that is not the end steps to the following main
                            // period. Any other sub-period steps to its next sibling.
                            PeriodEnv.setNextPeriod(j == subSize - 1 ? periodList.get(i + 1) : subList.get(j + 1));
                        }

                        // The first sub-period points back to its parent main period, not to the
                        // previous main period.
                        PeriodEnv.setPrePeriod(j == 0 ? periodList.get(i) : subList.get(j - 1));
                        return PeriodEnv;
                    }
                }
            }
        }
        // This is reached only when no main or sub-period id matched.
        return PeriodEnv;
    }

    @Override
    public Observable<String> getCountryName(String periodID) {
        return mRepositoryManager
                .getService(MarbleApiService.CountryPeriodApi.class)
                .getPeriodDetail("cn", periodID)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(new Function<CountryInfo2, String>() {
                    @Override
                    public String apply(CountryInfo2 countryInfo2) throws Exception {
                        // The name is taken from the period inside the unwrapped detail, before
                        // the scheduling transformer is applied.
                        return countryInfo2.getPeriod().getName();
                    }
                })
                .compose(SchedulersTransformer.getInstance());

    }

    @Override
    public Observable<List<Event>> getEvents(String periodID) {
        return mRepositoryManager
                .getService(MarbleApiService.CountryPeriodApi.class)
                .listPeriodEvents("cn", periodID)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(new Function<List<Event>, List<Event>>() {
                    @Override
                    public List<Event> apply(List<Event> events) throws Exception {
                        // Each event with a detail gets its title formatted and its time string
                        // filled in from its time. These changes are made in place on the same
                        // list, which is returned. Unlike the other calls, this chain composes no
                        // SchedulersTransformer.
                        for (Event event : events) {
                            if (event.getEventDetail() != null) {
                                event.getEventDetail().setTitle(StringUtils.formatTitle(event.getEventDetail().getTitle()));
                                event.getEventDetail().setTimeStr(AHDatePeriod.with(event.getEventDetail().getTime()).formatYearPeriod(true, false));
                            }
                        }
                        return events;
                    }
                });

    }


}
