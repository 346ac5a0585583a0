/*
 * Holds the state for an epub detail screen. It loads the book detail and read info through
 * suspendService flows, toggles whether the book is on the bookshelf, and gets the book file ready
 * to read. readBook either decrypts an already downloaded file, or starts a download and schedules
 * a DownloadProgressTask on the shared timer, which posts progress and page status from the timer
 * thread. Page status is set to -1 on failure, to 1 before a request, and to 0 and then 2 when a
 * result arrives. onCleared cancels the timer, which also ends any polling still running.
 */
package com.brimemex.dls.marble.moudle.epub.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.epub.EpubFileHelper
import com.brimemex.dls.marble.moudle.epub.bean.BookReadInfo
import app.book2.BookInfo2
import app.book2.ReadingProgress
import app.core.DownloadHelper
import app.core.DownloadParam
import log.Logger2
import app.util.ResUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

/**
 * epub详情页面
 */
class EpubDetailViewModel : BaseViewModel() {
    val bookDetailLiveData = MutableLiveData<BookInfo2>()
    val bookReadInfoLiveData by lazy { MutableLiveData<BookReadInfo>() }
    val decryptResultLiveData by lazy { MutableLiveData<String>() }
    val progressLiveData by lazy { MutableLiveData<Float>() }
    val downloadIdLiveData by lazy { MutableLiveData<Long>() }
    val bookshelfStateLiveData by lazy { MutableLiveData<Boolean>() }
    val bookIdLiveData by lazy { MutableLiveData<String>() }
    /**
     * One Timer serves every readBook call. It is created on first access and runs each scheduled
     * task on its own background thread.
     */
    private val timer: Timer by lazy { Timer() }
    val loadingLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * Only an explicit true sets the loading status, so passing false or null reloads the data
     * without switching the page to loading.
     */
    fun getEpubDetail(bookId: String, showLoading: Boolean? = true) {
        bookIdLiveData.value = bookId
        viewModelScope.launch {
            if (showLoading == true) {
                pageStatusLiveData.value = 1
            }
            suspendService.launch { getEbookDetail(bookId) }.catch {
                pageStatusLiveData.value = -1
            }.collect { bookInfo ->
                bookInfo.data?.let { bookInfo ->
                    pageStatusLiveData.value = 0
                    // If data is null, the error status is set after the request.
                    bookshelfStateLiveData.value = bookInfo.hasAddBookShelf
                    bookDetailLiveData.value = bookInfo
                    // Status 2 is set after the bookshelf state and book data, so an observer
                    // reacting to it already sees the new values.
                    pageStatusLiveData.value = 2
                } ?: run { pageStatusLiveData.value = -1 }
            }
        }
    }

    /**
     * Polls the download state: 2 updates the progress, 8 updates it and stops polling, 16 reports an error.
     */
    inner class DownloadProgressTask(private val downloadId: Long) : TimerTask() {
        override fun run() {
            // This runs on the timer thread, so every update below uses postValue rather than
            // setting value. The pair holds the state first and the progress second.
            val dp = DownloadHelper.getInstance().getDownloadProgress(downloadId)
            // A missing progress entry is reported like state 16. Both cases cancel this task,
            // so polling stops; any other state is ignored.
            if (dp == null) {
                pageStatusLiveData.postValue(-1)
                cancel()
            } else {
                when (dp.first) {
                    2 -> {
                        progressLiveData.postValue(dp.second)
                    }
                    8 -> {
                        progressLiveData.postValue(dp.second)
                        // Cancelling only this task keeps the single shared timer usable for
                        // later schedule calls.
                        cancel()
                    }
                    16 -> {
                        pageStatusLiveData.postValue(-1)
                        cancel()
                    }
                }
            }
        }
    }

    /**
     * 添加到书架
     */
    fun addToBookshelf(bookId: String) {
        viewModelScope.launch {
            suspendService.launch { addEbookShelf(bookId) }.catch {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.network_error))
                // On failure the state goes to false, and on success to true. Either way observers
                // get a value that matches what the server holds.
                bookshelfStateLiveData.value = false
            }.collect {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.epub_detail_add))
                bookshelfStateLiveData.value = true
            }
        }
    }

    /**
     * 从书架删除
     */
    fun deleteToBookshelf(bookId: String) {
        viewModelScope.launch {
            suspendService.launch { deleteEbookShelf(bookId) }.catch {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.network_connect_error))
                // This is the reverse of addToBookshelf: a failed delete leaves the book shown as
                // on the shelf.
                bookshelfStateLiveData.value = true
            }.collect {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.epub_detail_delete))
                bookshelfStateLiveData.value = false
            }
        }
    }

    /**
     * Unlike getEpubDetail, a response with null data sets no error status here, so the page stays
     * at status 1.
     */
    fun getBookReadInfo(bookId: String) {
        viewModelScope.launch {
            pageStatusLiveData.value = 1
            suspendService.launch { getEbookRead(bookId) }.catch {
                pageStatusLiveData.value = -1
            }.collect { bookReadInfo ->
                bookReadInfo.data?.let { bookRead ->
                    pageStatusLiveData.value = 0
                    bookReadInfoLiveData.value = bookRead
                    pageStatusLiveData.value = 2
                }
            }

        }
    }


    fun decryptBook(bookId: String, password: String) {
        viewModelScope.launch {
            //解密文件
            val path = EpubFileHelper.decryptToTemp(bookId, password)
            // A null path is posted as an empty string, so observers are notified even when
            // decryption fails.
            decryptResultLiveData.value = path ?: ""
        }
    }

    fun readBook(context: Context, bookId: String, url: String, password: String) {
        viewModelScope.launch {
            if (EpubFileHelper.isDownloaded(bookId)) {
                Logger2.debug("epubepub", "book exist $bookId")
                // decryptBook starts its own coroutine, so this branch does not wait for
                // decryption to finish.
                decryptBook(bookId, password)
                //解密
            } else {
                // Resetting progress to 0 keeps the value from an earlier download from showing
                // before the first poll.
                progressLiveData.value = 0f
                val downloadId = DownloadHelper.getInstance().getOrStartDownload(
                    bookId, DownloadParam(url, "epub", EpubFileHelper.toEpubFileName(bookId))
                )
                downloadIdLiveData.value = downloadId
                // The first poll runs after 100 ms and then every 500 ms, until the task cancels
                // itself on state 8, state 16 or a missing entry.
                timer.scheduleAtFixedRate(
                    DownloadProgressTask(downloadId),
                    100, 500
                )
            }
        }
    }

    /**
     * 保存阅读进度和位置数据
     */
    fun saveReadLocation(location: ReadingProgress) {
        viewModelScope.launch {
            // Errors and results are both ignored, so a failed save gives no feedback to the user.
            suspendService.launch { trackEbook(location) }.catch { }.collect {}
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the timer drops every task still scheduled and stops its thread. After this
        // the timer accepts no new tasks.
        timer.cancel()
    }
}
