/*
 * Builds painting-list and filter requests and sends them through the painting API service
 * obtained from the repository manager. The constructor fills a map from the four filter category
 * keys to localized display names. makePaintingFilterInfo combines that map with stored filter
 * values into one group entry. getLandeZa and getPaintingFilterInfo each build the four groups in
 * a fixed order: period, style, theme, material. Every request method then applies the same three
 * transformers in the same order (error resume, data unwrap, schedulers) and returns the
 * Observable, so no work runs until a caller subscribes.
 */
package paintings;

import app.util.ResUtils;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.LandeZaRequest;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.PaintingFilterInfo;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.PaintingFilterRequest;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.categoryFilter.FilterGroup;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.paintingListBySomething.PeriodPaintingsRequest;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.paintingListBySomething.TagPaintingsRequest;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;

import app.api2.MarbleApiService;

import store.FilterDataStore;

public class LandeZaPresenter extends RepositoryPresenter {
    public static final int PaintingParamDefaultSize = 20;


    public static final int FILTER_CATEGORY_ITEM_TYPE_TYPE  = 0xfc000000;
    public static final int FILTER_CATEGORY_ITEM_TYPE_VALUE = 0xfc000001;

    public static final int FILTER_CATEGORY_ITEM_STATUS_NORMAL   = 0xfc100000;
    public static final int FILTER_CATEGORY_ITEM_STATUS_SELECTED = 0xfc100001;
    public static final int FILTER_CATEGORY_ITEM_STATUS_DISABLED = 0xfc100002;

    public static final String FILTER_CATEGORY_MATERIAL = "material";
    public static final String FILTER_CATEGORY_THEME = "theme";
    public static final String FILTER_CATEGORY_STYLE = "style";
    public static final String FILTER_CATEGORY_PERIOD = "period";


    /**
     * Filled once in the constructor and never rebuilt. A key not in this map gives a null type in
     * makePaintingFilterInfo.
     */
    private final Map<String, String> key2Type = new HashMap<>();

    public LandeZaPresenter() {
        super();

        // Strings are resolved here, in the constructor, so the display names follow the language
        // in effect when the presenter is created.
        key2Type.put(FILTER_CATEGORY_PERIOD, ResUtils.getString(R.string.landeZa_filterTypeName_period));
        key2Type.put(FILTER_CATEGORY_STYLE,  ResUtils.getString(R.string.landeZa_allscreening_style));
        key2Type.put(FILTER_CATEGORY_THEME, ResUtils.getString(R.string.landeZa_allscreening_theme));
        key2Type.put(FILTER_CATEGORY_MATERIAL, ResUtils.getString(R.string.landeZa_allscreening_material));
    }

    /**
     * The key sets both the group key and, through key2Type, its display type. The saved flag only
     * selects which of two FilterDataStore instances the values are read from.
     */
    private PaintingFilterInfo makePaintingFilterInfo(String key, boolean saved) {
        PaintingFilterInfo filterInfo = new PaintingFilterInfo();
        filterInfo.setKey(key);
        filterInfo.setType(key2Type.get(key));
        List<String> value;
        if (saved) {
            value = FilterDataStore.getInstance(-110296976, key).getValue();
        } else {
            value = FilterDataStore.getInstance(-110296974, key).getValue();
        }
        // A missing stored value becomes an empty list, so every group sent has a non-null value
        // list.
        filterInfo.setValue(value == null ? new ArrayList<>() : value);

        return filterInfo;
    }

    /**
     * Search field starts as "All" and is narrowed only for two dic codes: 4 gives "item" and 7
     * gives "tag". Any other value, such as 0, keeps "All". Page, size and search text are passed
     * through unchanged.
     */
    public Observable<MultiPage<Painting>> getLandeZa(int page, int size, String searchText, int dic) {
        LandeZaRequest request = new LandeZaRequest();
        request.setLanguage("cn");
        request.setSearchField("All");
        if (dic == 4) {
            request.setSearchField("item");
        } else if (dic == 7) {
            request.setSearchField("tag");
        }
        request.setPage(page);
        request.setSize(size);
        request.setSearch(searchText);

        List<PaintingFilterInfo> group = new ArrayList<>();
        // Reads the saved store (saved = true) for all four groups, unlike getPaintingFilterInfo.
        PaintingFilterInfo filterInfo = makePaintingFilterInfo(FILTER_CATEGORY_PERIOD, true);
        group.add(filterInfo);

        filterInfo = makePaintingFilterInfo(FILTER_CATEGORY_STYLE, true);
        group.add(filterInfo);

        filterInfo = makePaintingFilterInfo(FILTER_CATEGORY_THEME, true);
        group.add(filterInfo);

        filterInfo = makePaintingFilterInfo(FILTER_CATEGORY_MATERIAL, true);
        group.add(filterInfo);

        request.setGroup(group);

        // The order of the transformers matters: error handling wraps the raw response before it
        // is unwrapped to its data, and scheduling is applied last.
        return mRepositoryManager.getService(MarbleApiService.PaintingApi.class)
                .listLandeZa(request)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * Fetches the filter groups for one category key, with the language fixed to "cn". The
     * category string is forwarded as given and is not checked against the four constants.
     */
    public Observable<List<FilterGroup>> getFilterByCategory(String category) {
        return mRepositoryManager.getService(MarbleApiService.PaintingApi.class)
                .getFilterGroups(category, "cn")
                .compose(ErrorResumeTransformer.getInstance())
                    .compose(DataUnwrapTransformer.getInstance())
                    .compose(SchedulersTransformer.getInstance());
    }

    /**
     * Returns the presenter's own map rather than a copy. Changes a caller makes to it also change
     * the types that later requests send.
     */
    public Map<String, String> getKey2Type() {
        return key2Type;
    }

    /**
     * Unlike getLandeZa, this reads the unsaved filter store and sends dynastyId as the
     * search text. Groups keep the same fixed order.
     */
    public Observable<List<PaintingFilterInfo>> getPaintingFilterInfo(String dynastyId) {
        PaintingFilterRequest request = new PaintingFilterRequest();
        request.setLanguage("cn");
        request.setSearch(dynastyId);

        List<PaintingFilterInfo> group = new ArrayList<>();
        PaintingFilterInfo filterInfo = makePaintingFilterInfo(FILTER_CATEGORY_PERIOD, false);
        group.add(filterInfo);

        filterInfo = makePaintingFilterInfo(FILTER_CATEGORY_STYLE, false);
        group.add(filterInfo);

        filterInfo = makePaintingFilterInfo(FILTER_CATEGORY_THEME, false);
        group.add(filterInfo);

        filterInfo = makePaintingFilterInfo(FILTER_CATEGORY_MATERIAL, false);
        group.add(filterInfo);

        request.setGroup(group);

        return mRepositoryManager.getService(MarbleApiService.PaintingApi.class)
                .filterPaintings(request)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * Period and tag listings send only language, id, page and size. They attach no filter groups,
     * so stored filters do not affect them.
     */
    public Observable<MultiPage<Painting>> getPeriodPaintings(String periodId, int page, int size) {
        PeriodPaintingsRequest request = new PeriodPaintingsRequest();
        request.setLanguage("cn");
        request.setPeriod(periodId);
        request.setPage(page);
        request.setSize(size);

        return mRepositoryManager.getService(MarbleApiService.PaintingApi.class)
                .listPeriodPaintings(request)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    public Observable<MultiPage<Painting>> getTagPaintings(String tagId, int page, int size) {
        TagPaintingsRequest request = new TagPaintingsRequest();
        request.setLanguage("cn");
        request.setTag(tagId);
        request.setPage(page);
        request.setSize(size);

        return mRepositoryManager.getService(MarbleApiService.PaintingApi.class)
                .listTagPaintings(request)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

}
