/*
 * Book reader screen that shows one page of one volume at a time, either as HTML in a WebFragment
 * or as a page image. initViews sets up the catalog drawer, the seek bar and the tap handling.
 * After the content view has been laid out, it creates a PageController sized to that view and
 * opens volume 0 at page 1. Page turns, seek-bar moves and volume picks returned under request
 * code 1 all go through the controller; this activity reads and changes the controller's pageIndex
 * and volumeIndex fields directly. barState records which bars are visible and also decides the
 * system UI flags.
 */
package com.brimemex.dls.marble.moudle.book.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.google.android.material.tabs.TabLayout;
import com.brimemex.dls.marble.common.analysis.Analytics;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.base.ViewPagerAdapter;
import image3.ImageLoader;
import image3.ImageRequestBuilder;
import com.brimemex.dls.marble.common.utils.AnimationUtil;
import app.util.CollectionUtils;
import app.util.ResUtils;
import com.brimemex.dls.marble.common.utils.StringUtil;
import com.brimemex.dls.marble.common.n.ToastUtils;
import com.brimemex.dls.marble.common.n.ViewUtils;
import com.brimemex.dls.marble.common.n.WindowUtils;
import com.brimemex.dls.marble.common.recyclerview.xrecyclerview.XRecyclerView;
import com.brimemex.dls.marble.moudle.book.contract.BookReadContract;
import com.brimemex.dls.marble.moudle.book.model.bean.list.BookInfo;
import com.brimemex.dls.marble.moudle.book.data.model.entity.CatalogItem;
import com.brimemex.dls.marble.moudle.book.presenter.PageController;
import com.brimemex.dls.marble.moudle.book.ui.adapter.CatalogAdapter;
import com.brimemex.dls.marble.moudle.dorleDor.bean.Book;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookIndex;
import com.brimemex.dls.marble.moudle.bookNew.data.model.PageContent;
import com.brimemex.dls.marble.moudle.internalLink.LinkParser;
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment;

import java.util.ArrayList;
import java.util.List;

public class BookReadActivity extends BaseActivity implements BookReadContract.BookView {
    @BindView(R.id.layout_bookCatalog)
    ViewGroup layout_bookCatalog;
    @BindView(R.id.layout_content)
    ViewGroup layout_content;
    @BindView(R.id.layout_bookBottomArea)
    ViewGroup layout_bookBottomArea;
    @BindView(R.id.img_showBookCatalog)
    ImageView img_showBookCatalog;
    @BindView(R.id.sb_readBook)
    AppCompatSeekBar sb_readBook;
    @BindView(R.id.vp_bookCatalog)
    ViewPager vp_bookCatalog;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.img_bookContent)
    ImageView img_bookContent;
    @BindView(R.id.tv_guideChapter)
    TextView tv_guideChapter;
    @BindView(R.id.tv_guidePage)
    TextView tv_guidePage;
    @BindView(R.id.drawer_bookCatalog)
    DrawerLayout drawer_bookCatalog;
    /**
     * Holds the pages of the catalog ViewPager. showCatalog clears and rebuilds it on every call,
     * adding at most one view.
     */
    private List<XRecyclerView> catalogViews = new ArrayList();
    private WebFragment contentFragment;
    private GestureDetector gestureDetector;
    /**
     * Stays null until the runnable posted from initViews or onActivityResult runs. The touch,
     * seek-bar and click handlers check for null before using it.
     */
    private PageController pageController;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_read;
    }

    @Override
    public int getTopBarId() {
        return R.id.topbar;
    }

    @Override
    public void loadBookInfo() {
        // initViews needs this to be non-null and to have a non-empty print index; otherwise it
        // shows the empty view.
        bookInfo = (Book) getIntent().getSerializableExtra("bookInfo");
    }

    private Book bookInfo;

    /**
     * Both overloads store the book under "bookInfo". When started from an Activity, the new
     * screen slides in from the right; a plain Context gets the default transition.
     */
    public static void actionStart(Context context, BookInfo bookInfo) {
        Intent intent = new Intent(context, BookReadActivity.class);
        intent.putExtra("bookInfo", bookInfo);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    public static void actionStart(Context context, Book bookInfo) {
        Intent intent = new Intent(context, BookReadActivity.class);
        intent.putExtra("bookInfo", bookInfo);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public void logPrintCopyReading() {
        // Reads bookInfo directly, so loadBookInfo must already have set it.
        Analytics.logEvent("books-printCopyReading", bookInfo.getItemId());
    }

    @Override
    public void initViews() {
        // The fragment is looked up before the empty check, so contentFragment is set even on the
        // empty path.
        contentFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.webv_bookContent);
        if (bookInfo == null || CollectionUtils.isCollectionEmpty(bookInfo.getPrintIndex())) {
            showEmptyView();
            return;
        }
        barState = BarState.SHOW_NONE;
        if (!checkCatalogVisible(bookInfo)) {
            img_showBookCatalog.setVisibility(View.GONE);
        }
        // The catalog drawer takes three quarters of the screen width; a 1080 px screen gives 810
        // px.
        ViewUtils.setWidth(layout_bookCatalog, WindowUtils.getScreenWidth() * 3 / 4);
        // Top padding equal to the status-bar height keeps the top bar from sitting under the
        // status bar, because the layout is fullscreen.
        ViewUtils.setPadding(topBar, 0, WindowUtils.getStatusBarHeight(this), 0, 0);
        enterImmersiveMode();
        // This runs while pageController is still null, so this catalog adapter receives null.
        // OnClick rebuilds the catalog with the live controller before opening the drawer.
        showCatalog(bookInfo, 0);
        sb_readBook.setOnSeekBarChangeListener(seekBarListener);
        gestureDetector = new GestureDetector(this, new PageTurnListener());
        // Both views feed the same detector. The fragment's view takes its own touches, so it
        // needs its own listener for taps there to turn pages.
        layout_content.setOnTouchListener((v, event) ->
                gestureDetector.onTouchEvent(event));
        contentFragment.getView().setOnTouchListener((v, event) ->
                gestureDetector.onTouchEvent(event));
        showContentView();
        contentFragment.getView().setBackgroundColor(ResUtils.getColor(R.color.readBookBG));
        // Posted so it runs after layout, when the view's width and height are known; the
        // controller sizes pages from them. Volumes are counted from 0 and pages from 1.
        contentFragment.getView().post(() -> {
            pageController = new PageController(this, bookInfo, contentFragment.getView().getWidth(),
                    contentFragment.getView().getHeight());
            pageController.loadVolume(0);
            pageController.goToPage(1);
        });
    }

    @Override
    public void reloadCurrentPage() {
        // Re-renders the page at the controller's current pageIndex. It needs the controller to
        // exist already.
        pageController.goToPage(pageController.pageIndex);
    }

    final class PageTurnListener implements GestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the down event, so the detector goes on to report the tap that
            // follows.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        // Left third of the screen turns back, right third turns forward, the middle toggles the bars.
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Uses raw screen x, not x within the view. On a 1080 px screen, x below 360 goes
            // back, x above 720 goes forward, and anything between toggles the bars.
            int screenWidth = WindowUtils.getScreenWidth();
            if (e.getRawX() < screenWidth / 3) {
                showPreviousPage();
            } else if (e.getRawX() > screenWidth * 2 / 3) {
                showNextPage();
            } else {
                // SHOW_BOTTOM counts as bars shown, so a middle tap from it hides all bars.
                if (barState == BarState.SHOW_NONE) {
                    setBarState(BarState.SHOW_TOPANDBOTTOM);
                } else {
                    setBarState(BarState.SHOW_NONE);
                }
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    /**
     * Does nothing until the controller is ready. From page 2 or later, it steps back one page. On
     * page 1 of a later volume, it shows a normal toast and opens the previous volume at page 1,
     * not at its last page. On page 1 of volume 0, it shows a warning toast.
     */
    private void showPreviousPage() {
        if (pageController == null || !pageController.isReady()) {
            return;
        }
        if (pageController.pageIndex != 1) {
            // The pre-decrement updates the controller's field first, so goToPage receives the new
            // page number.
            pageController.goToPage(--pageController.pageIndex);
            return;
        }
        if (pageController.volumeIndex != 0) {
            ToastUtils.show(ToastUtils.ToastType.NORMAL, ToastUtils.ToastStyle.NORMAL,
                    "\u5df2\u8fdb\u5165\u4e0a\u4e00\u518c");
            pageController.loadVolume(--pageController.volumeIndex);
            pageController.goToPage(1);
            return;
        }
        ToastUtils.show(ToastUtils.ToastType.WARNING, ToastUtils.ToastStyle.WARNING,
                "\u6ca1\u6709\u4e0a\u4e00\u9875");
    }

    /**
     * A volume's last page is its BookIndex.getTotalPages(). With three volumes of 12 pages: page
     * 12 of volume 0 opens volume 1 at page 1, while page 12 of volume 2 shows the warning toast.
     */
    private void showNextPage() {
        if (pageController == null || !pageController.isReady()) {
            return;
        }
        if (pageController.pageIndex != ((BookIndex) pageController.book.getPrintIndex()
                .get(pageController.volumeIndex)).getTotalPages()) {
            pageController.goToPage(++pageController.pageIndex);
            return;
        }
        if (pageController.volumeIndex != pageController.book.getPrintIndex().size() - 1) {
            ToastUtils.show(ToastUtils.ToastType.NORMAL, ToastUtils.ToastStyle.NORMAL,
                    "\u5df2\u8fdb\u5165\u4e0b\u4e00\u518c");
            pageController.loadVolume(++pageController.volumeIndex);
            pageController.goToPage(1);
            return;
        }
        ToastUtils.show(ToastUtils.ToastType.WARNING, ToastUtils.ToastStyle.WARNING,
                "\u6ca1\u6709\u4e0b\u4e00\u9875");
    }

    /**
     * True only when the book exists and its print index is non-empty.
     */
    private static boolean checkCatalogVisible(Book bookInfo) {
        return bookInfo != null && !CollectionUtils.isCollectionEmpty(bookInfo.getPrintIndex());
    }

    private BarState barState = BarState.SHOW_NONE;

    /**
     * SHOW_BOTTOM is set only while the seek bar is being dragged.
     */
    enum BarState {
        SHOW_NONE,
        SHOW_BOTTOM,
        SHOW_TOPANDBOTTOM
    }

    /**
     * Each fade lasts 200 ms and starts from the view's current alpha, so an interrupted fade
     * carries on from where it stopped. Asking for the current state returns at once. SHOW_BOTTOM
     * fades out only the top bar and leaves the bottom area as it is.
     */
    private void setBarState(BarState targetState) {
        if (barState == targetState) return;
        if (targetState == BarState.SHOW_NONE) {
            AnimationUtil.animateAlpha(layout_bookBottomArea, layout_bookBottomArea.getAlpha(), 0, 200);
            AnimationUtil.animateAlpha(topBar, topBar.getAlpha(), 0, 200);
            enterImmersiveMode();
        }
        if (targetState == BarState.SHOW_BOTTOM) {
            AnimationUtil.animateAlpha(topBar, topBar.getAlpha(), 0, 200);
            enterImmersiveMode();
        }
        if (targetState == BarState.SHOW_TOPANDBOTTOM) {
            AnimationUtil.animateAlpha(topBar, topBar.getAlpha(), 1, 200);
            enterFullscreenLayout();
            // The bottom area fades in only when coming from SHOW_NONE, because in SHOW_BOTTOM it
            // is already visible.
            if (barState == BarState.SHOW_NONE) {
                AnimationUtil.animateAlpha(layout_bookBottomArea, layout_bookBottomArea.getAlpha(), 1, 200);
            }
        }
        barState = targetState;
    }

    /**
     * Hides the status bar while the layout stays fullscreen; used whenever the top bar is hidden.
     */
    private void enterImmersiveMode() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Shows the status bar with a white colour, matching the visible top bar.
     */
    private void enterFullscreenLayout() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowUtils.setStatusBarColor(getWindow(), ResUtils.getColor(R.color.white));
        WindowUtils.setLightStatusBar(getWindow());
    }


    @Override
    public void closeReader() {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 1 with RESULT_OK. A missing position falls back to volume 0.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            int volumnPosition = data.getIntExtra("volumnPosition", 0);
            // If the result arrives before a controller exists, it rereads the book and creates
            // one after layout, as initViews does, then opens the chosen volume.
            if (pageController == null) {
                bookInfo = (Book) getIntent().getSerializableExtra("bookInfo");
                contentFragment.getView().post(() -> {
                    pageController = new PageController(this, bookInfo, contentFragment.getView().getWidth(),
                            contentFragment.getView().getHeight());
                    pageController.loadVolume(volumnPosition);
                    pageController.goToPage(1);
                });
            } else {
                pageController.loadVolume(volumnPosition);
                pageController.goToPage(1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the system UI flags that match barState each time the screen returns to the
        // front.
        if (barState == BarState.SHOW_TOPANDBOTTOM) {
            enterFullscreenLayout();
        } else {
            enterImmersiveMode();
        }
    }

    private List<CatalogItem> catalogItems = new ArrayList<>();

    /**
     * Builds one CatalogItem for each print-index entry, titled with that entry's name. Clearing
     * first keeps repeated calls from adding duplicates.
     */
    private void buildCatalogItems(Book bookInfo) {
        catalogItems.clear();
        if (bookInfo.getPrintIndex() == null || bookInfo.getPrintIndex().size() <= 0) return;
        for (int i = 0; i < bookInfo.getPrintIndex().size(); i++) {
            CatalogItem catalogItem = new CatalogItem();
            catalogItem.setTitle(((BookIndex) bookInfo.getPrintIndex().get(i)).getName());
            catalogItems.add(catalogItem);
        }
    }

    /**
     * With an empty print index, it returns before touching the pager, so the previous catalog
     * stays. The selected volume and the current controller (possibly null) go to CatalogAdapter.
     */
    @Override
    public void showCatalog(Book bookInfo, int volumnPosition) {
        if (CollectionUtils.isCollectionEmpty(bookInfo.getPrintIndex())) return;
        buildCatalogItems(bookInfo);
        catalogViews.clear();
        if (bookInfo.getPrintIndex().size() > 0) {
            XRecyclerView recyclerView = new XRecyclerView(this);
            recyclerView.setAdapter(new CatalogAdapter(catalogItems, volumnPosition, pageController));
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadingMoreEnabled(false);
            View catalogHeader = LayoutInflater.from(this).inflate(R.layout.header_book_catalog, null, false);
            ((TextView) catalogHeader.findViewById(R.id.tv_bookCatalogTitle)).setText(bookInfo.getTitle());
            ((TextView) catalogHeader.findViewById(R.id.tv_bookCatalogAuthor)).setText(
                    LinkParser.parse((CharSequence) bookInfo.getAuthor()).text);
            recyclerView.addHeaderView(catalogHeader);
            catalogViews.add(recyclerView);
        }
        String[] titles;
        // With the single view added above, the pager gets one catalog title. With more views it
        // would use the general and index titles.
        if (catalogViews.size() == 1) {
            titles = new String[]{ResUtils.getString(R.string.catalog)};
        } else {
            titles = ResUtils.getStrings(new int[]{R.string.generalCatalog, R.string.indexCatalog});
        }
        vp_bookCatalog.setAdapter(new ViewPagerAdapter<>(catalogViews, titles));
        tabLayout.setupWithViewPager(vp_bookCatalog);
        // The tab strip is the TabLayout's first child. Dividers are drawn between tabs with 15 dp
        // of padding.
        final LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabStrip.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_tablayout_divider));
        tabStrip.setDividerPadding(ResUtils.dpToPx(15.0F));
    }

    @Override
    public void showGuide(String chapter, String page) {
        // The chapter passes through StringUtil.formatChapter; the page text is shown as given.
        tv_guideChapter.setText(StringUtil.formatChapter(chapter));
        tv_guidePage.setText(page);
    }

    @Override
    public void hideCatalogDrawer() {
        // Hides both bars before the drawer closes, so the reader returns to the immersive state.
        setBarState(BarState.SHOW_NONE);
        drawer_bookCatalog.closeDrawer(Gravity.LEFT);
    }

    @Override
    public void openCatalogDrawer() {
        setBarState(BarState.SHOW_NONE);
        drawer_bookCatalog.openDrawer(Gravity.LEFT, true);
    }

    /**
     * Seek-bar progress counts from 0 and pages from 1, so progress 0 is page 1. Dragging only
     * previews pages, and releasing goes to the page. onProgressChanged ignores fromUser, so
     * setCurrentPage's setProgress also triggers previewPage.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (pageController != null) {
                pageController.previewPage(progress + 1);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            setBarState(BarState.SHOW_BOTTOM);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            setBarState(BarState.SHOW_TOPANDBOTTOM);
            if (pageController != null) {
                pageController.goToPage(seekBar.getProgress() + 1);
            }
        }
    };

    @Override
    public void setMaxPage(int totalPages) {
        // The bar runs from 0 to totalPages-1; 12 pages give progress 0 to 11.
        sb_readBook.setMax(totalPages - 1);
    }

    @Override
    public void setCurrentPage(int pageIndex) {
        // Page 1 maps to progress 0.
        sb_readBook.setProgress(pageIndex - 1);
    }

    @Override
    public void renderContent(PageContent pageContent) {
        String text = pageContent.getText();
        String printCopy = pageContent.getPrintCopy();
        // A non-empty print-copy URL takes priority over text: the web view is hidden and the
        // image is loaded with a placeholder. Otherwise the HTML text is shown and the image is
        // hidden.
        if (!TextUtils.isEmpty(printCopy)) {
            contentFragment.getView().setVisibility(View.GONE);
            img_bookContent.setVisibility(View.VISIBLE);
            ImageRequestBuilder imageRequest = ImageLoader.newRequest(this)
                    .load(printCopy)
                    .placeholder(R.drawable.placeholder_rect_big);
            imageRequest.target = img_bookContent;
            imageRequest.start();
        } else {
            contentFragment.getView().setVisibility(View.VISIBLE);
            img_bookContent.setVisibility(View.GONE);
            contentFragment.setHTML(text);
        }
    }

    @OnClick({R.id.img_showBookCatalog, R.id.img_addBookNote})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.img_showBookCatalog:
                // Ignored until the controller is ready. Then, through the controller's view, it
                // rebuilds the catalog with the current volume selected and opens the drawer.
                if (pageController == null || !pageController.isReady()) return;
                pageController.view.showCatalog(pageController.book, pageController.volumeIndex);
                pageController.view.openCatalogDrawer();
                break;
        }
    }
}
