/*
 * Drives a search screen's history and suggestion lists for one search type and detail pair.
 * History reads and writes go through the model, scoped by those two values, and results go to the
 * view's showHistory tagged MODE_HISTORY or MODE_SUGGESTION. Network lookups are bound to the
 * view's lifecycle and check the view's current keyword before showing anything, so a late
 * response cannot replace what the user now sees. An empty or failed intro lookup falls back to
 * the history list, and submitSearch stores history before handing the entry to the view.
 */
package app.search.presenter;

import app.netrx.SimpleObserver;
import app.netrx.RxViewUtils;
import app.search.mvp.SearchContract;
import app.search.suggestion.SearchSuggestionPresenter;
import app.util.StringUtils;

import android.text.TextUtils;

import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.mvp.BasePresenter;
import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.DrareTecBean;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;

import java.util.ArrayList;
import java.util.List;

import com.trello.rxlifecycle3.LifecycleProvider;

/**
 * 搜索
 **/
public class SearchPresenter extends BasePresenter<SearchContract.SearchModel, SearchContract.SearchView> {

    public final int searchType;// 搜索类型
    public final String searchTypeDetail;// 搜索类型细分
    public static final int MODE_HISTORY = 0;// 搜索历史
    public static final int MODE_SUGGESTION = 1;// 搜索意向

    public SearchPresenter(SearchContract.SearchView view, int searchType, String searchTypeDetail) {
        super(view);
        this.searchType = searchType;
        this.searchTypeDetail = searchTypeDetail;
        // The model is always a SearchSuggestionPresenter, built here whatever view is passed.
        model = new SearchSuggestionPresenter();
    }


    // 存入搜索历史
    public void addHistory(SearchRelatedInfo info) {
        // Stamps the caller's own object with this presenter's scope, so an entry is filed under
        // the screen that saved it.
        info.setSearchType(searchType);
        info.setSearchTypeDetail(searchTypeDetail);
        model.addSearchHistory(info);
    }

    // 删除所有历史记录
    public void reloadHistory() {
        // Deletes everything in this scope, then re-reads the scope. The result is shown only
        // while the view's keyword is empty.
        model.deleteAllHistory(searchType, searchTypeDetail);
        ArrayList<SearchRelatedInfo> histories = (ArrayList) model.getSearchHistory(searchType, searchTypeDetail);
        if (StringUtils.isEmpty(view.getKeyword())) {
            view.showHistory(histories, SearchPresenter.MODE_HISTORY, null);
        }
    }

    // 删除单条历史
    public void removeHistory(SearchRelatedInfo info) {
        model.deleteSearchHistory(info);
        ArrayList<SearchRelatedInfo> _histories = (ArrayList) model.getSearchHistory(searchType, searchTypeDetail);
        // Unlike showHistory, this shows the refreshed list whatever the current keyword is.
        view.showHistory(_histories, SearchPresenter.MODE_HISTORY, null);
    }

    /**
     * 获取推荐
     */
    public void loadItemIntro(String q, String searchTypeDetail) {
        // Uses the searchTypeDetail argument, which shadows the field. The view must implement
        // LifecycleProvider, or the cast throws ClassCastException.
        model.findItemIntroById(q, searchTypeDetail)
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider<?>) view))
                .subscribe(new SimpleObserver<DrareTecBean>() {
                    @Override
                    public void onNext(DrareTecBean value) {
                        // An intro is shown only when it has entries and the user still has a
                        // keyword. A null or entry-less result falls back to history, which itself
                        // shows only when the keyword is empty.
                        if (value != null && value.getRecommendEntries().size() > 0) {
                            if (StringUtils.isNotEmpty(((SearchContract.SearchView) viewOfResult(SearchPresenter.this)).getKeyword())) {
                                ((SearchContract.SearchView) viewOfSubmit(SearchPresenter.this)).showItemIntro(value);
                            }
                        } else {
                            showHistory();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        showHistory();
                    }
                });
    }

    /**
     * 显示搜索记录列表
     */
    public void showHistory() {
        // Returns quietly when the model or view is null, since loadItemIntro calls this from
        // asynchronous callbacks.
        if (model == null) {
            return;
        }
        if (view == null) {
            return;
        }
        List<SearchRelatedInfo> histories = model.getSearchHistory(searchType, searchTypeDetail);
        if (StringUtils.isEmpty(view.getKeyword())) {
            view.showHistory((ArrayList<SearchRelatedInfo>) histories, SearchPresenter.MODE_HISTORY, null);
        }
    }

    /**
     * 加载搜索意向
     * 获取失败返回空列表
     */
    public void loadSuggestions(String keyword) {
        // onErrorReturn turns any failure into an empty list. A failed lookup therefore still
        // reaches onNext and, if the keyword is unchanged, shows an empty suggestion list.
        model.getSuggestion(keyword, searchType, searchTypeDetail)
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider<?>) view))
                .onErrorReturn(SearchPresenter::emptyListOnError)
                .subscribe(new SimpleObserver<List<SearchRelatedInfo>>() {
                    @Override
                    public void onNext(List<SearchRelatedInfo> value) {// response 可能为null
                        // The equality check drops responses for a keyword the user has since
                        // changed.
                        if (value != null) {
                            // 做 空 处理
                            if (((SearchContract.SearchView) viewOfHistory(SearchPresenter.this)).getKeyword().equals(keyword)) {
                                ((SearchContract.SearchView) viewOfSuggestion(SearchPresenter.this)).showHistory((ArrayList<SearchRelatedInfo>) value, SearchPresenter.MODE_SUGGESTION, keyword);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 若搜索内容不为空，或 searchType 为 4 或 11，则存搜索历史、打开搜索结果；
     * 否则提醒输入搜索内容
     */
    public void submitSearch(SearchRelatedInfo searchInfo) {
        if (!TextUtils.isEmpty(searchInfo.getName())
                || searchInfo.getSearchType() == 4
                || searchInfo.getSearchType() == 11) {
            addHistory(searchInfo);
            view.onHistoryClicked(searchInfo);
        } else {
            AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, "请输入搜索内容");
        }
    }


    public void searchKeyword(String keyword) {
        // Builds a fresh entry with sugType 0 and this screen's scope, then sends it through the
        // same empty-name check as any other submission.
        SearchRelatedInfo info = new SearchRelatedInfo();
        info.setSearchType(searchType);
        info.setSearchTypeDetail(searchTypeDetail);
        info.setSugType(0);
        info.setName(keyword);
        submitSearch(info);
    }

    /**
     * All four viewOf accessors return the same view field; the anonymous observers reach the view
     * through them.
     */
    public static MvpView viewOfHistory(SearchPresenter presenter) {
        return presenter.view;
    }

    public static MvpView viewOfSuggestion(SearchPresenter presenter) {
        return presenter.view;
    }

    public static MvpView viewOfResult(SearchPresenter presenter) {
        return presenter.view;
    }

    public static MvpView viewOfSubmit(SearchPresenter presenter) {
        return presenter.view;
    }

    // 出错时返回空列表
    public static List emptyListOnError(Throwable throwable) throws Exception {
        // Has the Function shape that onErrorReturn needs; the throwable itself is ignored.
        return new ArrayList();
    }

}
