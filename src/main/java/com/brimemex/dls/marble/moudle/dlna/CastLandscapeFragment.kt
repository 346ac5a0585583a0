/*
 * Runs the landscape DLNA cast screen: a device list for picking a target, and playback controls
 * once a device is linked. newInstance packs a PlayItem as JSON plus a seek position into the
 * arguments. initViews hands that item to the activity-scoped CastViewModel, wires every button to
 * its methods and observes its LiveData to switch between the device list and the linked controls.
 * Progress and end events go back to the host as fragment results under REQUEST_KEY, and
 * registerCastCallback decodes them into CastCallback calls. The host activity must be a
 * DlnaPresenter, which onAttach enforces.
 */
package com.brimemex.dls.marble.moudle.dlna

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.dialog.CommonBindingBottomSheetDialog
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.moudle.question.QuestionViewModel2
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatTime
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol.PlayItem
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar
import com.brimemex.dls.marble.moudle.dlna.viewmodel.CastViewModel
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import app.binding.DialogCastResolutionSelectBinding
import app.binding.FragmentDlnaCastLandscapeBinding
import app.dlna.device.DlnaDeviceAdapter
import cast.CastResolutionItem
import app.core.ServerUrls

class CastLandscapeFragment :
    BaseVMFragment<FragmentDlnaCastLandscapeBinding, QuestionViewModel2>() {

    /**
     * Receiving side of the fragment results; registerCastCallback turns each result bundle into
     * one of these calls.
     */
    interface CastCallback {
        fun onCastProgress(playPos: Int, duration: Int)
        fun onCastEnd()
        fun onPlayNext()
    }

    companion object {
        /**
         * Key for every result this fragment posts; the RESULT_* values travel in the bundle's
         * "action" entry.
         */
        const val REQUEST_KEY = "castRequestKey"
        const val RESULT_PROGRESS = "cast_result_progress"
        const val RESULT_END = "cast_result_end"
        const val RESULT_PLAY_NEXT = "cast_result_play_next"

        /**
         * Callers pass -1L to mean no seek position was given.
         */
        fun newInstance(videoInfo: PlayItem, seekPos: Long = -1L): CastLandscapeFragment {
            return CastLandscapeFragment().apply {
                this.arguments = Bundle().apply {
                    putString("videoInfo", Gson().toJson(videoInfo))
                    putLong("seekPos", seekPos)
                }
            }
        }
    }

    /**
     * Scoped to the activity, so device, connection and playback state are shared with the host
     * and outlive this fragment's view.
     */
    private val castViewModel: CastViewModel by activityViewModels()
    /**
     * Tapping a device row connects to it at once, using the seek position from the arguments.
     */
    private val deviceAdapter = DlnaDeviceAdapter {
        castViewModel.connectDevice(it, seekPos)
    }
    /**
     * Set by the switch-device button; while true, the back button clears the pending device
     * instead of ending the cast.
     */
    private var changingDevice = false

    /**
     * Decoded on first access; requireArguments throws if the fragment was not built with
     * arguments, as newInstance does.
     */
    val videoInfo by lazy {
        Gson().fromJson(
            requireArguments().getString("videoInfo"),
            PlayItem::class.java
        )
    }

    val seekPos by typedPropertyKeyWithValue("seekPos", 0L)

    /**
     * Lazy so that the instance registered in initViews is the same one removed in onDestroy.
     */
    val backPressCallback by lazy {
        CastBackPressCallback(this)
    }

    /**
     * Listens on the given manager for REQUEST_KEY, so it only hears postCastAction if that
     * manager is this fragment's parentFragmentManager. Progress data is "pos/duration":
     * "12000/300000" gives onCastProgress(12000, 300000). Missing data falls back to "0/0" and is
     * dropped, like any zero value, and a non-numeric part makes toInt throw.
     */
    fun registerCastCallback(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        castCallback: CastCallback
    ) {
        fragmentManager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner) { _, result ->
            when (result.getString("action")) {
                RESULT_PROGRESS -> {
                    val data = result.getString("data") ?: "0/0"
                    val playPos = data.substringBefore("/").toInt()
                    val duration = data.substringAfter("/").toInt()
                    if (playPos > 0 && duration > 0) {
                        castCallback.onCastProgress(playPos, duration)
                    }
                }

                RESULT_END -> {
                    castCallback.onCastEnd()
                }

                RESULT_PLAY_NEXT -> {
                    result.getString("data")?.toLongOrNull()
                    castCallback.onPlayNext()
                }
            }
        }
    }

    /**
     * With no started listener, FragmentManager stores only the latest result for the key, so an
     * unheard progress update is replaced by the next one.
     */
    fun postCastAction(action: String, data: String = "") {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            Bundle().apply {
                putString("action", action)
                putString("data", data)
            }
        )
    }

    override fun createViewModel(): QuestionViewModel2 {
        return QuestionViewModel2()
    }

    override fun initViews(bindView: View?, savedInstanceState: Bundle?) {
        super.initViews(bindView, savedInstanceState)

        // Must run first, because the title and time label below read currentVideoInfo.
        castViewModel.setVideoInfo(videoInfo)

        // Registered without a lifecycle owner, so it stays active until onDestroy removes it.
        requireActivity().onBackPressedDispatcher.addCallback(backPressCallback)

        bind.deviceList.layoutManager = LinearLayoutManager(requireContext())
        bind.deviceList.addItemDecoration(
            SpaceItemDecoration(0, 0, R.dimen.dp_5.getDimen().toInt())
        )
        bind.deviceList.adapter = deviceAdapter

        bind.title.text = castViewModel.currentVideoInfo?.name

        bind.back.setOnClickListener {
            // 如果在切换设备，则取消切换
            if (changingDevice) {
                castViewModel.pendingDevice.value = null
                changingDevice = false
                // 否则退出投屏
            } else {
                postCastAction(RESULT_END)
            }
            AnalysisApi.clickModItem(this@CastLandscapeFragment, "", "returnButton")
        }

        // State 0 (connecting) or null does nothing. The analytics status is "1" when the tap
        // paused a playing video.
        bind.play.setOnClickListener {
            // 播放状态：1 播放中，2 已暂停
            val state = castViewModel.playbackState.value
            if (state == 2) {
                castViewModel.play()
            } else if (state == 1) {
                castViewModel.pausePlayback()
            }
            AnalysisApi.clickModItem(
                this@CastLandscapeFragment, "", "playButton",
                "status", if (state == 1) "1" else "0",
                "knowledgePointID", castViewModel.currentVideoInfo?.knowledgePointID ?: "",
                "ladderId", castViewModel.currentVideoInfo?.ladderId ?: "",
                "mediaId", castViewModel.currentVideoInfo?.mediaId ?: "",
            )
        }

        bind.endCast.setOnClickListener {
            castViewModel.stopCasting()
            postCastAction(RESULT_END)
            // Converts the bar position to seconds of the video. For example, progress 50 of max
            // 100 with a duration of 600 gives 300, passed to formatTime as 300000 ms.
            val rate = bind.castProgressBar.progress.toFloat() / bind.castProgressBar.max
            val playbackTime = ((castViewModel.currentVideoInfo?.duration ?: 0L) * rate).toInt()
            AnalysisApi.clickModItem(
                this@CastLandscapeFragment, "", "endScreenCasting",
                "knowledgePointID", castViewModel.currentVideoInfo?.knowledgePointID ?: "",
                "ladderId", castViewModel.currentVideoInfo?.ladderId ?: "",
                "mediaId", castViewModel.currentVideoInfo?.mediaId ?: "",
                "playbackTime", formatTime(playbackTime * 1000),
            )
        }

        bind.refreshDevice.setOnClickListener {
            castViewModel.searchDevices()
            startLoadingAnimation()
        }

        // Seeks only when the finger lifts, not while dragging. 25 of 100 on a 400-second video
        // gives 100, sent as seekTo(100000) in milliseconds.
        bind.castProgressBar.setOnSeekBarChangeListener(object : PointSeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(bar: PointSeekBar?) {
                bar ?: return
                val rate = bar.progress.toFloat() / bar.max
                val videoInfo = castViewModel.currentVideoInfo
                val time = ((videoInfo?.duration ?: 0L) * rate).toLong()
                castViewModel.seekTo(time * 1000)
            }

            override fun onProgressChanged(bar: PointSeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(bar: PointSeekBar?) {
            }
        })
        // Shows zero against the full duration until the first progress update arrives.
        bind.videoTime.text =
            "${formatTime(0)}/${formatTime(((castViewModel.currentVideoInfo?.duration ?: 0L) * 1000).toInt())}"

        // Only the back button clears this flag again.
        bind.switchDevice.setOnClickListener {
            changingDevice = true
            castViewModel.resetConnectionState()
            AnalysisApi.clickModItem(this@CastLandscapeFragment, "", "changeEquipment")
        }

        bind.resolution.setOnClickListener {
            showResolutionDialog()
            AnalysisApi.clickModItem(this@CastLandscapeFragment, "", "videoQuality")
        }

        bind.castHelp.setOnClickListener {
            AnalysisApi.clickModItem(this@CastLandscapeFragment, "", "screenCastingHelpButton")
            H5Builder.from(this@CastLandscapeFragment)
                .url("${ServerUrls.getInstance().mobileSiteBaseUrl2}/help/screen")
                .start()
        }

        // Back clears pendingDevice to null, which this observer ignores; any non-null device
        // starts a connection.
        castViewModel.pendingDevice.observe(this) {
            it ?: return@observe
            castViewModel.connectDevice(it, seekPos)
        }

        castViewModel.selectedDevice.observe(this) {
            bind.deviceName.text = it?.details?.friendlyName
        }

        // 连接状态：0 未连接，1 已连接
        castViewModel.connectionState.observe(this) {
            // State 0 shows the list, with tips only when the adapter is empty; state 1 shows the
            // linked controls and asks the view model to choose a quality. Any other value leaves
            // the views as they are.
            when (it) {
                0 -> {
                    bind.deviceListGroup.visibility = View.VISIBLE
                    bind.linkedGroup.visibility = View.GONE
                    bind.deviceConnectTips.visibility =
                        if (deviceAdapter.itemCount == 0) View.VISIBLE else View.GONE
                    deviceAdapter.notifyDataSetChanged()
                    AnalysisApi.moduleExposure(this@CastLandscapeFragment, "deviceList")
                }

                1 -> {
                    bind.deviceListGroup.visibility = View.GONE
                    bind.linkedGroup.visibility = View.VISIBLE
                    AnalysisApi.moduleExposure(this@CastLandscapeFragment, "projectionPlayback")
                    castViewModel.selectQuality()
                }

                else -> {}
            }
        }

        // Any state other than 0 shows the casting text, and the pause icon appears only while the
        // state is 1.
        castViewModel.playbackState.observe(this) {
            bind.status.text = when (it) {
                0 -> "投放连接中，请稍侯..."
                else -> "投放中"
            }
            bind.play.setImageResource(
                if (it == 1) R.drawable.icon_cast_pause
                else R.drawable.icon_cast_play
            )
        }

        // The refresh spinner stops only once a non-empty list arrives; an empty result keeps it
        // spinning.
        castViewModel.deviceListLiveData.observe(this) {
            deviceAdapter.updateAll(it)
            bind.deviceConnectTips.visibility =
                if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (!it.isNullOrEmpty()) {
                stopLoadingAnimation()
            }
        }

        // first and second are seconds and become milliseconds, while third is used directly as
        // the bar position. (30, 600, 5) sets the bar to 5, shows 30000/600000 as time, and posts
        // "30000/600000". The label skips a zero position, but the result is still posted.
        castViewModel.progressFlow.observe(this) {
            val playPos = it.first.toInt() * 1000
            val duration = it.second.toInt() * 1000
            bind.castProgressBar.progress = it.third.toInt()
            if (playPos > 0) {
                bind.videoTime.text = "${formatTime(playPos)}/${formatTime(duration)}"
            }
            postCastAction(RESULT_PROGRESS, "$playPos/$duration")
        }

        // Any index outside the quality list, such as -1, or a missing quality list shows the
        // automatic label.
        castViewModel.qualityIndex.observe(this) {
            if (it >= 0 && it < (castViewModel.currentVideoInfo?.qualities?.size ?: 0)) {
                bind.resolutionText.text = castViewModel.currentVideoInfo!!.qualities?.get(it)?.label
            } else {
                bind.resolutionText.text = "自动"
            }
        }

        castViewModel.videoInfoLiveData.observe(this) {
            bind.title.text = it.name
        }
    }

    /**
     * Spins the refresh icon about its centre once per 1500 ms, repeating until
     * stopLoadingAnimation clears it.
     */
    fun startLoadingAnimation() {
        bind.refreshDevice.startAnimation(
            RotateAnimation(
                0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f,
            ).apply {
                this.duration = 1500L
                this.repeatCount = RotateAnimation.INFINITE
            }
        )
    }

    fun stopLoadingAnimation() {
        bind.refreshDevice.clearAnimation()
    }

    /**
     * Opens the dialog only when there are at least two qualities; with none or one there is
     * nothing to choose.
     */
    private fun showResolutionDialog() {
        val qualitySetting = castViewModel.getQualities()
        val count = qualitySetting?.size ?: 0
        if (count <= 0 || qualitySetting == null) {
            return
        }
        if (count == 1) {
            return
        }
        CommonBindingBottomSheetDialog(
            requireContext(),
            DialogCastResolutionSelectBinding::inflate,
            onCreateBlock = { binding, dialog ->
                binding.ivArrow.setOnClickListener { dialog.dismiss() }

                binding.resolutionList.layoutManager = LinearLayoutManager(requireContext())
                binding.resolutionList.addItemDecoration(
                    SpaceItemDecoration(0, 0, R.dimen.dp_5.getDimen().toInt())
                )
                binding.resolutionList.adapter = CastResolutionAdapter(this@CastLandscapeFragment, dialog).apply {
                    updateAll(castViewModel.getQualities())
                }
            },
            peekHeight = R.dimen.dp_190.getDimen().toInt(),
        ).show()
    }

    /**
     * mActivity comes from the base class; attaching to any activity that is not a DlnaPresenter
     * throws at once.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (mActivity !is DlnaPresenter) {
            throw RuntimeException("Must implement CastWrapper for Activity and remember to bind/unbind when resume/destroy")
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.pageView(
            this,
            "videoProjectionPage",
            "knowledgePointID", castViewModel.currentVideoInfo?.knowledgePointID ?: "",
            "ladderId", castViewModel.currentVideoInfo?.ladderId ?: "",
            "mediaId", castViewModel.currentVideoInfo?.mediaId ?: "",
        )
    }

    /**
     * Without this the dispatcher would keep the callback, and back presses would still go to this
     * destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        backPressCallback.remove()
    }

    /**
     * Enabled from construction, so every back press acts like a tap on the on-screen back button.
     */
    class CastBackPressCallback(
        private val fragment: CastLandscapeFragment
    ) : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            fragment.bind.back.performClick()
        }
    }

    /**
     * Lists the qualities and highlights the current one.
     */
    private class CastResolutionAdapter(
        private val fragment: CastLandscapeFragment,
        private val dialog: CommonBindingBottomSheetDialog<DialogCastResolutionSelectBinding>,
    ) :
        PreloadingRecyclerAdapter<CastResolutionItem>(R.layout.item_cast_resolution) {
        override fun viewBindData(
            holder: RecyclerViewHolder?,
            itemData: CastResolutionItem?,
            position: Int
        ) {
            val h = holder ?: return
            val item = itemData ?: return

            // A single entry is always highlighted; otherwise only the row matching qualityIndex
            // is.
            val color = if (data.size == 1) {
                R.color.color_2890f1
            } else {
                if (fragment.castViewModel.qualityIndex.value == position) {
                    R.color.color_2890f1
                } else {
                    R.color.white
                }
            }
            h.setTextColor(R.id.tv_resolution_name, color)
            h.setText(R.id.tv_resolution_name, item.label)
            // Stores the current bar position as elapsed seconds, using the same rate × duration
            // maths as ending the cast. It then switches quality, updates the label before the
            // observer fires, and closes the sheet.
            h.setOnClickListener {
                val prevProgress =
                    fragment.bind.castProgressBar.progress.toFloat() / fragment.bind.castProgressBar.max
                val videoInfo = fragment.castViewModel.currentVideoInfo
                val progress =
                    (((videoInfo?.duration ?: 0L) * prevProgress).toInt())
                fragment.castViewModel.currentVideoInfo!!.elapsed = progress
                fragment.castViewModel.selectQuality(position)
                fragment.bind.resolutionText.text = item.label
                dialog.dismiss()
            }
        }
    }
}
