/*
 * Runs a search screen whose behaviour is chosen by an integer type from the launching intent: 11
 * opens BigMapActivity for a picked entry, while the types accepted by isTaldeMexType open
 * TaldeMexSearchResultActivity or hand the keyword back to the caller. Typing, focus and submit
 * events from SearchLayout go to SearchPresenter, which answers through showHistory with state 0
 * for the history list or state 1 for suggestions. The state-0 list and a hot-word list, taken
 * from the intent or fetched in loadHotWords, are paired by combinedResults. As a result, the
 * history list and the hot-word tags appear only after both lists have arrived at least once.
 * initDatas must subscribe to combinedResults before it pushes the first hot words, because a
 * PublishSubject keeps no value for later subscribers.
 */
package com.brimemex.dls.marble.moudle.bigMap2;

import activity.ActivityTracker;

import androidx.annotation.NonNull;

import app.netrx.BaseObserver;

import io.reactivex.Observable;

import app.search.mvp.SearchContract;

import app.search.presenter.SearchPresenter;

import app.search.suggestion.SearchSuggestionPresenter;

import app.search2.SearchListener;

import app.util.BarUtils;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;
import app.util.ResUtils;
import app.util.StringUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagAdapter;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.SearchLayout;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.DrareTecBean;
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexSearchResult.ui.TaldeMexSearchResultActivity;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;

import search2.SearchRelatedFragment;

import status.handler.StatusHandler;
import status.handler.StatusHandlerDelegate;

import java.util.ArrayList;

import timemap2.TimeMapPresenter;

/**
 * Search screen for the big map (type 11) and the history types listed in isTaldeMexType.
 * Hot words and suggestions arrive on two subjects and are shown together through combinedResults.
 */
public class BigMapSearchActivity extends BaseActivity implements SearchContract.SearchView, SearchListener {

    /**
     * Intent extra name read by initDatas for the initial search text; the launch helpers write
     * the same literal "keyword".
     */
    public static final String EXTRA_KEYWORD = "keyword";

    /**
     * Read from the "type" extra with default 11; 11 routes picks to BigMapActivity, the values
     * listed in isTaldeMexType route to result screens, and any other value gets no navigation and
     * no hot-word loading.
     */
    public int type;
    /**
     * Set true only by actionStartForResult; then a picked keyword is sent back through
     * returnKeywordResult instead of opening a result screen.
     */
    public boolean needResult = false; //需要返回数据
    /**
     * Stays -1 when the "timeAxisId" extra is absent, and is passed on unchanged to
     * TaldeMexSearchResultActivity.actionStart.
     */
    public int timeAxisId = -1;
    /**
     * Initial text from the "keyword" extra, written into the search box by restoreKeyword; null
     * when the extra is absent.
     */
    public String keyword;

    public SearchPresenter presenter;
    public SearchLayout searchLayout;
    public TextView yearSugTip;
    public TagFlowLayout tagFlowLayout;
    public FrameLayout hotWordsLayout;

    /**
     * Created in initDatas and attached to R.id.fragment by the first showHistory call; it shows
     * both the history list and the suggestion list.
     */
    public SearchRelatedFragment resultFragment;

    /**
     * Last state handled by showHistory (0 history, 1 suggestions); showSearchResult draws only
     * while it is 0, so a combined emission that arrives once suggestions are showing is ignored.
     */
    public int loadState;
    /**
     * One holder reused for every combined emission; combineResults overwrites both lists, and
     * onHotWordClick reads the current hot-word list from it by position.
     */
    public final SearchResultHolder resultHolder = new SearchResultHolder();
    /**
     * Receives the state-0 results from showHistory. Despite the name, combineResults stores these
     * as the holder's suggestions.
     */
    public final io.reactivex.subjects.PublishSubject<ArrayList<SearchRelatedInfo>> hotWordsSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Receives the hot-word list from the intent, from loadHotWords, or an empty list on a failed
     * load or for type 15; combineResults stores it as the holder's hot words, which become tags.
     */
    public final io.reactivex.subjects.PublishSubject<ArrayList<SearchRelatedInfo>> suggestionSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Built in the constructor because it needs both subjects, which the field initializers have
     * created by then; combineLatest emits only once each subject has emitted at least once, then
     * again on every later value of either.
     */
    public final Observable<SearchResultHolder> combinedResults;
    public StatusHandler statusHandler;

    /**
     * No timeAxisId is sent, so the opened screen keeps -1.
     */
    public static void actionStart(Context context, int type, ArrayList<SearchRelatedInfo> hotWords) {
        Intent it = new Intent(context, BigMapSearchActivity.class);
        it.putExtra("hotWords", hotWords);
        it.putExtra("type", type);
        context.startActivity(it);
    }

    public static void actionStart(Context context, int type, ArrayList<SearchRelatedInfo> hotWords, int timeAxisId) {
        Intent it = new Intent(context, BigMapSearchActivity.class);
        it.putExtra("hotWords", hotWords);
        it.putExtra("type", type);
        it.putExtra("timeAxisId", timeAxisId);
        context.startActivity(it);
    }

    /**
     * The only launcher that sets needResult, so picks come back to the caller as a "keyword"
     * extra with RESULT_OK.
     */
    public static void actionStartForResult(Activity activity, int type, ArrayList<SearchRelatedInfo> hotWords, String keyword, int timeAxisId, int requestCode) {
        Intent it = new Intent(activity, BigMapSearchActivity.class);
        it.putExtra("hotWords", hotWords);
        it.putExtra("keyword", keyword);
        it.putExtra("type", type);
        it.putExtra("needResult", true);
        it.putExtra("timeAxisId", timeAxisId);
        activity.startActivityForResult(it, requestCode);
    }

    /**
     * Opens the type-17 screen with request code 666, the same code this activity forwards in its
     * own onActivityResult.
     */
    public static void actionStartForPillar(Activity activity, ArrayList<SearchRelatedInfo> hotWords) {
        Intent it = new Intent(activity, BigMapSearchActivity.class);
        it.putExtra("hotWords", hotWords);
        it.putExtra("type", 17);
        activity.startActivityForResult(it, 666);
    }

    public BigMapSearchActivity() {
        super();
        this.combinedResults = Observable.combineLatest(hotWordsSubject, suggestionSubject, (hotWords, suggestions) -> combineResults(hotWords, suggestions));
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_bigmapsearch;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    /**
     * Puts the picked name in the search box, then navigates by type: 11 finishes the tracked
     * BigMapActivity and opens a new one with the entry id, the disambiguation (or the name when
     * that is empty) as title, and the year; history types either return the keyword or open a
     * result screen.
     */
    @Override
    public void onHistoryClicked(SearchRelatedInfo info) {
        String entryId = info.entryId;
        int name = info.getYear();
        String nameStr = info.getName();
        searchLayout.setText(nameStr);
        if (type == 11) {
            String disambiguation = info.getDisambiguation();
            String title = TextUtils.isEmpty(disambiguation) ? nameStr : disambiguation;
            ActivityTracker.getInstance().finishActivity(BigMapActivity.class);
            BigMapActivity.actionStart(this, entryId, title, name);
            finish();
        } else if (isTaldeMexType()) {

            if (needResult) {
                returnKeywordResult(nameStr);
            } else {
                // Type 17 leaves this screen open after starting the pillar result screen, while
                // the other history types finish it.
                if (type == 17) {
                    TaldeMexSearchResultActivity.actionStartForPillar(this, nameStr);
                } else {
                    TaldeMexSearchResultActivity.actionStart(this, type, nameStr, timeAxisId);
                    finish();
                }
            }
        }
    }

    /**
     * Asks the presenter to remove this entry from the stored history.
     */
    @Override
    public void showRelatedInfo(SearchRelatedInfo info) {
        if (presenter != null) {
            presenter.removeHistory(info);
        }
    }

    @Override
    public void updateRelatedInfo(boolean add, SearchRelatedInfo info) {
        if (presenter != null) {
            presenter.submitSearch(info);
        }
    }

    @Override
    public void onQueryChanged(String query) {
        if (presenter != null) {
            presenter.searchKeyword(query);
        }
    }

    @Override
    public String getKeyword() {
        return searchLayout.getText();
    }

    @Override
    public void setSearchText(String entityName) {
        searchLayout.setText(entityName);
    }

    @Override
    public void showItemIntro(DrareTecBean info) {

    }

    @Override
    public void onSearchSubmit(String query, String urlQuery, String hint) {

    }

    /**
     * Clearing the box asks the presenter to reload history rather than keep the last list on
     * screen.
     */
    @Override
    public void onClear() {
        if (presenter != null) {
            presenter.reloadHistory();
        }
    }

    @Override
    public StatusHandler createStatusHandler() {
        // The status views use the same R.id.fragment container that later holds resultFragment.
        ViewGroup statusView = findViewById(R.id.fragment);
        // Kept in a field so showHistory can call showEmpty on it.
        return statusHandler = new StatusHandlerDelegate(statusView, this::onStatusRetry);
    }

    public void showToast(String msg) {
        AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, msg);
    }

    /**
     * Called by the presenter; state 0 feeds the combined stream, state 1 draws suggestions
     * straight into resultFragment, and any other state changes nothing beyond attaching the
     * fragment.
     */
    @Override
    public void showHistory(ArrayList<SearchRelatedInfo> result, int state, String keyword) {

        if (!resultFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment, resultFragment);
            // commitNow attaches the fragment synchronously, so the showSearchResults calls below
            // reach an added fragment; the state-loss variant lets this run even after the
            // activity state was saved.
            transaction.commitNowAllowingStateLoss();
        }

        switch (state) {
            case 0: {
                showContent();
                // loadState is set before onNext because the combined emission can run
                // showSearchResult synchronously, and that method checks loadState.
                loadState = state;
                hotWordsSubject.onNext(result);
            }
            break;
            case 1: {

                // For an empty suggestion result, history types show an empty list in the fragment
                // and the other types switch the status view to its empty state; both cases hide
                // the year tip and the hot words.
                if (CollectionUtils.isCollectionEmpty(result)) {
                    if (isTaldeMexType()) {
                        showContent();
                        resultFragment.showSearchResults(new ArrayList<>(), state, keyword);
                    } else {
                        statusHandler.showEmpty();
                    }
                    yearSugTip.setVisibility(View.GONE);
                    hotWordsLayout.setVisibility(View.GONE);
                } else {
                    showContent();
                    if (type == 11) {
                        // For type 11 only the first result decides the header: an entry id hides
                        // the year tip, and without one a sugType of 10 shows it.
                        if (!TextUtils.isEmpty(result.get(0).getEntryId())) {
                            yearSugTip.setVisibility(View.GONE);
                            hotWordsLayout.setVisibility(View.GONE);
                        } else {
                            if (result.get(0).getSugType() == 10) {
                                yearSugTip.setVisibility(View.VISIBLE);
                                hotWordsLayout.setVisibility(View.GONE);
                                // This assigns the keyword parameter, which shadows the field, so
                                // the fragment gets an empty keyword for year suggestions while
                                // the field keeps its value.
                                keyword = "";
                            } else {
                                yearSugTip.setVisibility(View.GONE);
                                hotWordsLayout.setVisibility(View.GONE);
                            }
                        }
                    } else if (isTaldeMexType()) {
                        hotWordsLayout.setVisibility(View.GONE);
                    }
                    resultFragment.showSearchResults(result, state, keyword);
                }

                // From here until the next state-0 call, combined emissions are skipped by
                // showSearchResult.
                loadState = state;
            }
            break;
        }
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        keyword = this.getIntent().getStringExtra(EXTRA_KEYWORD);
        // Read before the presenter and fragment are built, since the presenter takes type and the
        // fragment flag comes from isTaldeMexType, which reads this field.
        type = getIntent().getIntExtra("type", 11);
        needResult = getIntent().getBooleanExtra("needResult", false);
        timeAxisId = getIntent().getIntExtra("timeAxisId", timeAxisId);

        presenter = new SearchPresenter(this, type, null);
        resultFragment = SearchRelatedFragment.newInstance(false, false, isTaldeMexType());
        // Unchecked cast of the serializable extra; it may be null when the launcher sent no
        // "hotWords".
        ArrayList<SearchRelatedInfo> hotWords=   (ArrayList<SearchRelatedInfo>)getIntent().getSerializableExtra("hotWords");

        // Subscribed before any hot words are pushed below, so the first list reaches
        // combineLatest; compose(bindToLifecycle()) ties the subscription to the activity's
        // lifecycle.
        combinedResults.compose(bindToLifecycle()).subscribe(new BaseObserver<SearchResultHolder>() {
            @Override
            public void onNext(@NonNull SearchResultHolder stringListListHolder) {
                showSearchResult(stringListListHolder);
            }
        });

        // Hot words from the intent win; otherwise they are loaded, except for type 15, which gets
        // an empty list so combineLatest can still emit. Types that loadHotWords does not handle
        // push nothing, so the combined stream never emits for them.
        if (CollectionUtils.isCollectionEmpty(hotWords)) {
            if (type != 15) {
                loadHotWords();
            } else {
                suggestionSubject.onNext(new ArrayList());
            }
        } else {
            suggestionSubject.onNext(hotWords);
        }

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        searchLayout = findViewById(R.id.layout_search);
        yearSugTip = findViewById(R.id.tv_yearSugTip);
        tagFlowLayout = findViewById(R.id.tagFlowLayout);
        hotWordsLayout = findViewById(R.id.layout_hotwords);

        BarUtils.makeStatusBarTranslucent(getWindow());
        searchLayout.setSearchLayoutListener(searchListener);
        // Only types 11, 17 and 18 get a custom hint; the others keep the one from the layout.
        if (type == 11) {
            searchLayout.setHint(ResUtils.getString(R.string.searchYearOrPeriod));
        } else if (type == 17 || type == 18) {
            searchLayout.setHint(ResUtils.getString(R.string.searchPillar));

        }

        restoreKeyword();
    }

    private void restoreKeyword() {
        // After 200 ms this raises the keyboard and writes the launch keyword into the box;
        // onFinish clears such pending posts.
        searchLayout.postDelayed(() -> {    //延时设置搜索词
            KeyboardUtils.showSoftInput(searchLayout.getExitTextView());
            searchLayout.setText(keyword);
        }, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returning result closes this screen; only request code 666 with RESULT_OK forwards
        // the returned data to whoever started it.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
        }
        finish();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFinish() {
        // getHandler is null while the view is detached; removeCallbacksAndMessages(null) drops
        // every pending post on that handler, including the delayed keyboard and keyword posts.
        if (searchLayout != null) {
            Handler handler = searchLayout.getHandler();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            KeyboardUtils.hideSoftInput(searchLayout.getWindowToken());
        }

        super.onFinish();
        // Zero for both animations makes the screen close without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Raises the keyboard 200 ms after every resume, not only the first one.
        searchLayout.postDelayed(() -> showKeyboard(), 200);

        // Reports one analytics page name per type; types with no branch here report nothing.
        if (type == 11) {
            AnalysisApi.showPage(this, "searchMap");
        } else if (type == 12) {
            AnalysisApi.showPage(this, "searchPage-technology");
        } else if (type == 13) {
            AnalysisApi.showPage(this, "searchPage-valtaNex");
        } else if (type == 15) {
            AnalysisApi.showPage(this, "searchPage-lorroRa");
        } else if (type == 16) {
            AnalysisApi.showPage(this, "searchPage-rentaFen");
        } else if (type == 17) {
            AnalysisApi.showPage(this, "2DtimeColumnSearch");
        } else if (type == 18) {
            AnalysisApi.showPage(this, "chronologysearchPage");
        }
    }

    public final void showKeyboard() {
        KeyboardUtils.showSoftInput(searchLayout.getExitTextView());
    }

    /**
     * Hands the keyword back to the caller under the "keyword" extra and closes the screen.
     */
    public final void returnKeywordResult(String keyword) {
        Intent it = new Intent();
        it.putExtra("keyword", keyword);
        setResult(RESULT_OK, it);
        finish();
    }

    @SuppressLint("SwitchIntDef")
    public final boolean isTaldeMexType() {
        switch (type) {
            case 12:
            case 13:
            case 15:
            case 16:
            case 17:
            case 18:
                return true;
        }
        return false;
    }

    /**
     * A single mutable pair; the same instance is emitted each time, so later lists replace
     * earlier ones in place for anyone still holding it.
     */
    public static class SearchResultHolder {
        public ArrayList<SearchRelatedInfo> hotWords;
        public ArrayList<SearchRelatedInfo> suggestions;

        public ArrayList<SearchRelatedInfo> getHotWords() {
            return hotWords;
        }

        public ArrayList<SearchRelatedInfo> getSuggestions() {
            return suggestions;
        }

        public void setHotWords(ArrayList<SearchRelatedInfo> hotWords) {
            this.hotWords = hotWords;
        }

        public void setSuggestions(ArrayList<SearchRelatedInfo> suggestions) {
            this.suggestions = suggestions;
        }
    }

    private void onStatusRetry(View view) {
        reloadData();
    }

    /**
     * Picks the hot-word source by type and pushes the result into suggestionSubject; the
     * remaining history types call getHistoryHotWords with their own type value.
     */
    private void loadHotWords() {
        if (type == 11) {
            new TimeMapPresenter().loadHotWordSuggestions()
                    .compose(bindToLifecycle())
                    .subscribe(suggestionSubject::onNext, this::onSearchError);
        } else if (type == 17) {
            new SearchSuggestionPresenter().getPillarHotWords()
                    .compose(bindToLifecycle())
                    .subscribe(suggestionSubject::onNext, this::onPillarError);
        } else if (type == 18) {
            new SearchSuggestionPresenter().getChronologyHotWords()
                    .compose(bindToLifecycle())
                    .subscribe(suggestionSubject::onNext, this::onChronologyError);
        } else if (isTaldeMexType()) {
            new SearchSuggestionPresenter().getHistoryHotWords(type)
                    .compose(bindToLifecycle())
                    .subscribe(suggestionSubject::onNext, this::onHistoryError);
        }
    }

    /**
     * Each error handler pushes an empty list, so a failed load still lets combineLatest emit and
     * the history list still appears.
     */
    public final void onSearchError(Throwable throwable) throws Exception {
        suggestionSubject.onNext(new ArrayList<>());
    }

    public final void onPillarError(Throwable throwable) throws Exception {
        suggestionSubject.onNext(new ArrayList<>());
    }

    public final void onChronologyError(Throwable throwable) throws Exception {
        suggestionSubject.onNext(new ArrayList<>());
    }

    public final void onHistoryError(Throwable throwable) throws Exception {
        suggestionSubject.onNext(new ArrayList<>());
    }

    /**
     * combineLatest passes the hotWordsSubject value first, so it lands in suggestions and the
     * suggestionSubject value lands in hotWords, which is the pairing that showSearchResult reads.
     */
    public final SearchResultHolder combineResults(ArrayList<SearchRelatedInfo> suggestions, ArrayList<SearchRelatedInfo> hotWords) throws Exception {
        resultHolder.setHotWords(hotWords);
        resultHolder.setSuggestions(suggestions);
        return resultHolder;
    }

    /**
     * Draws only in state 0: the history list goes to the fragment with no keyword, and the hot
     * words become tags.
     */
    public final void showSearchResult(SearchResultHolder result) {
        if (loadState == 0) {

            resultFragment.showSearchResults(result.getSuggestions(), 0, null);
            yearSugTip.setVisibility(View.GONE);

            if (CollectionUtils.isCollectionEmpty(result.getHotWords())) {
                hotWordsLayout.setVisibility(View.GONE);
            } else {
                hotWordsLayout.setVisibility(View.VISIBLE);

                // The adapter is built once, from the first non-empty hot-word list; later
                // emissions do not rebuild the tags.
                if (tagFlowLayout.getAdapter() == null) {
                    tagFlowLayout.setAdapter(new TagAdapter<SearchRelatedInfo>(result.getHotWords()) {
                        @Override
                        public View getView(FlowLayout parent, int position, SearchRelatedInfo t) {
                            ViewGroup tagView = (ViewGroup) LayoutInflater.from(BigMapSearchActivity.this.getContext())
                                    .inflate(R.layout.layout_bigmap_hotword, parent, false);
                            TextView hotword = tagView.findViewById(R.id.tv_hotword);
                            hotword.setText(t.getName());
                            return tagView;
                        }
                    });

                    tagFlowLayout.setOnTagClickListener(this::onHotWordClick);
                }
            }
        }
    }

    public final boolean onHotWordClick(View view, int position, FlowLayout parent) {
        // Looks up the tapped tag by position in the holder's current hot-word list.
        SearchRelatedInfo info = resultHolder.getHotWords().get(position);
        // The hot word is recorded in history before any navigation or result happens.
        presenter.addHistory(info);

        String entryId = info.entryId;
        String nameStr = info.getName();
        int year = info.getYear();

        if (type == 11) {
            String disambiguation = info.getDisambiguation();
            String title = TextUtils.isEmpty(disambiguation) ? nameStr : disambiguation;
            ActivityTracker.getInstance().finishActivity(BigMapActivity.class);
            BigMapActivity.actionStart(this, entryId, title, year);

            AnalysisApi.clickModItem(this,
                    "topSearch",
                    "hotWord",
                    "query", nameStr);

            finish();
        } else if (isTaldeMexType()) {
            // Type 17 logs the same name for module and item, type 18 has its own pair, and the
            // other history types share the names that type 11 uses.
            String analysisModName, analysisItemName;
            if (type == 17) {
                analysisModName = analysisItemName = "searchtimepillar";
            } else if (type == 18) {
                analysisModName = "searchchronology";
                analysisItemName = "hotword";
            } else {
                analysisModName = "topSearch";
                analysisItemName = "hotWord";
            }
            AnalysisApi.clickModItem(this,
                    analysisModName,
                    analysisItemName,
                    "query", nameStr);
            if (needResult) {
                returnKeywordResult(nameStr);
            } else {
                if (type == 17) {
                    TaldeMexSearchResultActivity.actionStartForPillar(this, nameStr);
                } else {
                    TaldeMexSearchResultActivity.actionStart(this, type, nameStr, timeAxisId);
                    finish();

                }
            }
        }
        return true;
    }

    /**
     * Field initializers run before the constructor body, so this listener exists by the time
     * initViews hands it to searchLayout.
     */
    public final SearchLayout.SearchLayoutListener searchListener = new SearchLayout.SearchLayoutListener() {
        @Override
        public void onFocusChanged(boolean hasFocus) {
            // Gaining focus loads history for an empty box or suggestions for the current text;
            // losing focus hides the keyboard.
            if (hasFocus) {
                if (StringUtils.isEmpty(searchLayout.getText())) {
                    presenter.showHistory();
                } else {
                    presenter.loadSuggestions(searchLayout.getText());
                }
            } else {
                KeyboardUtils.hideSoftInput(searchLayout.getWindowToken());
            }

        }

        @Override
        public void onSearchSubmit(String query) {
            // For type 11, submitting only logs analytics and starts no search; history types
            // ignore a blank query and otherwise search it.
            if (type == 11) {
                AnalysisApi.clickModItem(BigMapSearchActivity.this,
                        "searchBar",
                        "keyboardSearch",
                        "query",
                        searchLayout.getText());
            } else if (isTaldeMexType()) {
                if (query.trim().isEmpty()) {
                    return;
                }
                presenter.searchKeyword(query);
            }
        }

        @Override
        public void onTextChange(String text) {
            search(text);
        }

        @Override
        public void onCancelSearch(boolean simpleSearch) {
            // A simple cancel does nothing here, while a full cancel logs analytics for type 11
            // and closes the screen.
            if (!simpleSearch) {
                if (type == 11) {
                    AnalysisApi.clickModItem(BigMapSearchActivity.this,
                            "searchBar",
                            "cancel",
                            "query",
                            searchLayout.getText());
                }
                finish();
            }
        }
    };

    /**
     * Empty text goes back to history and any other text asks for suggestions, the same split that
     * onFocusChanged uses.
     */
    public final void search(String text) {
        if (StringUtils.isEmpty(text)) {
            presenter.showHistory();
        } else {
            presenter.loadSuggestions(text);
        }
    }
}
