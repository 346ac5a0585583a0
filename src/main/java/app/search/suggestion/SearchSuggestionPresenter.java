/*
 * Implements the search model: keeps a local search history in a database and fetches typed
 * suggestions and hot words from remote services. addSearchHistory, deleteAllHistory,
 * deleteSearchHistory and getSearchHistory read and write history through NormalDataBase's search
 * DAO synchronously, scoped by a search type and an optional detail string. getSuggestion takes a
 * numeric search type and routes it to one of the private fetchers. Each fetcher sends a request,
 * composes the shared network transformers and maps the response into SearchRelatedInfo rows.
 * Those rows carry a sugType code that is later stored with history entries.
 */
package app.search.suggestion;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.BigMapResultNode;
import com.brimemex.dls.marble.moudle.bigMap2.bean.GetBigMapSugParam2;
import com.brimemex.dls.marble.moudle.bigMap2.bean.Sug;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.DrareTecBean;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.BookSug;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.DynastySuggestion;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.GetBigMapSugParam;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.GetPaintingSugParam;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.GetSuggestionParam;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.PaintingSug;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.SearchSuggestion;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.SearchSuggestionMain;
import com.brimemex.dls.marble.moudle.search.pub.model.db.NormalDataBase;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchHistoryDao;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;
import com.brimemex.dls.marble.moudle.study.model.bean.SearchSug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import app.search.mvp.SearchContract;
import datafilter.DataFilterTransformer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import timemap2.TimeMapPresenter;

/**
 * Acts as the model behind the search contract; network calls go through mRepositoryManager,
 * inherited from RepositoryPresenter, and history calls go to the DAO singleton on the calling
 * thread.
 */
public class SearchSuggestionPresenter extends RepositoryPresenter implements SearchContract.SearchModel {
    /**
     * Upper bound on history rows kept per search type, or per type plus detail when a detail
     * string is given; addSearchHistory trims down to this after each insert.
     */
    private static final int MAX_HISTORY_NUM = 15;

    /**
     * Inserts a new history row or refreshes the timestamp of a matching one, so repeated searches
     * never create duplicate rows. The match key depends on the search type. Types 4 and 5 match
     * on sugType, entryId and name. Type 11 matches on entryId, name and year. Every other type
     * matches on entryId and name, plus the detail string when it is non-empty. Trimming always
     * uses only the type and detail scope, so for types 4, 5 and 11 the detail still limits which
     * rows count toward the cap.
     */
    @Override
    public void addSearchHistory(SearchRelatedInfo info) {
        SearchHistoryDao searchHistoryDao = NormalDataBase.getInstance().searchDao();
        // 将entryId = "" 统一，避免出现null。
        if (info.entryId == null) {
            // Rows are looked up by entryId equality, so a null id has to be stored and queried as
            // the same value; otherwise a repeat of the same search would never match its earlier
            // row.
            info.entryId = "";
        }
        int searchType = info.getSearchType();
        String typeDetail = info.getSearchTypeDetail();
        SearchRelatedInfo historyItem = null;
        try {
            // Reads the type twice from info and compares it with the local searchType; the two
            // hold the same value here.
            if (5 == info.getSearchType() || 4 == info.getSearchType()) {
                historyItem = searchHistoryDao.getSearchHistoryBySpecific(searchType, info.getSugType(), info.entryId, info.name);
            } else if (11 == info.getSearchType()) {
                historyItem = searchHistoryDao.getSearchHistoryBySpecific(searchType, info.entryId, info.name, info.getYear());
            } else {
                if (TextUtils.isEmpty(typeDetail)) {
                    historyItem = searchHistoryDao.getSearchHistoryBySpecific(searchType, info.entryId, info.name);
                } else {
                    historyItem = searchHistoryDao.getSearchHistoryBySpecific(searchType, typeDetail, info.entryId, info.name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            historyItem = null;
        }


        if (historyItem == null) {
            // The timestamp is set before the insert because the list read back next is ordered by
            // time.
            info.setSearchTime(System.currentTimeMillis());
            searchHistoryDao.addSearchHistory(info);
            List<SearchRelatedInfo> searchHistory;
            if (TextUtils.isEmpty(typeDetail)) {
                searchHistory = searchHistoryDao.getAllSearchHistoryOrderByTime(searchType);
            } else {
                searchHistory = searchHistoryDao.getAllSearchHistoryOrderByTime(searchType, typeDetail);
            }
            // Counts the rows above the cap after the insert. For example, 17 rows in scope give
            // deleteSize 2. A null list gives 0 and 15 or fewer rows give a result of zero or
            // below, so nothing is deleted in those cases.
            int deleteSize = searchHistory != null ? searchHistory.size() - MAX_HISTORY_NUM : 0;
            if (deleteSize > 0) {
                if (TextUtils.isEmpty(typeDetail)) {
                    // The DAO receives only the count to remove; which rows go is decided by its
                    // query.
                    searchHistoryDao.deleteToInRange(searchType, deleteSize);
                } else {
                    searchHistoryDao.deleteToInRange(searchType, typeDetail, deleteSize);
                }
            }
        } else {
            // A match only gets a fresh time, which moves it up in the time-ordered history; its
            // other fields keep their stored values and are not replaced by the new info.
            historyItem.setSearchTime(System.currentTimeMillis());
            searchHistoryDao.update(historyItem);
        }

    }

    /**
     * Clears all history for the type when detailTypes is null or empty; otherwise clears only the
     * rows of that type with that detail.
     */
    @Override
    public void deleteAllHistory(int searchType, String detailTypes) {
        if (TextUtils.isEmpty(detailTypes)) {
            NormalDataBase.getInstance().searchDao().deleteAllSearchHistory(searchType);
        } else {
            NormalDataBase.getInstance().searchDao().deleteAllSearchHistory(searchType, detailTypes);
        }
    }

    /**
     * Removes the single row that matches info, as the DAO's delete resolves it.
     */
    @Override
    public void deleteSearchHistory(SearchRelatedInfo info) {
        NormalDataBase.getInstance().searchDao().deleteSearchHistoryItem(info);
    }

    /**
     * Unlike most fetchers here, this one applies only subscribeOn(Schedulers.io()) and not
     * SchedulersTransformer, so the caller picks the thread that results are observed on.
     */
    @Override
    public Observable<List<DynastySuggestion>> getDynastySuggestion(String paint) {
        return mRepositoryManager.getService(MarbleApiService.SearchApi.class)
                .getDynastySuggestion(paint)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Picks a fetcher by search type. Types 4 and 10 share the painting fetcher, which tags every
     * row with search type 4, so type 10 results come back marked as 4. Types 12, 13, 15 and 16
     * share getTaldeMexSug with different service strings. Types 17 and 18 go to the pillar and
     * chronology fetchers. Any other type, including ones not listed here, falls through to the
     * general suggestion request. SchedulersTransformer is applied once more at the end to
     * whichever branch was chosen.
     */
    @Override
    public Observable<List<SearchRelatedInfo>> getSuggestion(String keyword, int searchType, String detailType) {
        Observable<List<SearchRelatedInfo>> sugObservable;
        if (searchType == 4) {
            sugObservable = getPaintingSug(keyword);
        } else if (searchType == 10) {
            sugObservable = getPaintingSug(keyword);
        } else if (searchType == 5) {
            sugObservable = getBookSug(keyword);
        } else if (searchType == 9) {
            sugObservable = getBigMapSug(keyword);
        } else if (searchType == 11) {
            sugObservable = getBigMapSug2(keyword);
        } else if (searchType == 0) {
            sugObservable = getBigSearchSug(keyword);
        } else if (searchType == 12) {
            sugObservable = getTaldeMexSug("historyScienceService", keyword);
        } else if (searchType == 13) {
            sugObservable = getTaldeMexSug("bigEventSugService", keyword);
        } else if (searchType == 15) {
            sugObservable = getTaldeMexSug("lorroRa", keyword);
        } else if (searchType == 16) {
            sugObservable = getTaldeMexSug("rentaFen", keyword);
        } else if (searchType == 17) {
            sugObservable = getPillarSug(keyword);
        } else if (searchType == 18) {
            sugObservable = getChronologySug(keyword);
        } else {
            // The general request always carries the keyword; the switch only adds flags. Type 1
            // asks for geo and time, type 2 asks for cluster time, and types 3, 6, 7 and 8 ask for
            // the "cn" language with kgs turned off. Any other type sends the keyword alone.
            GetSuggestionParam param = new GetSuggestionParam();
            param.setKeyword(keyword);
            switch (searchType) {
                case 1:
                    param.setHasGeo(true);
                    param.setHasTime(true);
                    break;
                case 2:
                    param.setHasClusterTime(true);
                    break;
                case 3:
                case 6:
                case 7:
                case 8:
                    param.setLanguage("cn");
                    param.setHasKgs(false);
                    break;
            }
            sugObservable = getNormalSuggestion(param)
                    .map(searchSuggestions -> {
                        List<SearchRelatedInfo> infoList = new ArrayList<>();
                        for (SearchSuggestion suggestion : searchSuggestions) {
                            SearchRelatedInfo info = new SearchRelatedInfo();
                            info.setEntryId(suggestion.getId());
                            info.setName(suggestion.getName());
                            info.setDisambiguation(suggestion.getDisambiguation());
                            info.setImage(suggestion.getImage());
                            info.setSearchType(searchType);
                            info.setPerson(suggestion.isPerson());
                            info.setSearchTypeDetail(detailType);
                            infoList.add(info);
                        }
                        return infoList;
                    })
                    .map(infoList -> {
                        for (SearchRelatedInfo info : infoList) {
                            if (searchType == 17) {
                                info.setSugType(11);
                            } else if (!TextUtils.isEmpty(info.getEntryId())) {
                                if (info.getSearchType() == 1) {
                                    info.setSugType(2);
                                } else {
                                    info.setSugType(1);
                                }
                            } else {
                                info.setSugType(0);
                            }
                        }
                        return infoList;
                    });

        }

        return sugObservable.compose(SchedulersTransformer.getInstance());
    }

    /**
     * Returns history ordered by time for the type alone, or for the type and detail when detail
     * is non-empty. This is the same scope addSearchHistory trims, so the list holds at most
     * MAX_HISTORY_NUM rows unless rows were written some other way.
     */
    @Override
    public List<SearchRelatedInfo> getSearchHistory(int searchType, String typeDetail) {
        if (TextUtils.isEmpty(typeDetail)) {
            return NormalDataBase.getInstance().searchDao().getAllSearchHistoryOrderByTime(searchType);
        } else {
            return NormalDataBase.getInstance().searchDao().getAllSearchHistoryOrderByTime(searchType, typeDetail);
        }
    }

    /**
     * Unwraps the intro response and hands it back through SchedulersTransformer; no mapping is
     * applied.
     */
    @Override
    public Observable<DrareTecBean> findItemIntroById(String itemId, String key) {
        return mRepositoryManager.getService(MarbleApiService.SearchApi.class)
                .findItemIntroById(itemId, key)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * Turns each hot word string into a row with only its name set; the list is pre-sized to the
     * number of strings received.
     */
    public Observable<ArrayList<SearchRelatedInfo>> getChronologyHotWords() {
        return mRepositoryManager.getService(MarbleApiService.SearchDomainApi.class)
                .getChronologyHotWords()
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance())
                .map(strings -> {
                    ArrayList<SearchRelatedInfo> hots = new ArrayList<>(strings.size());
                    for (String s : strings) {
                        SearchRelatedInfo info = new SearchRelatedInfo();
                        info.name = s;
                        hots.add(info);
                    }
                    return hots;
                });
    }

    /**
     * Works the same way as the chronology hot words but calls the pillar endpoint; each row
     * carries only a name.
     */
    public Observable<ArrayList<SearchRelatedInfo>> getPillarHotWords() {
        return mRepositoryManager.getService(MarbleApiService.SearchDomainApi.class)
                .getPillarHotWords()
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance())
                .map(strings -> {
                    ArrayList<SearchRelatedInfo> hots = new ArrayList<>(strings.size());
                    for (String s : strings) {
                        SearchRelatedInfo info = new SearchRelatedInfo();
                        info.name = s;
                        hots.add(info);
                    }
                    return hots;
                });
    }

    /**
     * Sends a "type" value chosen by search type for 12, 13, 15 and 16. Any other type sends an
     * empty map, and the server decides what that returns. The hot words are read from the
     * response object's getHotWords list and not from a bare list.
     */
    @Override
    public Observable<ArrayList<SearchRelatedInfo>> getHistoryHotWords(int searchType) {
        Map<String, String> maps = new HashMap<>();
        switch (searchType) {
            case 12:
                maps.put("type", "domainHistory-1");
                break;
            case 13:
                maps.put("type", "bigEvent-China");
                break;
            case 15:
                maps.put("type", "lorroRa");
                break;
            case 16:
                maps.put("type", "rentaFen");
                break;
        }
        return mRepositoryManager.getService(MarbleApiService.SearchDomainApi.class)
                .getHistoryHotWords(maps)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance())
                .map(strings -> {
                    ArrayList<SearchRelatedInfo> hots = new ArrayList<>(strings.getHotWords().size());
                    for (String s : strings.getHotWords()) {
                        SearchRelatedInfo info = new SearchRelatedInfo();
                        info.name = s;
                        hots.add(info);
                    }
                    return hots;
                });
    }

    /**
     * Returns the unwrapped study suggestion object without mapping, subscribed on the IO
     * scheduler and with no observe thread set.
     */
    public Observable<SearchSug> getStudySuggestion(String keyword) {
        return mRepositoryManager.getService(MarbleApiService.SearchApi.class)
                .getStudySuggestion(keyword)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Backs search type 18: each suggested string becomes a row with only its name, so no entryId
     * or sugType is set here.
     */
    private Observable<List<SearchRelatedInfo>> getChronologySug(String keyword) {
        return mRepositoryManager.getService(MarbleApiService.SearchDomainApi.class)
                .getChronologySug(keyword)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance())
                .map(strings -> {
                    ArrayList<SearchRelatedInfo> hots = new ArrayList<>(strings.size());
                    for (String s : strings) {
                        SearchRelatedInfo info = new SearchRelatedInfo();
                        info.name = s;
                        hots.add(info);
                    }
                    return hots;
                });
    }

    /**
     * Backs search type 17: like the chronology fetcher, it produces name-only rows.
     */
    private Observable<List<SearchRelatedInfo>> getPillarSug(String keyword) {
        return mRepositoryManager.getService(MarbleApiService.SearchDomainApi.class)
                .getPillarSug(keyword)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance())
                .map(strings -> {
                    ArrayList<SearchRelatedInfo> hots = new ArrayList<>(strings.size());
                    for (String s : strings) {
                        SearchRelatedInfo info = new SearchRelatedInfo();
                        info.name = s;
                        hots.add(info);
                    }
                    return hots;
                });
    }

    /**
     * Serves types 12, 13, 15 and 16. The first argument selects the backing service, and the
     * fixed values 1 and 20 are passed along with the keyword. Only the strings in the page's list
     * are kept, each as a name-only row.
     */
    private Observable<List<SearchRelatedInfo>> getTaldeMexSug(String type, String keyword) {
        return mRepositoryManager.getService(MarbleApiService.SearchDomainApi.class)
                .getTaldeMexSug(type, keyword, 1, 20)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance())
                .map(page -> {
                    ArrayList<SearchRelatedInfo> hots = new ArrayList<>(page.getList().size());
                    for (String s : page.getList()) {
                        SearchRelatedInfo info = new SearchRelatedInfo();
                        info.name = s;
                        hots.add(info);
                    }
                    return hots;
                });
    }

    /**
     * Backs search type 0 with the language set to "cn"; every returned name becomes a row with
     * searchType 0, sugType 0 and no entryId.
     */
    private Observable<List<SearchRelatedInfo>> getBigSearchSug(String keyword) {
        GetSuggestionParam param = new GetSuggestionParam();
        param.setLanguage("cn");
        param.setKeyword(keyword);
        return mRepositoryManager.getService(MarbleApiService.SearchApi.class)
                .getBigSearchSug(param).compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(sugNames -> {
                    List<SearchRelatedInfo> infos = new ArrayList<>();
                    for (String name : sugNames.getName()) {
                        SearchRelatedInfo info = new SearchRelatedInfo();
                        info.setSearchType(0);
                        info.setSugType(0);
                        info.setName(name);
                        infos.add(info);
                    }
                    return infos;
                });
    }

    /**
     * Unwraps the response envelope and keeps only its suggestion list for getSuggestion to map.
     */
    private Observable<List<SearchSuggestion>> getNormalSuggestion(GetSuggestionParam param) {
        return mRepositoryManager.getService(MarbleApiService.SearchApi.class)
                .getSuggestion(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(SearchSuggestionMain::getSearchSuggestions);
    }

    /**
     * Requests page 1 with 10 items in "cn", and also composes DataFilterTransformer on the
     * unwrapped list before mapping.
     */
    private Observable<List<SearchRelatedInfo>> getPaintingSug(String keyword) {
        GetPaintingSugParam param = new GetPaintingSugParam();
        param.setLanguage("cn");
        param.setKeyword(keyword);
        param.setPage(1);
        param.setSize(10);
        return mRepositoryManager.getService(MarbleApiService.SearchApi.class)
                .getPaintingSug(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(DataFilterTransformer.getInstance())
                .map(paintingSugs -> {
                    List<SearchRelatedInfo> infos = new ArrayList<>();
                    for (PaintingSug sug : paintingSugs) {
                        SearchRelatedInfo info = new SearchRelatedInfo();
                        info.setName(sug.getTitle());
                        info.setSearchType(4);
                        info.setDisambiguation(sug.getItemName_cn());
                        String id = sug.getId();
                        String itemId = sug.getItemId();
                        // The type is upper-cased, so "painting", "Painting" and "PAINTING" all
                        // match the same case. A null or empty type becomes "" and falls through
                        // to default, which gives sugType 0.
                        String type = !TextUtils.isEmpty(sug.getType()) ? sug.getType().toUpperCase() : "";
                        switch (type) {
                            case "PAINTING":
                                // A painting with an id gets sugType 3 and that id as its entryId.
                                // Without an id it becomes a plain keyword row with sugType 0 and
                                // no entryId.
                                if (!TextUtils.isEmpty(id)) {
                                    info.setSugType(3);
                                    info.setEntryId(id);
                                } else {
                                    info.setSugType(0);
                                }
                                break;
                            case "TAG":
                                // Tag rows get sugType 7 and are stored without an entryId.
                                info.setSugType(7);
                                break;
                            case "ITEM":
                                // Item rows take the itemId and not the id; for example, itemId
                                // "a1" gives sugType 4 and entryId "a1".
                                if (!TextUtils.isEmpty(itemId)) {
                                    info.setSugType(4);
                                    info.setEntryId(itemId);

                                } else {
                                    info.setSugType(0);
                                }
                                break;
                            default:
                                info.setSugType(0);
                                break;
                        }
                        infos.add(info);
                    }
                    return infos;
                });
    }

    /**
     * Sends the same request shape as the painting fetcher, reusing GetPaintingSugParam, but to
     * the book endpoint, and tags every row with search type 5.
     */
    private Observable<List<SearchRelatedInfo>> getBookSug(String keyword) {
        GetPaintingSugParam param = new GetPaintingSugParam();
        param.setLanguage("cn");
        param.setKeyword(keyword);
        param.setPage(1);
        param.setSize(10);
        return mRepositoryManager.getService(MarbleApiService.SearchApi.class)
                .getBookSug(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(DataFilterTransformer.getInstance())
                .map(bookSugs -> {
                    List<SearchRelatedInfo> infos = new ArrayList<>();
                    for (BookSug sug : bookSugs) {
                        SearchRelatedInfo info = new SearchRelatedInfo();
                        info.setName(sug.getTitle());
                        info.setSearchType(5);
                        String type = !TextUtils.isEmpty(sug.getType()) ? sug.getType().toUpperCase() : "";
                        switch (type) {
                            // Unlike the painting mapping, none of these cases check for an empty
                            // id, so entryId may be null; addSearchHistory turns a null entryId
                            // into "" before it matches history rows.
                            case "BOOK":
                                info.setSugType(5);
                                info.setEntryId(sug.getId());
                                break;
                            case "TAG":
                                // Tag and item rows both take their entryId from itemId and differ
                                // only in sugType, 8 versus 6.
                                info.setSugType(8);
                                info.setEntryId(sug.getItemId());
                                break;
                            case "ITEM":
                                info.setSugType(6);
                                info.setEntryId(sug.getItemId());
                                break;
                            default:
                                info.setSugType(0);
                                break;
                        }
                        infos.add(info);
                    }
                    return infos;
                });
    }

    /**
     * Requests up to 10 suggestions in "cn" with geo and time. Each result node becomes a type 9
     * row, and its sugType is derived from TimeMapPresenter.typeCodeOf.
     */
    private Observable<List<SearchRelatedInfo>> getBigMapSug(String keyword) {
        GetBigMapSugParam param = new GetBigMapSugParam();
        param.setLanguage("cn");
        param.setKeyword(keyword);
        param.setHasGeo(true);
        param.setHasTime(true);
        param.setSize(10);
        return mRepositoryManager.getService(MarbleApiService.SearchApi.class)
                .getBigMapSug(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(sugs2 -> {
                    List<SearchRelatedInfo> infos = new ArrayList<>();
                    for (BigMapResultNode sug : sugs2.getTimemapSugResultNodeList()) {
                        SearchRelatedInfo info = new SearchRelatedInfo();
                        info.setEntryId(sug.getId());
                        info.setDisambiguation(sug.getDisambiguation());
                        info.setSearchType(9);
                        int typeCode = TimeMapPresenter.typeCodeOf(sug);
                        // Maps node type codes to sugType: 0 becomes 1, 1 and 4 become 2, 2
                        // becomes 3, 3 becomes 5, and any other code becomes 0. For example, a
                        // node with code 4 gets sugType 2.
                        switch (typeCode) {
                            case 0:
                                info.setSugType(1);
                                break;
                            case 1:
                            case 4:
                                info.setSugType(2);
                                break;
                            case 2:
                                info.setSugType(3);
                                break;
                            case 3:
                                info.setSugType(5);
                                break;
                            default:
                                info.setSugType(0);
                        }
                        // type codes 1 and 4 are shown by their territory name
                        switch (typeCode) {
                            case 4:
                            case 1:
                                info.setName(sug.getNameTerritory());
                                break;
                            default:
                                info.setName(sug.getName());
                        }
                        // The whole node is kept as a JSON string on the row, so everything the
                        // server sent travels with the suggestion and is not limited to the few
                        // fields copied above.
                        info.setBigMapResultNode(JSON.toJSONString(sug));
                        infos.add(info);
                    }
                    return infos;
                });
    }

    /**
     * Requests page 1 with 20 items and maps each entry into a type 11 row. The name comes from
     * the dynasty, the disambiguation from the regime and the entryId from the oid.
     */
    private Observable<List<SearchRelatedInfo>> getBigMapSug2(String keyword) {
        GetBigMapSugParam2 param = new GetBigMapSugParam2();
        param.setKeyword(keyword);
        param.setPage(1);
        param.setSize(20);
        return mRepositoryManager.getService(MarbleApiService.SearchApi.class)
                .getBigMapSug2(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(sugs2 -> {
                    List<SearchRelatedInfo> infos = new ArrayList<>();
                    for (Sug sug : sugs2.getList()) {
                        SearchRelatedInfo info = new SearchRelatedInfo();
                        info.setEntryId(sug.getOid());
                        info.setSearchType(11);
                        info.setName(sug.getDynastyName());
                        info.setDisambiguation(sug.getRegimeName());
                        try {
                            // An item whose year does not parse is skipped, and mapping goes on
                            // with the later items.
                            info.setYear(Integer.parseInt(sug.getYear()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }
                        // The match flag belongs to the whole response and not to each entry, so
                        // every row in one result gets the same sugType: 9 when it is set and 10
                        // when it is not.
                        if (sugs2.isMatch()) {
                            info.setSugType(9);
                        } else {
                            info.setSugType(10);
                        }
                        infos.add(info);
                    }
                    return infos;
                });
    }
}
