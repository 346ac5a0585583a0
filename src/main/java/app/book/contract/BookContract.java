package app.book.contract;

import app.book.bean.PrintCopy;

import com.brimemex.dls.marble.moudle.book.model.bean.list.BookInfo;
import com.brimemex.dls.marble.moudle.book.model.bean.list.Volumn;

import io.reactivex.Observable;

/**
 * The data side of the book screens: a book's detail, its print-copy pages and where an index
 * entry's page stands.
 */
public class BookContract {

    public interface Presenter extends com.brimemex.dls.marble.common.mvp.Presenter {
        Observable<BookInfo> getBookDetail(int id, String kind);

        int getBookIndexPostion(Volumn index, int page);

        Observable<PrintCopy> getBookPrintCopys(String bookID, String bookTypeId, String index);

        void saveBookContent(String bookID, String bookTypeId, int index, PrintCopy printCopy);
    }
}
