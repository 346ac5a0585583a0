/*
 * Drives an audiobook's playback screen: it loads a book and windows of its episodes, keeps them
 * in LiveData and in a Compose state list, and feeds that list to the shared MusicPlayer. The list
 * is first filled with placeholders, one per episode, and real items replace them by serial number
 * as pages arrive. A Choreographer loop running every 350 ms batches pending placeholder indices
 * into one list request, and reloads the whole book once four hours have passed. Player callbacks
 * update the index, position and state, and open and close MediaRecord entries that go to
 * analytics on pause, skip or destroy. Payment, user and redeem-code listeners refresh purchase
 * state; init registers them and onCleared removes them.
 */
package com.brimemex.dls.marble.moudle.audiobook.play

import activity.ActivityTracker
import android.os.SystemClock
import android.view.Choreographer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.IntRange
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackClick
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.homepage.mine.UserInfoManager
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import java.util.TreeSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.livedata.DeferredLiveData
import com.brimemex.dls.marble.moudle.payment.model.bean.PayResult
import app.music.player.MusicPlayer
import app.music.player.PlayerListener
import app.music.player.PlayerListenerUtil
import app.drawer.DrawerPopup
import app.purchase.PurchaseStateResolver
import record.MediaRecord
import app.view.scrollToPositionWithOffset as scrollToOffset
import app.audiobook.AudioBookRepository
import app.core.UserSession
import app.suspension.SuspensionManager
import app.util.ResUtils

/**
 * 音频播放ViewModel
 * Music play view model
 *
 */
class AudioPlayViewModel : BaseViewModel() {

    //等待播放进度回调的协程
    private var fixStart: Continuation<Unit>? = null

    /**
     * Set while the pay-tips drawer is showing, so showPayTips opens at most one drawer at a time.
     * The drawer's dismiss listener clears it.
     */
    private var payTipsFlag = false

    /**
     * 是否保存播放内容
     */
    var playState = 0
        set(value) {
            // Setting 0 while AudioPlayManager reports another view model as current removes this
            // book from the manager through saveCurrentAudio. onPlayerDestroy and pauseAndRecord
            // check the same value.
            field = value
            if (value == 0 && !AudioPlayManager.isCurrentViewModel(this)) {
                saveCurrentAudio()
            }
        }

    //标记当前页面播放是播放
    var playing = false

    //暂停时上报的停止原因
    private var defaultStopReason = 0

    /**
     * Number of episodes that loadAudioBook and refreshAudioBook request for the first page.
     */
    private val pageSize = 10

    /**
     * Four hours in milliseconds (4*60*60*1000 = 14,400,000). Once this much time has passed since
     * lastRefreshTs, the frame loop calls refreshAudioBook.
     */
    private val refreshInterval = 4 * 60 * 60 * 1000

    /**
     * 当前播放速度
     * */
    var speedLiveData = MutableLiveData<Float>(1F)

    /**
     * 观察有声书回，详情数据
     * */
    val audioBookLiveData = MutableLiveData<AudioBookResult>()

    /**
     * 观察有声书回，详情里的items集合
     * */
    val itemsLiveData = MutableLiveData<MutableList<AudioBookResult.Items>>()


    /**
     * items的snapshot列表，供Compose使用
     */
    val itemsSnapshot by lazy { mutableStateListOf<AudioBookResult.Items>() }


    /**
     * 当前播放的audio的索引
     * */
    val currentIndexLiveData = MutableLiveData<Int>()

    /**
     * 有声当前播放位置
     * */
    val playPositionLiveData = MutableLiveData<Long>()

    /**
     * 当前播放状态变化
     * */
    val playStateLiveData = MutableLiveData<Int>()


    /**
     * 当前播放的音乐
     */
    val currentMusicLiveData by lazy { DeferredLiveData<Music>() }

    /*
    是否有购买权限
     */
    val purchaseLiveData = MutableLiveData<Boolean>()

    /*
    会员引导信息
     */
    val vipInfoLiveData = MutableLiveData<KSVipInfo>()

    /*
    推荐
     */
    val recommendLiveData = MutableLiveData<List<AudioBookResult.RecommendItem>>()

    /*
    当前播放中状态
     */
    val playingLiveData by lazy { DeferredLiveData<Boolean>() }

    //当前索引前后加载的条目数
    @IntRange(from = 0)
    var pageRange = 3

    /**
     * Keeps the frame callback reposting itself. onCleared sets it to false, so the loop stops
     * after its next frame.
     */
    private var active: Boolean = true

    //延迟load的索引
    val loadDelayIndices = TreeSet<Int>()

    //上次刷新有声播放列表的时间戳
    private var lastRefreshTs = SystemClock.elapsedRealtime()

    /**
     * Stop-reason codes that reportMediaRecord writes into the analytics record. pause() sends
     * defaultStopReason instead, which stays 0.
     */
    private val ACTION_NEXT = 1

    private val ACTION_DESTROY = 2

    private val ACTION_PLAY = 3

    private val ACTION_PAUSE = 4

    /**
     * Created on first use and shared by every book, list and progress request in this class.
     */
    private val audioRepository: AudioBookRepository by lazy {
        AudioBookRepository()
    }

    /**
     * Compares the payment id with this book's productId as strings. A result of -1 for this
     * product marks it purchased at once and then reloads purchase info; a result of -1 for any
     * other product only reloads.
     */
    private val payResultObserver = Observer<PayResult> { payResult ->
        val audioBookResult = audioBookLiveData.value
        audioBookResult?.let {
            if ("${it.productId}" == payResult.id) {
                //有声极速购买成功，刷新界面
                if (payResult.result == -1) {
                    setPurchased(true)
                    loadPurchaseInfo(it)
                }
            } else {
                //购买了其他商品，刷新购买信息
                if (payResult.result == -1) {
                    loadPurchaseInfo(it)
                }
            }
        }
    }

    /**
     * A null user clears the purchase flag. Any user change then reloads purchase info for the
     * loaded book.
     */
    private val userInfoObserver = Observer<UserInfo?> {
        if (it == null) {
            setPurchased(false)
        }
        audioBookLiveData.value?.let { result -> loadPurchaseInfo(result) }
    }

    //数据提供者
    private var mediaQueueProvider = PlayCallbackQueue()

    //赎码购买回调
    var redeemCallback: IGlobalCallback<RedeemCodeListResult.RedeemResult>?

    init {
        // observeForever has no lifecycle owner, so onCleared must remove both observers.
        PaymentActivity.resultLiveData.observeForever(payResultObserver)
        UserInfoManager.getInstance().userChanges.observeForever(userInfoObserver)

        // Each frame run drains loadDelayIndices into one request that spans the smallest to the
        // largest index. For example, {4, 5, 8} loads 5 items from 4, which includes 6 and 7 even
        // if they are already loaded. It then checks the refresh interval and reposts itself 350
        // ms later while active is true.
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                if (loadDelayIndices.isNotEmpty()) {
                    val end = loadDelayIndices.last()
                    val start = loadDelayIndices.first()
                    // The set is cleared only once a book is loaded, so indices queued before that
                    // are kept for a later frame.
                    audioBookLiveData.value?.let {
                        loadAudioList(it.id, start, end - start + 1)
                        loadDelayIndices.clear()
                    }
                }

                if (active) {
                    if (SystemClock.elapsedRealtime() - lastRefreshTs > refreshInterval) {
                        refreshAudioBook()
                    }
                    Choreographer.getInstance().postFrameCallbackDelayed(this, 350)
                }
            }
        })

        // For each redeemed product, type 1 with this book's productId marks the book purchased
        // and reloads purchase info; type 10 only reloads.
        val callback = IGlobalCallback<RedeemCodeListResult.RedeemResult> { value ->
            val result = audioBookLiveData.value
            if (result != null) {
                value.products.forEach {
                    if (it.productType == 1 && it.id == result.productId) {
                        setPurchased(true)
                        loadPurchaseInfo(result)
                    } else if (it.productType == 10) {
                        loadPurchaseInfo(result)
                    }
                }
            }
        }
        redeemCallback = callback
        // Kept in redeemCallback so that onCleared can remove this same instance.
        CommonCallbackManager.addCallback<RedeemCodeListResult.RedeemResult, RedeemCodeListResult.RedeemResult>(callback = callback)
    }

    /**
     * Attached to MusicPlayer only while this view model drives playback. attachToMusicPlay and
     * refreshAudioBook add it; pauseAndRecord and refreshAudioBook remove it, and onPlayerDestroy
     * does too when playState is not 0.
     */
    private val playerListener = object : PlayerListener {

        override fun onPlayStateChange(playState: Int, withAutoCuePlayback: Boolean) {
            playStateLiveData.value = playState
            // State 1 timestamps the record at the head of the queue, creating one if the queue is
            // empty.
            if (playState == 1) {
                startMediaRecordTimer()
            }
            // States 4 and 6 reset the displayed position to zero.
            if (playState == 4 ||
                playState == 6
            ) {
                playPositionLiveData.value = 0L
            }
            // State 5 sets the item's elapse to its full duration (updateElapse with -1), reports
            // the open record with ACTION_NEXT and saves progress, in that order, so the saved
            // value is the finished one.
            if (playState == 5) {

                updateElapse(-1)
                reportMediaRecord(ACTION_NEXT)

                saveAudioProgress()
            }
        }

        // Matches the new track against each item's id as a string. A track that is not in the
        // list leaves the index unchanged and opens no record. Pay tips are checked before the
        // index moves, because maybeShowPayTips compares the old index with the new one.
        override fun onMusicChange(data: Music?) {
            val musicId = data?.id ?: ""

            itemsLiveData.value?.let {
                val currentIndex = it.indexOfFirst { item ->
                    item.id.toString() == musicId
                }
                if (currentIndex >= 0) {
                    maybeShowPayTips(currentIndex)
                    currentIndexLiveData.value = currentIndex
                    startMediaRecord()
                }
            }
            // Only tracks without a url are published to currentMusicLiveData; updatePlayerMusic
            // uses the same rule.
            if (data != null && data.url.isNullOrEmpty()) {
                currentMusicLiveData.value = data
            }
            // Queues placeholder indices near the new position, for the frame loop to load.
            markFakeIndexes()
        }

        override fun onPlayModeChange(playMode: Int) {
        }

        // Reports and saves before anything is torn down, then removes the floating play bar. With
        // playState 0 the book is dropped from AudioPlayManager; otherwise the manager is released
        // and this listener detached. Observers then receive state 4 in either case.
        override fun onPlayerDestroy() {
            reportMediaRecord(ACTION_DESTROY)

            saveAudioProgress()

            SuspensionManager.destroyViews(AudioPlayBar::class.java)

            if (playState == 0) {
                saveCurrentAudio()
            } else {
                AudioPlayManager.release()
                MusicPlayer.removeListener(this)
                playingLiveData.value = true
            }

            playStateLiveData.value = 4
        }

        override fun onServiceConnected() {
            SuspensionManager.showViews(AudioPlayBar::class.java)
        }

        // position arrives in milliseconds, and updateElapse stores it as seconds. Resuming
        // fixStart releases getRealPlayStart; clearing it afterwards prevents a second resume of
        // the same continuation, which would throw.
        override fun onPlayPercent(position: Int, duration: Int) {
            val progress = position.toLong()
            updateElapse(progress)
            playPositionLiveData.value = progress
            fixStart?.resume(Unit)
            fixStart = null
        }

        override fun onPreparePercent(position: Int) {
        }

        override fun onLoadMore() {
        }

        // Reports playing only while this listener is registered.
        override fun isPlaying() = PlayerListenerUtil.isListenerRegistered(this)
    }

    /**
     * Sets page status to 1 while loading, -1 on failure and 0 on success. refreshItems runs
     * before audioBookLiveData is set, so observers of the book already find the rebuilt item list
     * and index.
     */
    fun loadAudioBook(audioId: String, serialNum: Int? = null) {
        pageStatusLiveData.value = 1
        CoroutineCall.subscribe(
            audioRepository.getAudioBook(audioId, pageSize, serialNum)
                .setScope(viewModelScope),
            failure = {
                pageStatusLiveData.value = -1
            },
            success = {
                pageStatusLiveData.value = 0
                refreshItems(it.updatedItems, it.items, it.serialNum, it.cover)
                audioBookLiveData.value = it
                lastRefreshTs = SystemClock.elapsedRealtime()
            }
        )
    }

    /**
     * Refetches the book with pageRange*2 items (6 by default) and copies every field into the
     * passed result in place. Every caller in this class passes audioBookLiveData's current value,
     * so that object changes without a new post. The method then pushes purchase, recommendation
     * and vip state and rebuilds the placeholder list around the current index.
     */
    fun loadPurchaseInfo(result: AudioBookResult) {
        CoroutineCall.subscribe(
            audioRepository.getAudioBook(result.id, pageRange * 2)
                .setScope(viewModelScope),
            success = {
                result.buyNow = it.buyNow
                result.cover = it.cover
                result.editStatus = it.editStatus
                result.isHasDiscount = it.isHasDiscount
                result.id = it.id
                result.items = it.items
                result.originPrice = it.originPrice
                result.originPriceNote = it.originPriceNote
                result.playTimes = it.playTimes
                result.isPurchase = it.isPurchase
                result.salePrice = it.salePrice
                result.salePriceNote = it.salePriceNote
                result.summary = it.summary
                result.title = it.title
                result.totalItems = it.totalItems
                result.updatedItems = it.updatedItems
                result.productId = it.productId
                result.serialNum = it.serialNum
                result.ladderVipContent = it.ladderVipContent
                result.ladderVip = it.ladderVip
                result.recommendList = it.recommendList
                setPurchased(it.isPurchase)
                updateRecommend(result)
                updateVipInfo(it.ladderVip)
                rebuildFakeItems()
            }
        )
    }

    /**
     * 保存当前音频的播放进度
     * */
    fun saveAudioProgress() {
        // Saves nothing until a book is loaded. A missing index falls back to 0. Items with no url
        // are skipped, and elapse is sent in seconds.
        val result = audioBookLiveData.value ?: return

        val index = currentIndexLiveData.value ?: 0
        val items = itemsLiveData.value
        if (items.isNullOrEmpty() || items[index].url.isNullOrEmpty()) {
            return
        }

        // The response is ignored, because the success handler is empty.
        val request =
            audioRepository.saveAudio(result.id, items[index].id, items[index].elapse.toLong())
                .setScope(viewModelScope)
        CoroutineCall.subscribe(
            request,
            success = {

            })

    }


    /**
     * 更新当前播放音频的播放进度到对应Items
     * */
    private fun updateElapse(position: Long) {
        // Converts a millisecond position to whole seconds; for example, 125,900 ms becomes 125. A
        // negative position marks the item finished by copying its duration. isStatus is set on
        // every update.
        val audioItem = itemsLiveData.value?.get(currentIndexLiveData.value ?: 0)
        audioItem?.let {
            it.elapse = if (position < 0) audioItem.duration else position.toInt() / 1000
            audioItem.isStatus = true
        }
    }

    /**
     * 暂停所有播放
     * */
    fun pauseAll() {
        MusicPlayer.stop()
    }

    /**
     * 正在播放时暂停
     * */
    fun pauseIfPlaying() {
        // Reports and saves only when the player is prepared, so calling this with nothing loaded
        // leaves the record queue untouched.
        if (MusicPlayer.isPrepared()) {

            reportMediaRecord(ACTION_PAUSE)

            saveAudioProgress()

            MusicPlayer.pause()
        }
    }

    /**
     * Unlike pauseIfPlaying, this always reports and saves, using defaultStopReason.
     */
    fun pause() {
        reportMediaRecord(defaultStopReason)
        saveAudioProgress()
        MusicPlayer.pause()
    }

    /**
     * 播放指定位置的音频
     * */
    fun playItemAt(itemIndex: Int) {
        // Closes the current record and saves progress before switching, so both belong to the
        // outgoing item. The whole list, placeholders included, becomes the play queue.
        reportMediaRecord(ACTION_PLAY)

        saveAudioProgress()
        val playList = itemsLiveData.value!!.map { it.toMusic() }


        // Starts from the item's saved elapse, or from 0 if the item was finished, via
        // playStartOf.
        MusicPlayer.playListAt(playList, itemIndex, true, playStartOf(itemIndex))
    }

    fun playNext() {
        reportMediaRecord(ACTION_PLAY)

        saveAudioProgress()


        MusicPlayer.playNext()

    }

    fun playPrevious() {
        reportMediaRecord(ACTION_PLAY)

        saveAudioProgress()

        MusicPlayer.playPrevious()
    }

    /**
     * 再次调用播放接口
     * */
    fun stopMusic() {

        MusicPlayer.play()

    }

    /**
     * 获取起播位置，已播完的从头开始
     * */
    private fun playStartOf(itemIndex: Int): Long {
        // Returns milliseconds from an elapse stored in seconds. An item whose elapse equals its
        // duration is reset to 0 in place: elapse 300 of 300 starts at 0, while elapse 42 starts
        // at 42,000 ms.
        return itemsLiveData.value?.let {
            if (it[itemIndex].elapse == it[itemIndex].duration) {
                it[itemIndex].elapse = 0
            }
            it[itemIndex].elapse.toLong() * 1000
        } ?: 0L
    }

    /**
     * 设置有声正文数据列表更新
     * @param totalCount 有声书总数
     * @param list 有声书对应的第i个
     * @param currentIndex 当前需播放的有声书第i个
     * @param cover 封面
     */
    private fun refreshItems(
        totalCount: Int,
        list: List<AudioBookResult.Items>,
        currentIndex: Int,
        cover: String,
    ) {
        // totalCount must cover every returned item; a smaller count throws.
        if (totalCount < list.size) {
            throw Exception("totalCount < list.size")
        }

        // An empty book empties both lists, sets the index to 0 and stops.
        if (totalCount == 0) {
            itemsLiveData.value = mutableListOf()
            itemsSnapshot.clear()
            currentIndexLiveData.value = 0
            return
        }

        // Both the LiveData list and the Compose snapshot receive the same placeholder objects,
        // one per serial number from 1 to totalCount. Each loaded item then replaces index
        // serialNum-1. For example, totalCount 20 with serials 5 to 14 leaves indices 0–3 and
        // 14–19 as placeholders.
        val items = mutableListOf<AudioBookResult.Items>()
        itemsSnapshot.clear()
        //先生成一个FAKE集合占位
        for (i in 1..totalCount) {
            val item = AudioBookResult.Items()
            item.isFake = true
            item.serialNum = i
            itemsSnapshot.add(item)
            items.add(item)
        }

        list.forEach { item ->
            items[item.serialNum - 1] = item
            itemsSnapshot[item.serialNum - 1] = item
        }

        // The cover is set on every entry, placeholders included, so that loadAudioList can copy
        // it onto the items that later replace them.
        items.forEach {
            it.coverUrl = cover
        }

        itemsLiveData.value = items

        // serialNum counts from 1 and the index from 0, so serial 7 becomes index 6.
        currentIndexLiveData.value = currentIndex - 1
    }


    fun updateVipInfo(ksVipInfo: KSVipInfo?) {
        vipInfoLiveData.value = ksVipInfo
    }

    fun updateRecommend(result: AudioBookResult) {
        recommendLiveData.value = result.recommendList
    }

    /**
     * 重建占位数据并重新加载当前位置附近的条目
     */
    private fun rebuildFakeItems() {
        // The window is pageRange on each side of the current index, clamped to the book. With
        // pageRange 3, index 1 and 10 items, it covers 0..4, which is five items.
        val currentIndex = currentIndexLiveData.value ?: 0

        audioBookLiveData.value?.let {
            val totalCount = it.updatedItems
            val indexStart = maxOf(0, currentIndex - pageRange)
            val indexEnd = minOf(totalCount - 1, currentIndex + pageRange)
            val indexCount = indexEnd - indexStart + 1

            // The existing list instance is cleared and refilled in place without a post.
            // Observers see the placeholders only when loadAudioList posts the merged list.
            itemsLiveData.value?.let { items ->
                items.clear()
                itemsSnapshot.clear()
                //组装一份完整的fake数据
                for (i in 1..totalCount) {
                    val item = AudioBookResult.Items()
                    item.isFake = true
                    item.serialNum = i
                    itemsSnapshot.add(item)
                    items.add(item)
                }
            }

            loadAudioList(it.id, indexStart, indexCount)
        }
    }

    /**
     * 加载item数据，替换对应位置的占位数据
     */
    fun loadAudioList(audioId: String, first: Int, amount: Int) {
        // first is a 0-based index and amount is a count, as the frame loop and markFakeIndexes
        // pass them. Each returned item takes the cover of the entry it replaces and is written
        // into both lists. The same list is then reposted to notify observers.
        val request =
            audioRepository.getAudioList(audioId, first, amount)
                .setScope(viewModelScope)

        CoroutineCall.subscribe(
            request, success = {
                itemsLiveData.value?.let { origin ->
                    it.list?.let { sublist ->
                        sublist.forEach { items ->
                            items.coverUrl = origin[items.serialNum - 1].coverUrl
                            // Positioned by serialNum, so pages may arrive in any order, and a
                            // repeated item simply overwrites its slot.
                            origin[items.serialNum - 1] = items
                            itemsSnapshot[items.serialNum - 1] = items

                        }
                        itemsLiveData.value = origin
                        //更新播放列表
                        if (AudioPlayManager.isCurrentViewModel(this@AudioPlayViewModel)) {
                            val playList = origin.map { items2 -> items2.toMusic() }
                            MusicPlayer.setQueue(playList, false)
                        }
                    }
                }
            })
    }

    /**
     * A play mode other than -1 or 2 releases the player service first. After 16 ms, playback
     * starts at serialNum-1 if a serial number is given, otherwise at the current index; the
     * listener is attached next, and progress is saved 100 ms later.
     */
    fun attachToMusicPlay(serialNum: Int?) {
        if ((MusicPlayer.playMode != -1)
            && (MusicPlayer.playMode != 2)
        ) {
            MusicPlayer.releaseService()

        }
        viewModelScope.launch {
            delay(16)
            if (itemsLiveData.value != null && currentIndexLiveData.value != null) {
                val itemIndex = if (serialNum == null) currentIndexLiveData.value!! else serialNum - 1
                val playList = itemsLiveData.value!!.map { item -> item.toMusic() }
                MusicPlayer.playListAt(playList, itemIndex, true, playStartOf(itemIndex))
            }

            MusicPlayer.addListener(playerListener)
            delay(100)
            saveAudioProgress()
        }
    }

    fun refreshAudioBook() {
        lastRefreshTs = SystemClock.elapsedRealtime()

        saveAudioProgress()

        // Read from the Compose snapshot, which holds the same objects as itemsLiveData. The
        // current item and the prepared state are captured before the listener is detached, so the
        // reload can restore both.
        val audioBookItem = itemsSnapshot.getOrNull(currentIndexLiveData.value ?: 0)

        val previousIsPlaying = MusicPlayer.isPrepared()

        // Detached so that callbacks arriving during the reload do not touch the lists being
        // rebuilt.
        MusicPlayer.removeListener(playerListener)

        viewModelScope.launch {
            delay(200)
            val request = audioRepository
                .getAudioBook(
                    audioBookLiveData.value?.id ?: "",
                    pageSize,
                    audioBookItem?.serialNum
                )
                .setScope(viewModelScope)
            CoroutineCall.subscribe(
                request,
                success = {

                    val currentIndex = it.items?.let { subList ->
                        val retVal =
                            if (audioBookItem == null) null else subList.firstOrNull { item -> item.id == audioBookItem.id }
                        // The previously current item is located by id in the new page. If it is
                        // absent, the server's serialNum is used.
                        retVal?.serialNum
                    }

                    refreshItems(
                        it.updatedItems, it.items, currentIndex ?: it.serialNum, it.cover
                    )

                    audioBookLiveData.value = it

                    if (AudioPlayManager.isCurrentViewModel(this@AudioPlayViewModel)) {
                        // Only when this view model drives playback is the queue rebuilt at the
                        // recovered index. It plays only if the player was prepared before the
                        // refresh, and the listener is then reattached.
                        val dataIndex = currentIndexLiveData.value ?: 0
                        val dataPlayList = itemsLiveData.value!!.map { items -> items.toMusic() }

                        MusicPlayer.playListAt(
                            dataPlayList,
                            dataIndex,
                            previousIsPlaying,
                            playStartOf(dataIndex)
                        )

                        MusicPlayer.addListener(playerListener)
                    }
                })
        }
    }

    /*标记假数据,延迟加载*/
    private fun markFakeIndexes() {
        // Adds placeholder indices within pageRange of the current index to loadDelayIndices for
        // the frame loop. With pageRange 3 at index 0 of a 10-item list, indices 0..3 are checked.
        val current = currentIndexLiveData.value ?: 0
        val list = itemsLiveData.value ?: return
        val start = max(0, current - pageRange)
        val end = min(list.lastIndex, current + pageRange)
        for (index in start..end) {
            if (list[index].isFake) {
                loadDelayIndices.add(index)
            }
        }

        // Loads the first item at once, without waiting for the frame loop.
        if (current == list.lastIndex && list[0].isFake) {//播放到最后一个时加载第一个
            audioBookLiveData.value?.let {
                loadAudioList(it.id, 0, 1)
            }
        }
    }

    /**
     * Returns early when PurchaseStateResolver gives one of the three listed states. Otherwise
     * tips appear only on a step forward by exactly one, from a free item to a non-free one. This
     * must run before currentIndexLiveData takes the new index, as it does in onMusicChange.
     */
    private fun maybeShowPayTips(index: Int) {
        val purchased = audioBookLiveData.value?.isPurchase ?: false
        val state = PurchaseStateResolver.resolveState(
            purchased,
            audioBookLiveData.value?.ladderVipContent,
            audioBookLiveData.value?.isFree,
            audioBookLiveData.value?.ladderVip,
        )
        if (setOf("STATE_FREE", "STATE_PURCHASED", "STATE_VIP_PURCHASED").contains(state)) {
            return
        }
        val last = currentIndexLiveData.value ?: 0
        val list = itemsLiveData.value
        if (list != null && last + 1 == index) {
            if (list[last].isFree && !list[index].isFree) {
                showPayTips()
            }
        }
    }

    /**
     * Suspends until onPlayPercent resumes it, then returns elapse over duration as a fraction;
     * for example, 30 of 120 seconds gives 0.25. fixStart holds one waiter at a time.
     */
    private suspend fun getRealPlayStart(): Float {
        //等待下一次播放进度回调
        suspendCoroutine<Unit> {
            fixStart = it
        }
        val audioItem = itemsLiveData.value?.get(currentIndexLiveData.value ?: 0)
        return if (audioItem != null) {
            audioItem.elapse.toFloat() / (audioItem.duration).toFloat()
        } else {
            0F
        }
    }

    /**
     * Removes the forever observers and the redeem callback, and stops the frame loop.
     */
    override fun onCleared() {
        super.onCleared()
        PaymentActivity.resultLiveData.removeObserver(payResultObserver)
        UserInfoManager.getInstance().userChanges.removeObserver(userInfoObserver)
        redeemCallback?.let { CommonCallbackManager.removeCallback<RedeemCodeListResult.RedeemResult, RedeemCodeListResult.RedeemResult>(it) }
        active = false
    }

    fun setVolume(speed: Float) {
        MusicPlayer.setSpeed(speed)
    }

    //开始记录音频播放
    private fun startMediaRecord() {

        // Enqueues a record for the current item. free is 0 for free items and 1 otherwise. With
        // no item, mediaId becomes the string "null" and mediaTime becomes 0.
        val audioItem = itemsLiveData.value?.get(currentIndexLiveData.value ?: 0)
        mediaQueueProvider.callbacks.offer(MediaRecord().apply {
            mediaType = 0
            albumId = audioBookLiveData.value?.id
            albumName = audioBookLiveData.value?.title
            mediaId = audioItem?.id.toString()
            mediaName = audioItem?.title
            mediaTime = audioItem?.duration ?: 0
            free = if (audioItem != null && audioItem.isFree) 0 else 1
        })
    }

    /**
     * Timestamps the head of the queue at once. playStart is filled in a coroutine only after the
     * next progress callback, so a record reported before then has no playStart from this call.
     */
    private fun startMediaRecordTimer() {

        val queue = mediaQueueProvider.callbacks

        var element = queue.peek()

        if (element == null) {
            startMediaRecord()
            element = queue.peek()
        }
        element?.let { record ->
            viewModelScope.launch {
                record.playStart = getRealPlayStart()
            }
            record.startTime = System.currentTimeMillis()
        }

    }

    //结束记录音频播放并上报
    private fun reportMediaRecord(playStopReason: Int) {

        // Removes the head record, if any. It sets playStop to elapse over duration and playTime
        // to whole seconds since startTime (95,400 ms gives 95), records the reason, and sends
        // everything to analytics. With an empty queue nothing is sent.
        val audioItem = itemsLiveData.value?.get(currentIndexLiveData.value ?: 0)

        val element = mediaQueueProvider.callbacks.poll()

        element?.apply {
            playStop = if (audioItem == null) {
                0F
            } else {
                audioItem.elapse.toFloat() / (audioItem.duration).toFloat()
            }

            playTime = ((System.currentTimeMillis() - startTime) / 1000).toInt()

            stopPlayReason = playStopReason

            AnalysisApi.trackCustom(
                "mediaPlayer",
                null,
                null,
                null,
                "mediaType", mediaType.toString(),
                "albumID", albumId,
                "albumName", albumName,
                "mediaID", mediaId,
                "mediaName", mediaName,
                "mediaTime", mediaTime.toString(),
                "playStart", playStart.toString(),
                "playStop", playStop.toString(),
                "playTime", playTime.toString(),
                "stopPlayReason", stopPlayReason.toString(),
                "isFree", free.toString(),
            )
        }


    }

    fun seekTo(position: Long) {
        MusicPlayer.seekTo(position.toInt())
    }

    /**
     * Inflates the playlist drawer on the top activity, disables pull-to-refresh, and binds the
     * adapter to the live item list. It then scrolls to the current index with a 100 dp offset.
     * The callback receives onPlay after the drawer shows, onStop on dismiss and onItemChanged
     * from the adapter.
     */
    fun showPlaylistPopup(callback: PlayEventListener? = null) {

        val activity = ActivityTracker.getInstance().topActivity
        val layoutInflater = LayoutInflater.from(activity)
        val actRoot: ViewGroup = activity.findViewById(android.R.id.content)
        val v: View = layoutInflater.inflate(
            R.layout.drawer_audiobook_playlist,
            actRoot,
            false
        )

        (v.findViewById<SimpleRefreshLayout>(R.id.srl)).setEnableRefresh(false)

        val drawerPopup = DrawerPopup(v, Gravity.BOTTOM)

        val oldList = (v.findViewById<RecyclerView>(R.id.recyclerview_popup_playlist)).apply {
            layoutManager = LinearLayoutManager(activity)
            // The top activity is cast to ComponentActivity, so it must be one.
            adapter = AudioPlayListAdapter(
                R.layout.item_audiobook_playlist,
                itemsLiveData.value ?: mutableListOf(),
                this@AudioPlayViewModel,
                activity as ComponentActivity
            ) {
                callback?.onItemChanged(it)
            }
        }
        val offset = ResUtils.roundDpToPx(100F)
        oldList.scrollToOffset(currentIndexLiveData.value ?: 0, offset)
        v.findViewById<TextView>(R.id.txt_close).setOnClickListener {
            drawerPopup.dismiss()
        }

        drawerPopup.setOnDismissListener {
            callback?.onStop()
        }

        drawerPopup.setFocusable(true)
        drawerPopup.showDrawer()
        callback?.onPlay()
    }

    /**
     * Also writes the flag into the loaded book, so maybeShowPayTips and later reads agree with
     * purchaseLiveData.
     */
    private fun setPurchased(isPurchased: Boolean) {
        audioBookLiveData.value?.isPurchase = isPurchased
        purchaseLiveData.value = isPurchased
    }

    /**
     * Reports with ACTION_PLAY, saves and detaches the listener, then feeds state 2 to the
     * listener directly, so observers see the change even though the player no longer calls back.
     */
    fun pauseAndRecord() {
        reportMediaRecord(ACTION_PLAY)
        saveAudioProgress()
        MusicPlayer.removeListener(playerListener)
        playerListener.onPlayStateChange(2, false)

        if (playState == 0) {
            saveCurrentAudio()
        }
    }

    /**
     * 从播放管理中移除当前有声书
     */
    private fun saveCurrentAudio() {
        val id = audioBookLiveData.value?.id ?: ""
        AudioPlayManager.removeViewModel(id)
    }

    /**
     * Resumes playback. As in onMusicChange, it publishes the current item to currentMusicLiveData
     * only when that item has no url.
     */
    fun updatePlayerMusic() {
        MusicPlayer.play()

        val audioItem = itemsLiveData.value?.get(currentIndexLiveData.value ?: 0)
        if (audioItem != null && audioItem.url.isNullOrEmpty()) {
            currentMusicLiveData.value = audioItem.toMusic()
        }
    }


    /**
     * Needs a loaded book and a top activity. The price shown is salePrice divided by 100, for
     * example 1990 becomes 19.9. The vip row appears only for ladderVipContent.
     */
    fun showPayTips() {

        if (payTipsFlag) {
            return
        }

        val audioBookResult = audioBookLiveData.value ?: return
        val activity = ActivityTracker.getInstance().topActivity ?: return

        val v: View = LayoutInflater.from(activity).inflate(
            R.layout.drawer_audiobook_pay_tips,
            activity.findViewById<ViewGroup>(android.R.id.content), false
        )
        val drawerPopup = DrawerPopup(v, Gravity.BOTTOM)

        (v.findViewById<TextView>(R.id.txt_title)).text = audioBookResult.title
        (v.findViewById<TextView>(R.id.txt_buy_tips)).text =
            ResUtils.getFormattedString(R.string.buyTips2, audioBookResult.title)

        (v.findViewById<TextView>(R.id.txt_salePrice)).text =
            ResUtils.getFormattedString(R.string.rmb, (audioBookResult.salePrice / 100f))

        (v.findViewById<TextView>(R.id.txt_buyNow)).text = audioBookResult.buyNow

        if (audioBookResult.ladderVipContent) {
            (v.findViewById<LinearLayout>(R.id.ll_open_vip)).visibility =
                View.VISIBLE
            (v.findViewById<TextView>(R.id.txt_open_stair_vip_title)).text =
                audioBookResult.ladderVip?.title

            (v.findViewById<TextView>(R.id.txt_open_stair_vip_sub_title)).text =
                audioBookResult.ladderVip?.subTitle
        } else {
            (v.findViewById<LinearLayout>(R.id.ll_open_vip)).visibility =
                View.GONE
        }


        (v.findViewById<LinearLayout>(R.id.ll_buy_now)).setOnClickListener {
            // Without a login, the auth screen opens instead of payment, and the drawer closes
            // either way.
            if (!UserSession.getInstance().isLoggedIn()) {
                AuthActivity.start(activity)
            } else {
                PaymentActivity.actionStartByProductId(activity, "${audioBookResult.productId}")
            }
            drawerPopup.dismiss()
            AnalysisApi.trackClick(
                "allPage",
                "buyModule",
                "buy",
                "mediaID",
                audioBookResult.id,
                "mediaName",
                audioBookResult.title,
                "isLadderVipContent",
                if (audioBookResult.ladderVipContent) "1" else "0",
                "status",
                if (UserSession.getInstance().isLoggedIn()) "1" else "0"
            )
        }
        (v.findViewById<LinearLayout>(R.id.ll_open_vip)).setOnClickListener {
            if (!UserSession.getInstance().isLoggedIn()) {
                AuthActivity.start(activity)
            } else {
                // With a vip link, the link is routed and the current item and book are recorded
                // as the payment source.
                audioBookResult.ladderVip.linkUrl?.let { url ->
                    SchemeHandler.getInstance().handleUrl(url)
                    openPaymentPage()
                }

            }
            drawerPopup.dismiss()
            AnalysisApi.trackClick(
                "allPage",
                "buyModule",
                "vipbuyButton",
                "mediaID",
                audioBookResult.id,
                "mediaName",
                audioBookResult.title
            )
        }

        // Dismissing clears payTipsFlag and ends the exposure that starts below.
        drawerPopup.setOnDismissListener {
            payTipsFlag = false
            AnalysisApi.endExposure("buyModule")
            AnalysisApi.trackClick(
                "allPage",
                "buyModule",
                "close",
                "mediaID",
                audioBookResult.id,
                "mediaName",
                audioBookResult.title
            )
        }

        drawerPopup.setFocusable(true)
        drawerPopup.showDrawer()

        // Set after the drawer shows, so later calls return early until it is dismissed.
        payTipsFlag = true

        AnalysisApi.startExposure(
            "buyModule",
            "mediaID",
            audioBookResult.id,
            "mediaName",
            audioBookResult.title,
            "isLadderVipContent",
            if (audioBookResult.ladderVipContent) "1" else "0",
            "status",
            if (UserSession.getInstance().isLoggedIn()) "1" else "0"
        )

    }

    /**
     * Records the current item and book as the payment source. It does not open any screen itself.
     */
    fun openPaymentPage() {

        val audioItem = itemsLiveData.value?.get(currentIndexLiveData.value ?: 0)

        PaymentActivity.setPaySource(
            "audio",
            audioItem?.title, "${audioItem?.id}",
            audioBookLiveData.value?.title, audioBookLiveData.value?.id
        )

    }

}
