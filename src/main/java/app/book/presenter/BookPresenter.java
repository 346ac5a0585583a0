/*
 * Loads book details, paged book lists and per-page print content from the DorleDor API, each as
 * an Observable with errors resumed, data unwrapped and scheduling applied. Page content is cached
 * in an LRU cache of 100 entries keyed by book id, volume type id and page index.
 * getBookPrintCopys only reads that cache, and saveBookContent must be called with the fetched
 * result to fill it. getBookIndexPostion maps a page number to a section of a volume's index, and
 * parseHtml wraps table markup in a fixed viewport page.
 */
package app.book.presenter;

import app.api2.MarbleApiService;
import app.book.contract.BookContract;
import app.book.contract.BookListContract;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import app.book.bean.PrintCopy;
import io.reactivex.Observable;
import request.RequestTransformer;
import app.util.CollectionUtils;

import android.text.TextUtils;
import android.util.LruCache;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.book.model.bean.list.BookInfo;
import com.brimemex.dls.marble.moudle.book.model.bean.list.Index;
import com.brimemex.dls.marble.moudle.book.model.bean.list.Volumn;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookPageQuery;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * BookPresenter: 加载书本内容的网络请求
 */
public class BookPresenter extends RepositoryPresenter
        implements BookContract.Presenter, BookListContract.Presenter {
    public static final int RELATED_BOOK = 1;
    public static final int SELF_BOOK = 0;
    private static int count = 0;
    
    /**
     * Template filled by parseHtml: NEWBODY takes the extracted markup, and WIDTH and HEIGHT take
     * pixel sizes. For example, width 360 and height 640 give width=360px,height=640px.
     */
    private final String htmlResultPattern = "<html><head><meta name=\"viewport\" content=\"width=WIDTHpx,height=HEIGHTpx,inital-scale=1.0,maximum-scale=1.0,user-scalable=no;\" /><meta charset=\"utf-8\"/></head><body>NEWBODY</body></html>";
    
    /**
     * Holds at most 100 pages; once that is exceeded, the least recently used entry is evicted.
     */
    private LruCache<String, PrintCopy> mBookContentCache = new LruCache<>(100);
    
    /**
     * 匹配<table与</table>
     */
    private String parseHtml(String html, int width, int height) {
        // Null or empty input is returned unchanged, without wrapping.
        if (TextUtils.isEmpty(html)) {
            return html;
        }
        // Line breaks and other control whitespace are stripped first because the pattern's dot
        // does not match line terminators. Without this step, a table spanning several lines would
        // not be found.
        html = html.replaceAll("\\f", "");
        html = html.replaceAll("\\n", "");
        html = html.replaceAll("\\r", "");
        html = html.replaceAll("\\t", "");
        html = html.replaceAll("\\v", "");
        // The greedy .* takes everything from the first <table tag to the last </table>. If no
        // table is found, the whole stripped input becomes the body.
        Pattern regex = Pattern.compile("<table[^>]*?>.*</table>");
        Matcher m = regex.matcher(html);
        String newBody = m.find() ? m.group(0) : html;
        return htmlResultPattern.replaceAll("NEWBODY", newBody)
                .replaceAll("WIDTH", "" + width)
                .replaceAll("HEIGHT", "" + height);
    }
    
    /**
     * 获取古籍详细信息
     */
    @Override
    public Observable<BookInfo> getBookDetail(int id, String kind) {
        return mRepositoryManager.getService(MarbleApiService.DorleDorApi.class)
                .getBookDetail(id, kind)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }
    
    
    @Override
    public int getBookIndexPostion(Volumn index, int page) {
        // Returns -2 for a page outside 1..totalPages and -1 when the volume has no index entries.
        if (page < 1 || page > index.getTotalPages()) {
            return -2;
        }
        List<Index> value = index.getIndex();
        if (CollectionUtils.isCollectionEmpty(value)) {
            return -1;
        }
        // Scans from the last entry back and returns the first whose pageNum is at most page. With
        // pageNums 1, 5, 9 and page 7, it skips 9 and returns 1. A page before every entry falls
        // through to 0, and a non-numeric pageNum throws NumberFormatException.
        for (int i = value.size() - 1; i >= 0; i--) {
            if (page >= Integer.parseInt(value.get(i).getPageNum())) {
                return i;
            }
        }
        return 0;
    }
    
    @Override
    public Observable<List<BookInfo>> getBookList(String kind, int page, int pageSize, int type) {
        // Adds RequestTransformer between unwrapping and scheduling, unlike the other calls here.
        return mRepositoryManager.getService(MarbleApiService.DorleDorApi.class)
                .listBookInfos("cn", kind, page, pageSize, type)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(RequestTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }
    
    /**
     * 获取书本内容
     */
    @Override
    public Observable<PrintCopy> getBookPrintCopys(String bookID, String bookTypeId, String index) {
        // A cache hit is emitted at once with Observable.just, bypassing the network and all
        // transformers.
        PrintCopy printCopy = mBookContentCache.get(bookID + "_" + bookTypeId + "_" + index);
        if (printCopy != null) {
            return Observable.just(printCopy);
        }
        BookPageQuery query = new BookPageQuery();
        query.setAbstractVolumnId(bookTypeId);
        query.setBookId(bookID);
        query.setPage(index);
        // A network result is not stored here; the caller has to pass it to saveBookContent.
        return mRepositoryManager.getService(MarbleApiService.DorleDorApi.class)
                .printBookContent(query)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }
    
    @Override
    public void saveBookContent(String bookID, String bookTypeId, int index, PrintCopy printCopy) {
        // The int index is joined into the same key format that getBookPrintCopys builds from its
        // string index. The two keys match when that string is the decimal form of the int.
        mBookContentCache.put(bookID + "_" + bookTypeId + "_" + index, printCopy);
    }
    
    /**
     * SOURCE retention keeps this annotation out of the class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BookType {
    }
    
}
