/*
 * Tracks a reading position: a 0-based volumeIndex into bookInfo.getPrintIndex() and a 1-based
 * pageNumber within that volume. Navigation methods check the position, move it, and reload page
 * content through the model, which also receives each loaded copy via saveBookContent. The
 * constructor calls updatePageText(1), so the view must accept calls during construction, and a
 * null bookInfo or empty print index shows a warning toast at once.
 */
package app.book;

import app.annotation.NonNullParam;
import app.book.bean.PrintCopy;
import app.book.contract.BookPageContract;
import app.book.presenter.BookPresenter;
import com.trello.rxlifecycle3.LifecycleProvider;
import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import app.util.DisplayUtils;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.mvp.BasePresenter;
import com.brimemex.dls.marble.moudle.book.model.bean.BookNewInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BookPagePresenter extends BasePresenter<BookPageContract.Model, BookPageContract.View> {
    public BookNewInfo bookInfo;
    public int volumeIndex = 0;
    public int pageNumber = 1;
    public int viewWidth;
    public int viewHeight;

    public BookPagePresenter(BookPageContract.View view, BookNewInfo bookInfo, int viewWidth, int viewHeight) {
        super(view);
        model = new BookPresenter();
        this.bookInfo = bookInfo;
        this.viewHeight = viewHeight;
        this.viewWidth = viewWidth;
        volumeIndex = 0;
        pageNumber = 1;
        updatePageText(1);
    }

    public final boolean isPositionValid() {
        return isVolumeValid(volumeIndex) && isPageValid(pageNumber);
    }

    /**
     * The bound comes from the current volumeIndex, not from a given volume: with 12 pages, 12
     * passes and 13 fails.
     */
    public final boolean isPageValid(int page) {
        return isVolumeValid(volumeIndex)
                && page >= 1 && page <= bookInfo.getPrintIndex().get(volumeIndex).getTotalPages();
    }

    public final boolean isVolumeValid(int vi) {
        // With three volumes, only indices 0 to 2 pass.
        return bookInfo != null && vi >= 0 && vi <= bookInfo.getPrintIndex().size() - 1;
    }

    public void openCatalog() {
        view.showCatalog();
    }

    /**
     * Does not validate page itself; setPage checks it first. Non-positive view sizes fall back to
     * the screen's short and long sides.
     */
    public void loadPageContent(final int page) {
        view.setTotalPages(bookInfo.getPrintIndex()
                .get(volumeIndex).getTotalPages());
        if (viewWidth <= 0) {
            viewWidth = DisplayUtils.getScreenShortSide();
        }
        if (viewHeight <= 0) {
            viewHeight = DisplayUtils.getScreenLongSide();
        }
        model
                .getBookPrintCopys(
                        bookInfo.getItemId(),
                        bookInfo.getPrintIndex().get(volumeIndex).getVolumnId(),
                        String.valueOf(page)
                )
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Uses pageNumber, not the page argument, when the request starts.
                        updatePageText(pageNumber);
                    }
                })
                .subscribe(new BaseObserver<PrintCopy>() {
                    @Override
                    public void onNext(@NonNullParam PrintCopy pagecopy) {
                        // The copy is saved before it is shown, and errors report the volume and
                        // page that failed.
                        view.showContent();
                        model
                                .saveBookContent(
                                        bookInfo.getItemId(),
                                        bookInfo.getPrintIndex().get(volumeIndex).getVolumnId(),
                                        page,
                                        pagecopy
                                );
                        view.showPageContent(pagecopy, volumeIndex, page);
                    }

                    @Override
                    public void onError(NetworkException e) {
                        view.showPageLoadError(volumeIndex, page);
                    }
                });
    }


    public int getPageNumber() {
        return pageNumber;
    }

    public void openReader() {
        if (!isPositionValid()) return;
        view.bindReader(bookInfo, volumeIndex, pageNumber);
        view.showReader();
    }

    /**
     * Inside a volume the page moves without reloading, so only onPageSelected reaches the view.
     * From the last page of a non-last volume it moves to page 1 of the next volume with a reload.
     * On the last page of the last volume nothing happens and no toast appears.
     */
    public void nextPage() {
        if (!isPositionValid()) return;
        if (pageNumber != bookInfo.getPrintIndex().get(volumeIndex).getTotalPages()) {
            pageNumber += 1;
            setPage(pageNumber, false);
        } else if (volumeIndex != bookInfo.getPrintIndex().size() - 1) {
            volumeIndex += 1;
            setVolumeIndex(volumeIndex);
            jumpToPage(1);
        }
    }

    public void jumpToPage(int page) {
        setPage(page, true);
    }

    /**
     * An invalid page shows a warning toast and leaves pageNumber unchanged; only forceReload
     * fetches content.
     */
    public void setPage(int page, boolean forceReload) {
        if (isPageValid(page)) {
            pageNumber = page;
            updatePageText(page);
            view.onPageSelected(page);
            if (forceReload) {
                loadPageContent(page);
            }
            return;
        }
        AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, "阅读参数错误");
    }

    public void previousPage() {
        if (!isPositionValid()) return;
        if (pageNumber != 1) {
            pageNumber -= 1;
            setPage(pageNumber, false);
        } else if (volumeIndex != 0) {
            // Stepping back across volumes lands on page 1 of the previous volume, not its last
            // page.
            volumeIndex -= 1;
            setVolumeIndex(volumeIndex);
            jumpToPage(1);
        } else {
            AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, "没有上一页");

        }
    }

    /**
     * An invalid index shows a warning toast and leaves volumeIndex unchanged.
     */
    public void setVolumeIndex(int vi) {
        if (isVolumeValid(vi)) {
            volumeIndex = vi;
            return;
        }
        AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, "选择书籍错误");
    }

    /**
     * Builds page over total, so page 3 of 120 gives "3/120", with the volume name as title. A
     * model result of -2 shows a toast but still sends the text with a null title.
     */
    public void updatePageText(int page) {
        int position;
        if (!isVolumeValid(volumeIndex) || !isPageValid(page)) {
            AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, "当前信息有误");
            return;
        }

        String title = null;
        String numberText;
        position = model.getBookIndexPostion(bookInfo.getPrintIndex().get(volumeIndex), page);
        // -2 marks a position the model could not resolve
        if (position == -2) {
            AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, "当前信息有误");
        } else if (position == -1) {
            title = bookInfo.getPrintIndex().get(volumeIndex).getName();
        } else {
            title = bookInfo.getPrintIndex().get(volumeIndex).getName();
        }
        numberText = page + "/" + bookInfo.getPrintIndex()
                .get(volumeIndex).getTotalPages();

        view.showPageInfo(title, numberText);
    }
}
