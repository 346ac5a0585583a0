/*
 * Hosts a tabbed search result screen with seven tabs, each backed by its own fragment class and
 * string tag. initDatas stores the query from the launching intent. initViews then wires the top
 * bar, packs the query into a shared argument bundle, clears earlier fragments and the tab
 * history, and opens the tab named by the initPage extra. Each showX method resets every tab
 * header, highlights one, shows its fragment through showFragment and, when asked, pushes its tag
 * onto tabStack, which onBackPressed pops to step back through tabs. getCurrentFragment reads the
 * top of tabStack, so the stack must hold a tag before any analytics call.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.R$id;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.search.pub.ui.SearchActivity;
import com.brimemex.dls.marble.other.viewgroup.SearchLayout;

import app.util.ResUtils;
import app.main.core.base.common.stack.ActivityStack;
import app.main.core.base.common.track.Analytics;
import app.main.core.base.module.search.big.tab.article.ui.ArticleSearchFragment;
import app.main.core.base.module.search.big.tab.book.ui.BookSearchFragment;
import app.main.core.base.module.search.big.tab.common.model.SearchTab;
import app.main.core.base.module.search.big.tab.community.ui.CommunitySearchFragment;
import app.main.core.base.module.search.big.tab.entry.ui.ItemSearchFragment;
import app.main.core.base.module.search.big.tab.overall.TabSwitchListener;
import app.main.core.base.module.search.big.tab.overall.ui.OverallSearchFragment;
import app.main.core.base.module.search.big.tab.pic.ui.PicSearchFragment;
import app.main.core.base.module.search.big.tab.user.ui.UserSearchFragment;
import app.outline.view.text.StringUtil;
import app.ui.ScreenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import s2.l.a.r;

import unnamed.TabClickListener;

/**
 * 综合搜索界面
 */
public final class BigSearchActivity extends BaseActivity implements TabSwitchListener {

    /**
     * Every fragment created by showFragment, in creation order; showFragment scans it to find
     * which fragments are visible, and initViews empties it after its removal pass.
     */
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Tab history as tags, with the tab on screen on top. showX methods push only when save is
     * true, so replaying history never pushes again. Selecting the same tab twice pushes its tag
     * twice; for example ITEM then ITEM means one back press redisplays ITEM.
     */
    public Stack<String> tabStack = new Stack();
    /**
     * Arguments handed to every newly created fragment, holding the query under keyword; it must
     * be set before the first showFragment, which initViews does. The same Bundle instance is
     * given to each new fragment.
     */
    public Bundle bundle;

    public BigSearchActivity() {

    }

    /**
     * Besides the common tab switch, sets the fragment's tabListener to this activity so the
     * overall tab can call onTabSelected. The cast requires that whatever is registered under
     * OVERALL is an OverallSearchFragment. save is false only when called from onBackPressed.
     */
    public final void showOverall(boolean save) {
        this.resetTabs();
        TextView tab = (TextView) this._$_findCachedViewById(R$id.tv_all);
        View indicator = this._$_findCachedViewById(R$id.v_all);
        this.highlightTab(tab, indicator);
        Fragment shown = this.showFragment("OVERALL", OverallSearchFragment.class);
        OverallSearchFragment overallFragment = (OverallSearchFragment) shown;
        overallFragment.tabListener = this;
        if (save) {
            this.tabStack.push("OVERALL");
        }
    }

    /**
     * Same pattern as showOverall without the listener: reset every header, highlight this one,
     * show its fragment, and record the tag if save is true.
     */
    public final void showItem(boolean save) {
        this.resetTabs();
        TextView tab = (TextView) this._$_findCachedViewById(R$id.tv_entry);
        View indicator = this._$_findCachedViewById(R$id.v_entry);
        this.highlightTab(tab, indicator);
        this.showFragment("ITEM", ItemSearchFragment.class);
        if (save) {
            this.tabStack.push("ITEM");
        }

    }

    public final void showBook(boolean save) {
        this.resetTabs();
        TextView tab = (TextView) this._$_findCachedViewById(R$id.tv_book);
        View indicator = this._$_findCachedViewById(R$id.v_book);
        this.highlightTab(tab, indicator);
        this.showFragment("BOOK", BookSearchFragment.class);
        if (save) {
            this.tabStack.push("BOOK");
        }

    }

    public final void showArticle(boolean save) {
        this.resetTabs();
        TextView tab = (TextView) this._$_findCachedViewById(R$id.tv_article);
        View indicator = this._$_findCachedViewById(R$id.v_article);
        this.highlightTab(tab, indicator);
        this.showFragment("ARTICLE", ArticleSearchFragment.class);
        if (save) {
            this.tabStack.push("ARTICLE");
        }

    }

    public final void showPic(boolean save) {
        this.resetTabs();
        TextView tab = (TextView) this._$_findCachedViewById(R$id.tv_pic);
        View indicator = this._$_findCachedViewById(R$id.v_pic);
        this.highlightTab(tab, indicator);
        this.showFragment("PIC", PicSearchFragment.class);
        if (save) {
            this.tabStack.push("PIC");
        }

    }

    public final void showUser(boolean save) {
        this.resetTabs();
        TextView tab = (TextView) this._$_findCachedViewById(R$id.tv_user);
        View indicator = this._$_findCachedViewById(R$id.v_user);
        this.highlightTab(tab, indicator);
        this.showFragment("USER", UserSearchFragment.class);
        if (save) {
            this.tabStack.push("USER");
        }

    }

    public final void showCommunity(boolean save) {
        this.resetTabs();
        TextView tab = (TextView) this._$_findCachedViewById(R$id.tv_community);
        View indicator = this._$_findCachedViewById(R$id.v_community);
        this.highlightTab(tab, indicator);
        this.showFragment("COMMUNITY", CommunitySearchFragment.class);
        if (save) {
            this.tabStack.push("COMMUNITY");
        }

    }

    /**
     * Returns the fragment for tag, creating it through fragmentClass's no-argument constructor
     * the first time and otherwise reusing what the fragment manager's c returns for the tag.
     * Before that, each tracked fragment whose isHidden() is false goes through its own object
     * built on the fragment manager, passed with the STARTED constant, and e is called on it. A
     * new fragment gets bundle as arguments and is appended to fragments; an existing one is
     * passed with the RESUMED constant instead.
     */
    public final Fragment showFragment(String tag, Class<? extends Fragment> fragmentClass) {
        List<Fragment> shownFragments = new ArrayList<>();
        for (Fragment candidate : this.fragments) {
            if (!candidate.isHidden()) {
                shownFragments.add(candidate);
            }
        }

        for (Fragment shown : shownFragments) {
            r hideTransaction = new s2.l.a.a((s2.l.a.i) this.getSupportFragmentManager());
            hideTransaction.k(shown);
            hideTransaction.o(shown, s2.o.i.b.STARTED);
            hideTransaction.e();
        }

        Fragment fragment = this.getSupportFragmentManager().c(tag);
        r bt = new s2.l.a.a((s2.l.a.i) this.getSupportFragmentManager());
        // A null lookup means this tag has no fragment yet, for example the first tap on BOOK. A
        // later tap finds it and takes the else branch, so fragments gains no second entry for
        // that tag while the lookup keeps finding the first.
        if (fragment == null) {
            // A fragment class needs an accessible no-argument constructor here; otherwise the
            // reflective failure propagates out of this method.
            try {
                fragment = fragmentClass.newInstance();
            } catch (Throwable thrown) {
                throw sneakyRethrow(thrown);
            }
            fragment.setArguments(this.bundle);
            bt.j(R.id.container, fragment, tag, 1);
            this.fragments.add(fragment);
        } else {
            bt.p(fragment);
            bt.o(fragment, s2.o.i.b.RESUMED);
        }

        bt.e();
        return fragment;
    }


    /**
     * Restores all seven headers to the text_6D color and passes style 0 to StringUtil. It also
     * sets each indicator to View.INVISIBLE (4), which keeps the indicator's space in the layout,
     * unlike GONE. Every showX calls this first, so exactly one tab is highlighted afterwards.
     */
    public final void resetTabs() {
        ((TextView) this._$_findCachedViewById(R$id.tv_all)).setTextColor(ResUtils.getColor(R.color.text_6D));
        StringUtil.setTypefaceStyle((TextView) this._$_findCachedViewById(R$id.tv_all), "tv_all", 0);
        ((TextView) this._$_findCachedViewById(R$id.tv_entry)).setTextColor(ResUtils.getColor(R.color.text_6D));
        StringUtil.setTypefaceStyle((TextView) this._$_findCachedViewById(R$id.tv_entry), "tv_entry", 0);
        ((TextView) this._$_findCachedViewById(R$id.tv_book)).setTextColor(ResUtils.getColor(R.color.text_6D));
        StringUtil.setTypefaceStyle((TextView) this._$_findCachedViewById(R$id.tv_book), "tv_book", 0);
        ((TextView) this._$_findCachedViewById(R$id.tv_article)).setTextColor(ResUtils.getColor(R.color.text_6D));
        StringUtil.setTypefaceStyle((TextView) this._$_findCachedViewById(R$id.tv_article), "tv_article", 0);
        ((TextView) this._$_findCachedViewById(R$id.tv_pic)).setTextColor(ResUtils.getColor(R.color.text_6D));
        StringUtil.setTypefaceStyle((TextView) this._$_findCachedViewById(R$id.tv_pic), "tv_pic", 0);
        ((TextView) this._$_findCachedViewById(R$id.tv_user)).setTextColor(ResUtils.getColor(R.color.text_6D));
        StringUtil.setTypefaceStyle((TextView) this._$_findCachedViewById(R$id.tv_user), "tv_user", 0);
        ((TextView) this._$_findCachedViewById(R$id.tv_community)).setTextColor(ResUtils.getColor(R.color.text_6D));
        StringUtil.setTypefaceStyle((TextView) this._$_findCachedViewById(R$id.tv_community), "tv_community", 0);
        View indicator = this._$_findCachedViewById(R$id.v_all);
        indicator.setVisibility(4);
        indicator = this._$_findCachedViewById(R$id.v_entry);
        indicator.setVisibility(4);
        indicator = this._$_findCachedViewById(R$id.v_book);
        indicator.setVisibility(4);
        indicator = this._$_findCachedViewById(R$id.v_article);
        indicator.setVisibility(4);
        indicator = this._$_findCachedViewById(R$id.v_pic);
        indicator.setVisibility(4);
        indicator = this._$_findCachedViewById(R$id.v_user);
        indicator.setVisibility(4);
        indicator = this._$_findCachedViewById(R$id.v_community);
        indicator.setVisibility(4);
    }

    /**
     * Marks the selected header with the text_1e color, the bold default typeface (style 1 is
     * Typeface.BOLD) and a VISIBLE (0) indicator. It clears nothing itself, so it relies on
     * resetTabs having run just before.
     */
    public final void highlightTab(TextView tab, View indicator) {
        tab.setTextColor(ResUtils.getColor(R.color.text_1e));
        tab.setTypeface(Typeface.defaultFromStyle(1));
        indicator.setVisibility(0);
    }

    /**
     * Query text from the searchContent extra, null if the extra is absent. initViews uses it as
     * the hint and the keyword, and NavClickListener passes it on when relaunching the search
     * page.
     */
    public String mSearchContent;

    /**
     * Creates viewCache lazily, then looks each id up once and remembers the view. A null result
     * from findViewById is stored too, but since get then returns null, the next call repeats the
     * lookup.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new SparseArray();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


    public SparseArray viewCache;

    @Override
    public int getContentViewID() {
        return R.layout.activity_bigsearch;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Must run before initViews, which reads mSearchContent for the hint and the fragment
        // arguments.
        String content = getIntent().getStringExtra("searchContent");
        this.mSearchContent = content;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        this.removeAllFragments();
        ScreenUtils.applyWindowStyle(this.getWindow());
        ((ImageView) this._$_findCachedViewById(R$id.img_back)).setOnClickListener(new NavClickListener(0, this));
        // Every lookup of layout_search goes through the view cache, so the repeated fetches below
        // return the same view. Each null check throws NullPointerException when the layout has no
        // such view.
        SearchLayout searchLayout = (SearchLayout) this._$_findCachedViewById(R$id.layout_search);
        if (searchLayout == null) {
            throw new NullPointerException();
        } else {
            EditText exitTextView = searchLayout.getExitTextView();
            // Making the text field non-focusable means a tap runs the click listener set below
            // (NavClickListener index 1) rather than starting text entry here.
            exitTextView.setFocusable(false);
            searchLayout = (SearchLayout) this._$_findCachedViewById(R$id.layout_search);
            if (searchLayout == null) {
                throw new NullPointerException();
            } else {
                searchLayout.getExitTextView().setOnClickListener(new NavClickListener(1, this));
                searchLayout = (SearchLayout) this._$_findCachedViewById(R$id.layout_search);
                if (searchLayout == null) {
                    throw new NullPointerException();
                } else {
                    SearchLayout.SearchLayoutListener listener = new SearchLayout.SearchLayoutListener() {
                        @Override
                        public void onSearch(String text) {
                        }

                        @Override
                        public void onFocusChanged(boolean hasFocus) {
                        }

                        @Override
                        public void onTextChanged(String text) {
                        }

                        // Only the hidden state (show false) acts. It logs a cancel event against
                        // the current fragment, then asks ActivityStack to finish both this
                        // activity and SearchActivity. The other callbacks are left empty.
                        @Override
                        public void onRightClick(boolean show) {
                            if (!show) {
                                Analytics.Companion.logEvent(BigSearchActivity.this.getCurrentFragment(), "topBar", "cancel");
                                ActivityStack.getInstance().finishActivity(BigSearchActivity.class);
                                ActivityStack.getInstance().finishActivity(SearchActivity.class);
                            }
                        }
                    };
                    searchLayout.setSearchLayoutListener(listener);
                    String searchContent = this.mSearchContent;
                    searchLayout = (SearchLayout) this._$_findCachedViewById(R$id.layout_search);
                    if (searchLayout == null) {
                        throw new NullPointerException();
                    } else {
                        String hint = this.mSearchContent;
                        searchLayout.setHint(hint);
                        // Built fresh on each initViews and stored in bundle before any tab is
                        // shown, because showFragment hands it to new fragments.
                        Bundle bundle = new Bundle();
                        bundle.putString("keyword", searchContent);
                        this.bundle = bundle;

                        // Resets the headers and clears the history. Every tracked fragment is
                        // then passed to one object built on the fragment manager, e is called
                        // once, and fragments is emptied, so the initial tab starts a history of
                        // one entry.
                        this.resetTabs();
                        this.tabStack.clear();
                        r removeTransaction = new s2.l.a.a((s2.l.a.i) this.getSupportFragmentManager());
                        Iterator<Fragment> iterator = this.fragments.iterator();

                        while (iterator.hasNext()) {
                            removeTransaction.l(iterator.next());
                        }

                        removeTransaction.e();
                        this.fragments.clear();


                        // Maps initPage to a tab: 0 overall, 1 item, 2 book, 3 article, 4 pic, 5
                        // user, 6 community. If the extra is absent or holds any other value, for
                        // example 9, the screen falls back to overall. NavClickListener produces
                        // the same numbering, and each choice pushes, so tabStack ends with
                        // exactly one tag.
                        int initPage = this.getIntent().getIntExtra("initPage", 0);
                        switch (initPage) {
                            case 0:
                                this.showOverall(true);
                                break;
                            case 1:
                                this.showItem(true);
                                break;
                            case 2:
                                this.showBook(true);
                                break;
                            case 3:
                                this.showArticle(true);
                                break;
                            case 4:
                                this.showPic(true);
                                break;
                            case 5:
                                this.showUser(true);
                                break;
                            case 6:
                                this.showCommunity(true);
                                break;
                            default:
                                this.showOverall(true);
                        }

                        ((TextView) this._$_findCachedViewById(R$id.tv_all)).setOnClickListener(new TabClickListener(0, this));
                        ((TextView) this._$_findCachedViewById(R$id.tv_entry)).setOnClickListener(new TabClickListener(1, this));
                        ((TextView) this._$_findCachedViewById(R$id.tv_book)).setOnClickListener(new TabClickListener(2, this));
                        ((TextView) this._$_findCachedViewById(R$id.tv_article)).setOnClickListener(new TabClickListener(3, this));
                        ((TextView) this._$_findCachedViewById(R$id.tv_pic)).setOnClickListener(new TabClickListener(4, this));
                        ((TextView) this._$_findCachedViewById(R$id.tv_user)).setOnClickListener(new TabClickListener(5, this));
                        ((TextView) this._$_findCachedViewById(R$id.tv_community)).setOnClickListener(new TabClickListener(6, this));
                    }
                }
            }
        }
    }

    /**
     * Reads the tag on top of tabStack and returns its fragment from the fragment manager's c. An
     * empty stack makes peek throw EmptyStackException, and a null lookup throws
     * NullPointerException; both matter because click handlers call this for analytics.
     */
    public final Fragment getCurrentFragment() {
        Fragment fragment = this.getSupportFragmentManager().c(tabStack.peek());
        if (fragment == null) {
            throw new NullPointerException();
        }
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // With one entry or none, back leaves the activity as usual. Otherwise the current tag is
        // popped and the new top is shown with save false so it is not pushed again. For example
        // OVERALL, ITEM, PIC becomes OVERALL, ITEM, with the item tab on screen.
        if (this.tabStack.size() <= 1) {
            super.onBackPressed();
        } else {
            this.tabStack.pop();
            String tag = this.tabStack.peek();
            if (tag != null) {
                switch (tag) {
                    case "ARTICLE":
                        this.showArticle(false);
                        return;
                    case "PIC":
                        this.showPic(false);
                        return;
                    case "BOOK":
                        this.showBook(false);
                        return;
                    case "ITEM":
                        this.showItem(false);
                        return;
                    case "USER":
                        this.showUser(false);
                        return;
                    case "OVERALL":
                        this.showOverall(false);
                        return;
                    case "COMMUNITY":
                        this.showCommunity(false);
                        return;
                    default:
                        break;
                }
            }

            // Reached only for a tag outside the seven known ones. Overall is shown without being
            // pushed, so the stack keeps that unknown tag on top.
            this.showOverall(false);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Zero for both resources turns off the transition animation.
        this.overridePendingTransition(0, 0);
    }


    @Override
    public void onTabSelected(SearchTab tab) {
        // Switches on the enum ordinal, a numbering separate from initPage: 1 item, 2 article, 3
        // book, 4 pic, 5 user, 6 community. Ordinal 0 or any other value does nothing. Each case
        // pushes its tag onto tabStack, and reordering SearchTab's constants changes which tab
        // opens.
        switch (tab.ordinal()) {
            case 1:
                this.showItem(true);
                break;
            case 2:
                this.showArticle(true);
                break;
            case 3:
                this.showBook(true);
                break;
            case 4:
                this.showPic(true);
                break;
            case 5:
                this.showUser(true);
                break;
            case 6:
                this.showCommunity(true);
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the soft keyboard with the search layout's window token each time the screen
        // resumes; throws NullPointerException if the layout lacks that view.
        SearchLayout searchLayout = (SearchLayout) this._$_findCachedViewById(R$id.layout_search);
        if (searchLayout == null) {
            throw new NullPointerException();
        } else {
            ScreenUtils.hideSoftInput(searchLayout.getWindowToken());
        }
    }

    // Lets checked exceptions from reflection pass through unwrapped.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        /**
         * Copies every extra of lastIntent, so an initPage from it carries over, then sets
         * searchContent last so the given query wins over any copied value. lastIntent must not be
         * null. The slide animation applies only when context is an Activity, since
         * overridePendingTransition belongs to Activity.
         */
        public final void start(Context context, String searchContent, Intent lastIntent) {
            Bundle extras = lastIntent.getExtras();
            Intent intent = new Intent(context, BigSearchActivity.class);
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.putExtra("searchContent", searchContent);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        }

        public Companion() {

        }
    }

    public static final Companion Companion = new Companion();

    /**
     * Static shortcut that delegates to Companion.start with the same arguments.
     */
    public static final void actionStart(Context context, String searchContent, Intent lastIntent) {
        Companion.start(context, searchContent, lastIntent);
    }


}
