/*
 * Builds book-list, tag-search, detail and filter-aggregation requests for the DorleDor API and
 * returns each one as an Observable. Every call passes through the same error-resume, data-unwrap
 * and scheduler transformers, in that order. The key2Type map is the shared state: callers fill it
 * through getKey2Type, and getBookList and getBookFilter turn its keys into filter groups via
 * makeBookFilterInfo. That method reads each group's selected values from FilterDataStore. An
 * empty map yields requests with no filter groups.
 */
package app.book.presenter;

import app.api2.MarbleApiService;
import store.FilterDataStore;
import app.filter.FilterGroupFragment;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import io.reactivex.Observable;
import app.util.StringUtils;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.book.model.bean.BookFilterInfo;
import com.brimemex.dls.marble.moudle.book.model.bean.BookFilterRequest;
import com.brimemex.dls.marble.moudle.book.model.bean.BookListRequest;
import com.brimemex.dls.marble.moudle.book.model.bean.BookListResponse;
import com.brimemex.dls.marble.moudle.book.model.bean.BookNewInfo;
import com.brimemex.dls.marble.moudle.book.model.bean.BookTagRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 古籍分仓库的方法
 */
public class BookListPresenter extends RepositoryPresenter {
    // 古籍显示中文的key
    public static final String BookKind_CN = "ancient_cn";
    // 古籍显示英文的key
    public static final String BookKind_EN = "ancient_en";
    // 书法古籍 的key
    public static final String BookKind_Writing = "ancient_writing";

    // 请求古籍book时的默认数量
    public static final int BookParamDefaultSize = 20;

    /**
     * Maps a filter-group key to its type. The getter hands out this same instance, so entries
     * written by callers feed every later request. Iteration follows HashMap order, so the order
     * of groups in a request is not fixed.
     */
    private Map<String, String> key2Type = new HashMap<>();

    /**
     * Builds one filter group from the key, its mapped type (null if the key is absent) and the
     * value list kept in FilterDataStore. fromPost chooses between two store instances for the
     * same key, so list requests and aggregation requests can see different selections.
     */
    private BookFilterInfo makeBookFilterInfo(String key, boolean fromPost) {
        BookFilterInfo info = new BookFilterInfo();
        info.setKey(key);
        info.setType(key2Type.get(key));
        List<String> dataset;
        if (fromPost) {
            dataset = FilterDataStore.getInstance(-110296976, key).getValue();
        } else {
            dataset = FilterDataStore.getInstance(-110296974, key).getValue();
        }

        // A missing store value becomes an empty list, so the request never carries a null value
        // list.
        if (dataset == null) {
            dataset = new ArrayList<>();
        }

        info.setValue(dataset);
        return info;

    }

    /**
     * 通过标签搜索古籍内容
     *
     * @param tag  标签key
     * @param page 页码
     * @param size 每页数量
     * @return 数据
     */
    public Observable<BookListResponse> getAncientBookListByTag(String tag, int page, int size) {
        BookTagRequest request = new BookTagRequest();

        // The language is fixed to cn; page and size are passed through without any range check.
        request.setLanguage("cn");
        request.setTag(tag);
        request.setPage(page);
        request.setPageSize(size);
        return mRepositoryManager.getService(MarbleApiService.DorleDorApi.class)
            .listBookTags(request)
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance())
            .compose(SchedulersTransformer.getInstance());
    }

    /**
     * 获取古籍详细信息
     */
    public Observable<BookNewInfo> getBookDetailNew(String bookId) {
        return mRepositoryManager.getService(MarbleApiService.DorleDorApi.class)
            .getBookNewDetail("cn", bookId)
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance()).map(
                info -> {
                    // The description is reformatted by StringUtils.formatText after unwrapping
                    // and before the scheduler transformer, so every subscriber receives the
                    // formatted text.
                    info.setDesc(StringUtils.formatText(info.getDesc()));
                    return info;
                })
            .compose(SchedulersTransformer.getInstance());
    }

    public Observable<List<BookFilterInfo>> getBookFilter(String type, List<BookFilterInfo> filterGroups) {
        BookFilterRequest request = new BookFilterRequest();
        request.setLanguage("cn");
        request.setBookKind(type);
        // A caller-supplied group list is sent as is. Only when it is null are groups rebuilt from
        // key2Type, keeping just the classification groups and reading their values from the
        // non-post store.
        if (filterGroups != null) {
            request.setGroup(filterGroups);
        } else {
            List<BookFilterInfo> filters = new ArrayList<>();
            Set<String> groupNames = key2Type.keySet();
            for (String groupName : groupNames) {
                if (FilterGroupFragment.isClassificationGroup(groupName)) {
                    filters.add(makeBookFilterInfo(groupName, false));
                }
            }
            request.setGroup(filters);
        }
        return mRepositoryManager.getService(MarbleApiService.DorleDorApi.class)
            .aggregateBooks(request)
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance())
            .compose(SchedulersTransformer.getInstance());
    }

    public Observable<BookListResponse> getBookList(String bookKind, int page, int pageSize, String search, int searchType) {
        BookListRequest request = new BookListRequest();
        request.setLanguage("cn");
        request.setBookKind(bookKind);
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setSort("DEFAULT");
        request.setSortType("1");
        request.setSearch(search);
        request.setSearchField("All");
        // searchField starts as All; searchType 6 narrows it to item and 8 to tag, and any other
        // value leaves All. Sort is fixed to DEFAULT with sort type 1.
        if (searchType == 6) {
            request.setSearchField("item");
        } else if (searchType == 8) {
            request.setSearchField("tag");
        }
        List<BookFilterInfo> filterGroups = new ArrayList<>();
        Set<String> groupNames = key2Type.keySet();// 过滤用的key
        // Unlike getBookFilter, every key in key2Type becomes a group here, with its values taken
        // from the post store.
        for (String groupName : groupNames) {
            filterGroups.add(makeBookFilterInfo(groupName, true));
        }
        request.setGroup(filterGroups);


        return mRepositoryManager.getService(MarbleApiService.DorleDorApi.class)
                .listBookListV2(request)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * Returns the live map rather than a copy; callers populate it before requesting lists or
     * filters.
     */
    public Map<String, String> getKey2Type() {
        return key2Type;
    }
}
