/*
 * Plays the videos of one learning point in an embedded player, with a horizontal strip of
 * thumbnails for choosing a video, a full-screen landscape mode, casting to a network device and
 * analytics for each playback. loadData asks stairViewModel for the point's videos, and the
 * videoLiveData observer fills the adapter and starts the video at position. playNext and
 * playIndex then move the selection, and the player callbacks drive the on-screen controls. Cast
 * observers mirror the device's state and progress onto the local player. position, casting,
 * startTime and progressRatio are shared by all these paths, and adapter must exist before
 * observeViewModels runs.
 */
package com.brimemex.dls.marble.moudle.stairs.ui.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import teen.fragment.BaseTeenFragment
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.dialog.CommonBindingBottomSheetDialog
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.addPageParam
import com.brimemex.dls.marble.common.extensions.dimenPx
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.common.extensions.showSystemBars
import com.brimemex.dls.marble.common.extensions.trackPageView
import com.brimemex.dls.marble.moudle.dlna.CastLandscapeFragment
import com.brimemex.dls.marble.moudle.dlna.DeviceListPortraitDialog
import com.brimemex.dls.marble.moudle.dlna.viewmodel.CastViewModel
import com.brimemex.dls.marble.moudle.stairs.StairsCallback
import com.brimemex.dls.marble.moudle.stairs.VideoAudioFocusManager
import com.brimemex.dls.marble.moudle.stairs.ui.PointDetailActivity
import com.brimemex.dls.marble.moudle.stairs.vm.NewStairVideoViewModel
import com.brimemex.dls.marble.moudle.stairs.vm.PointDetailViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.ui.AudioPlayerCallback
import com.brimemex.dls.marble.moudle.dorbeLor.ui.VideoPlayerController
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatDuration
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatTime
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.PlayItem
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar
import com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel.VideoIntroductionViewModel
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerItem
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoSpeedItemBean
import app.binding.DialogCastResolutionSelectBinding
import app.binding.FragmentNewStairVideoBinding
import org.fourthline.cling.model.meta.Device
import player.VideoQuality
import app.util.BarUtils as StatusBarUtils
import app.stairs.VideoItem3
import app.stairs.convert2VideoModel
import media.MediaPlayRecord as PlaybackStat
import cast.CastResolutionItem as StreamItem
import log.Logger2
import app.util.ResUtils
import app.certificate.realElapse
import app.view.setMargins
import kotlin.math.roundToInt

/**
 * Implements StairsCallback so the shared loading and retry flow can pause the player or resume it
 * through onLoadingChanged and onRetry.
 */
class StairChipVideoFragment : BaseTeenFragment<FragmentNewStairVideoBinding>(), StairsCallback {

    /**
     * Created on first use. initViews attaches it to the views, and onDestroyView releases it.
     */
    private val ladderPlayer: VideoPlayerController by lazy {
        VideoPlayerController()
    }
    /**
     * Assigned in loadData and passed to every ladderPlayer.play call, so it must be set before
     * the first video list arrives.
     */
    private lateinit var videoViewModel: VideoIntroductionViewModel
    /**
     * Activity-scoped, so it is shared with the host activity. It supplies pointId and pointName
     * for analytics and receives pointLearnComplete.
     */
    val pointViewModel: PointDetailViewModel by activityViewModels()
    /**
     * Scoped to this fragment. It publishes the page status and the video list that
     * observeViewModels reacts to.
     */
    val stairViewModel: NewStairVideoViewModel by viewModels()
    /**
     * Activity-scoped, so other fragments and dialogs of the same activity that ask for
     * CastViewModel this way get the same instance.
     */
    private val castViewModel: CastViewModel by activityViewModels()
    /**
     * Built in initViews with this fragment and handed to initPlayer, so it must exist before the
     * player is initialised.
     */
    private lateinit var mAudioFocusManager: VideoAudioFocusManager
    /**
     * Read under the same key string that newInstance writes. It is used for learnStep,
     * pointLearnComplete and the cast click event.
     */
    private val pointId by typedPropertyKeyWithValue("pointId", 0L)
    /**
     * Read under the key newInstance writes. It is only passed on to pointLearnComplete.
     */
    private val step by typedPropertyKeyWithValue("step", 0)
    /**
     * Index of the current video in adapter.data. playNext and playIndex change it, and most
     * methods index the list with it, so it must stay below the list size.
     */
    var position = 0
    /**
     * Created in initViews. Its data list holds the VideoItem3 entries delivered by videoLiveData
     * and is the list every index refers to.
     */
    private lateinit var adapter: PreloadingRecyclerAdapter<VideoItem3>
    /**
     * Wall-clock milliseconds recorded in onStart. saveWatchProgress subtracts it from the current
     * time to get the seconds watched.
     */
    private var startTime = 0L
    /**
     * Ratio of the position to the total duration, captured in onStart and reported as playStart.
     */
    private var progressRatio = 0f
    /**
     * A single instance that is added to the back dispatcher each time full screen is entered. It
     * removes itself when it handles a back press.
     */
    val backPressedCallback by lazy {
        FullscreenBackCallback()
    }
    /**
     * True while a cast device plays the video. While it is set, onResume does not resume,
     * onPrepared and onProgress keep pausing the local player, and saveWatchProgress reports
     * nothing.
     */
    private var casting = false
    /**
     * Cached so the portrait device list is reused. resetCastState dismisses it and drops the
     * reference.
     */
    private var devicePortraitDialog: DeviceListPortraitDialog? = null
    /**
     * Updated from selectedDevice. An unnamed or null device gives an empty name in the status
     * text.
     */
    private var castDeviceName = ""

    companion object {
        const val SPEED_1_0 = 1.0
        const val SPEED_1_25 = 1.25
        const val SPEED_1_5 = 1.5
        const val SPEED_2_0 = 2.0
        const val STATUS_PLAYING = 1
        const val STATUS_PAUSED = 2
        /**
         * Used as payloads for notifyItemChanged, so the onBindViewHolder override flips only the
         * playing marker of one row.
         */
        const val PAYLOAD_SELECT_STATE = "PAYLOADS_SELECT_STATE"
        const val PAYLOAD_UNSELECT_STATE = "PAYLOADS_UNSELECT_STATE"
        const val POINT_VIDEO_PAGE = "pointVideoPage"
        const val SPEED_0_75 = 0.75

        /**
         * A null argument is simply not put in the bundle. Calling with no arguments stores 0 for
         * both keys.
         */
        fun newInstance(pointId: Long? = 0L, step: Int? = 0): StairChipVideoFragment {
            val fragment = StairChipVideoFragment()
            val args = Bundle()
            pointId?.let {
                args.putLong("pointId", pointId)
            }
            step?.let {
                args.putInt("step", step)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Supplies five speed choices in ascending order, each with its index 0 to 4. Only the 1.0
     * entry is given the extra true flag.
     */
    fun setupSpeedOptions() {
        val speedList = ArrayList<VideoSpeedItemBean>()
        speedList.add(VideoSpeedItemBean("0.75", 0))
        speedList.add(VideoSpeedItemBean("1.0", 1, true))
        speedList.add(VideoSpeedItemBean("1.25", 2))
        speedList.add(VideoSpeedItemBean("1.5", 3))
        speedList.add(VideoSpeedItemBean("2.0", 4))
        ladderPlayer.setSpeedItems(speedList)
    }

    /**
     * Called from the player's onError. It hides both control bars and shows the retry overlay.
     */
    fun showRetryError() {
        bind.llWindowControl.visibility = View.GONE
        bind.llFullScreenControl.visibility = View.GONE
        bind.superplayerLoadFailedRetry.root.visibility = View.VISIBLE
        bind.superplayerLoadFailedRetry.root.findViewById<TextView>(
            R.id.superplayer_video_retry
        ).setOnClickListener {
            // On retry, the overlay is hidden and the controls are restored. playIndex(position)
            // then saves the elapsed time, stops the player and reloads the same video.
            bind.superplayerLoadFailedRetry.root.visibility = View.GONE
            bind.llWindowControl.visibility = View.VISIBLE
            bind.llFullScreenControl.visibility = View.VISIBLE
            playIndex(position)
        }
    }

    /**
     * Checks the requested orientation, not the current configuration. It therefore becomes true
     * as soon as the full-screen button sets it, before any configuration change arrives.
     */
    fun isLandscape(): Boolean =
        requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    /**
     * Hides the bar of the current mode after 3000 ms, but only if the video is still playing
     * then. A paused video keeps its controls visible, and the mode is fixed at the moment of
     * posting.
     */
    fun scheduleHideControls() {
        if (isLandscape()) {
            bind.llFullScreenControl.postDelayed({
                if (ladderPlayer.isPlaying()) {
                    bind.llFullScreenControl.visibility = View.GONE
                    bind.ivFullBack.visibility = View.GONE
                }
            }, 3000L)
        } else {
            bind.llWindowControl.postDelayed({
                if (ladderPlayer.isPlaying()) {
                    bind.llWindowControl.visibility = View.GONE
                }
            }, 3000L)
        }
    }

    /**
     * Maps page status to the base screen states: 1 shows loading, 2 shows empty, -1 shows the
     * error view and 0 shows content. Any other value is ignored.
     */
    fun observeViewModels() {
        stairViewModel.pageStatusLiveData.observe(this) { status ->
            when (status) {
                1 -> showLoading()
                2 -> showEmpty()
                -1 -> showError()
                0 -> showContent()
            }
        }
        // On each non-empty list, shows the video at position (0 on first load), marks it
        // selected, fills the adapter, starts playback and prepares cast info.
        stairViewModel.videoLiveData.observe(this) { data ->
            if (!data.videos.isNullOrEmpty()) {
                // Indexes with position directly, so position must be a valid index of the new
                // list.
                val currentVideo = data.videos?.get(position)
                ladderPlayer.setVideoKey(currentVideo?.video?.id)
                bind.tvTitle.text = currentVideo?.video?.title
                AnalysisApi.addPageParam(this, "mediaID", currentVideo?.video?.id.toString())
                // Adds a small rounded tag before the title. It is blue when showType is 1 and red
                // for every other value. updateSelection repeats the same styling when the video
                // changes.
                bind.tvTitle.addTextTag {
                    text = currentVideo?.showTypeText ?: ""
                    textSize = ResUtils.spToPx(12f)
                    textColor = ResUtils.getColor(R.color.white)
                    radius = ResUtils.roundDpToPx(3f)
                    paddingStart = ResUtils.roundDpToPx(5f)
                    paddingEnd = ResUtils.roundDpToPx(5f)
                    paddingTop = ResUtils.roundDpToPx(3f)
                    paddingBottom = ResUtils.roundDpToPx(3f)
                    marginRight = ResUtils.roundDpToPx(6f)
                    backgroundColor = if (currentVideo?.showType == 1) {
                        ResUtils.getColor(R.color.color_2890f1)
                    } else {
                        ResUtils.getColor(R.color.color_f75252)
                    }
                }
                // The flag is set before addAll, so the first bind of the strip already shows the
                // playing marker on this item.
                data.videos!![position].selected = true
                adapter.addAll(data.videos)
                // Playback starts only when the video has a playParam with a non-null appId.
                data.videos!![position].video?.playParam?.let { playParam ->
                    playParam.appId?.toInt()?.let {
                        ladderPlayer.play(
                            it,
                            playParam.fileId,
                            playParam.psign,
                            videoViewModel
                        )
                    }
                }
                bind.ivCast.isVisible = true
                // Builds the cast description of the current video, with its duration in seconds
                // and its resume point from realElapse. setVideoInfo stores it, and startSearching
                // begins looking for devices.
                data.videos?.getOrNull(position)?.let { videoItem ->
                    val playItem = PlayItem(
                        videoItem.video?.title ?: "",
                        (videoItem.video?.duration ?: 0).toLong(),
                        videoItem.video?.streamInfo?.items,
                        videoItem.video?.playParam
                    ).apply {
                        elapsed = videoItem.video?.realElapse()?.toInt() ?: 0
                        knowledgePointID = pointViewModel.pointId
                        ladderId = pointViewModel.pointName
                        mediaId = videoItem.video?.id
                    }
                    castViewModel.setVideoInfo(playItem)
                    castViewModel.startSearching()
                }
                // Casts whatever video info castViewModel holds. Here that is the item stored by
                // setVideoInfo just above.
                bind.ivCast.setOnClickListener {
                    startCast(castViewModel.currentVideoInfo!!)
                    AnalysisApi.clickModItem(
                        this, "", "screenProjectionButton",
                        "mediaID", data.videos?.getOrNull(position)?.video?.id ?: "",
                        "knowledgePointID", pointId.toString(),
                        "ladderID", pointViewModel.pointName
                    )
                }
                // The default label is shown until the qualityIndex observer reports a selected
                // quality.
                bind.castControlArea.tvResolution.text = "自动"
            }
        }
        bindListeners()
    }

    /**
     * Wires the cast view model to the portrait cast control area. It runs once, at the end of
     * observeViewModels.
     */
    private fun bindListeners() {
        // A device chosen elsewhere starts casting directly. Passing the device makes startCast
        // connect at once with start position -1 instead of showing the device list. A null device
        // is ignored.
        castViewModel.pendingDevice.observe(this) { device ->
            if (device == null) return@observe
            startCast(castViewModel.currentVideoInfo!!, device)
        }
        castViewModel.selectedDevice.observe(this) { device ->
            castDeviceName = device?.details?.friendlyName ?: ""
        }
        // Any state other than 1 shows the connecting text. State 1 counts as connected: the
        // control area is shown only in portrait, the device list is closed and casting is set.
        castViewModel.connectionState.observe(this) { state ->
            if (state != 1) {
                bind.castControlArea.tvStatus.text = "正在连接:$castDeviceName"
            } else {
                bind.castControlArea.tvStatus.text = "投放中:$castDeviceName"
                bind.castControlArea.root.isVisible = !isLandscape()
                devicePortraitDialog?.dismiss()
                casting = true
            }
        }
        // State 1 is treated as playing and shows the pause icon. Every other state shows the play
        // icon.
        castViewModel.playbackState.observe(this) { state ->
            if (state != 1) {
                bind.castControlArea.ivPlay.setImageResource(R.drawable.icon_cast_play)
            } else {
                bind.castControlArea.ivPlay.setImageResource(R.drawable.icon_cast_pause)
            }
        }
        // Progress reported by the cast device: (current seconds, duration seconds, seek bar progress)
        castViewModel.progressFlow.observe(this) { progress ->
            if (isLandscape()) return@observe
            // Device values arrive in seconds and are converted to milliseconds. For example,
            // (125, 300, p) gives 125000 of 300000 ms. Landscape reports are ignored here because
            // CastLandscapeFragment reports through onCastProgress instead.
            val currentMs = progress.first.toInt() * 1000
            val durationMs = progress.second.toInt() * 1000
            // A zero position is skipped, so early empty reports do not move the progress bar or
            // the local player.
            if (currentMs > 0) {
                bind.castControlArea.castProgressBar.progress = progress.third
                bind.castControlArea.tvVideoTime.text =
                    "${currentMs.formatTime()}/${durationMs.formatTime()}"
                // The last second of a known duration counts as finished. For example, with 300000
                // ms, 299000 qualifies. On the last video, resetCastState runs first, so playNext
                // finds casting false and its pauseVideo(true) reports completion instead of being
                // skipped.
                if (currentMs >= durationMs - 1000 && durationMs > 0) {
                    if (position >= adapter.data.size - 1) {
                        resetCastState()
                    }
                    playNext()
                } else {
                    // Keeps the local player at the device's position, in seconds, so ending the
                    // cast resumes locally from there.
                    ladderPlayer.seekTo(currentMs / 1000f)
                }
            }
        }
        // A negative index, or one beyond the known qualities, falls back to the default label.
        // Otherwise the label of that quality is shown.
        castViewModel.qualityIndex.observe(this) { index ->
            if (index >= 0) {
                if (index < (castViewModel.currentVideoInfo?.qualities?.size ?: 0)) {
                    bind.castControlArea.tvResolution.text =
                        castViewModel.currentVideoInfo!!.qualities?.get(index)?.label
                } else {
                    bind.castControlArea.tvResolution.text = "自动"
                }
            } else {
                bind.castControlArea.tvResolution.text = "自动"
            }
        }

        // Ends casting and resumes local playback. The analytics time is the cast bar's fraction
        // times the video duration. For example, 50 of max 100 with a duration of 300 gives 150 s,
        // which is formatted from 150000 ms.
        bind.castControlArea.tvEndCast.setOnClickListener {
            resetCastState()
            castViewModel.stopCasting()
            playVideo()
            val progress =
                bind.castControlArea.castProgressBar.progress.toFloat() / bind.castControlArea.castProgressBar.max
            val playbackSeconds = ((castViewModel.currentVideoInfo?.duration ?: 0L) * progress).toInt()
            AnalysisApi.clickModItem(
                this, "", "endScreenCasting",
                "knowledgePointID", castViewModel.currentVideoInfo?.knowledgePointID ?: "",
                "ladderId", castViewModel.currentVideoInfo?.ladderId ?: "",
                "mediaId", castViewModel.currentVideoInfo?.mediaId ?: "",
                "playbackTime", (playbackSeconds * 1000).formatTime()
            )
        }

        // Reopens the device list starting at the later of the local position and the saved
        // realElapse. The cached dialog is dismissed first and then shown again.
        bind.castControlArea.tvSwitchDevice.setOnClickListener {
            val currentPosition = ladderPlayer.getCurrentPositionSec()
            val video = adapter.data[position].video
            val startPosition = currentPosition.coerceAtLeast(video?.realElapse() ?: 0L)
            devicePortraitDialog?.dismiss()
            val dialog = devicePortraitDialog ?: DeviceListPortraitDialog().also {
                devicePortraitDialog = it
            }
            dialog.showDialog(parentFragmentManager, startPosition)
            AnalysisApi.clickModItem(this, "", "changeEquipment")
        }

        // Opens the quality sheet, which appears only if the current video has more than one
        // stream.
        bind.castControlArea.tvResolution.setOnClickListener {
            showQualityDialog()
            AnalysisApi.clickModItem(this, "", "videoQuality")
        }

        // Sends play when playbackState is anything other than 1, and pause when it is 1.
        bind.castControlArea.ivPlay.setOnClickListener {
            if (castViewModel.playbackState.value != 1) {
                castViewModel.play()
            } else {
                castViewModel.pausePlayback()
            }
            AnalysisApi.clickModItem(
                this, "", "playButton",
                "knowledgePointID", castViewModel.currentVideoInfo?.knowledgePointID ?: "",
                "ladderID", castViewModel.currentVideoInfo?.ladderId ?: "",
                "mediaID", castViewModel.currentVideoInfo?.mediaId ?: "",
                "status", if (castViewModel.playbackState.value != 1) "0" else "1"
            )
        }

        bind.castControlArea.castProgressBar.setOnSeekBarChangeListener(object :
            PointSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: PointSeekBar?, progress: Int, fromUser: Boolean) {}

            // Seeks the cast device to the released position of the seek bar
            override fun onStopTrackingTouch(seekBar: PointSeekBar?) {
                // A null seek bar sends nothing.
                seekBar ?: return
                // Converts the bar fraction into milliseconds of the current video. For example,
                // progress 30 of max 100 with a duration of 200 s gives 60 s, sent as 60000.
                val progress = seekBar.progress.toFloat() / seekBar.max
                val duration = adapter.data[position]?.video?.duration ?: 0
                val seekSeconds = (duration * progress).toLong()
                castViewModel.seekTo(seekSeconds * 1000)
            }

            override fun onStartTrackingTouch(seekBar: PointSeekBar?) {}
        })
    }

    /**
     * Initialises the player and the audio focus manager, wires every control, builds the
     * thumbnail adapter and only then calls observeViewModels. This order matters because the
     * video observer uses adapter.
     */
    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        mAudioFocusManager = VideoAudioFocusManager(this, requireActivity())
        bind.superplayerLoadFailedRetry.root.visibility = View.GONE
        ladderPlayer.initPlayer(
            requireActivity(),
            bind.videoView,
            true,
            mAudioFocusManager,
            this,
            bind.progressBar,
            true,
            true
        )
        showControls()
        ladderPlayer.setSeekBarListener(bind.fullscreenSeekbarProgress)
        setupSpeedOptions()

        // Acts only when full screen is not already requested. It switches to landscape, stretches
        // the video view, hides the portrait sections and tells a PointDetailActivity host to hide
        // its overlay and disable its panels.
        bind.ivChangeFullscreen.setOnClickListener {
            if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                // Registered with this fragment as its lifecycle owner, so the dispatcher drops it
                // when the fragment is destroyed. The callback also removes itself on use.
                requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
                AnalysisApi.clickModItem(this, "", "fullScreenButton")
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                bind.videoView.setMargins(0, 0)
                bind.videoView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bind.videoView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                bind.llWindowControl.visibility = View.GONE
                // isLandscape is already true at this point, so showControls picks the full-screen
                // bar. When the video is paused, the bar is simply shown and stays visible.
                if (ladderPlayer.isPlaying()) {
                    showControls()
                } else {
                    bind.llFullScreenControl.visibility = View.VISIBLE
                }
                // Places the back arrow below the status bar, using the status bar height as its
                // top margin.
                bind.ivFullBack.setMargins(
                    dimenPx(R.dimen.dp_6).toInt(),
                    StatusBarUtils.getStatusBarHeight(requireContext())
                )
                bind.portraitInfo.visibility = View.GONE
                bind.tvFinish.visibility = View.GONE
                bind.portraitFooter.visibility = View.GONE
                bind.portraitHeader.visibility = View.GONE
                bind.ivFullBack.visibility = View.VISIBLE
                if (requireActivity() is PointDetailActivity) {
                    (requireActivity() as PointDetailActivity).hideOverlay()
                    (requireActivity() as PointDetailActivity).disablePanels()
                }
            }
        }

        // Routes the on-screen back arrow through the same callback, so restoring the portrait
        // layout happens in one place.
        bind.ivFullBack.setOnClickListener {
            backPressedCallback.handleOnBackPressed()
        }

        bind.recyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        bind.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                ResUtils.roundDpToPx(12f)
            )
        )
        // Binds each thumbnail: the type label with a background for showType 1 or 2, the title,
        // the formatted duration, the playing marker for the selected item and the cover. Tapping
        // a row plays that index.
        adapter = object : PreloadingRecyclerAdapter<VideoItem3>(R.layout.item_new_stair_video) {
            override fun viewBindData(
                helper: RecyclerViewHolder?,
                item: VideoItem3?,
                index: Int
            ) {
                val itemView = helper?.itemView
                itemView?.findViewById<TextView>(R.id.tv_video_type)?.text = item?.showTypeText
                itemView?.findViewById<TextView>(R.id.tv_title)?.text = item?.video?.title
                helper?.setText(
                    R.id.tv_duration,
                    (item?.video?.duration ?: 0).formatDuration()
                )
                if (item?.showType == 1) {
                    itemView?.findViewById<TextView>(R.id.tv_video_type)?.background =
                        ResUtils.getDrawable(R.drawable.bg_ladder_video_type_key)
                } else if (item?.showType == 2) {
                    itemView?.findViewById<TextView>(R.id.tv_video_type)?.background =
                        ResUtils.getDrawable(R.drawable.bg_ladder_video_type_other)
                }
                if (item?.selected == true) {
                    helper?.setVisibility(R.id.tv_playing, View.VISIBLE)
                    helper?.setVisibility(R.id.iv_play_pause, View.GONE)
                } else {
                    helper?.setVisibility(R.id.tv_playing, View.GONE)
                    helper?.setVisibility(R.id.iv_play_pause, View.VISIBLE)
                }
                helper?.setImageUrl(R.id.iv_cover, item?.video?.cover)

                helper?.itemView?.setOnClickListener {
                    Logger2.error("position===========", index.toString())
                    playIndex(index)
                    AnalysisApi.clickModItem(
                        this@StairChipVideoFragment, "", "recommendVideo",
                        "knowledgepointID", pointViewModel.pointId.toString(),
                        "ladderID", pointViewModel.pointName.toString(),
                        "mediaID", item?.video?.id.toString()
                    )
                }
            }

            // Handles partial rebinds. After the base bind, each select or unselect payload
            // updates both the item's selected flag and the two marker views, so the data matches
            // what is shown.
            override fun onBindViewHolder(
                holder: RecyclerViewHolder,
                position: Int,
                payloads: MutableList<Any>
            ) {
                super.onBindViewHolder(holder, position, payloads)
                payloads.forEach {
                    when (it) {
                        PAYLOAD_SELECT_STATE -> {
                            data[position].selected = true
                            holder.setVisibility(R.id.tv_playing, View.VISIBLE)
                            holder.setVisibility(R.id.iv_play_pause, View.GONE)
                        }

                        PAYLOAD_UNSELECT_STATE -> {
                            data[position].selected = false
                            holder.setVisibility(R.id.tv_playing, View.GONE)
                            holder.setVisibility(R.id.iv_play_pause, View.VISIBLE)
                        }
                    }
                }
            }
        }
        bind.recyclerView.adapter = adapter

        // A double tap behaves like the pause button, including its analytics event. A single tap
        // toggles the controls of the current mode, but only while playing. While paused, taps
        // change nothing.
        val gestureDetector = GestureDetector(mContext, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                ladderPlayer.isPlaying()
                bind.ivPause.performClick()
                return super.onDoubleTap(e)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (ladderPlayer.isPlaying()) {
                    if (!isLandscape()) {
                        if (bind.llWindowControl.visibility == View.VISIBLE) {
                            hideControls()
                        } else {
                            showControls()
                        }
                    } else if (bind.llFullScreenControl.visibility == View.VISIBLE) {
                        hideControls()
                    } else {
                        showControls()
                    }
                }
                return super.onSingleTapConfirmed(e)
            }
        })
        bind.videoPlayerContainer.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        // Toggles playback and reports status 1 when play was requested and 0 when pause was
        // requested, together with the current video's media id.
        bind.ivPause.setOnClickListener {
            var status = 1
            if (ladderPlayer.isPlaying()) {
                pauseVideo()
                status = 0
            } else {
                playVideo()
            }
            AnalysisApi.clickModItem(
                this, "", "playButton",
                "knowledgepointID", pointViewModel.pointId.toString(),
                "ladderID", pointViewModel.pointName.toString(),
                "mediaID", stairViewModel.videoLiveData.value?.videos?.get(
                    position
                )?.video?.id.toString(),
                "status", status.toString()
            )
        }
        // Full-screen play toggle. Unlike the portrait button, it sends no analytics event.
        bind.fullscreenIvPause.setOnClickListener {
            if (ladderPlayer.isPlaying()) {
                pauseVideo()
            } else {
                playVideo()
            }
        }

        ladderPlayer.setPlayerListener(object : AudioPlayerCallback {
            // Shows the switching tip for up to 60 s. onMediaChanged normally replaces it and
            // hides it after 3 s.
            override fun onMediaLoading(quality: VideoQuality?) {
                bind.tvTips.visibility = View.VISIBLE
                bind.tvTips.text = "正在为您切换清晰度"
                bind.tvTips.postDelayed({ bind.tvTips.visibility = View.GONE }, 60000L)
            }

            @SuppressLint("SetTextI18n")
            override fun onMediaChanged(quality: VideoQuality?) {
                bind.tvTips.visibility = View.VISIBLE
                bind.tvQuality.text = quality?.title ?: "清晰度"
                bind.tvTips.text = "已切换到${quality?.title}"
                bind.tvTips.postDelayed({ bind.tvTips.visibility = View.GONE }, 3000L)
            }

            override fun onError() {
                showRetryError()
            }

            override fun onPause() {}

            override fun onStop() {}

            // When a video finishes, playback moves to the next video or ends the list.
            override fun onComplete() {
                playNext()
            }

            // The player's value is used as a list index, so it selects a video rather than a
            // time.
            override fun onSeek(position: Int) {
                playIndex(position)
            }

            // Marks both pause buttons as playing and records the start time and starting ratio
            // that saveWatchProgress later reports. No ratio is recorded when the total duration
            // is null.
            override fun onStart() {
                bind.ivPause.isSelected = true
                bind.fullscreenIvPause.isSelected = true
                startTime = System.currentTimeMillis()
                ladderPlayer.getTotalDurationMs()?.let { duration ->
                    progressRatio = ladderPlayer.getCurrentPositionSec().toFloat() / duration
                }
            }

            override fun onStatusChanged(status: Int, what: Int, extra: Int) {}

            override fun onSpeedChanged(speed: Float) {
                bind.tvSpeed.text = "${speed}x"
            }

            override fun onPrepared() {
                // Resume from the saved position unless the video was already watched to the end
                adapter.data?.get(position)?.let {
                    // Seeks to the saved elapse, in seconds, only when it is below the duration.
                    // For example, elapse 40 with duration 300 resumes at 40 s, while elapse 300
                    // starts from the beginning.
                    val elapse = it.video?.elapse ?: 0L
                    val duration = it.video?.duration ?: 0
                    if (elapse < duration) {
                        it.video?.elapse?.toFloat()?.let { seconds -> ladderPlayer.seekTo(seconds) }
                    }
                }
                // While casting, the local player stays paused so only the device plays.
                if (casting) {
                    ladderPlayer.pause()
                }
            }

            // Updates both time labels on every tick. The bars move only while playing and not
            // seeking, so a user's drag is not overwritten. For example, 30000 of 120000 gives 25.
            @SuppressLint("SetTextI18n")
            override fun onProgress(current: Int, duration: Int) {
                bind.tvVideoTime.text = "${current.formatTime()}/${duration.formatTime()}"
                bind.fullScreenTvVideoTime.text = "${current.formatTime()}/${duration.formatTime()}"
                if (ladderPlayer.isPlaying() && !ladderPlayer.isSeeking()) {
                    val percent = current.toFloat() / duration * 100
                    bind.progressBar.progress = percent.roundToInt()
                    bind.fullscreenSeekbarProgress.progress = percent.roundToInt()
                }
                if (casting) {
                    ladderPlayer.pause()
                }
            }
        })

        // Throttled so that repeated taps do not send several completion requests. It reports the
        // tap and marks the point step as learned using the fragment's arguments.
        bind.tvFinish.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            AnalysisApi.clickModItem(
                this, "", "finishButton",
                "knowledgepointID", pointViewModel.pointId.toString(),
                "ladderID", pointViewModel.pointName.toString()
            )
            pointViewModel.pointLearnComplete(pointId, step)
        }))
        bind.tvQuality.setOnClickListener {
            ladderPlayer.showQualityList(requireActivity(), bind.videoView)
        }
        bind.tvSpeed.setOnClickListener {
            ladderPlayer.showSpeedList(bind.videoView)
        }
        bind.tvChose.setOnClickListener {
            showPlaylist()
        }
        // Runs last, because the video observer needs adapter and the player to be ready.
        observeViewModels()
    }

    /**
     * A retry from the shared error flow just resumes the player.
     */
    override fun onRetry() = playVideo()

    /**
     * The loading flag is passed through as isComplete. true therefore reports stop reason 1, and
     * false reports 4.
     */
    override fun onLoadingChanged(loading: Boolean) = pauseVideo(loading)

    /**
     * Resumes the player, marks both pause buttons as playing and shows the controls, which then
     * hide again after 3 s.
     */
    fun playVideo() {
        ladderPlayer.resume()
        bind.ivPause.isSelected = true
        bind.fullscreenIvPause.isSelected = true
        showControls()
    }

    /**
     * Creates videoViewModel before requesting the video list, since every play call needs it.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        videoViewModel = ViewModelProvider(this).get(VideoIntroductionViewModel::class.java)
        stairViewModel.learnStep(pointId)
    }

    /**
     * Every pause also sends a watch report, unless casting. This covers onPause, the start of a
     * cast and the end of the list.
     */
    fun pauseVideo(isComplete: Boolean = false) {
        ladderPlayer.pause()
        bind.ivPause.isSelected = false
        bind.fullscreenIvPause.isSelected = false
        showControls()
        saveWatchProgress(isComplete)
    }

    /**
     * Hides the system bars while landscape is requested and shows them again otherwise.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isLandscape()) {
            val window = requireActivity().window
            window.hideSystemBars()
        } else {
            val window = requireActivity().window
            window.showSystemBars()
        }
    }

    /**
     * Releases the player once the view is gone, because the player was bound to views of this
     * layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ladderPlayer.release()
    }

    /**
     * Pauses only if playing, so an already paused video does not send a second watch report.
     */
    override fun onPause() {
        super.onPause()
        if (ladderPlayer.isPlaying()) {
            pauseVideo()
        }
    }

    /**
     * Reports the page view with the point id and name, then resumes playback unless a cast device
     * is playing.
     */
    override fun onResume() {
        super.onResume()
        AnalysisApi.trackPageView(
            this, POINT_VIDEO_PAGE,
            "knowledgepointID", pointViewModel.pointId,
            "ladderID", pointViewModel.pointName
        )
        if (!casting) {
            playVideo()
        }
    }

    /**
     * Shows the bar of the current mode and schedules it to hide again.
     */
    fun showControls() {
        if (isLandscape()) {
            bind.llFullScreenControl.visibility = View.VISIBLE
            bind.ivFullBack.visibility = View.VISIBLE
        } else {
            bind.llWindowControl.visibility = View.VISIBLE
        }
        scheduleHideControls()
    }

    /**
     * Hides the control bar of the current mode immediately, without scheduling anything.
     */
    fun hideControls() {
        if (isLandscape()) {
            bind.llFullScreenControl.visibility = View.GONE
            bind.ivFullBack.visibility = View.GONE
        } else {
            bind.llWindowControl.visibility = View.GONE
        }
    }

    /**
     * Opens the cast quality sheet only when the current video has at least two stream items.
     * Choosing a row selects that index on castViewModel, and the qualityIndex observer then
     * updates the label.
     */
    private fun showQualityDialog() {
        val items = adapter.data[position].video?.streamInfo?.items
        if (!items.isNullOrEmpty() && items.size != 1) {
            CommonBindingBottomSheetDialog(
                requireContext(),
                DialogCastResolutionSelectBinding::inflate,
                { binding, dialog ->
                    binding.resolutionList.layoutManager = LinearLayoutManager(requireContext())
                    binding.resolutionList.addItemDecoration(
                        SpaceItemDecoration(0, 0, dimenPx(R.dimen.dp_5).toInt())
                    )
                    val qualityAdapter =
                        object : PreloadingRecyclerAdapter<StreamItem>(R.layout.item_cast_resolution) {
                            override fun viewBindData(
                                helper: RecyclerViewHolder?,
                                item: StreamItem?,
                                index: Int
                            ) {
                                helper?.setText(R.id.tv_resolution_name, item?.label)
                                helper?.itemView?.setOnClickListener {
                                    castViewModel.selectQuality(index)
                                    dialog.dismiss()
                                }
                            }
                        }
                    adapter.data[position].video?.streamInfo?.items?.let {
                        qualityAdapter.updateAll(it)
                    }
                    binding.resolutionList.adapter = qualityAdapter
                },
                peekHeight = dimenPx(R.dimen.dp_190).toInt()
            ).show()
        }
    }

    /**
     * Converts the list for the player's episode picker. The last item gets false and the others
     * get true, so 3 items give true, true, false. The current position is passed as the selected
     * entry.
     */
    fun showPlaylist() {
        val data = adapter.data
        val list = data?.mapIndexed { index, item ->
            if (index == data.size - 1) {
                item.convert2VideoModel(false)
            } else {
                item.convert2VideoModel(true)
            }
        }
        ladderPlayer.showEpisodeList(bind.videoView, position, list as ArrayList<VideoPlayerItem>)
    }

    /**
     * Returns to local state. It clears casting, hides the portrait control area, resets the
     * connection, drops the device dialog and removes the landscape cast fragment found by its
     * class-name tag.
     */
    private fun resetCastState() {
        casting = false
        bind.castControlArea.root.isVisible = false
        castViewModel.resetConnectionState()
        devicePortraitDialog?.dismiss()
        devicePortraitDialog = null
        val landscapeFragment =
            requireActivity().supportFragmentManager.findFragmentByTag(CastLandscapeFragment::class.java.simpleName)
        if (landscapeFragment != null) {
            requireActivity().supportFragmentManager.beginTransaction().remove(landscapeFragment)
                .commit()
        }
    }

    /**
     * Pauses locally before casting. Without a device, the cast starts at the current local
     * second. With a device, start position -1 is passed.
     */
    private fun startCast(item: PlayItem, device: Device<*, *, *>? = null) {
        pauseVideo()
        val startPosition = if (device == null) ladderPlayer.getCurrentPositionSec() else -1L
        // In landscape, casting is set immediately and a full-screen cast fragment takes over. Its
        // callbacks end the cast, mirror progress and advance to the next video.
        if (isLandscape()) {
            casting = true
            val fragment = CastLandscapeFragment.newInstance(item, startPosition)
            fragment.registerCastCallback(parentFragmentManager, this, object : CastLandscapeFragment.CastCallback {
                override fun onCastEnd() {
                    resetCastState()
                }

                override fun onCastProgress(currentMs: Int, durationMs: Int) {
                    // Ignores reports more than a second past the end. For example, with a
                    // duration of 60000, 61500 is ignored.
                    if (currentMs > durationMs + 1000) return
                    ladderPlayer.seekTo(currentMs / 1000f)
                    // The last second counts as finished: playNext loads the next video.
                    if (currentMs >= durationMs - 1000) {
                        playNext()
                    }
                }

                override fun onPlayNext() {}
            })
            // Added with the class simple name as its tag, which is the tag resetCastState
            // searches for.
            requireActivity().supportFragmentManager.beginTransaction()
                .add(
                    R.id.caster_fragment_container, fragment, CastLandscapeFragment::class.java.simpleName
                ).commit()
        } else {
            // In portrait, casting becomes true only later, when connectionState reports 1. A
            // given device is connected directly; otherwise the device list is shown.
            if (device != null) {
                castViewModel.connectDevice(device, startPosition)
            } else {
                val dialog = devicePortraitDialog ?: DeviceListPortraitDialog().also {
                    devicePortraitDialog = it
                }
                dialog.showDialog(parentFragmentManager, startPosition)
            }
            AnalysisApi.trackShow(this, "projectionPlayback")
        }
    }

    /**
     * When a next video exists, it saves the elapsed time, moves the playing marker, scrolls,
     * updates the title and plays. If casting, it also sends the new video to the device. On the
     * last video, it ends any cast, reports completion and leaves full screen.
     */
    fun playNext() {
        val videos = adapter.data
        if (position + 1 < (videos?.size ?: 0)) {
            saveElapsed()
            adapter.notifyItemChanged(position, PAYLOAD_UNSELECT_STATE)
            position += 1
            adapter.notifyItemChanged(position, PAYLOAD_SELECT_STATE)
            bind.recyclerView.scrollToPosition(position)
            updateSelection(position)
            videos!![position].video?.playParam?.let { playParam ->
                playParam.appId?.let {
                    ladderPlayer.play(
                        it.toInt(), playParam.fileId,
                        playParam.psign, videoViewModel
                    )
                }
            }
            if (casting) {
                // Builds the same cast description as the list observer, so the device receives
                // the next video with its resume point.
                val item = PlayItem(
                    videos[position].video?.title ?: "",
                    (videos[position].video?.duration ?: 0).toLong(),
                    videos[position].video?.streamInfo?.items,
                    videos[position].video?.playParam
                ).apply {
                    elapsed = videos[position].video?.realElapse()?.toInt() ?: 0
                    knowledgePointID = pointViewModel.pointId
                    ladderId = pointViewModel.pointName
                    mediaId = videos[position].video?.id
                }
                castViewModel.setVideoInfo(item)
                castViewModel.startSearching()
            }
        } else {
            if (casting) resetCastState()
            pauseVideo(true)
            if (isLandscape()) backPressedCallback.handleOnBackPressed()
        }
    }

    /**
     * Switches to videoIndex the same way playNext does. Cast info is always refreshed, but a
     * device search starts only while casting.
     */
    fun playIndex(videoIndex: Int) {
        if (videoIndex > adapter.data.size) return
        saveElapsed()
        ladderPlayer.stop()
        adapter.notifyItemChanged(position, PAYLOAD_UNSELECT_STATE)
        position = videoIndex
        adapter.notifyItemChanged(position, PAYLOAD_SELECT_STATE)
        bind.recyclerView.scrollToPosition(position)
        updateSelection(videoIndex)
        val videos = adapter.data
        if (videoIndex < (videos?.size ?: 0)) {
            videos!![videoIndex].video?.playParam?.let { playParam ->
                playParam.appId?.let {
                    ladderPlayer.play(
                        it.toInt(), playParam.fileId,
                        playParam.psign, videoViewModel
                    )
                }
            }
            val item = PlayItem(
                videos[videoIndex].video?.title ?: "",
                (videos[videoIndex].video?.duration ?: 0).toLong(),
                videos[videoIndex].video?.streamInfo?.items,
                videos[videoIndex].video?.playParam
            ).apply {
                // position was already set to videoIndex above, so this reads the chosen video.
                elapsed = videos[position].video?.realElapse()?.toInt() ?: 0
                knowledgePointID = pointViewModel.pointId
                ladderId = pointViewModel.pointName
                mediaId = videos[position].video?.id
            }
            castViewModel.setVideoInfo(item)
            if (casting) castViewModel.startSearching()
        }
    }

    /**
     * Stops the player first and then stores its position, in seconds, on the current item.
     * onPrepared uses that value to resume when the video is chosen again.
     */
    fun saveElapsed() {
        ladderPlayer.stop()
        adapter.data[position].video?.elapse = ladderPlayer.getCurrentPositionSec()
    }

    /**
     * Sets selected only on videoIndex, then shows that video's title and type tag and gives the
     * player its key.
     */
    fun updateSelection(videoIndex: Int) {
        if (videoIndex > adapter.data.size) return
        val videos = adapter.data
        if (videos != null) {
            for (i in 0 until videos.size) {
                videos[i].selected = i == videoIndex
            }
        }
        bind.tvTitle.text = videos?.get(videoIndex)?.video?.title
        val currentVideo = videos?.get(videoIndex)
        ladderPlayer.setVideoKey(currentVideo?.video?.id)
        bind.tvTitle.addTextTag {
            text = currentVideo?.showTypeText ?: ""
            textSize = ResUtils.spToPx(12f)
            textColor = ResUtils.getColor(R.color.white)
            radius = ResUtils.roundDpToPx(3f)
            paddingStart = ResUtils.roundDpToPx(5f)
            paddingEnd = ResUtils.roundDpToPx(5f)
            paddingTop = ResUtils.roundDpToPx(3f)
            paddingBottom = ResUtils.roundDpToPx(3f)
            marginRight = ResUtils.roundDpToPx(6f)
            backgroundColor = if (currentVideo?.showType == 1) {
                ResUtils.getColor(R.color.color_2890f1)
            } else {
                ResUtils.getColor(R.color.color_f75252)
            }
        }
    }

    /**
     * Sets selected only on the item at position and issues one select payload for that row. Other
     * rows are not notified.
     */
    fun markSelected(videos: ArrayList<VideoItem3>) {
        for (i in 0 until videos.size) {
            videos[i].selected = i == position
            if (i == position) {
                adapter.notifyItemChanged(i, PAYLOAD_SELECT_STATE)
            }
        }
    }

    /**
     * Builds the playback report sent with each pause. Nothing is sent while casting. playTime is
     * the whole seconds since onStart: started 10.7 s ago gives 10. Stop reason 1 means complete
     * and 4 means anything else, and the ratios are formatted to two decimals, so 0.5 becomes
     * 0.50.
     */
    private fun saveWatchProgress(isComplete: Boolean) {
        if (casting) return
        val watchDuration = (System.currentTimeMillis() - startTime) / 1000
        val stats = PlaybackStat()
        stats.mediaId = ladderPlayer.getVideoKey()
        stats.mediaType = 1
        // video length
        stats.mediaTime = ladderPlayer.getTotalDurationMs()?.toInt() ?: 0
        // start playback position
        stats.playStart = progressRatio
        // end playback position
        stats.playStop = ladderPlayer.getTotalDurationMs()?.let { duration ->
            ladderPlayer.getCurrentPositionSec().toFloat() / duration
        } ?: 0f
        // listen duration
        stats.playTime = watchDuration.toInt()
        // reason to report
        stats.stopPlayReason = if (isComplete) 1 else 4
        AnalysisApi.trackCustom(
            "mediaPlayer", POINT_VIDEO_PAGE, null, null,
            "mediaType", stats.mediaType.toString(),
            "mediaID", stats.mediaId,
            "mediaName", stats.mediaName,
            "mediaTime", stats.mediaTime.toString(),
            "playStart", String.format("%.2f", stats.playStart),
            "playStop", String.format("%.2f", stats.playStop),
            "playTime", stats.playTime.toString(),
            "stopPlayReason", stats.stopPlayReason.toString()
        )
    }

    // Leaves full screen and restores the portrait layout
    inner class FullscreenBackCallback : OnBackPressedCallback(true) {
        /**
         * Removes itself first, so the next back press goes to normal handling. It then requests
         * portrait, restores the video size and portrait sections and shows the window controls.
         * requestLayout is needed because layoutParams were changed in place.
         */
        override fun handleOnBackPressed() {
            remove()
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            bind.videoView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            bind.videoView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bind.videoView.requestLayout()
            bind.llFullScreenControl.visibility = View.GONE
            bind.ivFullBack.visibility = View.GONE
            bind.portraitInfo.visibility = View.VISIBLE
            bind.tvFinish.visibility = View.VISIBLE
            bind.portraitFooter.visibility = View.VISIBLE
            bind.portraitHeader.visibility = View.VISIBLE
            showControls()
        }
    }
}
