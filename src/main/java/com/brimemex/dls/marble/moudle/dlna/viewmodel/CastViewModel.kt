/*
 * Runs DLNA casting for one video: discovered devices are collected into a list, a chosen device
 * is connected through DLNACastManager, and the video is cast at a picked quality. When a device
 * connects, selectQuality picks a stream URL and doCast sends it to the device. doCast then starts
 * a loop that polls the playback position every 500 ms and publishes progress. A saved start
 * offset is applied by one seek once the device reports a position above zero. bindCastService
 * must run before searching so device events arrive, and setVideoInfo must run before
 * connectDevice, which does nothing without video info.
 */
package com.brimemex.dls.marble.moudle.dlna.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.UserSession
import app.core2.AppHolder
import app.livedata.DeferredLiveData
import cast.CastResolutionItem
import time.TimeFormatter
import com.android.cast.dlna.dmc.DLNACastManager
import com.android.cast.dlna.dmc.OnDeviceRegistryListener
import com.android.cast.dlna.dmc.control.DeviceControl
import com.android.cast.dlna.dmc.control.OnDeviceControlListener
import com.android.cast.dlna.dmc.control.ServiceActionCallback
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.PlayInfoProtocol
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.PlayItem
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.ProtocolCallback
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.ProtocolParam
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.VideoInfoRequest
import video.VideoId
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.support.model.PositionInfo
import org.fourthline.cling.support.model.TransportState

class CastViewModel : BaseViewModel() {
    /**
     * The state values overlap: IDLE and UNKNOWN are 0, BUFFERING and PLAYING are 1, PAUSED and
     * STOPPED are 2. An observer of the LiveData sees only these three numbers.
     */
    companion object {
        const val STATE_UNKNOWN = 0
        const val STATE_IDLE = 0
        const val STATE_BUFFERING = 1
        const val STATE_PLAYING = 1
        const val STATE_PAUSED = 2
        const val STATE_STOPPED = 2
    }

    // 控制相关
    private var deviceControl: DeviceControl? = null
    /**
     * pollJob runs the position loop and castJob runs the stop, set-URI and poll sequence. Each is
     * cancelled before it is replaced, so at most one of each runs.
     */
    private var pollJob: Job? = null
    private var castJob: Job? = null
    /**
     * The poll loop reads this flag between iterations. Setting it false ends the loop after the
     * current pass even if the job is not cancelled.
     */
    private var polling = true
    /**
     * doCast sets this when the video has a start offset. The first position report above zero
     * triggers one seek and then clears it.
     */
    private var pendingSeek = false
    private var autoReconnect = true

    val connectionState = MutableLiveData<Int>()
    val selectedDevice = MutableLiveData<Device<*, *, *>?>()
    val playbackState = MutableLiveData<Int>()
    val deviceListLiveData = MutableLiveData<List<Device<*, *, *>>?>()
    val progressFlow = DeferredLiveData<Triple<Long, Long, Int>>() // Triple(position, duration, percent)
    val qualityIndex = MutableLiveData<Int>()

    /**
     * deviceListLiveData is given this same list instance on every change, not a snapshot.
     */
    private val devices: MutableList<Device<*, *, *>> = mutableListOf()

    // The last connected device, found again during a reconnect search
    val pendingDevice = MutableLiveData<Device<*, *, *>?>()

    // 视频信息
    private var videoInfo: PlayItem? = null
    val currentVideoInfo: PlayItem?
        get() = videoInfo
    val videoInfoLiveData = MutableLiveData<PlayItem>()

    // 控制监听器
    private val controlListener = object : OnDeviceControlListener {
        // Stores the device as the last connected one, so startSearching and onDeviceAdded can
        // find it again. selectQuality with its default index then begins casting.
        override fun onConnected(device: Device<*, *, *>) {
            connectedDevice = device
            DLNACastManager.setLastConnectedDevice(device)
            playbackState.value = STATE_IDLE
            selectQuality()
        }

        override fun onDisconnected(device: Device<*, *, *>) {
            resetConnectionState()
            if (connectedDevice == device) {
                connectedDevice = null
            }
        }

        // A STOPPED transport also writes 2 into connectionState. PLAYING, PAUSED_PLAYBACK and
        // STOPPED are mapped explicitly, and any other transport state becomes 0.
        override fun onAvTransportStateChanged(state: TransportState) {
            when (state) {
                TransportState.PLAYING -> playbackState.value = STATE_PLAYING
                TransportState.STOPPED -> {
                    playbackState.value = STATE_STOPPED
                    connectionState.value = STATE_STOPPED
                }
                TransportState.PAUSED_PLAYBACK -> playbackState.value = STATE_PAUSED
                else -> playbackState.value = STATE_UNKNOWN
            }
        }
    }

    // 注册表监听器
    private val registryListener = object : OnDeviceRegistryListener {
        override fun onDeviceAdded(device: Device<*, *, *>) {
            // While searching for the last connected device, record it once it shows up
            if (DLNACastManager.getLastConnectedDevice() == device && isSearching) {
                pendingDevice.value = device
            }
            // Duplicate add events are ignored, so each device appears in the list once.
            if (devices.contains(device)) return
            devices.add(device)
            deviceListLiveData.value = devices
        }

        override fun onDeviceRemoved(device: Device<*, *, *>) {
            devices.remove(device)
            deviceListLiveData.value = devices
        }
    }

    // 播放回调
    private val playCallback = object : ServiceActionCallback<Unit> {
        override fun onSuccess(result: Unit) {
            AHToastUtils.showPlainToast("播放成功")
            playbackState.value = STATE_PLAYING
        }

        // A failed set-URI resets the connection state, ends position polling and returns playback
        // to idle.
        override fun onFailure(msg: String) {
            AHToastUtils.showPlainToast("播放失败")
            resetConnectionState()
            pollJob?.cancel()
            playbackState.value = STATE_IDLE
        }
    }

    // 对外暴露的公共方法
    fun getQualities() = videoInfo?.qualities

    fun setVideoInfo(info: PlayItem?) {
        videoInfo = info
        if (info != null) {
            videoInfoLiveData.value = info
        }
    }

    /**
     * durationSeconds is a start offset in seconds stored as the item's elapsed value. For
     * example, 90 leads to a seek to 90000 ms once playback reports a position. Polling is stopped
     * before the early return, so it also stops when there is no video info.
     */
    fun connectDevice(device: Device<*, *, *>, durationSeconds: Long = -1) {
        polling = false
        pollJob?.cancel()
        if (videoInfo == null) return
        if (durationSeconds > 0) {
            videoInfo!!.elapsed = durationSeconds.toInt()
        }

        deviceControl = DLNACastManager.connectDevice(device, controlListener)

        // For the device already marked as connected, quality selection and casting start here
        // directly.
        if (device == connectedDevice) {
            selectQuality()
        }
        selectDevice(device)
        // Ends the reconnect search and clears the found device, so onDeviceAdded stops setting
        // pendingDevice.
        isSearching = false
        // clear any pending device after attempting to connect
        pendingDevice.value = null
    }

    /**
     * Stops the remote playback first, while deviceControl is still usable. It then disconnects
     * and forgets the last device and ends polling.
     */
    fun stopCasting() {
        deviceControl?.stop()
        playbackState.value = STATE_IDLE
        connectionState.value = STATE_IDLE
        connectedDevice = null
        DLNACastManager.getLastConnectedDevice()?.let {
            DLNACastManager.disconnectDevice(it)
        }
        DLNACastManager.setLastConnectedDevice(null)
        stopPolling()
    }

    fun searchDevices() {
        DLNACastManager.search()
    }

    private var connectedDevice: Device<*, *, *>? = null
    private var isSearching = false

    /**
     * Searches only when a last connected device exists. Clearing the list lets every device be
     * re-added, including the one onDeviceAdded is looking for.
     */
    fun startSearching() {
        if (DLNACastManager.getLastConnectedDevice() != null) {
            isSearching = true
            devices.clear()
            searchDevices()
        }
    }

    /**
     * Sets the buffering state even when device is null. selectQuality relies on this when
     * connectedDevice is unset.
     */
    fun selectDevice(device: Device<*, *, *>?) {
        setConnectionState(STATE_BUFFERING)
        if (device != null) {
            selectedDevice.value = device
        }
    }

    fun bindCastService(context: FragmentActivity) {
        DLNACastManager.bindCastService(context)
        DLNACastManager.registerDeviceListener(registryListener)
    }

    fun unbindCastService(context: FragmentActivity) {
        DLNACastManager.unbindCastService(context)
        DLNACastManager.unregisterListener(registryListener)
    }

    fun setConnectionState(state: Int) {
        connectionState.value = state
    }

    fun resetConnectionState() {
        setConnectionState(STATE_IDLE)
    }

    fun getRelTimeMillis(info: PositionInfo) = TimeFormatter.toMillis(info.relTime)

    fun getTrackDurationMillis(info: PositionInfo) = TimeFormatter.toMillis(info.trackDuration)

    /**
     * Uses integer division on milliseconds. For example, relTime 30000 and duration 120000 give
     * 30000 * 100 / 120000 = 25. A zero or negative duration gives 0.
     */
    fun getProgressPercent(positionInfo: PositionInfo): Int {
        val duration = getTrackDurationMillis(positionInfo)
        return if (duration <= 0) 0 else (getRelTimeMillis(positionInfo) * 100 / duration).toInt()
    }

    fun seekTo(position: Long) {
        deviceControl?.seek(position)
    }

    fun play() {
        deviceControl?.play()
        playbackState.value = STATE_PLAYING
    }

    fun pausePlayback() {
        deviceControl?.pause()
        playbackState.value = STATE_PAUSED
    }

    /**
     * An index of 0 or more is a user choice: it is published and its label is saved in per-user
     * preferences. The default of -1 reuses the saved label if it matches a quality. Otherwise it
     * falls back to index size - 2, clamped at 0: four qualities give index 2, and one quality
     * gives index 0. Items without qualities fetch a URL through VideoInfoRequest instead and
     * publish index -1.
     */
    fun selectQuality(index: Int = -1) {
        stopPolling()
        selectDevice(connectedDevice)
        val item = videoInfo ?: return
        if (!item.qualities.isNullOrEmpty()) {
            var quality: CastResolutionItem?
            if (index >= 0) {
                qualityIndex.value = index
                quality = item.qualities?.getOrNull(index)
                if (!quality?.label.isNullOrEmpty()) {
                    // Any failure while reading the session counts as no user, so no preference is
                    // written or read.
                    val userId = try {
                        if (UserSession.getInstance().hasUserInfo()) UserSession.getInstance().userInfo?.userId else null
                    } catch (e: Throwable) {
                        null
                    }
                    val sp = userId?.let {
                        AppHolder.getContext()
                            .getSharedPreferences("SP_NAME_ACCOUNT" + it, Context.MODE_PRIVATE)
                    }
                    sp?.edit()?.putString("ladder_video_resolution", quality?.label)?.apply()
                }
            } else {
                val userId = try {
                    if (UserSession.getInstance().hasUserInfo()) UserSession.getInstance().userInfo?.userId else null
                } catch (e: Throwable) {
                    null
                }
                val sp = userId?.let {
                    AppHolder.getContext()
                        .getSharedPreferences("SP_NAME_ACCOUNT" + it, Context.MODE_PRIVATE)
                }
                val savedResolution = sp?.getString("ladder_video_resolution", null)

                quality = null
                if (savedResolution != null && !savedResolution.isEmpty()) {
                    val idx = item.qualities?.indexOfFirst { it.label == savedResolution } ?: -1
                    if (idx >= 0) {
                        quality = item.qualities?.getOrNull(idx)
                        qualityIndex.value = idx
                    }
                }
                // Fall back to the second-highest quality when nothing was saved or found
                if (quality == null) {
                    val defaultIndex = maxOf(0, item.qualities!!.size - 2)
                    quality = item.qualities?.getOrNull(defaultIndex)
                    qualityIndex.value = defaultIndex
                }
            }
            // A missing quality or URL is cast as an empty string.
            val url = quality?.url ?: ""
            doCast(url, item.name)
        } else {
            val fileInfo = item.playParam
            if (null != fileInfo) {
                val param = ProtocolParam().also {
                    it.appId = fileInfo.appId ?: 0
                    it.videoId = VideoId().also { videoId ->
                        videoId.fileId = fileInfo.fileId
                        videoId.psign = fileInfo.psign
                    }
                    it.fileId = fileInfo.fileId
                }
                VideoInfoRequest(param).sendRequest(object : ProtocolCallback {
                    override fun onSuccess(protocol: PlayInfoProtocol, param: ProtocolParam) {
                        doCast(protocol.url ?: "", videoInfo!!.name)
                    }

                    override fun onError(code: Int, message: String) {
                        AHToastUtils.showPlainToast("获取视频信息失败")
                    }
                })
            }
            qualityIndex.value = -1
        }
    }

    /**
     * Cancelling the previous castJob means repeated quality changes keep only the latest
     * sequence. The playing state is published at once, before the coroutine reaches the device.
     */
    private fun doCast(url: String, title: String) {
        castJob?.cancel()
        castJob = viewModelScope.launch {
            // The device is stopped and given 500 ms before the new URI is set. Polling starts
            // another 500 ms after the URI is sent.
            deviceControl?.stop()
            delay(500)
            deviceControl?.setAVTransportURI(url, title, playCallback)
            if (videoInfo!!.elapsed > 0) pendingSeek = true
            delay(500)
            pollPositionInfo()
        }
        playbackState.value = STATE_PLAYING
    }

    /**
     * Each pass issues an asynchronous position request and then waits 500 ms. Callbacks can
     * therefore arrive after later passes begin. The elapsed seconds are converted to milliseconds
     * for the seek.
     */
    fun pollPositionInfo() {
        pollJob?.cancel()
        polling = true
        pollJob = viewModelScope.launch {
            while (polling) {
                deviceControl?.getPositionInfo(object : ServiceActionCallback<PositionInfo> {
                    override fun onSuccess(result: PositionInfo) {
                        val pos = getRelTimeMillis(result)
                        val duration = getTrackDurationMillis(result)
                        progressFlow.setValue(Triple(pos, duration, getProgressPercent(result)))
                        if (pos > 0 && pendingSeek) {
                            deviceControl?.seek(
                                videoInfo!!.elapsed * 1000L
                            )
                            pendingSeek = false
                        }
                    }

                    override fun onFailure(msg: String) {}
                })
                delay(500)
            }
        }
    }

    /**
     * Cancels castJob as well, so a cast sequence that is waiting cannot restart polling
     * afterwards.
     */
    private fun stopPolling() {
        polling = false
        castJob?.cancel()
        pollJob?.cancel()
    }

    /**
     * Cancels only the poll loop when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        pollJob?.cancel()
    }
}
