/*
 * Shows a book's text as one vertical list, made by joining one BookContentAdapter per loaded page
 * inside a ConcatAdapter2. New groups are added at either end when the first or last group is
 * bound. The intent extras start a load in the view model, and LiveData observers then build or
 * extend the list and react to bookmark jumps, display-mode changes, paragraph items and the
 * marker list. Reading positions are taken from the first and last visible rows (volume, page,
 * paragraph, pixel offset); they are used to add bookmarks, to save progress on pause and to find
 * which saved marker overlaps the screen. Taps, scroll state and system UI visibility changes show
 * or hide the top and bottom bars, with a 5-second auto-hide; initViews observes viewModel, which
 * initDatas assigns, so initDatas has to run first.
 */
package com.brimemex.dls.marble.moudle.dorleDor.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ReadBookBinding;
import app.dorledor.adapter.BookContentAdapter;
import app.dorledor.viewmodel.BookReaderViewModel;
import app.share.ShareRequest;
import app.share.ShareUrls;
import app.share2.ShareDialogBuilder;
import app.util.BarUtils;
import app.util.ResUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2;
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem;
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkItem;
import com.brimemex.dls.marble.common.view.SwipeLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseViewBindActivity;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar;
import com.brimemex.dls.marble.moudle.book.ui.BookReadPrintCopyActivity;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookContentNew;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookIndex;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookInfo2;
import com.brimemex.dls.marble.moudle.dorleDor.bean.Bookmark;
import com.brimemex.dls.marble.moudle.report.ContentType;
import com.brimemex.dls.marble.moudle.search.pub.model.db.BookMarker;
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;

import java.util.ArrayList;
import java.util.List;

import internallink.InternalLinkPopup;

import linktext.LinkTextUtils;

/**
 * Reader screen; it implements BindListener so that binding a page group can ask the view model
 * for the neighbouring pages.
 */
public class BookReadTextActivity extends BaseViewBindActivity<ReadBookBinding> implements BookContentAdapter.BindListener {


    /**
     * Intent extra keys, written by actionStart and read back in initDatas.
     */
    public static final String EXTRA_BOOK_ID = "bookId";
    public static final String EXTRA_READ_INDEX = "readIndex";
    public static final String EXTRA_FIND_TEXT = "findText   ";
    /**
     * One child group per loaded page, in reading order; null until showContentList runs for the
     * first time.
     */
    private ConcatAdapter2 contentAdapter;
    private String bookId;
    private String readIndex;
    /**
     * Catalog row drawn highlighted; set to -1 when selectCatalogVolume finds no matching volume.
     */
    private int currentCatalogIndex;
    /**
     * Group that was at the top of the list the last time scrolling stopped, so the catalog is
     * re-selected only when that group changes.
     */
    private BookContentAdapter currentContentItem;
    private TextView titleText;
    private RecyclerView catalogList;
    private RecyclerView contentList;
    private ImageView shareButton;
    private ImageView bookmarkButton;
    private ImageView indexButton;
    private ConstraintLayout topBar;
    /**
     * Status bar height plus 44dp, computed in initViews; it is the distance the top bar slides up
     * when hidden and also the height of the tap zone checked in onSingleTapUp.
     */
    private int topInset;
    private ImageView backButton;
    private TextView subTitleText;
    private View catalogIndicator;
    private TextView bookmarkTab;
    private TextView catalogTab;
    private TextView volumeNameLabel;
    private View bookmarkIndicator;
    private LinearLayout bottomBar;
    private View nextVolumeButton;
    /**
     * 44dp plus the navigation bar height, recomputed in onInset; the bottom bar slides down by
     * this amount when hidden.
     */
    private int bottomBarOffset;

    private GestureDetector gestureDetector;

    private RecyclerView bookmarkList;
    private PreloadingRecyclerAdapter<BookMarker> markerAdapter;
    private BookReaderViewModel viewModel;
    private DrawerLayout drawerLayout;
    /**
     * Latest marker list delivered by the search-results LiveData; scanned by
     * updateBookmarkSelection.
     */
    private List<BookMarker> markers;
    /**
     * First saved marker that overlaps the screen, or null; it drives the bookmark button's
     * selected state and is what removeBookmark deletes.
     */
    private BookMarker selectedMarker;
    private boolean uiVisible;
    /**
     * Starts at -1 so that the first value passed to applyShowType is never skipped as unchanged.
     */
    private int showType = -1;


    /**
     * Captures the current screen range together with its first line of text and hands it to the
     * view model; if no position can be built, a null marker is passed.
     */
    private void addMarker() {
        BookMarker marker = getCurrentPosition();
        viewModel.addBookmark(marker);
    }

    private BookMarker getCurrentPosition() {
        return buildCurrentPosition(true);
    }

    /**
     * The loop has no break, so if several catalog entries share the volume id the last one wins;
     * with no match the target stays -1. Example: entries A, B, C, volume B and a previous index
     * of 0: rows 0 and 1 are both notified so the highlight moves, then the list scrolls to row 1.
     */
    private void selectCatalogVolume(String volumnId) {
        List<BookIndex> bookIndexes = viewModel.getBookIndexes();
        int targetIndex = -1;
        for (int i = 0; i < bookIndexes.size(); i++) {
            BookIndex bookMenu = bookIndexes.get(i);
            if (volumnId.equals(bookMenu.getVolumnId())) {
                targetIndex = i;
            }
        }
        // The catalog adapter exists only after showVolumeTitle has run, so before that the index
        // is left unchanged.
        RecyclerView.Adapter adapter = catalogList.getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(currentCatalogIndex);
            currentCatalogIndex = targetIndex;
            adapter.notifyItemChanged(currentCatalogIndex);
            catalogList.scrollToPosition(currentCatalogIndex);
        }
    }

    /**
     * Puts the text of the first paragraph item whose type equals type into the label; with no
     * match the label keeps its earlier text. The outline and colour depend only on the item
     * count: one item uses the d8dcdf style, more than one uses the eda764 style.
     */
    private void updateVolumeTitle(int type) {
        List<BookReaderViewModel.ParagraphItem> paragraphs = viewModel.getParagraphItemsLiveData().getValue();
        if (paragraphs == null) return;
        for (BookReaderViewModel.ParagraphItem paragraph : paragraphs) {
            if (type == paragraph.getType()) {
                volumeNameLabel.setText(paragraph.getText());
                break;
            }
        }
        if (paragraphs.size() == 1) {
            volumeNameLabel.setBackgroundResource(R.drawable.shape_stoke_d8dcdf_1dp);
            volumeNameLabel.setTextColor(0xFFD8DCDF);
        } else {
            volumeNameLabel.setBackgroundResource(R.drawable.shape_stoke_eda764_1dp);
            volumeNameLabel.setTextColor(0xFFEDA764);
        }
    }

    /**
     * Saves only the start of the visible range (volume, page, offset, paragraph) together with
     * the current showType; when the layout is not ready the position is null and nothing is
     * saved.
     */
    private void saveReadingPosition() {
        Bookmark progress = new Bookmark();
        BookMarker bookMarker = getCurrentPosition();
        if (bookMarker == null) return;
        progress.setVolumnId(bookMarker.getVolumnId());
        progress.setPage(bookMarker.getPage());
        progress.setOffset(bookMarker.getOffset());
        progress.setParagraph(bookMarker.getParagraph());
        viewModel.saveBookmark(progress, showType);
    }


    /**
     * Builds a web share for the book's reading URL, with the book's cover as image and a bundled
     * icon as bitmap.
     */
    private void showSharePanel() {
        BookInfo2 bookCatalogue = viewModel.getBookCatalogue();
        String bookName = bookCatalogue.getBookName();
        String cover = bookCatalogue.getCover();
        Bitmap bitmap = ResUtils.getBitmap(R.drawable.default_book_share_icon);

        ShareMedia media = ShareMedia.builder(ShareMedia.TYPE.WEB)
                .title(String.format(ResUtils.getString(R.string.share_allhistory_book), bookName))
                .description(ResUtils.getString(R.string.share_string_book))
                .webUrl(ShareUrls.getBookReadUrl(bookId))
                .image(cover, R.drawable.default_book_share_icon)
                .bitmap(bitmap).build();
        ShareRequest shareRequest = new ShareRequest(media);
        ShareDialogBuilder builder = ShareDialogBuilder.forActivity(this)
                .addShareChannels(shareRequest).addLink("book", bookId)
                .addToggle(false);
        // The print-copy entry is offered only when the catalogue has a non-empty print copy list;
        // choosing it opens BookReadPrintCopyActivity and closes the panel.
        if (bookCatalogue.getPrintcopy() != null && bookCatalogue.getPrintcopy().size() > 0) {
            builder.addCustomItem(1, R.drawable.read_print_copy_icon, getString(R.string.read_print_copy), (view, textView, sharePanel) -> {
                BookReadPrintCopyActivity.actionByTextReadStart(BookReadTextActivity.this, bookId, bookName, bookCatalogue.getPrintcopy(), cover);
                AnalysisApi.clickModItem(BookReadTextActivity.this, "sharePanel", "printCopy");
                sharePanel.dismissPopup();
            });
        }
        builder.addHeader(ShareUrls.getBookReadUrl(bookId))
                .addContentWithTitleAndSubtitle(ContentType.BOOK, bookId, bookName, "read")
                .show();
    }

    /**
     * Makes the bookmark list visible and marks the bookmark tab and its indicator as selected; it
     * is wired to the bookmark tab's click.
     */
    private void showIndexTab() {
        bookmarkList.setVisibility(View.VISIBLE);
        catalogList.setVisibility(View.INVISIBLE);
        bookmarkTab.setSelected(true);
        catalogTab.setSelected(false);
        bookmarkIndicator.setVisibility(View.VISIBLE);
        catalogIndicator.setVisibility(View.INVISIBLE);
    }

    /**
     * Makes the catalog list visible and marks the catalog tab as selected; it is wired to the
     * catalog tab and also called once the title loads, so the catalog is what the drawer shows
     * first.
     */
    private void showBookmarkTab() {
        bookmarkList.setVisibility(View.INVISIBLE);
        catalogList.setVisibility(View.VISIBLE);
        bookmarkTab.setSelected(false);
        catalogTab.setSelected(true);
        bookmarkIndicator.setVisibility(View.INVISIBLE);
        catalogIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Orders two reading positions by volume, then page, then paragraph, then pixel offset, and
     * returns -1, 0 or 1. Volumes are ordered by their index in the catalog. Example: same volume,
     * pages 3 and 2, gives 1 whatever the paragraphs are; same volume, page and paragraph with
     * offsets -40 and -10 gives -1.
     */
    private int comparePositions(String volumeIdA, String volumeIdB, int pageA, int pageB, int paraA, int paraB, int offsetA, int offsetB) {
        if (!volumeIdA.equals(volumeIdB))
            return indexOfVolume(volumeIdA) > indexOfVolume(volumeIdB) ? 1 : -1;
        if (pageA != pageB) return pageA > pageB ? 1 : -1;
        if (paraA != paraB) return paraA > paraB ? 1 : -1;
        if (offsetA != offsetB) return offsetA > offsetB ? 1 : -1;
        return 0;
    }

    /**
     * Starts true, so the first toggleUi call shows or keeps the bars without arming the auto-hide
     * timer; every later call arms it.
     */
    private boolean skipNextHide = true;
    /**
     * A single instance is kept so that removeCallbacks can cancel a pending hide posted earlier.
     */
    private final Runnable hideUiRunnable = () -> hideUi();

    /**
     * With the bars shown, cancels any pending hide and posts a new one, restarting the 5-second
     * countdown. With the bars hidden, it clears the hide flags, slides both bars back to 0 over
     * 200ms and then arms the same countdown.
     */
    private void toggleUi() {
        if (uiVisible) {
            getWindow().getDecorView().removeCallbacks(hideUiRunnable);
            // 每次点击都重新计时
            if (skipNextHide) {
                skipNextHide = false;
                return;
            }
            getWindow().getDecorView().postDelayed(hideUiRunnable, 5000);
        } else {
            uiVisible = true;
            int visibility = getWindow().getDecorView().getSystemUiVisibility();
            // Clearing only these three flags shows the system bars again while leaving the layout
            // flags set in initViews, so the content keeps drawing behind them.
            visibility &= ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            getWindow().getDecorView().setSystemUiVisibility(visibility);
            topBar.animate().translationY(0).setDuration(200).start();
            bottomBar.animate().translationY(0).setDuration(200).start();
            getWindow().getDecorView().removeCallbacks(hideUiRunnable);
            if (skipNextHide) {
                skipNextHide = false;
                return;
            }
            getWindow().getDecorView().postDelayed(hideUiRunnable, 5000);
        }
    }

    /**
     * Each page group gets this activity as its bind listener and the shared link listener, and
     * starts in the current showType so newly loaded pages match the pages already shown.
     */
    @NonNull
    private BookContentAdapter createContentItem(BookContentNew content) {
        BookContentAdapter group = new BookContentAdapter(content, this, linkClickListener);
        group.setDisplayMode(showType);
        return group;
    }

    /**
     * Returns null when there is no layout manager, a visible row has no view, or a row lies
     * outside every group. The start offset is the first row's top, which is zero or negative once
     * the row is partly scrolled off. The end offset is the list height minus the last row's top.
     * Example: height 2000 and last row top 1800 give an end offset of 200.
     */
    private BookMarker buildCurrentPosition(boolean withText) {
        BookMarker bookMarker = new BookMarker();
        LinearLayoutManager layoutManager = (LinearLayoutManager) contentList.getLayoutManager();
        if (layoutManager == null) return null;
        int firstAbsolute = layoutManager.findFirstVisibleItemPosition();
        int endAbsolute = layoutManager.findLastVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(firstAbsolute);
        View endView = layoutManager.findViewByPosition(endAbsolute);
        if (firstView == null || endView == null) return null;
        int firstOffset = firstView.getTop();
        int endOffset = contentList.getHeight() - endView.getTop();
        BookContentAdapter firstItem = (BookContentAdapter) contentAt(firstAbsolute);

        if (firstItem == null) return null;
        int firstPage = firstItem.getContent3().getPage();
        BookContentAdapter endItem = (BookContentAdapter) contentAt(endAbsolute);
        if (endItem == null) return null;

        int endPage = endItem.getContent3().getPage();
        if (withText) {
            String firstLine = ((BookContentAdapter.ContentViewHolder) contentList.getChildViewHolder(firstView)).getLineTextAt(-firstOffset);
            if (firstLine == null) {
                // When no line is found there, the first line of the next row is used; if that row
                // has no holder, no position is returned.
                BookContentAdapter.ContentViewHolder viewHolder = (BookContentAdapter.ContentViewHolder) contentList.findViewHolderForAdapterPosition(firstAbsolute + 1);
                if (viewHolder == null) return null;
                firstLine = viewHolder.getLineTextAt(0);
            }
            bookMarker.setText(firstLine);
        }
        String volumnId = firstItem.getContent3().getVolumnId();
        String volumeName = firstItem.getContent3().getVolumnName();
        String endVolumnId = endItem.getContent3().getVolumnId();
        bookMarker.setVolumnId(volumnId);
        bookMarker.setEndVolumnId(endVolumnId);
        bookMarker.setPage(firstPage);
        bookMarker.setEndPage(endPage);
        bookMarker.setOffset(firstOffset);
        bookMarker.setEndOffset(endOffset);
        bookMarker.setTextVersion(true);
        bookMarker.setVolumnName(volumeName);
        // The value is stored as the paragraph; scrollToBookmark turns it back into a list
        // position with getRealPosition.
        bookMarker.setParagraph(firstItem.getPosition(firstAbsolute));
        bookMarker.setEndParagraph(endItem.getPosition(endAbsolute));
        bookMarker.setBookId(bookId);
        bookMarker.setShowType(showType);
        return bookMarker;
    }

    /**
     * Deletes the marker found on screen by updateBookmarkSelection; with no marker found it does
     * nothing.
     */
    private void removeBookmark() {
        BookMarker selectedMarker = this.selectedMarker;
        if (selectedMarker != null) {
            viewModel.deleteBookmark(selectedMarker);
        }
    }

    /**
     * Finds the group holding page 1 of the volume, so it succeeds only when the volume's opening
     * page is loaded.
     */
    private BookContentAdapter findContentItem(String volumnId) {
        return findContentItemByPage(volumnId, 1);
    }

    /**
     * Linear scan over the groups that returns the first one matching both page and volume id, or
     * null.
     */
    private BookContentAdapter findContentItemByPage(String volumnId, int page) {
        for (int i = 0; i < contentAdapter.getAdapterCount(); i++) {
            BookContentAdapter adapter = (BookContentAdapter) contentAdapter.getAdapterAt(i);
            BookContentNew group = adapter.getContent3();
            if (group.getPage() == page && group.getVolumnId().equals(volumnId)) {
                return adapter;
            }
        }
        return null;
    }

    @Override
    public void onBindAdapter(BookContentAdapter item) {
        // Binding the first group requests earlier pages and binding the last requests later ones.
        // With a single group its index is 0, so only loadPrevious is called from here.
        int index = contentAdapter.indexOfAdapter(item);
        if (index == 0) {
            viewModel.loadPrevious();
        } else if (index == contentAdapter.getAdapterCount() - 1) {
            viewModel.loadNext();
        }
    }

    /**
     * Returns false when the volume's first page is not loaded, which tells onCatalogItemClick to
     * open the book at that volume instead. Otherwise it puts the group's first row at the top of
     * the list and highlights the volume.
     */
    private boolean scrollToVolume(String volumeId) {
        GroupItem contentItem = findContentItem(volumeId);
        if (contentItem == null) return false;
        int startIndex = contentItem.getRealPosition(0);
        LinearLayoutManager layoutManager = (LinearLayoutManager) contentList.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(startIndex, 0);
        }
        selectCatalogVolume(volumeId);
        return true;
    }


    /**
     * The hide flags are always reapplied, even when the bars are already hidden. After that, the
     * slide-out runs only once per visible period: the top bar moves up by topInset, the bottom
     * bar moves down by bottomBarOffset, and any pending timer is cancelled.
     */
    private void hideUi() {
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
        if (!uiVisible) return;
        uiVisible = false;
        getWindow().getDecorView().removeCallbacks(hideUiRunnable);
        topBar.animate().translationY(-topInset).setDuration(200).start();
        bottomBar.animate().translationY(bottomBarOffset).setDuration(200).start();
    }

    /**
     * Position of the volume in the catalog, or -1 when no entry matches.
     */
    private int indexOfVolume(String volumeId) {
        List<BookIndex> list = viewModel.getBookIndexes();
        for (int i = 0; i < list.size(); i++) {
            BookIndex bookMenu = list.get(i);
            if (bookMenu.getVolumnId().equals(volumeId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 构建书签列表
     */
    /** The content group holding the item at position of the whole list, null when out of range. */
    private GroupItem<?> contentAt(int position) {
        // Example: group sizes 5, 3 and 4 with position 6: 6 is not below 5 and becomes 1, which
        // is below 3, so the second group is returned.
        if (position < 0) return null;
        for (int i = 0; i < contentAdapter.getAdapterCount(); i++) {
            GroupItem<?> adapter = contentAdapter.getAdapterAt(i);
            if (position < adapter.getItemCount()) return adapter;
            position -= adapter.getItemCount();
        }
        return null;
    }

    /** The index of the content group holding the item at position of the whole list, -1 when out of range. */
    private int adapterIndexAt(int position) {
        // Same walk as contentAt, returning the group's index instead: sizes 5, 3, 4 with position
        // 6 give 1, and position 12 gives -1.
        if (position < 0) return -1;
        for (int i = 0; i < contentAdapter.getAdapterCount(); i++) {
            int count = contentAdapter.getAdapterAt(i).getItemCount();
            if (position < count) return i;
            position -= count;
        }
        return -1;
    }

    /**
     * Rebuilt each time showVolumeTitle runs; each row shows the volume name and the saved first
     * line.
     */
    private void setupMarkerList() {
        markerAdapter = new PreloadingRecyclerAdapter<BookMarker>(R.layout.item_book_marker) {
            @Override
            public void viewBindData(RecyclerViewHolder holder, BookMarker item, int position) {
                holder.setText(R.id.tv_name, item.getVolumnName());
                holder.setText(R.id.tv_desc, item.getText());
                SwipeLayout root = (SwipeLayout) holder.itemView;
                // Holders are reused, so any row left swiped open is closed before it shows
                // another marker.
                root.close();
                holder.setOnClickListener(R.id.tv_del, v -> deleteMarker(item, v));
            }

            private void deleteMarker(BookMarker item, View v) {
                AnalysisApi.clickModItem(BookReadTextActivity.this, "bookMarks", "delete");
                viewModel.deleteBookmark(item);
            }
        };
        markerAdapter.setOnItemClickListener(this::onMarkerClick);
        bookmarkList.setAdapter(markerAdapter);
    }

    /**
     * 构建目录列表
     */
    private void setupCatalogList() {
        List<BookIndex> bookIndexes = viewModel.getBookIndexes();
        BaseRecyclerAdapter<BookIndex> adapter = new PreloadingRecyclerAdapter<BookIndex>(R.layout.item_book_menu,
                bookIndexes) {
            @Override
            public void viewBindData(RecyclerViewHolder holder, BookIndex item, int position) {
                holder.setText(R.id.tv_catalog, item.getName());
                if (position == currentCatalogIndex) {
                    holder.setTextColor(R.id.tv_catalog, R.color.text_red);
                } else {
                    holder.setTextColor(R.id.tv_catalog, R.color.text_3);
                }
            }
        };
        adapter.setOnItemClickListener(this::onCatalogItemClick);
        catalogList.setAdapter(adapter);
    }

    /**
     * Builds the screen range without text, so no line lookup can make it fail. Example: a marker
     * spanning pages 2 to 3 and a screen showing page 3 only: the marker's start is before the
     * screen's end and its end is not before the screen's start, so it counts as visible.
     */
    private boolean isMarkerVisible(BookMarker bookMarker) {
        BookMarker screenMarker = buildCurrentPosition(false);
        if (screenMarker == null) return false;

        int fromStart = comparePositions(
                bookMarker.getVolumnId(),
                screenMarker.getEndVolumnId(),
                bookMarker.getPage(),
                screenMarker.getEndPage(),
                bookMarker.getParagraph(),
                screenMarker.getEndParagraph(),
                bookMarker.getOffset(),
                screenMarker.getEndOffset());

        int fromEnd = comparePositions(
                bookMarker.getEndVolumnId(),
                screenMarker.getVolumnId(),
                bookMarker.getEndPage(),
                screenMarker.getPage(),
                bookMarker.getEndParagraph(),
                screenMarker.getParagraph(),
                bookMarker.getEndOffset(),
                screenMarker.getOffset());

        // markerStart <= screenEnd && markerEnd >= screenStart
        return fromStart <= 0 && fromEnd >= 0;
    }

    /**
     * Set by onLinkClick while a touch is dispatched and cleared at the start of every touch
     * event, so the gesture detector sees it only for the same event.
     */
    private boolean linkClicked = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The flag is reset before super so that a link view handling this event can set it again
        // before the gesture detector runs.
        linkClicked = false;
        boolean result = super.dispatchTouchEvent(ev);
        // The gesture detector gets the event after the views, so a link tap has already set
        // linkClicked when onSingleTapUp checks it.
        gestureDetector.onTouchEvent(ev);
        return result;
    }


    private void updateBookmarkSelection() {
        // With no rows laid out the screen range cannot be built, so the previous selection is
        // kept.
        if (contentList.getChildCount() == 0) {
            return;
        }
        selectedMarker = null;
        if (markers != null) {
            // The first overlapping marker in list order wins, even when several overlap the
            // screen.
            for (BookMarker marker : markers) {
                if (isMarkerVisible(marker)) {
                    selectedMarker = marker;
                    break;
                }
            }
        }
        bookmarkButton.setSelected(selectedMarker != null);
    }

    /**
     * A non-empty findText makes initDatas switch the view model to show type 0 before loading.
     */
    public static void actionStart(Activity from, @NonNull String bookId, @Nullable String readIndex, @Nullable String findText) {
        Intent intent = new Intent(from, BookReadTextActivity.class);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        intent.putExtra(EXTRA_READ_INDEX, readIndex);
        intent.putExtra(EXTRA_FIND_TEXT, findText);
        from.startActivity(intent);
    }

    public static void actionStart(Activity from, @NonNull String bookId) {
        actionStart(from, bookId, null, null);
    }

    public static void actionStart(Activity from, @NonNull String bookId, @Nullable String readIndex) {
        actionStart(from, bookId, readIndex, null);
    }


    /********************** ui events *****************************/

    private void onMarkerClick(View view, int position, BookMarker marker) {
        // Closes the drawer and hands the marker to the view model, which does the jump.
        drawerLayout.closeDrawer(GravityCompat.START);
        AnalysisApi.clickModItem(BookReadTextActivity.this, "bookMarks", "result");

        viewModel.openBookmark(marker);
    }

    private void onCatalogItemClick(View view, int position, BookIndex bookMenu) {
        drawerLayout.closeDrawer(GravityCompat.START);
        // If the volume is already loaded, scrolling is enough; otherwise readIndex is updated so
        // that a later reloadData also reopens at this volume.
        if (scrollToVolume(bookMenu.getVolumnId())) return;
        readIndex = bookMenu.getVolumnId();
        AnalysisApi.clickModItem(BookReadTextActivity.this, "index", "result", "volumnID", readIndex);

        showLoading(); //打开新书
        viewModel.openBook(readIndex);
    }

    /**
     * Starts at -1 so that the first onInset always computes bottomBarOffset.
     */
    private int lastInset = -1;

    private final LinkTextView.OnLinkClickListener linkClickListener = this::onLinkClick;

    /**
     * True from any scroll state change until one post after the list goes idle; taps in that
     * window are ignored by the gesture listener.
     */
    private boolean scrollSettled = false;

    /**
     * Acts only when the fullscreen flag is clear, meaning the status bar is shown. After a link
     * tap it only arms the auto-hide timer; otherwise it goes through toggleUi. When toggleUi has
     * already shown the bars itself, uiVisible is true here, so the call takes toggleUi's timer
     * branch.
     */
    private void onSystemUiVisibilityChanged(int visibility) {
        // 状态栏重新显示时
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            if (linkClicked) {
                getWindow().getDecorView().postDelayed(hideUiRunnable, 5000);
                linkClicked = false;
            } else {
                toggleUi();
            }
        }
    }

    /***************** activity life cycle ***********************/

    private void onRetryClick(View view) {
        reloadData();
    }

    /**
     * Binds the view references, creates the view model and gesture detector, reads the intent
     * extras and starts the first load.
     */
    @Override
    public void initDatas(Bundle savedInstanceState) {
        titleText = bind.tvTitlePage;
        contentList = bind.recyclerView;
        backButton = bind.imgBack;
        subTitleText = bind.title;
        shareButton = bind.imgRight;
        topBar = bind.topBar;
        indexButton = bind.imgCatalogue;
        bookmarkButton = bind.imgBookmarker;
        nextVolumeButton = bind.imgChange;
        bottomBar = bind.llBottom;
        catalogTab = bind.tvMenu;
        bookmarkTab = bind.tvMarker;
        volumeNameLabel = bind.tvShowType;
        catalogIndicator = bind.vMenu;
        bookmarkIndicator = bind.vMarker;
        bookmarkList = bind.recyclerViewBookmark;
        catalogList = bind.recyclerViewMenu;
        drawerLayout = bind.readDrawer;
        viewModel = new ViewModelProvider(this).get(BookReaderViewModel.class);

        // Tap handling order: a tap already taken by a link is ignored, an open drawer consumes
        // the tap, and a tap in the top-bar zone while the bars show restarts the timer. After
        // those come the ignored tap just after a scroll and, last, the show/hide toggle.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 已在链接中响应
                if (linkClicked) return false;
                // 当菜单打开，点击空遮罩上覆盖区域则返回
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    return true;
                }
                // 点击位置在顶栏区域内且顶栏可见
                if (e.getY() < topInset && uiVisible) {
                    toggleUi();
                    return true;
                }
                if (scrollSettled) {
                    // 滚动刚结束时忽略点击
                    return true;
                } else if (uiVisible) {
                    hideUi();
                } else {
                    toggleUi();
                }
                return true;
            }
        });
        bookId = getIntent().getStringExtra(EXTRA_BOOK_ID);
        readIndex = getIntent().getStringExtra(EXTRA_READ_INDEX);
        String findText = getIntent().getStringExtra(EXTRA_FIND_TEXT);
        // Searching for text forces show type 0 before the load starts.
        if (findText != null && findText.length() > 0) {
            viewModel.setShowType(0);
        }
        viewModel.loadBook(bookId, readIndex, findText);
    }

    /**
     * Layout flags let the content draw under the status and navigation bars; the bars are then
     * padded by those heights so their controls stay clear of them.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        showLoading();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        BarUtils.setNavigationBarLightIcons(getWindow());
        BarUtils.setStatusBarLightIcons(getWindow());
        BarUtils.keepScreenOn(getWindow());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
        // Status bar height plus a 44dp bar, matching the top bar's padded height.
        topInset = BarUtils.getStatusBarHeight(this) + ResUtils.roundDpToPx(44);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this::onSystemUiVisibilityChanged);
        ErrorView errorView = new ErrorViewWithTopBar(this);
        errorView.setLoadingListener(this::onRetryClick);
        setErrorView(errorView);

        contentList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public final void resetScrollSettled() {
                scrollSettled = false;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state change, including dragging, sets the flag; the reset is posted only on
                // idle, so taps stay ignored during the whole scroll and for one more frame.
                scrollSettled = true;
                // Starting a drag hides the bars at once.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideUi();
                }
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                recyclerView.post(this::resetScrollSettled);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) return;
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                if (contentAdapter == null) return;
                BookContentAdapter contentItem = (BookContentAdapter) contentAt(firstPosition);
                // The catalog highlight changes only when a different group reaches the top; every
                // idle state still rechecks which marker is visible.
                if (currentContentItem != contentItem) {
                    if (contentItem != null) {
                        currentContentItem = contentItem;
                        String volumnId = contentItem.getContent3().getVolumnId();
                        selectCatalogVolume(volumnId);
                    }
                }
                updateBookmarkSelection();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) return;
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                BookContentAdapter adapter = (BookContentAdapter) contentAt(firstPosition);
                if (adapter != null) {
                    BookContentNew content = adapter.getContent3();
                    titleText.setText(content.getVolumnName());
                }
            }
        });
        // Vertical LinearLayoutManager, which the position code throughout casts to.
        contentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        backButton.setOnClickListener(this::onBackClick);
        shareButton.setOnClickListener(this::onShareClick);
        indexButton.setOnClickListener(this::onIndexClick);
        bookmarkButton.setOnClickListener(this::onBookmarkClick);
        topBar.setPadding(0, BarUtils.getStatusBarHeight(this), 0, 0);
        bottomBar.setPadding(0, 0, 0, BarUtils.getNavigationBarHeight(this));
        uiVisible = true;
        bookmarkTab.setOnClickListener(this::onIndexTabClick);
        catalogTab.setOnClickListener(this::onBookmarkTabClick);

        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                AnalysisApi.exposeMod(BookReadTextActivity.this, "index");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                AnalysisApi.endModShow(BookReadTextActivity.this, "index");
            }


        });

        // Called last, so every view and adapter an observer touches is already set up.
        observe();
    }


    /***************** livedata observing ***********************/


    private void observe() {
        viewModel.getBookNameLiveData().observe(this, this::showVolumeTitle);
        viewModel.getContentLiveData().observe(this, this::showContentList);
        viewModel.getAppendLiveData().observe(this, this::appendContent);
        viewModel.getPrependLiveData().observe(this, this::prependContent);
        viewModel.getBookmarkLiveData().observe(this, this::scrollToBookmark);
        viewModel.getShowTypeLiveData().observe(this, this::onShowTypeChanged);
        viewModel.getParagraphItemsLiveData().observe(this, this::onVolumeListChanged);
        viewModel.getSearchResultsLiveData().observe(this, this::onMarkerListChanged);
    }


    /**
     * 显示顶部菜单卷标题
     */
    private void showVolumeTitle(String title) {
        subTitleText.setText(title);
        titleText.setText(title);
        setupCatalogList();
        setupMarkerList();

        showBookmarkTab();
    }

    /**
     * 显示正文列表
     */
    private void showContentList(List<BookContentNew> content) {
        // A null list is treated as a failed load and shows the error view.
        if (content == null) {
            showError();
            return;
        }
        showContent();
        // The whole joined adapter is replaced, so positions from any earlier list no longer
        // apply.
        contentAdapter = new ConcatAdapter2();
        for (BookContentNew bookContentNew : content) {
            BookContentAdapter contentItem = createContentItem(bookContentNew);
            contentAdapter.addAdapter(contentItem);
        }

        contentList.setAdapter(contentAdapter);
        // Marker selection waits 16ms so that the new rows have laid out and positions can be
        // measured.
        contentList.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateBookmarkSelection();
            }
        }, 16);
    }

    @Override
    public void reloadData() {
        showLoading();
        viewModel.loadBook(bookId, readIndex, null);
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    /**
     * 加载更多正文
     */
    private void appendContent(List<BookContentNew> content) {
        if (content == null) return;
        List<BookContentAdapter> items = new ArrayList<>(content.size());
        for (BookContentNew bookContentNew : content) {
            BookContentAdapter contentItem = createContentItem(bookContentNew);
            items.add(contentItem);
        }
        contentAdapter.addAll(items);
        viewModel.getContentLiveData().getValue().addAll(content);
        content.clear();
    }

    /**
     * 加载更多正文
     */
    private void prependContent(List<BookContentNew> content) {
        if (content == null) return;
        List<BookContentAdapter> items = new ArrayList<>(content.size());
        for (BookContentNew bookContentNew : content) {
            BookContentAdapter contentItem = createContentItem(bookContentNew);
            items.add(contentItem);
        }
        contentAdapter.insertAdapters(items, 0);
        viewModel.getContentLiveData().getValue().addAll(0, content);
        content.clear();
    }

    /**
     * Jumps to the saved page and paragraph, doing nothing when that page is not loaded.
     */
    private void scrollToBookmark(Bookmark bookmark) {
        if (bookmark == null) return;
        BookContentAdapter contentItem = findContentItemByPage(bookmark.getVolumnId(), bookmark.getPage());
        if (contentItem == null) return;
        int itemCount = contentItem.getItemCount();
        // A paragraph past the group's end is limited to the group's last item. Any position that
        // still falls outside the whole list is dropped by the check below.
        if (bookmark.getParagraph() >= itemCount) {
            bookmark.setParagraph(itemCount - 1);
        }
        int realPosition = contentItem.getRealPosition(bookmark.getParagraph());
        if (realPosition >= contentAdapter.getItemCount() || realPosition < 0) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) contentList.getLayoutManager();
        if (layoutManager == null) return;
        // The saved offset is the row's top when saved, so a value of -120 puts the row 120px
        // above the list top, as it was.
        layoutManager.scrollToPositionWithOffset(realPosition, bookmark.getOffset());
        // After 30ms the rows are laid out at the new place, so the visible marker can be found.
        contentList.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateBookmarkSelection();
            }
        }, 30);
        selectCatalogVolume(bookmark.getVolumnId());
    }

    private void onShowTypeChanged(Integer showType) {
        if (showType == null) return;
        applyShowType(showType);
    }

    /**
     * The click listener is rebound on each change so that it uses the latest item list.
     */
    private void onVolumeListChanged(List<BookReaderViewModel.ParagraphItem> items) {
        if (items == null) return;
        updateVolumeTitle(viewModel.getShowTypeLiveData().getValue());
        nextVolumeButton.setOnClickListener(v -> onNextVolumeClick(items, v));
    }

    /**
     * Moves to the item after the one matching the current show type, wrapping to the start.
     * Example: three items with the current type at index 2 give 3, which wraps to 0. With no
     * match, the first item is chosen.
     */
    private void onNextVolumeClick(List<BookReaderViewModel.ParagraphItem> items, View view) {
        int targetIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            BookReaderViewModel.ParagraphItem item = items.get(i);
            if (viewModel.getShowTypeLiveData().getValue() != null
                    && viewModel.getShowTypeLiveData().getValue() == item.getType()) {
                targetIndex = i + 1;
                break;
            }
        }
        if (targetIndex >= items.size()) {
            targetIndex -= items.size();
        }
        BookReaderViewModel.ParagraphItem targetItem = items.get(targetIndex);
        viewModel.setShowType(targetItem.getType());
    }

    private void onMarkerListChanged(List<BookMarker> markers) {
        // Any exception from updating the list or the selection is printed and not rethrown.
        try {
            this.markers = markers;
            markerAdapter.updateAll(markers);
            updateBookmarkSelection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /************************ ui events ***************************/

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onShareClick(View view) {
        AnalysisApi.clickModItem(BookReadTextActivity.this, "topBar", "sharePanel");
        showSharePanel();
    }

    private void onIndexClick(View view) {
        hideUi();
        AnalysisApi.clickShow(BookReadTextActivity.this, "bottomBar", "index");
        drawerLayout.openDrawer(GravityCompat.START);
    }

    private void onBookmarkClick(View view) {
        // The button's selected state mirrors selectedMarker, so one button both adds a marker and
        // removes the one on screen.
        if (!view.isSelected()) {
            addMarker();
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.add_marker));
            AnalysisApi.clickModItem(BookReadTextActivity.this, "bottomBar", "addMark", "clickMode", "1");
        } else {
            removeBookmark();
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.delete_marker));
            AnalysisApi.clickModItem(BookReadTextActivity.this, "bottomBar", "addMark", "clickMode", "0");
        }
    }

    private void onIndexTabClick(View view) {
        showIndexTab();
        AnalysisApi.clickModItem(BookReadTextActivity.this, "index", "bookMarks");
    }

    private void onBookmarkTabClick(View view) {
        showBookmarkTab();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalysisApi.clickModItem(BookReadTextActivity.this, "topBar", "back");
    }

    @Override
    public void onInset() {
        if (lastInset != BarUtils.getCachedNavigationBarHeight()) {
            bottomBarOffset = ResUtils.roundDpToPx(44) + BarUtils.getCachedNavigationBarHeight();
            if (!uiVisible) {
                bottomBar.setTranslationY(bottomBarOffset);
            }
        }
        lastInset = BarUtils.getCachedNavigationBarHeight();
    }

    @Override
    public void onPause() {
        // Progress is saved each time the screen pauses, from whatever is visible then.
        super.onPause();
        saveReadingPosition();
    }

    @Override
    public void onResume() {
        AnalysisApi.showPage(this, "bookLandingReading", "bookID", bookId);
        super.onResume();
    }

    private void onLinkClick(LinkItem link) {
        // Marks the current touch as handled by a link, so the tap gesture and the next status-bar
        // change skip toggling.
        linkClicked = true;
        InternalLinkPopup.show(LinkTextUtils.getDetailId(link.getHref()));
    }

    private void applyShowType(int showType) {
        // Repeated values are ignored, and showType is stored before groups are changed so that
        // groups created later use it too.
        if (this.showType == showType) return;
        this.showType = showType;

        if (contentAdapter != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) contentList.getLayoutManager();
            if (layoutManager == null) return;
            int adapterIndex = 0;
            int firstAbsolute = layoutManager.findFirstVisibleItemPosition();
            int lastAbsolute = layoutManager.findLastVisibleItemPosition();

            // Groups from the one holding the first visible row to the one holding the last get
            // setDisplayMode and the rest get changeMode. Example: visible rows in groups 2 and 3
            // send setDisplayMode to those two.
            int firstPosition = adapterIndexAt(firstAbsolute);
            int endPosition = adapterIndexAt(lastAbsolute);
            for (; adapterIndex < contentAdapter.getAdapterCount(); adapterIndex++) {
                BookContentAdapter contentItem = (BookContentAdapter) contentAdapter.getAdapterAt(adapterIndex);
                if (adapterIndex >= firstPosition && adapterIndex <= endPosition) { // 正在显示
                    contentItem.setDisplayMode(showType);
                } else { // 未显示
                    contentItem.changeMode(showType);
                }
            }
        }

        updateVolumeTitle(showType);

    }
}
