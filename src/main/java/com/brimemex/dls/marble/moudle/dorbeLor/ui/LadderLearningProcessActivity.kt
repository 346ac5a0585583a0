/*
 * Hosts the ladder learning flow for one level. The action and pointId extras choose which step
 * fragment is shown. A top navigation strip lists the current point's actions with completion and
 * star icons, and levelDetailLive keeps that strip in step with the level data. Audio recording is
 * driven from the view model: a name on recordNameLive starts recording after the microphone
 * permission check, and an id on recordIdLive stops it and uploads the file. Those two calls
 * resume the continuations parked under the same key in pendingAnswers and pendingRecords. Back
 * presses open a tip fragment, and a cast service is bound in onStart and unbound in onDestroy.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui

import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.audiorecorder.AudioRecorderHelper
import com.brimemex.dls.marble.common.audiorecorder.MediaRecorderFactory
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.router.routes.YoungLadderProcessRoute
import com.brimemex.dls.marble.moudle.dlna.DlnaPresenter
import com.brimemex.dls.marble.moudle.dlna.viewmodel.CastViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LevelDetail
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.LadderTipFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.LearnPointFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.LevelAskFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.LevelFinishFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.LevelOverallFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.NextPointFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.NotesFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.PointTestManyQuestionFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.RecordShareFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.TeenPracticeFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.LearningProcessViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.StringViewModel
import com.brimemex.dls.marble.other.upload.AudioUploadViewModel
import com.brimemex.dls.marble.other.upload.bean.AudioInfo
import app.binding.LadderLearningProcessBinding
import app.binding.DorbeLorNavigationBinding
import app.util.ResUtils
import app.certificate.TaskItem
import app.timeline7.ActionBean
import app.timeline7.AudioStartState
import navigation.pushFragment
import navigation.replaceFragment
import java.util.UUID
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class LadderLearningProcessActivity :
    BaseDorbeLorActivity<LadderLearningProcessBinding, LearningProcessViewModel>(), DlnaPresenter {
    /**
     * Created in topBarInit. Its currentAction and currentPointId are the navigation state that
     * handleIntent compares against and that the fragment callbacks save and restore.
     */
    var navAdapter: NavigationAdapter? = null
    /**
     * Holds the recorder between startRecording and stopRecord; stopRecord releases it and sets
     * this back to null.
     */
    var recorder: MediaRecorder? = null

    private val obtainStarViewModel by lazy {
        ViewModelProvider(this).get(StringViewModel::class.java)
    }

    private val uploadAudioViewModel by lazy {
        ViewModelProvider(this).get(AudioUploadViewModel::class.java)
    }

    /**
     * Order matters: topBarInit must create the adapter before handleIntent reads and updates its
     * current action and point.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        removeAllFragments2()
        topBarInit()
        observer()
        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindCast()
    }

    /**
     * Only the action and pointId of the new intent are handled here; its ladder, level, stage and
     * section extras are not read again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun topBarInit() {

        bind.ivBackToHome.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) { goBack() })
        bind.ivCatalogue.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) { navigateToStart() })
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        navAdapter = NavigationAdapter()
        bind.recyclerviewTop.setAdapter(navAdapter)
        hideShareEntrance()
    }

    private fun handleIntent(intent: Intent) {
        val action: String = intent.getStringExtra("action") ?: ""
        val pointId: String = intent.getStringExtra("pointId") ?: ""
        // 如果当前导航的状态和intent中的状态一致,就不处理
        if (action == navAdapter?.currentAction && pointId == navAdapter?.currentPointId) {
            return
        }
        // START replaces the fragment, while every other action pushes one; each call passes
        // false. An action that matches no branch shows nothing new but still updates the
        // navigation below. For example, action LEARN with pointId "7" pushes LearnPointFragment
        // for "7", and a second identical intent returns early.
        when (action) {
            YoungLadderProcessRoute.VLadderEnum.START.toString() -> {
                replaceFragment(
                    LevelOverallFragment(), false
                )
            }
            YoungLadderProcessRoute.VLadderEnum.LEARN.toString() -> {
                pushFragment(
                    LearnPointFragment.newInstance(pointId), false
                )
            }
            YoungLadderProcessRoute.VLadderEnum.TEST.toString() -> {
                pushFragment(
                    PointTestManyQuestionFragment.newInstance(pointId), false
                )
            }
            YoungLadderProcessRoute.VLadderEnum.MEM.toString() -> {
                pushFragment(
                    NotesFragment.newInstance(pointId), false
                )
            }
            YoungLadderProcessRoute.VLadderEnum.ANSWER.toString() -> {
                pushFragment(
                    TeenPracticeFragment.newInstance(pointId), false
                )
            }
            YoungLadderProcessRoute.VLadderEnum.ASK.toString() -> {
                pushFragment(
                    LevelAskFragment(), false
                )
            }
            YoungLadderProcessRoute.VLadderEnum.FINISH.toString() -> {
                pushFragment(
                    LevelFinishFragment(), false
                )
            }
            YoungLadderProcessRoute.VLadderEnum.POINT_FINISH.toString() -> {
                pushFragment(
                    NextPointFragment.newInstance(pointId), false
                )
            }
        }
        // Runs after the fragment call, so the strip highlights the new action and reloads that
        // point's action states.
        updateNavigation(action, pointId)
    }

    /**
     * Goes through the dispatcher, so the home button reaches the same always-enabled
     * BackPressedCallback and opens the tip fragment.
     */
    fun goBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // Missing extras default to 0. The keys match those written by startWithPointId, and
        // stageSectionNo is stored as sectionNo.
        viewModel.ladderId = intent.getLongExtra("ladderId", 0)
        viewModel.levelNo = intent.getIntExtra("levelNo", 0)
        viewModel.stageNo = intent.getIntExtra("stageNo", 0)
        viewModel.sectionNo = intent.getIntExtra("stageSectionNo", 0)
    }

    override fun createViewModel(): LearningProcessViewModel {
        return LearningProcessViewModel()
    }

    fun observer() {
        // Each emission is a JSON string. The level status is refreshed first, and then the string
        // is parsed as ActionBean. A parse error is swallowed by runCatching, and a linkUrl is
        // followed only when the action is not TEST.
        obtainStarViewModel.liveData.observe(this, Observer { data ->
            viewModel.notifyLevelStatusChanged()
            runCatching {
                val actionBean = Gson().fromJson(data, ActionBean::class.java)
                //阶段测试点击链接不需要跳转
                actionBean.linkUrl?.takeIf { actionBean.action != YoungLadderProcessRoute.VLadderEnum.TEST.toString() }?.let {
                    it.handleLink2()
                }
            }
        })

        viewModel.recordNameLive.observe(this, Observer {
            startRecord(it)
        })

        // Registered with observeForever, so stop requests are delivered whatever the activity's
        // lifecycle state is.
        viewModel.recordIdLive.observeForever(Observer {
            stopRecord(it)
        })

        viewModel.levelDetailLive.observe(this, Observer { detail ->
            updateActionStates(detail!!)
        })
    }

    /**
     * 开始录音
     */
    fun startRecording(key: String) {
        // From API level S onward, the helper is reset and the factory builds the recorder;
        // earlier levels use the plain constructor.
        recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AudioRecorderHelper.reset()
            MediaRecorderFactory.createRecorder(this)
        } else {
            MediaRecorder()
        }.apply {
            // MediaRecorder needs this order: source, output format, encoder and output file are
            // all set before prepare, and prepare comes before start.
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            val audioPath = createAudioFilePath()
            setOutputFile(audioPath)
            // A throw from prepare or start is caught here, so a failure reaches the caller
            // through the continuation instead of propagating.
            val startRecord = runCatching {
                prepare()
                start()
            }
            // Only a successful start leaves the path in lastText for stopRecord to upload.
            if (startRecord.isSuccess) {
                viewModel.lastText = audioPath
            }
            // The caller waiting on this key is resumed once and then removed. The state carries
            // the path even when the start failed, with the exception message, or an empty string,
            // as the reason.
            viewModel.pendingAnswers[key]?.let { continuation ->
                val state = AudioStartState().apply {
                    startResult = startRecord.isSuccess
                    startFailedReason = startRecord.exceptionOrNull()?.message.orEmpty()
                    audioFilePath = audioPath
                }
                continuation.resume(state)
                viewModel.pendingAnswers.remove(key)
            }
        }
    }

    fun startRecord(tag: String) {
        // The callback list decides the outcome. Null repeats the whole request, and an empty list
        // starts recording. A non-empty list fails the pending start, and if its first entry is
        // marked never-ask, the settings screen is opened.
        requestPermission({ list ->
            if (list == null) {
                startRecord(tag)
            } else if (list.isEmpty()) {
                startRecording(tag)
            } else {
                // permission denied: finish the pending start request with a failure
                viewModel.pendingAnswers[tag]?.let { continuation ->
                    val state = AudioStartState().apply {
                        startResult = false
                        startFailedReason = ResUtils.getString(R.string.audio_record_permission_tip)
                    }
                    continuation.resume(state)
                    viewModel.pendingAnswers.remove(tag)
                }
                if (list[0].isNeverAsk) {
                    startToSettings()
                }
            }
        }, "android.permission.RECORD_AUDIO")
    }

    fun stopRecord(key: String) {
        // When no recorder is active, nothing runs, and any pending record for key stays waiting.
        recorder?.apply {
            // stop can throw, for example when it is called too soon after start; the error is
            // ignored so that release still runs.
            runCatching { stop() }
            release()
            // The upload runs in lifecycleScope, so it is cancelled if the activity is destroyed.
            // lastText is read and cleared when stopRecord is called.
            val audioPath = viewModel.lastText
            viewModel.lastText = ""
            lifecycleScope.launch {
                // The single path is uploaded. The first returned AudioInfo resumes the caller, or
                // an empty AudioInfo if the list is empty, and the entry is then removed.
                val audios = uploadAudioViewModel.uploadLocalAudios(listOf(audioPath), true)
                viewModel.pendingRecords[key]?.let {
                    val audio = if (audios.isNotEmpty()) audios[0] else AudioInfo()
                    it.resume(audio)
                    viewModel.pendingRecords.remove(key)
                }
            }
        }
        // Cleared at once, before the upload finishes, so the next startRecording can assign its
        // own recorder.
        recorder = null
    }

    //生成录音文件,没有SD卡的手机上默认录音文件保存到data/data里
    fun createAudioFilePath(): String { //SD卡检测
        // The name is the current time in milliseconds, then a random UUID, then .aac; for
        // example, millis 123 gives "<dir>/123<uuid>.aac". With external storage mounted, the
        // external cache dir is used, and the result is an empty string if that dir is null.
        var audioFileName = ""
        audioFileName =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) { //SD卡存储路径
                val fileParent = externalCacheDir
                fileParent?.absolutePath?.plus("/")?.plus(System.currentTimeMillis()
                    .toString() + UUID.randomUUID() + ".aac") ?: ""
            } else {
                //没有SD卡，录制的文件保存在data/data目录下
                cacheDir.absolutePath + "/" + System.currentTimeMillis()
                    .toString() + UUID.randomUUID() + ".aac"
            }
        return audioFileName
    }
    private fun showShareEntrance() {
        bind.groupShare.visibility = View.VISIBLE
    }
    fun hideShareEntrance() {
        bind.groupShare.visibility = View.GONE
    }
    fun showTipView() {
        bind.groupTopBar.visibility = View.VISIBLE
    }
    fun hideTipView() {
        bind.groupTopBar.visibility = View.GONE
    }

    fun tryToShowShare() {
        // The key is per ladder; for example, ladderId 42 reads "dorbeLorShareEntrance42". A
        // null or empty value hides the entrance.
        val shareEntranceLive = PersistentLiveData.createTyped("dorbeLorShareEntrance${viewModel.ladderId}", String::class.java)
        if (shareEntranceLive.value.isNullOrEmpty()) {
            hideShareEntrance()
        } else {
            showShareEntrance()

            bind.txtShare.text = shareEntranceLive.value

            // The click is tracked with the current point id, and then the share fragment is
            // added. A point id that is not a number is passed as 0.
            bind.txtShare.let {
                it.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
                    AnalysisApi.trackItem("", "wechatShare", "knowledgepointID", navAdapter?.currentPointId ?: "")
                    addFragment(
                        RecordShareFragment.createRecordFragment(navAdapter?.currentPointId?.toLongOrNull() ?: 0),
                        true
                    )
                })
                // The animation forwards its click to the text, so both run the same tracking and
                // open the same fragment.
                bind.lottieShare.setOnClickListener {
                    bind.txtShare.performClick()
                }
            }
        }
    }

    /**
     * Lazy, so the callback is built on first use in topBarInit. It is registered as enabled and
     * is not disabled in this class, so every back press through the dispatcher adds
     * LadderTipFragment.
     */
    val onBackPressedCallback by lazy {
        BackPressedCallback(this)
    }

    class BackPressedCallback(private val activity: LadderLearningProcessActivity) :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            activity.addFragment(LadderTipFragment(), true)
        }
    }
    /**
     * Navigation state that onFragmentAdded saves and onFragmentRemoved restores.
     */
    private var lastAction = ""
    private var lastPointId = ""
    override fun onStart() {
        super.onStart()
        // Here release binds the cast service on every start; unbindCast in onDestroy is the
        // matching call.
        release()
    }

    override fun release() {
        getCastViewModel().bindCastService(this)
    }

    override fun unbindCast() {
        getCastViewModel().unbindCastService(this)
    }

    override fun getCastViewModel(): CastViewModel {
        // A ViewModelProvider scoped to this activity returns the same CastViewModel on each call,
        // so bind and unbind act on one instance.
        return ViewModelProvider(this).get(CastViewModel::class.java)
    }

    /**
     * 根据不同的操作更新导航状态
     */
    fun updateNavigation(action: String, pointId: String) {
        // The point id is set before levelDetailLive is read, because updateActionStates looks the
        // point up by currentPointId. If no detail is loaded yet, only the two fields change.
        navAdapter?.run {
            currentPointId = pointId
            currentAction = action
            // 获取知识点状态
            viewModel.levelDetailLive.value?.let { detail ->
                updateActionStates(detail)
            }

        }
    }

    /**
     * Compares each point id, as a string, with currentPointId. If points is null or no point
     * matches, the strip keeps its current items.
     */
    fun updateActionStates(detail: LevelDetail) {
        navAdapter?.let { adapter->
            detail.points?.find { it.pointId.toString() == adapter.currentPointId }?.let { point ->
                adapter.updateAll(point.actionStateList)
            }
        }
    }

    override fun onFragmentRemoved(fragment: Fragment) {
        // Restores the action and point saved when a fragment was last added, so the strip returns
        // to that state.
        updateNavigation(lastAction, lastPointId)
    }

    override fun onFragmentAdded(fragment: Fragment) {
        // remember the navigation state so it can be restored when the fragment is removed
        lastAction = navAdapter?.currentAction ?: ""
        lastPointId = navAdapter?.currentPointId ?: ""
    }

    fun getTagLocation(type: String): Pair<Int, Int> {
        // The tag is the action string set on imgStar in viewBindData, so type must be one of
        // those actions. The result is the view's position in the window, or (0, 0) when no view
        // has that tag.
        val v = bind.recyclerviewTop.findViewWithTag<ImageView>(type)?.run {
            val array = IntArray(2)
            getLocationInWindow(array)
            Pair(array[0], array[1])
        } ?: Pair(0, 0)
        return v
    }

    fun getTagSize(type: String): Pair<Int, Int> {
        // Returns the measured width and height, which stay 0 until layout has run; the result is
        // (1, 1) when no view has that tag.
        val v = bind.recyclerviewTop.findViewWithTag<ImageView>(type)?.run {
            val array = intArrayOf(measuredWidth, measuredHeight)
            Pair(array[0], array[1])
        } ?: Pair(1, 1)
        return v
    }

    override fun getContainerView(fullscreen: Boolean): FragmentContainerView {
        // fullscreen picks containerFullscreen; otherwise the regular container is used.
        return if(fullscreen) bind.containerFullscreen else bind.container
    }

    fun navigateToStart() {
        // The intent has no pointId, so handleIntent reads an empty one. It returns early only if
        // the strip already shows START with an empty point.
        val intent = Intent()
        intent.putExtra("action", YoungLadderProcessRoute.VLadderEnum.START.toString())
        handleIntent(intent)
    }

    inner class NavigationAdapter :
        PreloadingRecyclerAdapter<TaskItem>(R.layout.item_teen_ladder_navagtion) {
        var currentPointId: String = ""
        var currentAction: String = ""

        override fun viewBindData(holder: RecyclerViewHolder, action: TaskItem, position: Int) {
            val itemBinding = DorbeLorNavigationBinding.bind(holder.itemView)
            // Tagging the star lets getTagLocation and getTagSize find this item by its action.
            itemBinding.imgStar.tag = action.action
            // the last item has no divider
            if (position == mDatas.lastIndex) {
                itemBinding.imgArrow.visibility = View.GONE
            } else {
                itemBinding.imgArrow.visibility = View.VISIBLE
            }
            when (action.action) {
                YoungLadderProcessRoute.VLadderEnum.LEARN.toString() -> {
                    // isCompleted is compared with true, so null counts as not completed and gets
                    // the plain icon. Actions outside these four leave imgType's existing image
                    // unchanged.
                    if (action.isCompleted == true) {
                        itemBinding.imgType.setImageResource(R.drawable.icon_teen_ladder_learned)
                    } else {
                        itemBinding.imgType.setImageResource(R.drawable.icon_teen_ladder_learn)
                    }
                }
                YoungLadderProcessRoute.VLadderEnum.TEST.toString() -> {
                    if (action.isCompleted == true) {
                        itemBinding.imgType.setImageResource(R.drawable.icon_teen_ladder_tested)
                    } else {
                        itemBinding.imgType.setImageResource(R.drawable.icon_teen_ladder_test)
                    }
                }
                YoungLadderProcessRoute.VLadderEnum.MEM.toString() -> {
                    if (action.isCompleted == true) {
                        itemBinding.imgType.setImageResource(R.drawable.icon_teen_ladder_has_record)
                    } else {
                        itemBinding.imgType.setImageResource(R.drawable.icon_teen_ladder_record)
                    }
                }
                YoungLadderProcessRoute.VLadderEnum.ANSWER.toString() -> {
                    if (action.isCompleted == true) {
                        itemBinding.imgType.setImageResource(R.drawable.icon_teen_ladder_has_asked)
                    } else {
                        itemBinding.imgType.setImageResource(R.drawable.icon_teen_ladder_ask)
                    }
                }
            }
            // A null starNum and a starNum of 0 or less both show the gray star; only a positive
            // count shows the bright one.
            if (action.starNum != null) {
                if (action.starNum!! > 0) {
                    itemBinding.imgStar.setImageResource(R.drawable.icon_teen_ladder_star_bling)
                } else {
                    itemBinding.imgStar.setImageResource(R.drawable.icon_teen_ladder_star_gray)
                }
            } else {
                itemBinding.imgStar.setImageResource(R.drawable.icon_teen_ladder_star_gray)
            }
            // Only the item whose action equals currentAction is selected; updateNavigation sets
            // that value.
            itemBinding.root.isSelected = currentAction == action.action
            itemBinding.root.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
                // Actions outside the four known ones are tracked with an empty button name, and
                // the link is followed whenever linkUrl is not null.
                val buttonName = when (action.action) {
                    YoungLadderProcessRoute.VLadderEnum.LEARN.toString() -> "learningVideoButton"
                    YoungLadderProcessRoute.VLadderEnum.TEST.toString() -> "teenagerTestButton"
                    YoungLadderProcessRoute.VLadderEnum.MEM.toString() -> "teenagerNotesButton"
                    YoungLadderProcessRoute.VLadderEnum.ANSWER.toString() -> "teenagerExerciseButton"
                    else -> ""
                }
                AnalysisApi.trackItem("", buttonName)
                action.linkUrl?.handleLink2()
            })
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun startWithPointId(
            context: Context,
            action: String = YoungLadderProcessRoute.VLadderEnum.START.toString(),
            ladderId: Long = 0L,
            levelNo: Int = 0,
            stageNo: Int = 0,
            stageSectionNo: Int = 0,
            pointId: String = ""
        ) {
            val intent = Intent(context, LadderLearningProcessActivity::class.java)
            intent.putExtra("action", action)
            intent.putExtra("ladderId", ladderId)
            intent.putExtra("levelNo", levelNo)
            intent.putExtra("stageNo", stageNo)
            intent.putExtra("stageSectionNo", stageSectionNo)
            intent.putExtra("pointId", pointId)
            context.startActivity(intent)
        }
    }
}
