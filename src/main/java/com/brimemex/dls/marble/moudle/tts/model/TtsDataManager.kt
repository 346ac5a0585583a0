/*
 * Keeps two play lists in LiveData and links them to MusicPlayer: a main list that is played and
 * saved to preferences, and a temp list filled from a channel or board the user is browsing. The
 * init block restores the main list, position and name, and its observers write every later change
 * back. setMusic and beginTtsByIdType fill the main list and pass it to the player through
 * setTTSList, while jumpToChannel and jumpToMusic fill the temp list through a paging loader or
 * billboard callbacks. changeTempToList turns the temp list into the main list when it was the one
 * last played, and TtsPlayerListener feeds player events back into positions, durations, paging
 * and teardown.
 */
package com.brimemex.dls.marble.moudle.tts.model

import activity.ActivityTracker
import androidx.lifecycle.MutableLiveData
import app.music.player.MusicPlayer
import app.music.player.PlayerListener
import app.music.player.PlayerListenerUtil
import app.netrx.BaseObserver
import app.suspension.SuspensionManager
import app.util.PrefsUtils
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.common.router.routes.ArticleRoute
import com.brimemex.dls.marble.common.router.routes.ValtaNexArticleRoute
import com.brimemex.dls.marble.common.router.routes.TechnologyHistoryArticleRoute
import com.brimemex.dls.marble.common.router.routes.WarArticleRoute
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicianOrderType
import com.brimemex.dls.marble.moudle.tts.TTSView
import com.brimemex.dls.marble.moudle.webview.ui.H5Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import music.MusicBillboardData
import music.MusicianBillboardData
import music.presenter.MusicPresenter
import speech.data.MusicBoard
import speech.data.MusicChannel

/**
 * One shared instance, so every screen reads and writes the same LiveData and paging state.
 */
object TtsDataManager {
    /**
     * Preference file and keys that the main list, its title and its position are saved under.
     */
    private const val SP_FILE = "TTs_Data"
    private const val SP_KEY_LIST = "list"
    private const val SP_KEY_NAME = "name"
    private const val SP_KEY_POSITION = "position"
    private val model = MusicRepository()
    private val musicModel = MusicPresenter()

    val nowPlayName = MutableLiveData<String>()
    val nowPlayList = MutableLiveData<List<Music>?>()
    val ttsChannels = MutableLiveData<List<MusicChannel>>()
    val musicBoards = MutableLiveData<List<MusicBoard>>()

    /**
     * Index into nowPlayList; -1 means no item is selected.
     */
    val nowPlayPosition = MutableLiveData<Int>()
    val nowPlayTempName = MutableLiveData<String>()
    val nowPlayTempList = MutableLiveData<List<Music>?>()
    /**
     * Set to 1 when a temp request starts, 0 when a response arrives, and 2 when a request fails
     * (for the channel loader, only while nothing has loaded yet).
     */
    val nowPlayTempStatus = MutableLiveData<Int>()
    val nowPlayTempPosition = MutableLiveData<Int>()
    val nowPlaying = MutableLiveData<Boolean>()
    val loadMoreAble = MutableLiveData<Boolean>()
    val loadMoreTempAble = MutableLiveData<Boolean>()
    /**
     * Page size passed to getSpeechList for non-recommend channels and for each channel page.
     */
    private const val count = 100
    /**
     * Pager for the main list; null means the main list cannot load more.
     */
    private var doLoadMore: MusicPagingModel? = null
    private var doLoadMoreTemp: MusicPagingModel? = null
    /**
     * True after playTempPosition and false after setMusic or playPosition; changeTempToList acts
     * only when it is true.
     */
    private var playingTemp = false
    private val listener = TtsPlayerListener()

    init {
        nowPlaying.value = true
        // Restore the last play list, position and name from preferences
        val list = PrefsUtils.getObjectFromHex(SP_FILE, SP_KEY_LIST) as? MutableList<Music>
        val position = PrefsUtils.getInt(SP_FILE, SP_KEY_POSITION, -1)
        val name = PrefsUtils.getString(SP_FILE, SP_KEY_NAME, null)
        nowPlayList.value = list
        nowPlayPosition.value = position
        name?.let {
            nowPlayName.value = it
        }
        loadMoreAble.value = false
        // observeForever is active at once, so each observer is also called with the value just
        // restored above, and after that every setValue or postValue is saved.
        nowPlayList.observeForever {
            if (it == null) {
                PrefsUtils.removePref(SP_FILE, SP_KEY_LIST)
            } else {
                PrefsUtils.putObjectAsHex(SP_FILE, SP_KEY_LIST, ArrayList(it))
            }

        }
        // A null position is never written, so the last stored index stays in the preferences.
        nowPlayPosition.observeForever {
            it?.let {
                PrefsUtils.putInt(SP_FILE, SP_KEY_POSITION, it)
            }
        }
        nowPlayName.observeForever {
            if (it == null) {
                PrefsUtils.removePref(SP_FILE, SP_KEY_NAME)
            } else {
                PrefsUtils.putString(SP_FILE, SP_KEY_NAME, it)
            }
        }
    }

    /**
     * Wraps a single item in a one-item list that starts at index 0.
     */
    fun setMusic(
        music: Music,
        autoPlay: Boolean,
        showName: String = ResUtils.getString(R.string.allMusic)
    ) {
        val list = ArrayList<Music>(1)
        list.add(music)
        setMusic(list, 0, autoPlay, showName)
    }

    /**
     * With no pager, the current value is set again so observers still get a notification even
     * though nothing new loads.
     */
    fun loadMore() {
        val loadMore = doLoadMore
        if (loadMore != null) {
            loadMore.doLoadMore()
        } else {
            nowPlayList.setValue(nowPlayList.value)
        }

    }

    fun loadMoreTemp() {
        val loadMore = doLoadMoreTemp
        if (loadMore != null) {
            loadMore.doLoadMore()
        } else {
            nowPlayTempList.setValue(nowPlayTempList.value)
        }
    }

    /**
     * Clears the pager and playingTemp, so a list set here never pages and a later
     * changeTempToList leaves it alone.
     */
    fun setMusic(musicArrayList: List<Music>, position: Int, autoPlay: Boolean, title: String) {
        loadMoreAble.setValue(false)
        doLoadMore = null
        nowPlayList.setValue(musicArrayList)

        playingTemp = false
        nowPlayPosition.value = position
        nowPlayName.setValue(title)
        setTTSList(musicArrayList, position, autoPlay)

    }

    /**
     * Play mode 2 makes the service be released before the new list is handed to the player.
     */
    private fun setTTSList(musicList: List<Music>, index: Int, startPlay: Boolean) {
        if (MusicPlayer.getPlayMode() == 2) {
            MusicPlayer.releaseService()
        }
        // A fresh main-thread scope is made on each call and the launched job is not kept.
        val mainScope = CoroutineScope(Dispatchers.Main)
        mainScope.launch {
            // Wait briefly before registering the listener and starting playback
            delay(16)
            MusicPlayer.addListener(listener)
            MusicPlayer.playList(musicList, index, startPlay)
        }
    }

    /**
     * Clears the main list first, which also removes it from the preferences through the init
     * observer.
     */
    fun beginTtsByIdType(id: String, type: String) {
        nowPlayList.value = null
        nowPlayPosition.value = -1
        loadMoreAble.value = false
        doLoadMore = null
        // When no channel in the list matches type, find returns null and nothing is fetched,
        // named or played.
        val action: (List<MusicChannel>) -> Unit? = {
            it.find { channel ->
                channel.channel == type
            }?.let { channel ->
                (if (channel.recommend) {
                    // Recommend channels are requested by type and id with no page size; other
                    // channels pass count.
                    model.getSpeechList(type, id)
                } else {
                    model.getSpeechList(type, id, TtsDataManager.count)
                }).setOnException {

                }.async { result ->
                    val list =
                        ttsSpeechToMusic(result.speeches, type)
                    nowPlayList.value = list
                    nowPlayPosition.value = 0
                    setTTSList(list, 0, true)
                }
                // The title is set right away, before the speech list arrives.
                if (channel.recommend) {
                    nowPlayName.setValue(ResUtils.getString(R.string.recommend))
                } else {
                    nowPlayName.setValue(channel.name)
                }
            }
        }
        // Fetch the channels when none are cached or the requested type is not among them
        ttsChannels.value?.let {
            // A fresh channel list is fetched only when ttsChannels holds no value; a cached list
            // is used as it is.
            action(it)
        } ?: model.getAllChannel().async {
            ttsChannels.value = it
            action(it)

        }
    }

    /**
     * Fires two separate requests; a failure in either leaves that LiveData at its previous value.
     */
    fun refreshBoards() {
        model.getAllChannel().setOnException {

        }.async {
            ttsChannels.value = it
        }
        model.getMusicBoard(5).setOnException {

        }.async {
            musicBoards.value = it
        }
    }

    fun jumpToChannel(data: MusicChannel) {
        nowPlayTempName.value = data.name
        nowPlayTempPosition.value = -1
        loadMoreTempAble.value = false
        // The same ArrayList goes to nowPlayTempList and to the loader, which appends to it and
        // sets the LiveData again so observers see the growth.
        val arrayList = ArrayList<Music>()
        nowPlayTempList.value = arrayList

        nowPlayTempStatus.value = 1
        doLoadMoreTemp = SpeechPagedLoader(
            data,
            arrayList,
            nowPlayTempList,
            loadMoreTempAble,
            nowPlayTempPosition
        )
        doLoadMoreTemp?.doLoadMore()
    }


    /**
     * Only the MUSIC and MUSICIAN board types make a request; with any other type the status stays
     * at 1 and the list stays null.
     */
    fun jumpToMusic(data: MusicBoard) {
        nowPlayTempName.value = data.title
        doLoadMoreTemp = null
        nowPlayTempList.value = null
        nowPlayTempPosition.value = -1
        loadMoreTempAble.value = false
        nowPlayTempStatus.value = 1
        if (data.type == "MUSIC") {
            musicModel.getMusicBillboardDetail(data.id).subscribe(BillboardDetailCallback())
        } else if (data.type == "MUSICIAN") {
            musicModel.getMusicianBillboardDetail(
                data.id,
                MusicianOrderType.ORDER_HOT.orderType,
                "MUSICIAN"

            ).subscribe(MusicianBoardCallback())
        }
    }

    /**
     * Moves the temp list, its position, title and pager into the main slots, then points the
     * pager's LiveData at the main ones so later pages land in nowPlayList.
     */
    fun changeTempToList() {
        if (playingTemp) {
            nowPlayList.value = nowPlayTempList.value
            nowPlayPosition.value = nowPlayTempPosition.value
            nowPlayName.value = nowPlayTempName.value
            loadMoreAble.value = loadMoreTempAble.value
            doLoadMore = doLoadMoreTemp
            doLoadMoreTemp = null
            doLoadMore?.let { it.list = nowPlayList }
            doLoadMore?.loadMoreAble = loadMoreAble
            doLoadMore?.position = nowPlayPosition

        }

    }

    fun gotoPlayPage() {
        // Returns when there is no list, no position, or the position is outside the list.
        val list = nowPlayList.value ?: return
        val i = nowPlayPosition.value ?: return
        val topActivity = ActivityTracker.getInstance().topActivity
        val music = list.getOrNull(i) ?: return
        // Items with mode 0 never open a page.
        if (music.mode == 0) {
            music.id
            return
        }
        // Channels other than the four listed give a null route, so nothing opens.
        val route: Route? = when (music.channel) {
            "ARTICLE" -> ArticleRoute(music.id)
            "WAR" -> WarArticleRoute(music.id)
            "CHINA_HISTORY" -> ValtaNexArticleRoute(music.id)
            "TECHNOLOGY" -> TechnologyHistoryArticleRoute(music.id)
            else -> null
        }
        // Already showing this article
        if (topActivity is H5Activity && topActivity.contentId == route?.id) {
            return
        }
        route?.let {
            // The top activity must be an ActivityContext, or this cast throws.
            it.start(topActivity as ActivityContext)
        }

    }

    /**
     * Passes the current main list to the player, which may be null.
     */
    fun playPosition(position: Int) {
        playingTemp = false
        MusicPlayer.playList(nowPlayList.value, position, true)
        nowPlayPosition.value = position
    }

    fun playTempPosition(position: Int) {
        playingTemp = true

        MusicPlayer.playList(nowPlayTempList.value, position, true)
        nowPlayTempPosition.value = position
    }

    class TtsPlayerListener : PlayerListener {
        /**
         * Both pagers are checked, so the main list and the temp list can each start a load in the
         * same call.
         */
        override fun onLoadMore() {
            val loadMore = doLoadMore
            if (loadMore != null && loadMore.canLoad()) {
                doLoadMore?.doLoadMore()
            }
            val loadMoreTemp = doLoadMoreTemp
            if (loadMoreTemp != null && loadMoreTemp.canLoad()) {
                doLoadMoreTemp?.doLoadMore()
            }
        }

        override fun onServiceConnected() {
            SuspensionManager.showViews(
                TTSView::class.java
            )
        }

        /**
         * indexOf gives -1 when the item is not in a list; for example, an item at index 3 of the
         * temp list and absent from the main list posts 3 and -1.
         */
        override fun onMusicChange(now: Music?) {
            now ?: return
            val tempListIndex = nowPlayTempList.value?.indexOf(now)
            tempListIndex?.let { nowPlayTempPosition.postValue(it) }
            val playListIndex = nowPlayList.value?.indexOf(now)
            playListIndex?.let { nowPlayPosition.postValue(it) }
        }

        override fun onPlayStateChange(state: Int, needToSavePref: Boolean) {
        }

        /**
         * Counts as playing only while this listener is registered.
         */
        override fun isPlaying(): Boolean {
            return PlayerListenerUtil.isListenerRegistered(this)
        }

        override fun onPreparePercent(percent: Int) {
        }

        /**
         * duration is in milliseconds and is stored in seconds, for example 185400 becomes 185;
         * the list is posted again because the item is changed in place.
         */
        override fun onPlayPercent(percent: Int, duration: Int) {
            // Update the stored duration (in seconds) of the current item when it differs
            val playPosition = nowPlayList.value?.getOrNull(nowPlayPosition.value ?: -1)
            playPosition?.let { music ->
                if (music.duration != duration / 1000) {
                    music.duration = duration / 1000
                    nowPlayList.postValue(nowPlayList.value)
                }
            }
            val playTempPosition = nowPlayTempList.value?.getOrNull(nowPlayTempPosition.value ?: -1)
            playTempPosition?.let { music ->
                if (music.duration != duration / 1000) {
                    music.duration = duration / 1000
                    nowPlayTempList.postValue(nowPlayTempList.value)
                }
            }

        }

        override fun onPlayModeChange(mode: Int) {
        }

        /**
         * Posting a null list makes the init observer remove the saved list, and the position is
         * saved as -1.
         */
        override fun onPlayerDestroy() {
            TtsDataManager.nowPlayList.postValue(null)
            TtsDataManager.nowPlayPosition.postValue(-1)
            SuspensionManager.destroyViews(
                TTSView::class.java
            )
        }
    }

    /**
     * Loads one channel page per call into targetList and reports through the LiveData given to
     * MusicPagingModel; each request is bracketed by beginLoad and endLoad on both outcomes.
     */
    class SpeechPagedLoader(
        private val data: MusicChannel,
        private val targetList: MutableList<Music>,
        listLiveData: MutableLiveData<List<Music>?>,
        loadMoreLiveData: MutableLiveData<Boolean>,
        positionLiveData: MutableLiveData<Int>
    ) : MusicPagingModel(listLiveData, loadMoreLiveData, positionLiveData) {

        override fun doLoadMore() {
            beginLoad()
            val type = data.channel
            // The start index is one past the items already held: with 100 loaded it asks for 101
            // onward, 100 at a time.
            val observable = model.getSpeechList(type, targetList.size + 1, count)
            observable.setOnException {
                if (targetList.size == 0) {
                    nowPlayTempStatus.value = 2
                }
                list.setValue(list.getValue())
                endLoad()
            }.async {
                nowPlayTempStatus.value = 0
                targetList.addAll(ttsSpeechToMusic(it.speeches, data.channel))
                list.setValue(list.getValue())
                val now = MusicPlayer.getCurrentMusic()
                // More can load while fewer than total are held; for example, 200 of 250 gives
                // true and 250 of 250 gives false.
                this.loadMoreAble.setValue(targetList.size < it.total)
                // Recomputes where the current item sits in the grown list, or -1 when it is
                // absent or nothing is playing.
                position.setValue(now?.let { music -> targetList.indexOf(music) } ?: -1)
                endLoad()
            }
        }
    }

    /**
     * Fills the temp list from a music billboard in one request and selects the current item if it
     * is on it.
     */
    class BillboardDetailCallback : BaseObserver<MusicBillboardData>() {


        override fun onError(e: NetworkException) {
            nowPlayTempStatus.value = 2

        }

        override fun onNext(beans: MusicBillboardData) {
            nowPlayTempStatus.value = 0
            val billboardToMusic = billboardToMusic(beans.musicBoardItems)
            nowPlayTempList.value = billboardToMusic
            val now = MusicPlayer.getCurrentMusic()
            now?.let { nowPlayTempPosition.value = billboardToMusic.indexOf(it) }
                ?: run { nowPlayTempPosition.value = -1 }
        }




    }

    /**
     * Fills the temp list from a musician board in one request; the position is always -1 after
     * success.
     */
    class MusicianBoardCallback : BaseObserver<MusicianBillboardData>() {
        override fun onError(e: NetworkException) {
            nowPlayTempStatus.value = 2
        }

        override fun onNext(beans: MusicianBillboardData) {
            nowPlayTempStatus.value = 0
            val billboardToMusic = musicianItemsToMusic(beans.musicianBoardItems)
            nowPlayTempList.value = billboardToMusic
            nowPlayTempPosition.value = -1
        }
    }

}
