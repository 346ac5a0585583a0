/*
 * Connects a book detail screen to a BookRepository. Each load method calls the model, binds the
 * stream to the view's lifecycle with bindUntilDestroy, and passes results back through View2
 * callbacks. The view must also be a LifecycleProvider, because every stream casts it to one. The
 * favor request is wrapped in a global loading dialog that closes on both success and failure.
 */
package app.dorledor.viewmodel

import android.annotation.SuppressLint
import app.loading.LoadingDialogManager
import app.netrx.BaseObserver
import app.netrx.RxViewUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.mvp.BasePresenter
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookDetail
import com.trello.rxlifecycle3.LifecycleProvider
import contract.BookDetailContract
import bookmodel.BookRepository

class BookDetailPresenter(view: BookDetailContract.View2, val bookId: String) :
        BasePresenter<BookDetailContract.Model, BookDetailContract.View2>(view) {
    companion object {
        const val STATE_LOADING = 0
        const val STATE_SUCCESS = 1
        const val STATE_ERROR = 2
    }

    init {
        // The model is assigned during construction, so it already exists when any load method is
        // called.
        model = BookRepository()
    }

    /**
     * 获取收藏状态
     */
    @SuppressLint("CheckResult")
    fun loadFavorState(type: String, socialId: String) {
        // The error handler is empty, so a failed check sends no callback to the view. A null
        // result would throw because of the non-null assertion in the success handler.
        model.checkFavor(type, socialId)
                .compose(RxViewUtils.bindUntilDestroy(view as LifecycleProvider<*>))
                .subscribe({ result -> view.onSocialResult(result!!) }, { _ -> })
    }

    /**
     * 收藏/取消收藏
     */
    @SuppressLint("CheckResult")
    fun setFavor(type: String, socialId: String, favor: Boolean) {
        // The dialog opens before the request is made, and both subscriber branches close it, so
        // it does not stay on screen after an error.
        LoadingDialogManager.show()
        model.favor(type, socialId, favor)
                .compose(RxViewUtils.bindUntilDestroy(view as LifecycleProvider<*>)).subscribe({ result ->
                    LoadingDialogManager.close()
                    view.onFavorResult(result!!)
                },{ e ->
                    LoadingDialogManager.close()
                    AHToastUtils.showPlainToast("收藏古籍失败")
                })
    }

    /**
     * 是否已经阅读过指定id的古籍
     */
    fun isBookRead(bookId: String): Boolean {
        // This check runs synchronously and uses the parameter, not the constructor's bookId.
        return model.isBookHasRead(bookId)
    }

    /**
     * 获取古籍详情对象
     */
    @SuppressLint("CheckResult")
    fun loadBookDetail2(bookId: String) {
        // The view goes into its loading state first. onNext passes the data, and onComplete then
        // switches to content. When onError runs instead, onComplete does not run, so the screen
        // stays empty or shows an error.
        view.showLoading()
        model.loadBookDetail(bookId)
                .compose(RxViewUtils.bindUntilDestroy(view as LifecycleProvider<*>))
                .subscribe(object : BaseObserver<BookDetail>() {
                    override fun onNext(bookDetail: BookDetail) {
                        view.onBookLoaded(bookDetail)
                    }

                    override fun onError(e: NetworkException) {
                        // 这几个错误码显示空页面，其余显示错误页面
                        if (e.responseCode == 609 ||
                                e.responseCode == 700 ||
                                e.responseCode == 742) {
                            view.showEmpty()
                        } else {
                            view.showError()
                        }
                    }

                    override fun onComplete() {
                        // The superclass completion runs before the view switches to its content
                        // state.
                        super.onComplete()
                        view.showContent()
                    }
                })
    }

    /**
     * 获取古籍书籍目录
     */
    @SuppressLint("CheckResult")
    fun loadBookCatalogue2(id: String, type: Int) {
        // Errors are ignored here too, so the view gets no callback if the catalogue fails to
        // load.
        model.loadBookCatalogue(id, type)
                .compose(RxViewUtils.bindUntilDestroy(view as LifecycleProvider<*>))
                .subscribe({ bookDetail -> view.onCatalogueLoaded(bookDetail!!) }, { _ -> })
    }
}
