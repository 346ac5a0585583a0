/*
 * Backs a book print view: it fetches one print copy from BookPrintCopyModel, expands it into a
 * full page list and posts that list, its page count and numeric load states through pageState.
 * Bookmarks for the current book are written to and read from the local database into bookMarkers.
 * A load call must run before loadMarkers, because only the load calls set bookId. Adding or
 * removing a bookmark writes on the IO scheduler and then reloads the marker list.
 */
package app.book

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.book.bean.PrintCopy
import app.book.presenter.BookPrintCopyModel
import app.livedata.ValueTrigger
import app.netrx.BaseObserver
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.moudle.search.pub.model.db.BookMarker
import com.brimemex.dls.marble.moudle.search.pub.model.db.NormalDataBase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BookPrintViewModel : ViewModel() {
    private val repository = BookPrintCopyModel()
    val pageState= ValueTrigger<List<PrintCopy>>()
    private lateinit var  printCopyList:MutableList<PrintCopy>
    val bookMarkers = MutableLiveData<List<BookMarker>>()
    /**
     * Set by each load call; loadMarkers throws UninitializedPropertyAccessException if it runs
     * before either load has set it.
     */
    lateinit var  bookId:String
    fun addBookMarker(bookMarker: BookMarker) {
        NormalDataBase.getInstance().bookMarkerDao().add(bookMarker)
            .subscribeOn(Schedulers.io())
            .subscribe {
                loadMarkers()
            }
    }

    fun removeBookMarker(bookMarker: BookMarker) {
        NormalDataBase.getInstance().bookMarkerDao().delete(bookMarker)
            .subscribeOn(Schedulers.io())
            .subscribe {
                loadMarkers()
            }
    }

    /**
     * 加载页数
     */
    fun loadPrintCopiesPreview(bookId: String,volumnId:String,page: String) {
        this.bookId= bookId
        // This posts 6 before the request, while loadPrintCopies posts 3; after that both post 1
        // once data arrives and 4 on a network error.
        pageState.postState(6)
        repository.getBookPrintCopys(bookId,volumnId, page).subscribe(object : BaseObserver<PrintCopy>() {
            override fun onNext(t: PrintCopy) {
                pageState.postFlagged(buildPrintCopies(t),t.totalPages)
                pageState.postState(1)
            }

            override fun onError(e: NetworkException) {
                pageState.postState(4)
            }
        })
    }
    fun loadPrintCopies(bookId: String,volumnId:String,page: String) {
        this.bookId= bookId
        pageState.postState(3)
        repository.getBookPrintCopys(bookId,volumnId, page).subscribe(object : BaseObserver<PrintCopy>() {
            override fun onNext(t: PrintCopy) {
                pageState.postFlagged(buildPrintCopies(t),t.totalPages)
                pageState.postState(1)
            }

            override fun onError(e: NetworkException) {
                pageState.postState(4)
            }
        })
    }
    /**
     * 构建详情页的数据
     */
    private fun buildPrintCopies(printCopy: PrintCopy): List<PrintCopy> {
        // Produces totalPages + 2 entries: PrintCopy(0, total), then the fetched copy at index 1,
        // then PrintCopy(i, total) for i from 2 to total, then PrintCopy(total + 1, total). For
        // total 3 that gives 0, fetched, 2, 3, 4; for total 0 or 1 the loop is empty and three
        // entries remain.
        printCopyList= ArrayList()
        printCopyList.add(PrintCopy(0, printCopy.totalPages))
        printCopyList.add(printCopy)
        for (i in 2 .. printCopy.totalPages){
            printCopyList.add(PrintCopy(i,printCopy.totalPages))
        }
        printCopyList.add(PrintCopy(printCopy.totalPages+1, printCopy.totalPages))

        return printCopyList
    }
    fun loadMarkers(){
        NormalDataBase.getInstance().bookMarkerDao().queryMarkersByBookId(bookId, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                bookMarkers.value = it
            }, {

            })
    }
}
