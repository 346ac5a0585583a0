/*
 * Supplies the trend page's data as Observables built on the age-clustering API service, each
 * request passing the literal "cn" and composing the same error-resume, unwrap and scheduler
 * transformers. getMainData reshapes the year map into a sorted, gap-free list and folds it into
 * at most X_NUM year ranges with head counts and their maximum. getPeopleByPeople moves the entry
 * matching the given id to the front, and getPeopleByTime forwards its arguments with nulls turned
 * into empty strings.
 */
package com.brimemex.dls.marble.moudle.lansaZa.model;

import log.Logger2;

import android.text.TextUtils;

import app.api2.MarbleApiService;
import io.reactivex.functions.Function;
import app.industry.chart.LansaZaContract;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import app.timeline6.YearRangeStats;
import org.jetbrains.annotations.Nullable;
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.lansaZa.model.bean.MainData;
import com.brimemex.dls.marble.moudle.lansaZa.model.bean.People;
import com.brimemex.dls.marble.moudle.lansaZa.model.bean.YearStruct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 趋势页面model
 */
public class LansaZaModel extends RepositoryPresenter implements LansaZaContract.DataSource2 {

    /**
     * Upper bound on how many year ranges getMainData builds.
     */
    private final static int X_NUM = 45;

    @Override
    public Observable<MainData> getMainData(String type, String name) {
        if (type == null) {
            type = "";
        }
        if (name == null) {
            name = "";
        }
        // With both filters empty no request is made and null is returned instead of an
        // Observable, so callers must check for null.
        if (TextUtils.isEmpty(type) && TextUtils.isEmpty(name)) {
            return null;
        }
        return mRepositoryManager.getService(MarbleApiService.AgeClusteringApi.class)
                .getMainData("cn", type, name)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(new Function<MainData, MainData>() {
                    @Override
                    public MainData apply(@Nullable MainData mainData) throws Exception {
                        // A key that does not parse as an int leaves that entry's year as it was,
                        // and the exception is swallowed.
                        for (Map.Entry<String, YearStruct> entry : mainData.getPeopleTypeDetails().entrySet()) {
                            try {
                                entry.getValue().setYear(Integer.parseInt(entry.getKey()));
                            }catch (Exception e) {}
                        }

                        List<YearStruct> yearStructs = new ArrayList<>(mainData.getPeopleTypeDetails().values());
                        // The loop below expects each year to be one more than the last, so it
                        // depends on this sort putting years in rising order.
                        Collections.sort(yearStructs);
                        // Starting one below the minimum year makes getMinYear() the first
                        // expected year.
                        int lastYear = mainData.getMinYear() - 1;
                        int lastAllYearPeople = 0;
                        for (int i = 0; i < yearStructs.size(); i++) {
                            if (yearStructs.get(i).getYear() != lastYear + 1) {
                                // A repeated or earlier year is removed, and i steps back to recheck this
                                // index.
                                if (yearStructs.get(i).getYear() <= lastYear) {
                                    yearStructs.remove(i--);
                                    continue;
                                }

                                //数据中依旧有少数没有
                                Logger2.debug("20180124", "补：" + (lastYear + 1));
                                // E.g. with min year 2000 and years [2000, 2002], at i = 1 a 2001
                                // entry is inserted with 2000's cumulative count and 0 for that
                                // year; the next pass finds 2002 at index 2, which matches.
                                yearStructs.add(i, new YearStruct(lastYear + 1, lastAllYearPeople, 0));
                            } else {
                                // Only real entries update the running total, so consecutive
                                // filled years all repeat the last real cumulative count.
                                lastAllYearPeople = yearStructs.get(i).getPeopleAllBefore();
                            }
                            lastYear = lastYear + 1;

                            Logger2.debug("20180124", "i:" + i + "   data: " + yearStructs.get(i).getYear() + "  :" + yearStructs.get(i).getPeopleAllBefore() + "+" + yearStructs.get(i).getPeopleThisYear());
                        }


                        //聚类
                        final int listSize = yearStructs.size();
                        final int clusterNum = listSize < X_NUM ? listSize : X_NUM;
                        // E.g. 100 years give 45 ranges with stage 2: ranges 0 to 43 cover two
                        // indexes each and the last takes 88 to 99. An empty list gives no ranges
                        // and maxNum 0.
                        final int stage = clusterNum == 0 ? 0 : listSize / clusterNum;
                        int maxNum = 0;
                        List<YearRangeStats> peroids = new ArrayList<>();
                        for (int i = 0; i < clusterNum; i++) {
                            int start = stage * i;
                            int end = stage * (i + 1);
                            // The last range always runs to the final index, so years left over by
                            // the integer division are kept.
                            if (end >= listSize || i == clusterNum - 1) {
                                end = listSize - 1;
                            }
                            int startYear = yearStructs.get(start).getYear();
                            // Each range but the last stops one year before the next one starts,
                            // so ranges do not overlap; with fewer than 45 years stage is 1 and
                            // each range's count is just that year's getPeopleThisYear().
                            int endYear = yearStructs.get(end).getYear() - (end == listSize - 1 ? 0 : 1);

                            // E.g. peopleAllBefore of 100 at start and 130 at endYear, with 5 this
                            // year at start, gives 35.
                            int peopleNum = yearStructs.get(end - (end == listSize - 1 ? 0 : 1)).getPeopleAllBefore() - yearStructs.get(start).getPeopleAllBefore() +  yearStructs.get(start).getPeopleThisYear();

                            if (peopleNum > maxNum) {
                                maxNum = peopleNum;
                            }
                            peroids.add(new YearRangeStats(startYear, endYear, peopleNum));
                        }

                        // The ranges and their largest count are written onto the same MainData
                        // that is passed downstream.
                        mainData.setMaxPersonNum(maxNum);
                        mainData.setClusterPeroids(peroids);
                        return mainData;
                    }
                })
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<List<People>> getPeopleByPeople(final String id, String keyWord) {
        return mRepositoryManager.getService(MarbleApiService.AgeClusteringApi.class)
                .getPeopleByPeople(id, "cn", keyWord)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(new Function<List<People>, List<People>>() {
                    @Override
                    public List<People> apply(@Nullable List<People> peopleList) throws Exception {
                        // Only the first entry whose item id equals id moves; e.g. [A, B, C] with
                        // C matching becomes [C, A, B], and a list with no match is returned
                        // unchanged.
                        for (int i = 0; i < peopleList.size(); i++) {
                            People people = peopleList.get(i);
                            if (people.getItemId().equals(id)) {
                                peopleList.remove(people);
                                peopleList.add(0, people);
                                break;
                            }
                        }
                        return peopleList;
                    }
                })
                .compose(SchedulersTransformer.getInstance());
    }


    @Override
    public Observable<List<People>> getPeopleByTime(String type, int start, int end, String keyWord) {
        if (type == null) {
            type = "";
        }
        if (keyWord == null) {
            keyWord = "";
        }
        // Unlike getMainData, empty filters still send a request, and the unwrapped list is
        // returned without reshaping.
        return mRepositoryManager.getService(MarbleApiService.AgeClusteringApi.class)
                .getPeopleByTime(type, start, end, "cn", keyWord)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }
}
