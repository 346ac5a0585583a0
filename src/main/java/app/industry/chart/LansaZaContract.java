/*
 * Declares the two sides of a chart screen. DataSource2 answers queries for main data and people
 * lists, and ChartView receives search results, chart data, people lists, categories, messages and
 * errors to display.
 */
package app.industry.chart;

import com.brimemex.dls.marble.common.mvp.Presenter;
import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.moudle.category.bean.Category;
import com.brimemex.dls.marble.moudle.lansaZa.model.bean.MainData;
import com.brimemex.dls.marble.moudle.lansaZa.model.bean.People;

import app.timeline6.YearRangeStats;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class LansaZaContract {
    /**
     * Each query returns an Observable rather than a direct value.
     */
    public interface DataSource2 extends Presenter {
        Observable<MainData> getMainData(String mainType, String mainName);
        Observable<List<People>> getPeopleByPeople(String type, String mainName);
        /**
         * Filters people by a year range plus a period string; the interface does not check the
         * bounds or their order.
         */
        Observable<List<People>> getPeopleByTime(String type, int startYear, int endYear, String period);
    }

    public interface ChartView extends MvpView {
        void showMessage(String resId);

        void showSearchResult(String firstType,
                String firstTypeName, String secondTypeName);
        /**
         * Delivers the chart series together with an int total and the people list in one call, so
         * the view receives them together.
         */
        void showChartData(List<YearRangeStats> lineChartData,
                int sum, List<People> peopleList);

        void showError(String error);

        void showPeopleList(List<People> peopleList);

        void showCategories(ArrayList<Category> categories);
    }
}
