/*
 * Drives a paged book reader. It fetches a book's volume catalogue, then loads a window of pages
 * (previous, target, next) around a start point, and extends that window one page at a time in
 * either direction. firstPage/currentVolumeIndex mark the earliest loaded page and
 * lastPage/lastVolumeIndex the latest. loadPreviousPage and loadNextPage move these cursors before
 * they build a request. Every page stream goes through subscribeContent, which files each page
 * into one of three lists by direction and publishes it through LiveData. Bookmarks, keyword
 * highlighting and the display mode are layered on the same flow, and the paging methods read
 * bookIndexes, which is filled by loadBook.
 */
package app.dorledor.viewmodel;

import app.netrx.BaseObserver;
import app.util.CollectionUtils;
import app.util.PrefsUtils;
import app.util.ResUtils;

import androidx.lifecycle.MutableLiveData;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseViewModel;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookInfo2;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookContentNew;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookIndex;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookPageQuery;
import com.brimemex.dls.marble.moudle.dorleDor.bean.Bookmark;
import com.brimemex.dls.marble.moudle.search.pub.model.db.BookMarker;
import com.brimemex.dls.marble.moudle.search.pub.model.db.NormalDataBase;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;

import linktext.LinkTextUtils;

import org.jetbrains.annotations.NotNull;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import bookmodel.BookContentLoader;

public class BookReaderViewModel extends BaseViewModel {
    /**
     * Direction codes passed to subscribeContent decide which list and LiveData get a page, and
     * which loading flag and disposable it touches.
     */
    public static final int DIRECTION_CURRENT = 0;
    public static final int DIRECTION_PREVIOUS = -1;
    public static final int DIRECTION_NEXT = 1;

    /**
     * Language codes are compared case-insensitively in getLanguageLabel and buildParagraphItems.
     */
    public static final String LANG_ZH_CN = "ZH_CN";
    public static final String LANG_ZH_CC = "ZH_CC";

    /**
     * Preference keys that are always paired with bookId in PrefsUtils calls, so each book keeps
     * its own saved position and show type.
     */
    public static final String BOOKMARK_KEY = Bookmark.class.getName();
    public static final String SHOW_TYPE_KEY = Bookmark.class.getName() + ".showType";

    public static String getShowTypeKey() {
        return SHOW_TYPE_KEY;
    }

    /**
     * Pages are 1-based within a volume. firstPage is the earliest loaded page, in the volume at
     * currentVolumeIndex; lastPage is the latest, in the volume at lastVolumeIndex.
     */
    public int firstPage;
    public int lastPage;
    public List<BookIndex> bookIndexes;
    public String bookId;
    public int currentVolumeIndex;
    public int lastVolumeIndex;
    /**
     * Set while a request in that direction is running, so a repeated loadNext or loadPrevious
     * call does nothing until onComplete or onError clears the flag.
     */
    public boolean loadingNext;
    public boolean loadingPrevious;
    /**
     * Position to show once the initial window is ready; onComplete publishes it for
     * DIRECTION_CURRENT, and findKeywordInContent may move it to a search hit.
     */
    public Bookmark pendingBookmark;
    /**
     * One in-flight request per direction, kept so openBook and openBookmark can cancel all of
     * them before resetting the window.
     */
    public Disposable currentDisposable;
    public Disposable nextDisposable;
    public Disposable prevDisposable;
    public BookInfo2 bookCatalogue;
    /**
     * Nothing shown here resets this flag, so paragraph items are built from the first page
     * delivered after construction only.
     */
    public boolean displayInitialized = false;
    public String searchKeyword;

    public BookContentLoader repository = new BookContentLoader();

    /**
     * The initial window in arrival order, plus pages added later before and after it. These same
     * list instances are pushed to LiveData, so observers see a list that keeps growing.
     */
    public List<BookContentNew> contents = new ArrayList<>();
    public List<BookContentNew> prependedContents = new ArrayList<>();
    public List<BookContentNew> appendedContents = new ArrayList<>();

    public MutableLiveData<List<BookContentNew>> contentLiveData = new MutableLiveData<>();
    public MutableLiveData<String> bookNameLiveData = new MutableLiveData<>();
    public MutableLiveData<List<BookContentNew>> prependLiveData = new MutableLiveData<>();
    public MutableLiveData<List<BookContentNew>> appendLiveData = new MutableLiveData<>();
    public MutableLiveData<List<BookMarker>> searchResultsLiveData = new MutableLiveData<>();
    public MutableLiveData<Bookmark> bookmarkLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> showTypeLiveData = new MutableLiveData<>();

    public MutableLiveData<List<ParagraphItem>> paragraphItemsLiveData = new MutableLiveData<>();

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public MutableLiveData<List<BookContentNew>> getAppendLiveData() {
        return appendLiveData;
    }

    public MutableLiveData<List<BookContentNew>> getContentLiveData() {
        return contentLiveData;
    }

    public List<BookIndex> getBookIndexes() {
        return bookIndexes;
    }

    public MutableLiveData<Bookmark> getBookmarkLiveData() {
        return bookmarkLiveData;
    }

    public MutableLiveData<List<BookMarker>> getSearchResultsLiveData() {
        return searchResultsLiveData;
    }

    public MutableLiveData<String> getBookNameLiveData() {
        return bookNameLiveData;
    }

    public BookInfo2 getBookCatalogue() {
        return bookCatalogue;
    }

    public MutableLiveData<Integer> getShowTypeLiveData() {
        return showTypeLiveData;
    }

    public MutableLiveData<List<BookContentNew>> getPrependLiveData() {
        return prependLiveData;
    }

    public MutableLiveData<List<ParagraphItem>> getParagraphItemsLiveData() {
        return paragraphItemsLiveData;
    }

    /**
     * One selectable display mode: its label and the ParagraphTag it selects.
     */
    public static class ParagraphItem {
        public String text;

        @ParagraphTag
        public int type;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Display modes: original text only, original with translation, or original with English text.
     * With source retention the annotation is used only for checking at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ParagraphTag {
        int ORIGINAL = 0;
        int QUOTE = 2;
        int EN_TEXT = 3;
    }

    /**
     * If the marked page is already in the published initial window, only the show type and
     * bookmark are published. Pages added by loadNext or loadPrevious are not searched, so a
     * bookmark on one of them rebuilds the window the same way openBook does.
     */
    public void openBookmark(BookMarker bookMarker) {
        List<BookContentNew> contents = contentLiveData.getValue();
        if (contents != null && !contents.isEmpty()) {
            BookContentNew target = null;
            for (BookContentNew content : contents) {
                // A match needs both the same volume and the same page.
                if (content.getVolumnId().equals(bookMarker.getVolumnId())
                        && content.getPage() == bookMarker.getPage()) {
                    target = content;
                    break;
                }
            }
            if (target != null) {
                showTypeLiveData.setValue(bookMarker.getShowType());
                Bookmark bookmark = new Bookmark();
                bookmark.setOffset(bookMarker.getOffset());
                bookmark.setPage(bookMarker.getPage());
                bookmark.setParagraph(bookMarker.getParagraph());
                bookmark.setVolumnId(bookMarker.getVolumnId());
                bookmarkLiveData.setValue(bookmark);
                return;
            }
        }

        // The marked page is not loaded yet, so load it
        BookIndex targetIndex = null;
        int targetIndexIndex = -1;
        for (int i = 0; i < bookIndexes.size(); i++) {
            BookIndex index = bookIndexes.get(i);
            if (bookMarker.getVolumnId().equals(index.getVolumnId())) {
                targetIndex = index;
                targetIndexIndex = i;
                break;
            }
        }
        // A bookmark whose volume is not in the catalogue is ignored.
        if (targetIndex != null) {
            // Cancel running requests so a late response cannot add pages to lists that are about
            // to be cleared.
            if (currentDisposable != null && !currentDisposable.isDisposed()) {
                currentDisposable.dispose();
            }
            if (nextDisposable != null && !nextDisposable.isDisposed()) {
                nextDisposable.dispose();
            }
            if (prevDisposable != null && !prevDisposable.isDisposed()) {
                prevDisposable.dispose();
            }
            loadingNext = false;
            loadingPrevious = false;
            this.contents.clear();
            prependedContents.clear();
            appendedContents.clear();
            // Both cursors start on the target page; loadPage then pushes them outward by one page
            // each way.
            currentVolumeIndex = targetIndexIndex;
            lastVolumeIndex = targetIndexIndex;
            firstPage = bookMarker.getPage();
            lastPage = bookMarker.getPage();
            loadPage(targetIndex, firstPage);

            // A copy of the marker's position, read later by subscribeContent and
            // findKeywordInContent.
            Bookmark target = new Bookmark();
            target.setOffset(bookMarker.getOffset());
            target.setPage(bookMarker.getPage());
            target.setParagraph(bookMarker.getParagraph());
            target.setVolumnId(bookMarker.getVolumnId());
            pendingBookmark = target;
        }
    }

    /**
     * Error consumer for the bookmark query, so a failed query leaves searchResultsLiveData
     * unchanged.
     */
    public static void ignoreError(Throwable throwable) throws Exception {
        //ignore
    }

    /**
     * Records the book as last read. The catalogue is fetched only while bookIndexes is null;
     * later calls reuse it and reopen only when no initial window is loaded, so volumnId is
     * ignored once contents has pages.
     */
    public void loadBook(String id, String volumnId, String keyword) {
        this.bookId = id;
        this.searchKeyword = keyword;
        repository.saveLastReadBookId(id);
        if (bookIndexes == null) {
            repository.loadBookCatalogue(id)
                    .subscribe(new BaseObserver<BookInfo2>() {
                        @Override
                        public void onNext(BookInfo2 catalogue) {
                            bookIndexes = catalogue.getText();
                            bookNameLiveData.setValue(catalogue.getBookName());
                            bookCatalogue = catalogue;
                            // With no stored value for this book the default is QUOTE; a non-empty
                            // keyword forces ORIGINAL so search hits show in the original text.
                            int showType = PrefsUtils.getInt(getShowTypeKey(), id, ParagraphTag.QUOTE);
                            if (keyword != null && keyword.length() > 0) {
                                showType = ParagraphTag.ORIGINAL;
                            }
                            setShowType(showType);
                            loadBookmarks();
                            // Runs last because openBook indexes into bookIndexes, which is set at
                            // the start of this callback.
                            openBook(volumnId);
                        }

                        @Override
                        public void onError(@NotNull NetworkException throwable) {
                            // A null value tells observers that loading failed.
                            contentLiveData.setValue(null);
                        }
                    });
        } else {
            if (contents.isEmpty()) {
                openBook(volumnId);
            }
        }
    }

    /**
     * Reads this book's markers on the io scheduler and publishes them on the main thread through
     * postSearchResults.
     */
    private void loadBookmarks() {
        NormalDataBase.getInstance().bookMarkerDao()
                .queryMarkersByBookId(bookId, true)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postSearchResults, BookReaderViewModel::ignoreError);

    }

    public final void postSearchResults(List<BookMarker> bookMarkers) throws Exception {
        searchResultsLiveData.setValue(bookMarkers);
    }

    /**
     * Does nothing at the book's first page or while a previous-page load is still running.
     */
    public void loadPrevious() {
        if (loadingPrevious) {
            return;
        }
        if (!hasPreviousPage()) {
            return;
        }
        loadingPrevious = true;
        subscribeContent(loadPreviousPage(), DIRECTION_PREVIOUS);
    }

    /**
     * Moves the earliest cursor back before it requests anything, crossing to the last page of the
     * previous volume when at page 1. Example: volume index 2 page 1, with volume 1 holding 12
     * pages, becomes volume index 1 page 12. Callers check hasPreviousPage first, since at volume
     * 0 page 1 the index would become -1.
     */
    public final Observable<BookContentNew> loadPreviousPage() {
        if (firstPage == 1) {
            currentVolumeIndex -= 1;
            firstPage = bookIndexes.get(currentVolumeIndex).getTotalPages();
        } else {
            firstPage -= 1;
        }
        BookPageQuery query = buildContentRequest(bookIndexes.get(currentVolumeIndex), firstPage);
        return repository.getBookContent(query);
    }

    public void loadNext() {
        if (loadingNext) {
            return;
        }
        if (!hasNextPage()) {
            return;
        }
        loadingNext = true;
        subscribeContent(loadNextPage(), DIRECTION_NEXT);
    }

    /**
     * Mirror of loadPreviousPage for the latest cursor. Example: page 12 of a 12-page volume at
     * index 1 becomes volume index 2 page 1; callers check hasNextPage first.
     */
    public final Observable<BookContentNew> loadNextPage() {
        BookIndex bookIndex = bookIndexes.get(lastVolumeIndex);
        if (lastPage == bookIndex.getTotalPages()) {
            lastVolumeIndex += 1;
            lastPage = 1;
        } else {
            lastPage += 1;
        }
        BookPageQuery query = buildContentRequest(bookIndexes.get(lastVolumeIndex), lastPage);
        return repository.getBookContent(query);
    }

    /**
     * Only pages of the target volume are scanned. The first paragraph whose link-stripped text
     * contains the keyword gets its paragraph index and start/end character marks. Example:
     * keyword "ab" found at character 5 of paragraph 3 gives find index 3, start 5, end 7. The
     * pending bookmark takes the 1-based paragraph 4 and a fixed 40dp offset. Pages run in reading
     * order, so if several pages in the window match, the last one sets the bookmark.
     */
    public final BookContentNew findKeywordInContent(BookIndex bookIndex, BookContentNew content) throws Exception {
        if (!content.getVolumnId().equals(bookIndex.getVolumnId())) {
            return content;
        }
        List<String> textParagraphs = content.getText().getContent();
        for (int i=0;i< textParagraphs.size();i++) {
            int findIndex = LinkTextUtils.parseLinks(textParagraphs.get(i)).getPureContent().indexOf(searchKeyword);
            if (findIndex < 0) {
                continue;
            }
            content.setFindIndex(i);
            content.setFindTextIndexOfParagraph(findIndex);
            content.setEndOfText(findIndex + searchKeyword.length());
            if (pendingBookmark != null) {
                pendingBookmark.setParagraph(i + 1);
                pendingBookmark.setOffset(ResUtils.dpToPxInt(40.0F));
            }
            break;
        }
        return content;
    }

    /**
     * Static entry point that forwards to fillMissingTranslations.
     */
    public static void applyFillMissing(BookReaderViewModel viewModel, BookContentNew bookContentNew) {
        viewModel.fillMissingTranslations(bookContentNew);
    }

    /**
     * Makes translation and English text non-null, each with a non-null content list, so
     * buildParagraphItems can read getContent directly; the main text is left as delivered.
     */
    public final void fillMissingTranslations(BookContentNew bookContentNew) {
        BookContentNew.BookText translation = bookContentNew.getTranslation();
        if (translation == null) {
            translation = new BookContentNew.BookText();
            translation.setContent(CollectionsKt.emptyList());
            bookContentNew.setTranslation(translation);
        } else if (translation.getContent() == null) {
            translation.setContent(CollectionsKt.emptyList());
        }
        BookContentNew.BookText eglish = bookContentNew.getEnText();
        if (eglish == null) {
            eglish = new BookContentNew.BookText();
            eglish.setContent(CollectionsKt.emptyList());
            bookContentNew.setEnText(eglish);
        } else if (eglish.getContent() == null) {
            eglish.setContent(CollectionsKt.emptyList());
        }
    }

    /**
     * Concatenates the previous page (if any), the target page and the next page (if any) so they
     * arrive in reading order. Example: page 1 of volume 0 has no previous page, so the stream is
     * pages 1 then 2. The target request is built from the arguments, while the neighbours come
     * from the cursor methods, which widen the window.
     */
    public final void loadPage(BookIndex bookIndex, int page) {
        Observable<BookContentNew> query;
        if (hasPreviousPage()) {
            Observable<BookContentNew> previous = loadPreviousPage();
            BookPageQuery pageQuery = buildContentRequest(bookIndex, page);
            query = previous.concatWith(repository.getBookContent(pageQuery));
        } else {
            BookPageQuery pageQuery = buildContentRequest(bookIndex, page);
            query = repository.getBookContent(pageQuery);
        }
        if (hasNextPage()) {
            query = query.concatWith(loadNextPage());
        }
        // A keyword search marks hits on each page on the main thread; an exception thrown in the
        // map reaches onError, which publishes null content.
        if (searchKeyword != null && searchKeyword.length() > 0) {
            query = query.observeOn(AndroidSchedulers.mainThread())
                    .map(bookContentNew -> findKeywordInContent(bookIndex, bookContentNew))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        subscribeContent(query, DIRECTION_CURRENT);
    }

    /**
     * Resets the window and chooses a start point. With a null id it uses this book's saved
     * bookmark, clamping its page to the volume's page count (saved page 30 in a 25-page volume
     * becomes 25). A saved volume missing from the catalogue drops the bookmark. With no usable
     * bookmark, reading starts at volume index 0, page 1. With an id it opens that volume, or
     * index 0 if none matches, at page 1 with a bookmark at the top.
     */
    public void openBook(@Nullable String id) {
        if (currentDisposable != null && !currentDisposable.isDisposed()) {
            currentDisposable.dispose();
        }
        if (nextDisposable != null && !nextDisposable.isDisposed()) {
            nextDisposable.dispose();
        }
        if (prevDisposable != null && !prevDisposable.isDisposed()) {
            prevDisposable.dispose();
        }
        loadingNext = false;
        loadingPrevious = false;
        contents.clear();
        prependedContents.clear();
        appendedContents.clear();
        int targetIndexIndex = 0;
        int page = 1;
        if (id == null) {
            // Reads the hex-encoded object that saveBookmark writes under the same key and book
            // id.
            pendingBookmark = (Bookmark) PrefsUtils.getObjectFromHex(BOOKMARK_KEY, bookId);
            if (pendingBookmark != null) {
                int pageCount = 1;
                BookIndex targetIndex = null;
                for (int i = 0; i < bookIndexes.size(); i++) {
                    BookIndex index = bookIndexes.get(i);
                    if (index.getVolumnId()
                            .equals(pendingBookmark.getVolumnId())) {
                        pageCount = index.getTotalPages();
                        targetIndex = index;
                        targetIndexIndex = i;
                        break;
                    }
                }
                if (targetIndex != null) {
                    page = pendingBookmark.getPage();
                    if (page > pageCount) {
                        page = pageCount;
                        pendingBookmark.setPage(page);
                    }
                } else {
                    pendingBookmark = null;
                }
            }
        } else {
            for (int i = 0; i < bookIndexes.size(); i++) {
                BookIndex index = bookIndexes.get(i);
                if (id.equals(index.getVolumnId())) {
                    targetIndexIndex = i;
                    break;
                }
            }
            Bookmark bookmark = new Bookmark();
            bookmark.setOffset(0);
            bookmark.setPage(1);
            bookmark.setParagraph(0);
            bookmark.setVolumnId(id);
            pendingBookmark = bookmark;
        }
        currentVolumeIndex = targetIndexIndex;
        lastVolumeIndex = targetIndexIndex;
        firstPage = page;
        lastPage = page;
        loadPage(bookIndexes.get(currentVolumeIndex), firstPage);
    }

    /**
     * Request for one page of one volume of the current book; the page number is sent as a string.
     */
    public final BookPageQuery buildContentRequest(BookIndex index, int page) {
        BookPageQuery query = new BookPageQuery();
        query.setBookId(bookId);
        query.setPage(String.valueOf(page));
        query.setAbstractVolumnId(index.getVolumnId());
        return query;
    }

    /**
     * Each page gets its missing text filled in first. The very first page after construction
     * builds the display-mode items, and then the page is filed by direction. Completion publishes
     * the initial window and the pending bookmark. Completion or error clears the loading flag for
     * that direction.
     */
    public final void subscribeContent(Observable<BookContentNew> query, int direction) {
        query.subscribe(new BaseObserver<BookContentNew>() {
            @Override
            public void onNext(BookContentNew bookContentNew) {
                applyFillMissing(BookReaderViewModel.this, bookContentNew);
                if (!displayInitialized) {
                    displayInitialized = true;
                    updateParagraphItems(BookReaderViewModel.this, bookContentNew);
                }
                if (direction == DIRECTION_CURRENT) {
                    contents.add(bookContentNew);
                } else if (direction == DIRECTION_NEXT) {
                    appendedContents.add(bookContentNew);
                    appendLiveData.setValue(appendedContents);
                } else {
                    // Each previous page is earlier than every page already in the list, so
                    // inserting at index 0 keeps reading order.
                    prependedContents.add(0, bookContentNew);
                    prependLiveData.setValue(prependedContents);
                }
            }

            @Override
            public void onComplete() {
                // The initial window is published only after the whole concatenated stream
                // completes, so observers get all its pages together.
                if (direction == DIRECTION_CURRENT) {
                    contentLiveData.setValue(contents);
                    if (pendingBookmark != null) {
                        bookmarkLiveData.setValue(pendingBookmark);
                    }
                }
                if (direction == DIRECTION_NEXT) {
                    loadingNext = false;
                } else if (direction == DIRECTION_PREVIOUS) {
                    loadingPrevious = false;
                }
            }

            @Override
            public void onError(@NotNull NetworkException throwable) {
                if (direction == DIRECTION_NEXT) {
                    loadingNext = false;
                } else if (direction == DIRECTION_PREVIOUS) {
                    loadingPrevious = false;
                } else if (direction == DIRECTION_CURRENT) {
                    // Only a failed initial window is reported to observers, as null content;
                    // paging failures just clear their flag.
                    contentLiveData.setValue(null);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The disposable is stored per direction so openBook and openBookmark can cancel a
                // running request.
                if (direction == DIRECTION_CURRENT) {
                    currentDisposable = disposable;
                } else if (direction == DIRECTION_NEXT) {
                    nextDisposable = disposable;
                } else if (direction == DIRECTION_PREVIOUS) {
                    prevDisposable = disposable;
                }
                super.onSubscribe(disposable);
            }
        });
    }

    /**
     * After the insert completes on the io scheduler, the marker list is reloaded so
     * searchResultsLiveData includes the new entry.
     */
    public void addBookmark(BookMarker bookMarker) {
        NormalDataBase.getInstance().bookMarkerDao()
                .add(bookMarker)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::loadBookmarks);
    }

    /**
     * After the delete completes, the marker list is reloaded the same way.
     */
    public void deleteBookmark(BookMarker bookMarker) {
        NormalDataBase.getInstance().bookMarkerDao()
                .delete(bookMarker)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::loadBookmarks);
    }

    /**
     * Saves the reading position and show type for this book; openBook and loadBook read them
     * back.
     */
    public void saveBookmark(Bookmark bookmark, int showType) {
        PrefsUtils.putObjectAsHex(BOOKMARK_KEY, bookId, bookmark);
        PrefsUtils.putInt(SHOW_TYPE_KEY, bookId, showType);
    }

    public void setShowType(int showType) {
        showTypeLiveData.setValue(showType);
    }

    /**
     * False only at page 1 of the first volume.
     */
    public final boolean hasPreviousPage() {
        return (currentVolumeIndex != 0 || firstPage != 1);
    }

    /**
     * False only when the latest cursor is on the final page of the final volume. Example: with 3
     * volumes and 8 pages in the last, volume index 2 page 8 gives false.
     */
    public final boolean hasNextPage() {
        int lastIndex = bookIndexes.size() - 1;
        return (lastVolumeIndex != lastIndex
                || lastPage != bookIndexes.get(lastIndex).getTotalPages());
    }

    public static void updateParagraphItems(BookReaderViewModel viewModel, BookContentNew bookContentNew) {
        viewModel.buildParagraphItems(bookContentNew);
    }

    /**
     * The ORIGINAL option is always added. QUOTE and EN_TEXT are added only when their content is
     * non-empty, and a selected show type whose content is empty falls back to ORIGINAL. Labels
     * read "original/other". For example, ZH_CC text with a ZH_CN translation becomes the zh_cc
     * string, a slash, then the zh_cn_with_cc string.
     */
    public final void buildParagraphItems(BookContentNew bookContentNew) {
        BookContentNew.BookText textBody = bookContentNew.getText();
        BookContentNew.BookText translationBody = bookContentNew.getTranslation();
        BookContentNew.BookText enBody = bookContentNew.getEnText();
        ArrayList<ParagraphItem> paragraphItems = new ArrayList<>();
        // Whether the original text is ZH_CC; this picks the alternate label for ZH_CN texts.
        boolean hasNezhaForFather = LANG_ZH_CC.equalsIgnoreCase(textBody.getLanguage());
        ParagraphItem original = new ParagraphItem();
        String textLanguage = textBody.getLanguage();
        String originalLabel = getLanguageLabel(textLanguage, hasNezhaForFather);
        original.setText(originalLabel);
        original.setType(ParagraphTag.ORIGINAL);
        paragraphItems.add(original);

        if (CollectionUtils.isCollectionEmpty(translationBody.getContent())) {
            if (showTypeLiveData.getValue() != null && showTypeLiveData.getValue() == ParagraphTag.QUOTE) {
                setShowType(ParagraphTag.ORIGINAL);
            }
        } else {
            ParagraphItem translation = new ParagraphItem();
            String translationLanguage = translationBody.getLanguage();
            String translationLabel = getLanguageLabel(translationLanguage, hasNezhaForFather);
            String originalText = original.getText();
            translation.setText(originalText + "/" + translationLabel);
            translation.setType(ParagraphTag.QUOTE);
            paragraphItems.add(translation);
        }


        if (CollectionUtils.isCollectionEmpty(enBody.getContent())) {
            if (showTypeLiveData.getValue() != null && showTypeLiveData.getValue() == ParagraphTag.EN_TEXT) {
                setShowType(ParagraphTag.ORIGINAL);
            }
        } else {
            ParagraphItem translation = new ParagraphItem();
            String enLanguage = enBody.getLanguage();
            String enLabel = getLanguageLabel(enLanguage, hasNezhaForFather);
            String originalText = original.getText();
            translation.setText(originalText + "/" + enLabel);
            translation.setType(ParagraphTag.EN_TEXT);
            paragraphItems.add(translation);
        }
        paragraphItemsLiveData.setValue(paragraphItems);
    }

    /**
     * Maps the two Chinese codes to string resources. Any other code, null included, is returned
     * unchanged as its own label.
     */
    public final String getLanguageLabel(String language, boolean hasNezhaForFather) {
        if (LANG_ZH_CC.equalsIgnoreCase(language)) {
            return ResUtils.getString(R.string.zh_cc);
        } else if (LANG_ZH_CN.equalsIgnoreCase(language)) {
            if (hasNezhaForFather) {
                return ResUtils.getString(R.string.zh_cn_with_cc);
            }
            return ResUtils.getString(R.string.zh_cn);
        }
        return language;
    }
}
