/*
 * Runs a search screen whose hint, result fragment, submit handling and analytics page all depend
 * on an integer searchType from the launching Intent. Launcher builds that Intent and starts the
 * screen for a result from either an Activity or a Fragment. initDatas reads the extras, creates
 * the SearchPresenter and picks the SearchRelatedFragment flags. Typing, focus and clear events
 * from SearchLayout then go to the presenter as history, suggestion, keyword or item-intro
 * requests. The presenter answers through showHistory and showItemIntro, which attach the fragment
 * the first time either is called. A choice ends either by opening another screen or by returning
 * it to the caller through setResult extras under "info", "entryId", "entryName" and "image".
 */
package com.brimemex.dls.marble.moudle.search.pub.ui;

import app.util.BarUtils;
import app.util.KeyboardUtils;
import app.util.ResUtils;
import app.util.StringUtils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.SearchLayout;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.LandeZaActivity;
import com.brimemex.dls.marble.moudle.allPainting.artist.ui.ArtistActivity;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity;
import com.brimemex.dls.marble.moudle.bigMap.infoMap.ui.BigMapNodeInfoMapActivity;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.BigMapResultNode;
import com.brimemex.dls.marble.moudle.bigMap.searchMap.SearchMapActivity;
import com.brimemex.dls.marble.moudle.book.ui.BookListActivity;
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity;
import com.brimemex.dls.marble.moudle.community.ui.CommunitySearchActivity;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.DrareTecBean;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;

import app.search.mvp.SearchContract;

import androidx.annotation.Nullable;

import app.search2.SearchListener;

import app.search.presenter.SearchPresenter;

import search2.SearchRelatedFragment;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements SearchContract.SearchView, SearchListener {

    /**
     * Values with their own handling are 0, 2 through 9, and 14. Any other value gets no hint and
     * the default fragment flags.
     */
    public int searchType;
    public String searchStr;
    public String searchTypeDetail;
    public SearchRelatedFragment resultFragment;
    public SearchPresenter presenter;
    public SearchLayout searchLayout;
    /**
     * Holds the searchStr extra only for types 6 and 7; all other types keep it in searchStr. For
     * path types, searchStr therefore stays null.
     */
    public String pathSearchStr;
    /**
     * Makes searchByText load the intro of the preset entry instead of the history while the text
     * box is empty.
     */
    public boolean hasPendingSearch = false;
    public int pathType;
    /**
     * Holds the last flag passed to updateRelatedInfo.
     */
    public boolean relatedSelected;
    public View fragmentContainer;

    /**
     * Nothing is launched until start() is called on the returned Launcher.
     */
    public static Launcher action(Activity activity, int searchType, int requestCode) {
        return new Launcher(activity, searchType, requestCode);
    }

    public static Launcher action(Fragment fragment, int searchType, int requestCode) {
        return new Launcher(fragment, searchType, requestCode);
    }

    public static class Launcher {
        public Fragment fragment;
        public Activity activity;
        public Bundle extras;
        public int requestCode;
        public String searchStr;
        public String searchTypeDetail;
        public final int searchType;

        public Launcher(Activity activity, int searchType, int requestCode) {
            this.activity = activity;
            this.searchType = searchType;
            this.requestCode = requestCode;
        }

        public Launcher(Fragment fragment, int searchType, int requestCode) {
            this.fragment = fragment;
            this.searchType = searchType;
            this.requestCode = requestCode;
        }

        /**
         * The setters return this so calls can be chained before start().
         */
        public Launcher setExtras(Bundle bundle) {
            this.extras = bundle;
            return this;
        }

        public Launcher setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Launcher setSearchStr(String searchStr) {
            this.searchStr = searchStr;
            return this;
        }

        public Launcher setSearchTypeDetail(String searchTypeDetail) {
            this.searchTypeDetail = searchTypeDetail;
            return this;
        }

        /**
         * When both hosts are set, the activity wins. When neither is set, start returns without
         * launching.
         */
        public void start() {
            Intent intent;
            if (activity != null) {
                intent = new Intent(activity, SearchActivity.class);
            } else if (fragment != null) {
                intent = new Intent(fragment.getContext(), SearchActivity.class);
            } else {
                return;
            }

            // Extras are copied first, so the three keys put below override any of the same name
            // in the bundle.
            if (extras != null) {
                intent.putExtras(extras);
            }

            intent.putExtra("searchType", searchType);
            intent.putExtra("searchStr", searchStr);
            intent.putExtra("searchTypeDetail", searchTypeDetail);
            // SINGLE_TOP reuses an instance of this screen that is already on top of the task
            // instead of stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // A host that is finishing does not launch anything. overridePendingTransition(0, 0)
            // turns off the window animation, because the screen slides its own content in from
            // initViews.
            if (activity != null && !activity.isFinishing()) {
                activity.startActivityForResult(intent, requestCode);
                activity.overridePendingTransition(0, 0);
            } else if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                // Starting through the fragment routes the result to that fragment's
                // onActivityResult.
                fragment.startActivityForResult(intent, requestCode);
                fragment.getActivity().overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_search;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Nullable
    public static SearchRelatedInfo getSearchKey(@Nullable Intent data) {
        // Reads the SearchRelatedInfo stored under "info" by setResultWithInfo. A null Intent
        // gives null.
        if (data == null) return null;
        return (SearchRelatedInfo) data.getSerializableExtra("info");
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        searchLayout = findViewById(R.id.layout_search);
        fragmentContainer = findViewById(R.id.fragment);
        // A missing extra defaults to 0, the general search.
        searchType = getIntent().getIntExtra("searchType", 0);
        searchTypeDetail = getIntent().getStringExtra("searchTypeDetail");
        // Types 6 and 7 keep the preset separately so it is not written into the text box, where
        // it would start an ordinary suggestion search.
        if (searchType == 6 || searchType == 7) {
            pathSearchStr = getIntent().getStringExtra("searchStr");
        } else {
            searchStr = getIntent().getStringExtra("searchStr");
        }
        this.presenter = new SearchPresenter(this, searchType, searchTypeDetail);
        switch (searchType) {
            case 0:
                searchLayout.setHint(getString(R.string.search_hint));
                resultFragment = SearchRelatedFragment.newInstance(false, false, true);
                break;
            case 2:
            case 3:
                searchLayout.setHint("请输入感兴趣的条目名称");
                resultFragment = SearchRelatedFragment.newInstance(false, true, true);
                break;
            case 4:
                searchLayout.setHint("画作 画家");
                // Only type 4 shows the image-search button in the search bar.
                searchLayout.setSearchImageVisible(true);
                resultFragment = SearchRelatedFragment.newInstance(true, false, true);
                break;
            case 5:
                searchLayout.setHint("古籍 作者");
                resultFragment = SearchRelatedFragment.newInstance(true, false, true);
                break;
            case 6:
                searchLayout.setHint("请输入起点条目名称");
                // The pending preset is kept only when it is non-empty. pathType is 2 for type 6
                // and 1 for type 7, and showItemIntro passes it on.
                if (!TextUtils.isEmpty(pathSearchStr)) {
                    hasPendingSearch = true;
                    pathType = 2;
                }
                resultFragment = SearchRelatedFragment.newInstance(false, true, true);
                break;
            case 7:
                searchLayout.setHint("请输入终点条目名称");
                if (!TextUtils.isEmpty(pathSearchStr)) {
                    hasPendingSearch = true;
                    pathType = 1;
                }
                resultFragment = SearchRelatedFragment.newInstance(false, true, true);
                break;
            case 8:
                searchLayout.setHint("请输入途经点条目名称");
                resultFragment = SearchRelatedFragment.newInstance(false, true, true);
                break;
            case 9:
                searchLayout.setHint("请输入关键词");
                resultFragment = SearchRelatedFragment.newInstance(true, false, true);
                break;
            case 14:
                searchLayout.setHint(ResUtils.getString(R.string.search_post));
                resultFragment = SearchRelatedFragment.newInstance(true, false, false);
                break;
            default:
                resultFragment = SearchRelatedFragment.newInstance(false, false, true);
                break;
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        BarUtils.makeStatusBarTranslucent(getWindow());
        searchLayout.setSearchLayoutListener(layoutListener);
        // The 200 ms delay lets the layout settle before the keyboard opens and the preset text is
        // filled in. For path types that text is null.
        searchLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(searchLayout.getExitTextView());
                searchLayout.setText(searchStr);
            }
        }, 200);

        // Slides the result area up from one screen length below to its resting place over 300 ms.
        // This takes the place of the window animation that Launcher turned off.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(fragmentContainer, "translationY", BarUtils.getScreenLongSide(), 0);
        translationY.setDuration(300);
        translationY.start();
    }

    public final SearchLayout.SearchLayoutListener layoutListener = new SearchLayout.SearchLayoutListener() {
        @Override
        public void onFocusChanged(boolean hasFocus) {
            // On gaining focus, an empty box shows history and a filled box reloads suggestions
            // for its current text. Losing focus only hides the keyboard.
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
        public void onSearchSubmit(String searchText) {
            // Empty submissions are ignored.
            if (StringUtils.isEmpty(searchText)) return;

            // Keyword types 0, 4, 5, 9 and 14 log the query and run a keyword search. Path types
            // 6, 7 and 8 only log it, and types 2 and 3 do nothing on submit.
            if (searchType == 0 || searchType == 4 || searchType == 5 || searchType == 9 || searchType == 14) {
                if (presenter != null) {
                    AnalysisApi.clickModItem(SearchActivity.this, "searchBar", "keyboardsearch", "query", searchText);
                    presenter.searchKeyword(searchText);
                }
            } else if (searchType == 6 || searchType == 7 || searchType == 8) {
                AnalysisApi.clickModItem(SearchActivity.this, "searchBar", "keyboardsearch", "query", searchText);
            }
        }

        @Override
        public void onTextChange(String text) {
            searchByText(text);
        }

        @Override
        public void onCancelSearch(boolean isFocus) {
            // A cancel that arrives while the box still has focus is ignored. Otherwise the screen
            // logs the cancel and closes.
            if (isFocus) return;
            AnalysisApi.clickModItem(SearchActivity.this, "searchBar", "cancel");
            finish();
        }
    };

    private void searchByText(String text) {
        if (StringUtils.isEmpty(text)) {
            // A path search opened with a preset entry shows that entry instead of the history
            if (hasPendingSearch) {
                presenter.loadItemIntro("cn", pathSearchStr);
            } else {
                presenter.showHistory();
            }
        } else {
            // Non-empty text always asks for suggestions, whatever the search type.
            presenter.loadSuggestions(text);
        }
    }

    @Override
    public void onHistoryClicked(SearchRelatedInfo info) {
        String entryId = info.entryId;
        String text = info.getName();
        String img = info.getImage();
        searchLayout.setText(text);
        switch (info.getSearchType()) {
            case 0:
                KeyboardUtils.hideSoftInput(searchLayout.getWindowToken());
                // With an entryId the detail screen opens and this screen stays open. Without one,
                // the screen closes without setting a result.
                if (!TextUtils.isEmpty(info.getEntryId())) {
                    RentaFenNodeDetailActivity.actionStart(this, info.getEntryId(), 162);
                } else {
                    finish();
                }
                break;
            case 3:
                KeyboardUtils.hideSoftInput(searchLayout.getWindowToken());
                // Returns the whole item to the caller, which can read it back with getSearchKey.
                setResultWithInfo(info);
                break;
            case 4:
                // sugType 3 opens a painting and sugType 4 opens an artist, each only when entryId
                // is set. Anything else opens the list screen with the full item.
                if (info.getSugType() == 3 && !TextUtils.isEmpty(entryId)) {
                    KeyboardUtils.hideSoftInput(searchLayout.getWindowToken());
                    PaintingDetailActivity.actionStart(this, info.getEntryId());
                } else if (info.getSugType() == 4 && !TextUtils.isEmpty(entryId)) {
                    ArtistActivity.actionStart(this, info.getEntryId(), null);
                } else {
                    LandeZaActivity.actionStart(this, info);
                }
                break;
            case 5:
                if (!TextUtils.isEmpty(entryId)) {
                    KeyboardUtils.hideSoftInput(searchLayout.getWindowToken());
                    BookDetailActivity.actionStart(this, info.getEntryId());
                } else {
                    KeyboardUtils.hideSoftInput(searchLayout.getWindowToken());
                    BookListActivity.actionStart(getContext(), -1236213760,
                            info.getName(), info.getSugType());
                }
                break;
            case 9:
                if (!TextUtils.isEmpty(entryId)) {
                    KeyboardUtils.hideSoftInput(searchLayout.getWindowToken());
                    // The stored node is a JSON string that is parsed into a BigMapResultNode
                    // before the map screen opens.
                    BigMapNodeInfoMapActivity.actionStart(this, com.alibaba.fastjson.JSON.parseObject(info.getBigMapResultNode(), BigMapResultNode.class), true);
                } else {
                    KeyboardUtils.hideSoftInput(searchLayout.getWindowToken());
                    SearchMapActivity.actionStart(this, info.getName());
                }
                break;
            case 14:
                // Hands the name and this screen's Intent on to the community search, then closes.
                CommunitySearchActivity.actionStart(getContext(), info.getName(), getIntent());
                finish();
                break;
            default:
                // Other types return the id and name only when entryId is non-empty. Without an
                // id, the click only fills the text box.
                if (!TextUtils.isEmpty(entryId)) {
                    setResultWithEntry(entryId, text);
                }
        }
    }

    @Override
    public void showRelatedInfo(SearchRelatedInfo info) {
        if (presenter != null) {
            presenter.removeHistory(info);
        }
    }

    @Override
    public void updateRelatedInfo(boolean relatedSelect, SearchRelatedInfo info) {
        // The flag is stored before the item is submitted to the presenter.
        this.relatedSelected = relatedSelect;
        if (presenter != null) {
            presenter.submitSearch(info);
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
    public void onQueryChanged(String query) {
        if (presenter != null) {
            presenter.searchKeyword(query);
        }
    }

    @Override
    public void onClear() {
        if (presenter != null) {
            presenter.reloadHistory();
        }
    }

    /**
     * Each result setter reports RESULT_OK and closes the screen, so the caller receives exactly
     * one result.
     */
    public final void setResultWithInfo(SearchRelatedInfo info) {
        Intent intent = new Intent();
        intent.putExtra("info", info);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public final void setResultWithEntry(String entryId, String entryName) {
        Intent intent = new Intent();
        intent.putExtra("entryId", entryId);
        intent.putExtra("entryName", entryName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public final void setResultWithImage(String entryId, String entryName, String img) {
        Intent intent = new Intent();
        intent.putExtra("entryId", entryId);
        intent.putExtra("entryName", entryName);
        intent.putExtra("image", img);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The cancel event is logged after the default back handling has already started closing
        // the screen.
        super.onBackPressed();
        AnalysisApi.clickModItem(SearchActivity.this, "searchBar", "cancel");
    }

    @Override
    public void onSearchSubmit(String entryId, String name, String img) {
        // A result without an entryId is ignored. Otherwise the pick is logged and returned with
        // its image.
        if (!TextUtils.isEmpty(entryId)) {
            AnalysisApi.clickModItem(SearchActivity.this, "searchRecommend","result","query",name);
            setResultWithImage(entryId, name, img);
        }
    }

    public void showToast(String text) {
        AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, text);
    }

    @Override
    public void showHistory(ArrayList<SearchRelatedInfo> results, int type, String queryKey) {
        // The fragment is attached on first use. commitNow adds it at once, so showSearchResults
        // below finds it added, and allowing state loss lets this run even after the state has
        // been saved.
        if (!resultFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment, resultFragment);
            transaction.commitNowAllowingStateLoss();
        }
        resultFragment.showSearchResults(results, type, queryKey);
    }

    @Override
    public void onFinish() {
        // Drops the pending 200 ms runnables on the layout's handler so the keyboard is not
        // reopened, or text set, after the screen begins to close.
        searchLayout.getHandler().removeCallbacksAndMessages(null);
        KeyboardUtils.hideSoftInput(searchLayout.getWindowToken());
        super.onFinish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is reopened on every resume, including a return from a detail screen opened
        // by onHistoryClicked. Each listed type then logs its own page name, while types 2 and
        // others log none.
        searchLayout.postDelayed(() -> showKeyboard(), 200);
        if (searchType == 0) {
            AnalysisApi.showPage(this, "searchPage");
        } else if (searchType == 4) {
            AnalysisApi.showPage(this, "searchPage-paint");
        }else if (searchType == 6) {
            AnalysisApi.showPage(this, "searchPage-pathA");
        }else if (searchType == 8) {
            AnalysisApi.showPage(this, "searchPage-pathX");
        }else if (searchType == 7) {
            AnalysisApi.showPage(this, "searchPage-pathB");
        }else if (searchType == 5) {
            AnalysisApi.showPage(this, "searchPage-book");
        }else if (searchType == 3) {
            AnalysisApi.showPage(this, "searchPage-relationLP");
        }else if (searchType == 9) {
            AnalysisApi.showPage(this, "searchPage-timemap");
        } else if (searchType == 14) {
            AnalysisApi.showPage(this, "searchPage-community");
        }

    }

    @Override
    public void showItemIntro(DrareTecBean data) {
        if (!resultFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment, resultFragment);
            transaction.commitNowAllowingStateLoss();
        }
        // pathType is 2 or 1 only when a type 6 or 7 screen was opened with a preset; otherwise it
        // stays 0.
        resultFragment.showDrareTec(data, pathType);
    }

    public final void showKeyboard() {
        KeyboardUtils.showSoftInput(searchLayout.getExitTextView());
    }
}
