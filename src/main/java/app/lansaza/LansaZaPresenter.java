/*
 * Drives a chart screen of people grouped by category and period. It loads categories into a
 * cached list and a name map, and it loads main data for a category or for a compared person. It
 * also loads related people or people in a year range, and each request pushes its result to the
 * view. Main data sets mPeopleType, mPeriodLabel and mTopPeopleId, which the related and
 * time-range queries reuse, so those queries should run after loadMainData has delivered. The
 * main-data and people requests report only NO_DATA_CODE errors, while category loads report any
 * failure.
 */
package app.lansaza;

import android.text.TextUtils;

import app.category.CategoryRepository;
import app.industry.chart.LansaZaContract;
import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import app.time.TimeFormatter;
import app.util.CollectionUtils;
import com.trello.rxlifecycle3.LifecycleProvider;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.common.mvp.BasePresenter;
import com.brimemex.dls.marble.moudle.category.bean.Category;
import com.brimemex.dls.marble.moudle.lansaZa.model.LansaZaModel;
import com.brimemex.dls.marble.moudle.lansaZa.model.bean.MainData;
import com.brimemex.dls.marble.moudle.lansaZa.model.bean.People;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;

public class LansaZaPresenter extends BasePresenter<LansaZaContract.DataSource2, LansaZaContract.ChartView> {

    /**
     * Response code for which the view shows that there is no related information.
     */
    public static final int NO_DATA_CODE = 761;
    public static final int RESERVED_CODE = 762;

    /**
     * Cached category list, null until a category load succeeds. A non-empty list makes
     * loadCategorys return early and lets loadCategoryList reuse it without a request.
     */
    public ArrayList<Category> mCategorys;
    public boolean mIsFirstLoad = true;
    /**
     * Category name by key, built from mCategorys in the same callback that fills the list.
     * getCategoryName reads it only after mCategorys is non-empty.
     */
    public Map<String, String> mCategoryNames;
    /**
     * Item id of the first top-K entry of the last main data. loadPeopleByTimeRange sends it, so
     * before any main data arrives it sends "".
     */
    public String mTopPeopleId = "";
    /**
     * Label that the view shows and that is spliced into the result titles. It starts as the
     * constructor argument and is replaced by the category name of mPeopleType.
     */
    public String mPeriodLabel = "";
    /**
     * First entry of the last main data's type list, sent with the related and time-range queries.
     * It stays "" until main data has a type.
     */
    public String mPeopleType = "";

    public LansaZaPresenter(LansaZaContract.ChartView view, String periodLabel) {
        super(view);
        // Fills the inherited model field that every data request below goes through.
        model = new LansaZaModel();
        mPeriodLabel = periodLabel;
    }

    public void loadCategorys() {
        // Fetches only once: a non-empty cache skips the request, while a null or empty cache
        // fetches again.
        if (!CollectionUtils.isCollectionEmpty(mCategorys)) {
            return;
        }
        CategoryRepository categoryRepository = new CategoryRepository();
        // The view is cast to LifecycleProvider here, so it must implement that interface or the
        // cast throws ClassCastException.
        categoryRepository.loadCategories().compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view)).subscribe(new BaseObserver<List<com.brimemex.dls.marble.moudle.category.bean.Category>>() {
            @Override
            public void onError(NetworkException e) {
                view.showError("获取分类信息失败");
            }

            @Override
            public void onNext(List<com.brimemex.dls.marble.moudle.category.bean.Category> categories) {
                mCategorys = (ArrayList<com.brimemex.dls.marble.moudle.category.bean.Category>) categories;
                // The map must exist before the label refresh below, because getCategoryName reads
                // it.
                mCategoryNames = categoryRepository.buildNameMap(mCategorys);
                // Main data may have set the type before categories arrived, when its name still
                // resolved to "". The label is updated and shown again here now that the map exists.
                if (!TextUtils.isEmpty(mPeopleType)) {
                    mPeriodLabel = getCategoryName(mPeopleType);
                    view.showMessage(mPeriodLabel);
                }
            }
        });
    }


    /**
     * Returns "" while categories are missing. Once they are loaded, Map.get returns null for a
     * key that is not in the map.
     */
    public final String getCategoryName(String category) {
        if (CollectionUtils.isCollectionEmpty(mCategorys)) {
            return "";
        }
        return mCategoryNames.get(category);
    }

    /**
     * Shared loader for two paths. A non-empty id takes the comparison path, titled with a person
     * name, a tag and a year span. An empty or null id takes the category path, titled with the
     * count of top-K entries and the label.
     */
    public final void loadMainData(String id, String name, String type) {
        model.getMainData(id, type).compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view)).subscribe(new BaseObserver<MainData>() {
            @Override
            public void onNext(@NonNull MainData mainData) {
                // A null result is dropped without touching the view.
                if (mainData == null) {
                    return;
                }
                List<String> types = mainData.getTypeList();
                if (!CollectionUtils.isCollectionEmpty(types)) {
                    // Only the first type is kept. For example, types ["a","b"] set mPeopleType to
                    // "a" and the label to the name of "a", or to "" if categories have not loaded
                    // yet.
                    mPeopleType = types.get(0);
                    mPeriodLabel = getCategoryName(mPeopleType);
                }

                // Built from the map's values, so the people come in that map's iteration order.
                ArrayList<People> mBestPeopleList = new ArrayList<>(mainData.getBestManList().values());
                // The label is shown before the chart and list so the header matches the data.
                view.showMessage(mPeriodLabel);
                view.showChartData(mainData.getClusterPeroids(), mainData.getMaxPersonNum(), mBestPeopleList);
                view.showPeopleList(mainData.getTopKResponse());
                if (!CollectionUtils.isCollectionEmpty(mainData.getTopKResponse())) {
                    // Keeps the first top entry as the anchor for loadPeopleByTimeRange. An empty
                    // list leaves the previous id in place.
                    mTopPeopleId = mainData.getTopKResponse().get(0).getItemId();
                }
                String searchName = name;
                if (!TextUtils.isEmpty(id)) {
                    // Without a given name, take it from the best people list by id
                    if (TextUtils.isEmpty(searchName)) {
                        // Takes the first person whose item id equals id. If none matches,
                        // searchName keeps its given empty or null value.
                        for (People people : mBestPeopleList) {
                            if (id.equals(people.getItemId())) {
                                searchName = people.getItemName();
                                break;
                            }
                        }
                    }
                    String tag = "同时期的" + mPeriodLabel;
                    // Formats the span as min and max year joined by " - ", for example "1900 -
                    // 1950".
                    String year = mainData.getMinYear() + " - " + mainData.getMaxYear();
                    view.showSearchResult(searchName, tag, year);
                } else {
                    // For example, 10 top entries and label L give the fixed prefix, then 10, a
                    // measure word, then L.
                    String singleId = "史上最著名的" + mainData.getTopKResponse().size() + "个" + mPeriodLabel;
                    view.showSearchResult(singleId, null, null);
                }
            }

            @Override
            public void onError(NetworkException e) {
                // Only the no-data code shows a message; any other failure leaves the view
                // unchanged.
                if (e.getResponseCode() == NO_DATA_CODE) {
                    view.showError("没有相关信息");
                }
            }
        });
    }

    public void loadMainDataByCategory(String category) {
        // Category path: with no id and no name, the count-based title is chosen.
        loadMainData(null, null, category);
    }


    public void loadCompareData(String id, String peopleName) {
        // Comparison path: with no type, mPeopleType comes from the type list of the returned main
        // data.
        loadMainData(id, peopleName, null);
    }

    public void loadPeopleRelated(People people) {
        // Queries with the given person's id and the mPeopleType of the last main data. The header
        // then uses that person's name and a year span built from their birth and death times.
        model.getPeopleByPeople(people.getItemId(), mPeopleType).compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view)).subscribe(new BaseObserver<List<People>>() {
            @Override
            public void onError(NetworkException e) {
                if (e.getResponseCode() == NO_DATA_CODE) {
                    view.showError("没有相关信息");
                }
            }

            @Override
            public void onNext(@NonNull List<People> peoples) {
                // A null or empty list leaves the view as it was, including its title.
                if (!CollectionUtils.isCollectionEmpty(peoples)) {
                    view.showPeopleList(peoples);
                    String name = people.getItemName();
                    String tag = "同时期的" + mPeriodLabel;
                    String year = "";
                    // Integer.MIN_VALUE marks a year that is not available
                    if (people.getBirthTime() != null) {
                        int birthYear = TimeFormatter.getYear(people.getBirthTime().getStartTime());
                        if (birthYear != 0x80000000) {
                            year = "" + birthYear;
                        }
                    }

                    // For example, birth 1900 and death 1950 give "1900-1950", a death year alone
                    // gives "1950", and neither gives "".
                    if (people.getDeathTime() != null) {
                        int deathYear = TimeFormatter.getYear(people.getDeathTime().getStartTime());
                        if (deathYear != 0x80000000) {
                            if (TextUtils.isEmpty(year)) {
                                year = year + deathYear;
                            } else {
                                year = year + "-" + deathYear;
                            }
                        }
                    }
                    view.showSearchResult(name, tag, year);
                }
            }
        });
    }

    public void loadPeopleByTimeRange(int beginYear, int endYear) {
        // Anchored on mTopPeopleId and mPeopleType from the last main data.
        model.getPeopleByTime(mTopPeopleId, beginYear, endYear, mPeopleType).compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view)).subscribe(new BaseObserver<List<People>>() {
            @Override
            public void onError(NetworkException e) {
                if (e.getResponseCode() == NO_DATA_CODE) {
                    view.showError("没有相关信息");
                }
            }

            @Override
            public void onNext(@NonNull List<People> list) {
                if (!CollectionUtils.isCollectionEmpty(list)) {
                    view.showPeopleList(list);
                    // For example, 1900 and 1950 give "(1900-1950)", then a fixed suffix and the
                    // label.
                    String tag = "(" + beginYear + "-" + endYear + ")的" + mPeriodLabel;
                    view.showSearchResult(tag, null, null);
                }
            }
        });
    }

    /**
     * Like loadCategorys, this path fills both mCategorys and mCategoryNames.
     */
    public void loadCategoryList() {
        if (!CollectionUtils.isCollectionEmpty(mCategorys)) {
            // A cached list is shown at once without a request. Unlike loadCategorys, this path
            // never refreshes the label.
            view.showCategories(mCategorys);
        } else {
            CategoryRepository categoryRepository = new CategoryRepository();
            categoryRepository.loadCategories().compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view)).subscribe(new BaseObserver<List<com.brimemex.dls.marble.moudle.category.bean.Category>>() {
                @Override
                public void onError(NetworkException e) {
                    view.showError("获取分类信息失败");
                }

                @Override
                public void onNext(List<com.brimemex.dls.marble.moudle.category.bean.Category> categories) {
                    mCategorys = (ArrayList<com.brimemex.dls.marble.moudle.category.bean.Category>) categories;
                    mCategoryNames = categoryRepository.buildNameMap(mCategorys);
                    view.showCategories(mCategorys);
                }
            });
        }
    }
}
