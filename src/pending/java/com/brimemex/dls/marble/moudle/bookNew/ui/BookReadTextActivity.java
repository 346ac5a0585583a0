/*
 * Shows a book's pages as rows in a vertical RecyclerView, with a top bar that slides in and out,
 * a right-side catalog drawer, and a button that cycles through three read modes. initData reads
 * the book id, catalog list, starting catalog entry and display name from the Intent extras that
 * actionStart fills, then asks the view model to load pages. initView builds the views and
 * subscribes to the view model's pages, nextPages, previousPages, readPosition, readMode and
 * translationAvailable, whose updates rebuild, extend or scroll the list. initView uses viewModel
 * and bookIndices, so initData must run before it. onPageSelected loads the neighbouring catalog
 * entry when either end is reached, and onPause saves the first visible position and the mode
 * under the view model's bookKey.
 */
package com.brimemex.dls.marble.moudle.bookNew.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.MyApplication;
import com.brimemex.dls.marble.common.analysis.Analytics;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.util.PrefsUtil;
import app.util.ResUtils;
import com.brimemex.dls.marble.common.n.WindowUtils;
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import com.brimemex.dls.marble.common.recyclerview.ClickableRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.common.recyclerview.SimpleAdapter;
import com.brimemex.dls.marble.common.recyclerview.adapter.PageAdapter;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookIndex;
import com.brimemex.dls.marble.moudle.bookNew.model.bean.BookPage;
import com.brimemex.dls.marble.moudle.bookNew.model.bean.ReadPosition;
import com.brimemex.dls.marble.moudle.bookNew.viewmodel.BookReadViewModel;
import com.brimemex.dls.marble.moudle.bookNew.ui.item.PageItem;
import com.brimemex.dls.marble.moudle.internalLink.model.InternalLinkData;
import com.brimemex.dls.marble.moudle.internalLink.InternalLinkHelper;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;
import com.brimemex.dls.marble.moudle.internalLink.ui.InternalLinkNavigator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class BookReadTextActivity extends BaseActivity implements PageItem.PageItemCallback {
    private View topBar;

    private RecyclerView recyclerView;

    private RecyclerView menuRecycler;

    private PageAdapter pageAdapter;

    /**
     * True while the top bar is shown. initView sets it to true because the bar starts on screen,
     * and showControls and hideControls keep it in step with the bar's slide animation.
     */
    private boolean controlsVisible;

    private ArrayList<BookIndex> bookIndices;
    private String bookId;
    private BookIndex readIndex;

    private TextView titleText;
    private TextView pageTitle;

    private View translateIcon;
    private String readName;

    private GestureDetector gestureDetector;

    /**
     * Status bar height plus 44dp. It is both the distance the top bar slides up when hidden and
     * the height of the tap zone that keeps the controls open.
     */
    private int topBarHeight;

    private DrawerLayout drawerLayout;

    /**
     * Posted on the decor view with a 5000 ms delay to hide the controls. Every post is preceded
     * by removeCallbacks, so at most one auto-hide is pending at a time.
     */
    private Runnable hideRunnable = this::hideControls;

    private BookReadViewModel viewModel;

    private ImageView modeButton;

    // 0: original text, 1: translation, 2: text with translation
    private int readMode = 2;

    /**
     * The last item passed to onPageSelected. Repeated calls for the same page still run the
     * edge-loading checks but skip the catalog highlight work.
     */
    private PageItem lastItem;

    /**
     * Set when a link is tapped. The gesture listener then ignores the tap, and the next system UI
     * change only schedules a hide instead of showing the controls. dispatchTouchEvent clears it
     * at the start of each event.
     */
    private boolean linkJumping = false;

    /**
     * Starts true, so the first showControls call does not schedule an auto-hide; the first call
     * clears it.
     */
    private boolean ignoreAutoHide = true;

    /**
     * The flag is raised before navigating. The link click happens inside
     * super.dispatchTouchEvent, and the gesture detector only sees the same event afterwards, so
     * the tap that hit a link does not also toggle the controls.
     */
    private void onLinkClick(InternalLinkData data) {
        linkJumping = true;
        String jumpUrl = InternalLinkHelper.parse(data.content);
        InternalLinkNavigator.open(jumpUrl);
    }

    private LinkTextView.OnLinkClickListener linkClickListener = this::onLinkClick;

    @Override
    public final void initData() {
        viewModel = ViewModelProviders.of(this).get(BookReadViewModel.class);
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (linkJumping) {
                    return false;
                }
                if (drawerLayout.c()) {
                    return true;
                }

                // A tap inside the top bar area while the controls are visible keeps them open;
                // showControls in that state only restarts the 5000 ms timer. For example, with
                // topBarHeight 204 px, a tap at y=150 restarts the timer, while a tap at y=600
                // hides the controls.
                if (e.getY() < topBarHeight && controlsVisible) {
                    showControls();
                    return true;
                }

                if (controlsVisible) {
                    hideControls();
                } else {
                    showControls();
                }

                return true;
            }
        });

        // The keys match those written by actionStart; the extras are null if the activity is
        // started another way.
        bookIndices = (ArrayList<BookIndex>) getIntent().getSerializableExtra("bookIndices");
        bookId = getIntent().getStringExtra("bookId");
        readIndex = (BookIndex) getIntent().getSerializableExtra("readIndex");
        readName = getIntent().getStringExtra("readName");

        // The final argument is true only on this first load; retryLoad and onCatalogItemClick
        // pass false.
        viewModel.loadPages(bookId, readIndex, bookIndices,  true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_read_book;
    }

    /**
     * If the controls are already visible, only the auto-hide timer is restarted (or left
     * unscheduled once while ignoreAutoHide is set). Otherwise the bar slides to translationY 0
     * over 200 ms before the timer is scheduled.
     */
    private void showControls() {
        if (controlsVisible) {
            getWindow().getDecorView().removeCallbacks(hideRunnable);
            if (ignoreAutoHide) {
                ignoreAutoHide = false;
                return;
            }
            getWindow().getDecorView().postDelayed(hideRunnable, 5000);
            return;
        }

        controlsVisible = true;
        // The layout stays full-screen behind the system bars, which are shown again, with dark
        // status bar icons over the light page.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );

        topBar.animate().translationY(0).setDuration(200).start();

        getWindow().getDecorView().removeCallbacks(hideRunnable);

        if (ignoreAutoHide) {
            ignoreAutoHide = false;
            return;
        }

        getWindow().getDecorView().postDelayed(hideRunnable, 5000);
    }

    private void hideControls() {
        // The immersive flags are applied even when the controls are already hidden, so system
        // bars that were revealed are hidden again. The state change and slide-up happen only if
        // the controls were visible.
        getWindow().getDecorView().setSystemUiVisibility(0
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
        if (!controlsVisible) {
            return;
        }

        controlsVisible = false;
        getWindow().getDecorView().removeCallbacks(hideRunnable);
        // Slides the bar up by exactly its own height, including the status bar padding, so it
        // moves fully off screen.
        topBar.animate().translationY(-topBarHeight).setDuration(200).start();
    }

    /**
     * A null list switches to the error state. Otherwise a new PageAdapter replaces the old one
     * entirely, and every page is wrapped in a PageItem using the current readMode.
     */
    private void replacePages(List<BookPage> pages) {
        if (pages == null) {
            showError();
            return;
        }

        showContent();

        pageAdapter = new PageAdapter();
        for (BookPage page : pages) {
            PageItem item = createPageItem(page);
            pageAdapter.addItem(item);
        }
        recyclerView.setAdapter(pageAdapter);
    }

    /**
     * Adds the new pages at the end of the adapter and of the list held by viewModel.pages, so
     * both keep the same page order. The delivered list is cleared once it has been consumed. Null
     * means nothing to add.
     */
    private void appendPages(List<BookPage> pages) {
        if (pages == null) {
            return;
        }
        ArrayList<PageItem> items = new ArrayList<>(pages.size());
        for (BookPage page : pages) {
            items.add(createPageItem(page));
        }
        pageAdapter.addItems(items);
        viewModel.pages.a().addAll(pages);
        pages.clear();
    }

    /**
     * Inserts the new pages at index 0 of both the adapter and the view model's list, keeping
     * their own order before the existing pages.
     */
    private void prependPages(List<BookPage> pages) {
        if (pages == null) {
            return;
        }
        ArrayList<PageItem> items = new ArrayList<>(pages.size());
        for (BookPage page : pages) {
            items.add(createPageItem(page));
        }
        pageAdapter.addItems(items, 0);
        viewModel.pages.a().addAll(0, pages);
        pages.clear();
    }

    /**
     * Finds the page item by volume id and page number, then converts the saved paragraph into an
     * adapter position. Positions outside 0..itemCount-1 are ignored.
     */
    private void scrollToReadPosition(ReadPosition position) {
        if (position == null) {
            return;
        }

        PageItem pageItem = findPageItem(position.getVolumnId(), position.getPage());
        int paragraph = pageItem.getPositionOfParagraph(position.getParagraph());

        if (paragraph >= pageAdapter.getItemCount() || paragraph < 0) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The offset is the row's top pixel saved in onPause, so the row returns to the same
        // vertical spot.
        layoutManager.scrollToPositionWithOffset(paragraph, position.getOffset());
    }

    /**
     * Null or unchanged modes are ignored. Pages whose index lies between those of the first and
     * last visible rows get a full setMode. Every other page only has its mode field changed and,
     * if it already has a view, its line count adjusted at index 0.
     */
    private void onReadModeChanged(Integer mode) {
        if (mode == null) {
            return;
        }

        int newMode = mode;
        if (readMode == newMode) {
            return;
        }

        readMode = newMode;

        if (pageAdapter != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstImte = layoutManager.k();
            int lastItem = layoutManager.l();
            int firstPage = pageAdapter.getPageIndex(firstImte);
            int lastPage = pageAdapter.getPageIndex(lastItem);
            // The line-count rule is that mode 0 holds the text lines, mode 1 the translation
            // lines and mode 2 both. For a page with 5 text lines and 3 translated lines, 0 to 1
            // removes 2 lines, 0 to 2 adds 3 to reach 8, 2 to 0 removes 3 to leave 5, and 1 to 0
            // adds 2.
            for (int i = 0; i < pageAdapter.getPageCount(); ++i) {
                PageItem item = (PageItem) pageAdapter.getPageItem(i);
                if (i < firstPage || i > lastPage) {
                    // pages off screen only adjust their line count
                    if (item.mode != newMode) {
                        int oldMode = item.mode;
                        item.mode = newMode;
                        // Items without a view have no lines to adjust; the updated mode field is
                        // all they keep.
                        if (item.view != null) {
                            if (oldMode == 0) {
                                if (newMode == 1) {
                                    int originCount = item.bookPage.getText().size();
                                    int translationCount = item.bookPage.getTranslation().size();
                                    if (originCount > translationCount) {
                                        item.removeLines(0, originCount - translationCount);
                                    } else if (translationCount > originCount) {
                                        item.addLines(0, translationCount - originCount);
                                    }
                                } else if (newMode == 2) {
                                    item.addLines(0, item.bookPage.getTranslation().size());
                                }
                            } else if (oldMode == 1) {
                                if (newMode == 0) {
                                    int translationCount = item.bookPage.getTranslation().size();
                                    int originCount = item.bookPage.getText().size();
                                    if (translationCount > originCount) {
                                        item.removeLines(0, translationCount - originCount);
                                    } else if (originCount > translationCount) {
                                        item.addLines(0, originCount - translationCount);
                                    }
                                } else if (newMode == 2) {
                                    item.addLines(0, item.bookPage.getText().size());
                                }
                            } else if (oldMode == 2) {
                                if (newMode == 0) {
                                    item.removeLines(0, item.bookPage.getTranslation().size());
                                } else if (newMode == 1) {
                                    item.removeLines(0, item.bookPage.getText().size());
                                }
                            }
                        }
                    }
                    continue;
                }

                item.setMode(newMode);
            }
        }

        // Mode 2 shows the combined icon, mode 0 the text icon and mode 1 the translation icon.
        // Only mode 1 reveals the translate icon and gives the page title a white background
        // instead of the paper colour.
        if (newMode == 2) {
            modeButton.setImageResource(R.drawable.button_text_translation);
            translateIcon.setVisibility(View.INVISIBLE);
            pageTitle.setBackgroundColor(ResUtils.getColor(R.color.book_paper_back));
        } else if (newMode == 0) {
            modeButton.setImageResource(R.drawable.button_text);
            translateIcon.setVisibility(View.INVISIBLE);
            pageTitle.setBackgroundColor(ResUtils.getColor(R.color.book_paper_back));
        } else if (newMode == 1) {
            modeButton.setImageResource(R.drawable.button_translation);
            translateIcon.setVisibility(View.VISIBLE);
            pageTitle.setBackgroundColor(ResUtils.getColor(R.color.book_white_back));
        }
    }

    /**
     * A null value counts as false. INVISIBLE keeps the button's space in the layout.
     */
    private void setModeButtonVisible(Boolean visible) {
        if (visible == null || !visible) {
            modeButton.setVisibility(View.INVISIBLE);
        } else {
            modeButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Cycles 2 to 0 to 1 to 2. The change goes through the view model and comes back via the
     * readMode observer, which updates the pages and icons. A readMode outside 0..2 would send -1.
     */
    private void onModeClick(View view) {
        int readMode = this.readMode;
        int newMode = -1;
        if (readMode == 2) {
            newMode = 0;
        } else if (readMode == 0) {
            newMode = 1;
        } else if (readMode == 1) {
            newMode = 2;
        }
        viewModel.changeReadMode(newMode);
    }

    /**
     * New items take the current readMode, so pages appended or prepended later match the pages
     * already shown.
     */
    private PageItem createPageItem(BookPage page) {
        PageItem item = new PageItem(page, this, linkClickListener);
        item.setMode(readMode);
        return item;
    }

    @Override
    public final void retryLoad() {
        showLoading();
        viewModel.loadPages(bookId, readIndex, bookIndices, false);
    }

    @Override
    public void onPause() {
        super.onPause();

        ReadPosition position = new ReadPosition();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItem = layoutManager.k();
        View firstView = layoutManager.findViewByPosition(firstItem);
        if (firstView != null) {
            int top = firstView.getTop();
            PageItem item = (PageItem) pageAdapter.getPageItemAt(firstItem);
            int page = item.bookPage.getPage();
            position.setVolumnId(item.bookPage.getVolumnId());
            position.setPage(page);
            position.setOffset(top);
            position.setParagraph(item.getParagraph(firstItem));
            int mode = readMode;
            String prefsName = BookReadViewModel.POSITION_PREFS;
            String key = viewModel.bookKey;
            try {
                // The ReadPosition is Java-serialized, Base64-encoded and stored in POSITION_PREFS
                // under bookKey. An IOException is only printed, and the mode is still saved.
                SharedPreferences.Editor editor = MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                new ObjectOutputStream(stream).writeObject(position);
                editor.putString(key, Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
                editor.apply();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The mode goes to MODE_PREFS under the same bookKey, so the position and the mode for
            // a book share one key.
            PrefsUtil.putInt(BookReadViewModel.MODE_PREFS, viewModel.bookKey, mode);
        }
    }

    @Override
    public final void initView() {
        showLoading();

        // The layout starts full-screen behind a transparent status bar on API 23 and above. This
        // is why topBarHeight and the top bar padding include the status bar height.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        topBarHeight = WindowUtils.getStatusBarHeight(this) + ResUtils.dpToPx(44.0F);

        // Brings the controls back whenever the system bars reappear; see
        // onSystemUiVisibilityChange.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this::onSystemUiVisibilityChange);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting a drag hides the controls, so scrolling always gives a full-screen
                // view.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideControls();
                }
            }
        });

        topBar = findViewById(R.id.top_bar);

        recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));

        titleText = findViewById(butterknife.R.id.title);

        TextView menuTitle = findViewById(R.id.tv_menu_title);

        findViewById(R.id.img_back).setOnClickListener(this::onBackClick);
        modeButton = findViewById(R.id.img_change);
        modeButton.setOnClickListener(this::onModeClick);

        pageTitle = findViewById(R.id.tv_title_page);
        translateIcon = findViewById(R.id.img_icon_translate);

        titleText.setText(readName);
        menuTitle.setText(readName);
        pageTitle.setText(readName);

        // Pads the bar by the status bar height so its contents sit below the status bar while the
        // bar itself reaches the top edge.
        topBar.setPadding(0, WindowUtils.getStatusBarHeight(this), 0, 0);
        controlsVisible = true;

        drawerLayout = findViewById(R.id.drawer);
        findViewById(R.id.img_right).setOnClickListener(this::openDrawer);
        findViewById(R.id.img_menu_close).setOnClickListener(this::closeDrawer);
        menuRecycler = findViewById(R.id.recycler_view_menu);

        // The catalog row at selectedMenuIndex is drawn in red and the others in the normal text
        // colour.
        BaseRecyclerAdapter menuAdapter = new SimpleAdapter(R.layout.item_book_menu, bookIndices) {
            @Override
            public final void convert(RecyclerViewHolder holder, Object item, int position) {
                holder.setText(R.id.tv_catalog, (CharSequence) ((BookIndex) item).getName());
                if (position == selectedMenuIndex) {
                    holder.setTextColorRes(R.id.tv_catalog, R.color.text_red);
                } else {
                    holder.setTextColorRes(R.id.tv_catalog, R.color.text_3);
                }
            }
        };
        // A tap on a catalog row jumps within the loaded pages or reloads from that entry; see
        // onCatalogItemClick.
        menuAdapter.onItemClickListener = (ClickableRecyclerAdapter.OnItemClickListener<BookIndex>) this::onCatalogItemClick;

        menuRecycler.setAdapter(menuAdapter);

        // These observers are how loaded data reaches the screen: full replace, append, prepend,
        // position restore, mode change, and whether the mode button is shown.
        viewModel.pages.a(this, this::replacePages);
        viewModel.nextPages.a(this, this::appendPages);
        viewModel.previousPages.a(this, this::prependPages);
        viewModel.readPosition.a(this, this::scrollToReadPosition);
        viewModel.readMode.a(this, this::onReadModeChanged);
        viewModel.translationAvailable.a(this, this::setModeButtonVisible);
    }

    /**
     * Only reacts when FULLSCREEN is cleared, meaning the system bars became visible. After a link
     * jump it just schedules the auto-hide and clears the flag. Otherwise it shows the controls.
     */
    private void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            if (linkJumping) {
                getWindow().getDecorView().postDelayed(hideRunnable, 5000);
                linkJumping = false;
            } else {
                showControls();
            }
        }
    }

    /**
     * Index of the highlighted catalog row. It starts at 0 and becomes -1 when the current page's
     * volume is not in bookIndices.
     */
    int selectedMenuIndex;

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void openDrawer(View view) {
        hideControls();
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    private void closeDrawer(View view) {
        // The second argument animates the drawer closing.
        drawerLayout.closeDrawer(Gravity.RIGHT, true);
    }

    /**
     * If page 1 of the chosen volume is already loaded, its first paragraph is scrolled to the
     * top. Otherwise, including when no adapter exists yet, readIndex becomes the chosen entry and
     * the pages are reloaded from it.
     */
    private void onCatalogItemClick(View v, int position, BookIndex bookIndex) {
        drawerLayout.closeDrawer(Gravity.RIGHT, true);

        PageItem firstPage = pageAdapter == null ? null : findPageItem(bookIndex.getVolumnId(), 1);
        boolean inBook = false;
        if (firstPage != null) {
            int firstPageItem = firstPage.getPositionOfParagraph(0);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(firstPageItem, 0);
            inBook = true;
        }
        if (!inBook) {
            readIndex = bookIndex;
            showLoading();
            viewModel.loadPages(bookId, bookIndex, bookIndices, false);
        }
    }

    /**
     * A linear scan matching page number and volume id. It returns the first match, or null if
     * none matches, and needs pageAdapter to be non-null.
     */
    private PageItem findPageItem(String volumnId, int page) {
        for (int i = 0; i < pageAdapter.getPageCount(); ++i) {
            PageItem item = (PageItem) pageAdapter.getPageItem(i);
            BookPage pageData = item.bookPage;
            if (pageData.getPage() == page && pageData.getVolumnId().equals(volumnId)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Cleared before the children see the event, so only a link click during this same event
        // can set it again before the gesture detector runs.
        linkJumping = false;
        boolean result = super.dispatchTouchEvent(ev);
        // The detector runs after normal dispatch and its result is ignored, so taps toggle the
        // controls without taking events from the list or the links.
        gestureDetector.onTouchEvent(ev);
        return result;
    }

    @Override
    public final int getToolbarId() {
        return 0;
    }

    /**
     * Puts the four extras that initData reads back. bookIndices and readIndex travel as
     * Serializable extras.
     */
    public static void actionStart(Activity context, String bookId, String readName,
                                   ArrayList<BookIndex> bookIndices, BookIndex readIndex) {
        Intent intent = new Intent(context, BookReadTextActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookIndices", bookIndices);
        intent.putExtra("readIndex", readIndex);
        intent.putExtra("readName", readName);
        context.startActivity(intent);
    }

    @Override
    public final void trackLanding() {
        // Reports the reading landing page, tagged with the book id.
        Analytics.trackPage("books-bookLandingReading", bookId);
    }

    @Override
    public final void onPageSelected(PageItem item) {
        int position = pageAdapter.indexOf(item);
        if (position == 0) {
            if (!viewModel.loadingPrevious && viewModel.hasPrevious()) {
                viewModel.loadingPrevious = true;
                viewModel.loadAdjacent(viewModel.getPreviousIndex(), -1);
            }
        } else if (position == pageAdapter.getPageCount() - 1) {
            if (!viewModel.loadingNext && viewModel.hasNext()) {
                viewModel.loadingNext = true;
                viewModel.loadAdjacent(viewModel.getNextIndex(), 1);
            }
        }

        if (lastItem == item) {
            return;
        }

        lastItem = item;

        String volumnId = item.bookPage.getVolumnId();
        int newSelectedIndex = -1;
        // The loop does not stop at a match, so if several catalog entries share the volume id,
        // the last one is highlighted.
        for (int i = 0; i < bookIndices.size(); ++i) {
            if (volumnId.equals(bookIndices.get(i).getVolumnId())) {
                newSelectedIndex = i;
            }
        }

        // selectedMenuIndex is swapped between two adapter calls made with the old and the new
        // index, and the menu list is then given the new index.
        menuRecycler.getAdapter().c(selectedMenuIndex);
        selectedMenuIndex = newSelectedIndex;
        menuRecycler.getAdapter().c(selectedMenuIndex);
        menuRecycler.b(newSelectedIndex);
    }
}
