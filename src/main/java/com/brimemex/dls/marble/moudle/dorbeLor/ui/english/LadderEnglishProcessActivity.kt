/*
 * Hosts the step screens of one learning point: the intent's action and pointId choose which
 * fragment fills the container, and a top strip of step icons shows completion and stars from the
 * view model's level data. Clicks on a step are tracked and then follow the step's link, and the
 * back and home presses both go through the back-press callback. Recording is driven by view-model
 * live data: a name event asks for microphone permission and starts a MediaRecorder, and an id
 * event stops it and uploads the file. Both paths resume coroutine continuations held in the view
 * model's pending maps, keyed by the same string, and remove each one once resumed. The cast
 * service is bound on every start and unbound on destroy.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.english

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityLadderEnglishProcessBinding
import app.binding.DorbeLorNavigationItemBinding
import app.certificate.TaskItem
import app.timeline7.ActionBean
import app.timeline7.AudioStartState
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.audiorecorder.AudioRecorderHelper
import com.brimemex.dls.marble.common.audiorecorder.MediaRecorderFactory
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.router.routes.YoungLadderProcessRoute
import com.brimemex.dls.marble.moudle.dlna.DlnaPresenter
import com.brimemex.dls.marble.moudle.dlna.viewmodel.CastViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LevelDetail
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.NotesFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.PointTestManyQuestionFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.TeenPracticeFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.LearningProcessViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.StringViewModel
import com.brimemex.dls.marble.other.upload.AudioUploadViewModel
import com.brimemex.dls.marble.other.upload.bean.AudioInfo
import teen.fragment.FragmentHelper
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

class LadderEnglishProcessActivity : BaseDorbeLorActivity<ActivityLadderEnglishProcessBinding, LearningProcessViewModel>(),
    DlnaPresenter {

    /**
     * Lazy, so it is created on first use in observer(); its live data emits JSON strings that
     * observer() parses as ActionBean.
     */
    private val obtainStarViewModel: StringViewModel by lazy { ViewModelProvider(this).get(StringViewModel::class.java) }
    private val uploadAudioViewModel by lazy { ViewModelProvider(this).get(AudioUploadViewModel::class.java) }
    /**
     * Constructed enabled, so once topBarInit registers it, it takes every back press, including
     * the one onHomeClick dispatches.
     */
    val onBackPressedCallback by lazy { BackPressCallback(this) }
    /**
     * Null until topBarInit runs; every use goes through ?., so calls made before that do nothing.
     */
    var navigationAdapter: NavigationAdapter? = null
    /**
     * The recorder from the latest start attempt; stopRecord and onDestroy release it and set it
     * back to null.
     */
    private var mediaRecorder: MediaRecorder? = null

    /**
     * pointId and action hold the step now on screen; they drive the highlight, the level-data
     * match in updateActionState and the duplicate check in handleIntent.
     */
    inner class NavigationAdapter : PreloadingRecyclerAdapter<TaskItem>(R.layout.item_teen_ladder_english_navigation) {
        var pointId = ""
        var action = ""

        override fun viewBindData(holder: RecyclerViewHolder, action: TaskItem, position: Int) {
            val binding = DorbeLorNavigationItemBinding.bind(holder.itemView)
            // The action string is the tag that getTagLocation and getTagSize use to find this
            // star icon.
            binding.starIcon.tag = action.action
            // Only the last item hides its arrow; with four steps, positions 0 to 2 show one and
            // position 3 does not.
            if (position == mDatas.lastIndex) {
                binding.arrowIcon.visibility = View.GONE
            } else {
                binding.arrowIcon.visibility = View.VISIBLE
            }

            // isCompleted is nullable, and a null value takes the not-completed icon.
            when (action.action) {
                YoungLadderProcessRoute.VLadderEnum.LEARN.toString() -> {
                    if (action.isCompleted == true) {
                        binding.typeIcon.setImageResource(R.drawable.icon_teen_ladder_learned_en)
                    } else {
                        binding.typeIcon.setImageResource(R.drawable.icon_teen_ladder_learn_en)
                    }
                }
                YoungLadderProcessRoute.VLadderEnum.TEST.toString() -> {
                    if (action.isCompleted == true) {
                        binding.typeIcon.setImageResource(R.drawable.icon_teen_ladder_tested_en)
                    } else {
                        binding.typeIcon.setImageResource(R.drawable.icon_teen_ladder_test_en)
                    }
                }
                YoungLadderProcessRoute.VLadderEnum.MEM.toString() -> {
                    if (action.isCompleted == true) {
                        binding.typeIcon.setImageResource(R.drawable.icon_teen_ladder_has_record_en)
                    } else {
                        binding.typeIcon.setImageResource(R.drawable.icon_teen_ladder_record_en)
                    }
                }
                YoungLadderProcessRoute.VLadderEnum.ANSWER.toString() -> {
                    if (action.isCompleted == true) {
                        binding.typeIcon.setImageResource(R.drawable.icon_teen_ladder_has_asked_en)
                    } else {
                        binding.typeIcon.setImageResource(R.drawable.icon_teen_ladder_ask_en)
                    }
                }
            }
            // A null starNum counts as 0, so the star is gray.
            if ((action.starNum ?: 0) > 0) {
                binding.starIcon.setImageResource(R.drawable.icon_teen_ladder_star_bling)
            } else {
                binding.starIcon.setImageResource(R.drawable.icon_teen_ladder_star_gray)
            }

            // Only the action is compared here, not the pointId.
            binding.background.isSelected = this.action == action.action
            binding.root.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
                onActionClick(action, it)
            })
        }

        /**
         * An action outside the four steps is tracked with an empty item id; the link is followed
         * only when linkUrl is not null.
         */
        private fun onActionClick(bean: TaskItem, view: View) {
            val itemId = when (bean.action) {
                YoungLadderProcessRoute.VLadderEnum.LEARN.toString() -> "englishLearnButton"
                YoungLadderProcessRoute.VLadderEnum.TEST.toString() -> "englishQuizButton"
                YoungLadderProcessRoute.VLadderEnum.MEM.toString() -> "englishNoteButton"
                YoungLadderProcessRoute.VLadderEnum.ANSWER.toString() -> "englishThinkButton"
                else -> ""
            }
            AnalysisApi.trackItem("", itemId)
            bean.linkUrl?.handleLink2()
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun startWithPointId(context: Context, action: String = YoungLadderProcessRoute.VLadderEnum.LEARN.toString(), pointId: String = "") {
            val intent = Intent(context, LadderEnglishProcessActivity::class.java)
            intent.putExtra("action", action)
            intent.putExtra("pointId", pointId)
            context.startActivity(intent)
        }
    }

    fun showLoading10() {
        bind.groupTopBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        bind.groupTopBar.visibility = View.GONE
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // A missing or non-numeric pointId becomes 0L.
        val pointId = intent.getStringExtra("pointId")?.toLongOrNull() ?: 0L
        viewModel.refreshEnglishProcessPointStatus(pointId)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // topBarInit must run before observer() and handleIntent, because both read
        // navigationAdapter; in the other order refreshNavigation would find null and no step
        // would be highlighted.
        removeAllFragments2()
        topBarInit()
        observer()
        handleIntent(intent)
    }

    private fun startRecord(questionId: String) {
        // The callback value is handled three ways: null repeats the whole request, an empty list
        // starts recording, and a non-empty list is treated as a refusal.
        requestPermission({
            if (it == null) {
                startRecord(questionId)
            } else {
                if (it.isEmpty()) {
                    startAudioRecording(questionId)
                } else {
                    // The waiting caller gets startResult false and the permission tip, and the
                    // entry is removed so the continuation is never resumed twice, which would
                    // throw.
                    viewModel.pendingAnswers[questionId]?.let { continuation ->
                        continuation.resume(AudioStartState().also {
                            it.startResult = false
                            it.startFailedReason = ResUtils.getString(R.string.audio_record_permission_tip)
                        })
                        viewModel.pendingAnswers.remove(questionId)
                    }

                    // Only the first entry of the list is checked for the never-ask state before
                    // the settings screen is opened.
                    if (it[0].isNeverAsk) {
                        startToSettings()
                    }
                }
            }
        }, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * MediaRecorder.stop() throws when no valid audio was captured, so it is wrapped; release()
     * still runs either way.
     */
    private fun stopRecord(tag: String) {
        mediaRecorder?.run {
            runCatching { stop() }
            release()
            // lastText is read and cleared now, so a recording started before the upload ends
            // keeps its own path.
            val audioPath = viewModel.lastText
            viewModel.lastText = ""
            // The upload runs on lifecycleScope; the caller waiting under this tag receives the
            // first AudioInfo, or an empty AudioInfo when the list comes back empty.
            lifecycleScope.launch {
                val uploadInfoList = uploadAudioViewModel.uploadLocalAudios(listOf(audioPath),true)
                viewModel.pendingRecords[tag]?.let { continuation ->
                    continuation.resume(uploadInfoList.getOrElse(0, defaultValue = { AudioInfo() }))
                    viewModel.pendingRecords.remove(tag)
                }
            }
        }

        // Cleared even when there was no recorder, so a repeated stop is a no-op.
        mediaRecorder = null
    }

    private fun startAudioRecording(questionId: String) {
        // On API 31 and later the recorder comes from the factory after
        // AudioRecorderHelper.reset(); below that the no-argument constructor is used.
        val mediaRecorder = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            AudioRecorderHelper.reset()
            MediaRecorderFactory.createRecorder(this@LadderEnglishProcessActivity)
        } else {
            MediaRecorder()
        }
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

        val audioPath = createAudioFilePath()
        mediaRecorder.setOutputFile(audioPath)
        // Failures of prepare or start are captured here instead of thrown, so the waiting caller
        // always gets an answer.
        val result = runCatching {
            mediaRecorder.prepare()
            mediaRecorder.start()
        }
        // lastText changes only on success; otherwise it keeps its previous value.
        if (result.isSuccess) {
            viewModel.lastText = audioPath
        }

        // The path is reported even when start failed, and the failure reason is the exception
        // message or "".
        viewModel.pendingAnswers[questionId]?.let { continuation ->
            continuation.resume(AudioStartState().also {
                it.startResult = result.isSuccess
                it.startFailedReason = result.exceptionOrNull()?.message ?: ""
                it.audioFilePath = audioPath
            })
            viewModel.pendingAnswers.remove(questionId)
        }
        // The recorder is kept even after a failed start, so a later stop or onDestroy still
        // releases it.
        this.mediaRecorder = mediaRecorder
    }

    /**
     * The file name is the current millis followed by a random UUID plus ".aac", placed in the
     * external cache when storage is mounted and in the internal cache otherwise; a null external
     * cache dir makes it return "".
     */
    private fun createAudioFilePath(): String {
        val path = StringBuilder()
        val state = Environment.getExternalStorageState()
        val fileName = "${System.currentTimeMillis()}${UUID.randomUUID()}"
        if (state == Environment.MEDIA_MOUNTED) {
            path.append(externalCacheDir?.absolutePath ?: return "").append("/${fileName}.aac")
        } else {
            path.append(cacheDir.absolutePath).append("/${fileName}.aac")
        }
        return path.toString()
    }

    override fun getCastViewModel(): CastViewModel {
        return ViewModelProvider(this).get(CastViewModel::class.java)
    }

    /**
     * This override of release() binds the cast service rather than freeing anything, and onStart
     * calls it.
     */
    override fun release() {
        getCastViewModel().bindCastService(this)
    }

    override fun unbindCast() {
        getCastViewModel().unbindCastService(this)
    }

    private fun topBarInit() {
        bind.ivBackToHome.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            onHomeClick()
        })
        // Registered without a lifecycle owner, so the callback stays until it is removed or
        // disabled.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        navigationAdapter = NavigationAdapter()
        bind.recyclerviewTop.adapter = navigationAdapter
    }

    /**
     * Stores the step and then rebinds the step states from the latest level data, if any has
     * arrived yet.
     */
    private fun refreshNavigation(action: String, pointId: String) {
        navigationAdapter?.apply {
            this.pointId = pointId
            this.action = action
            viewModel.levelPointsLive.value?.let { updateActionState(it) }
        }
    }

    /**
     * 点击回到首页
     */
    fun onHomeClick() {
        AnalysisApi.trackItem("", "home")
        // Home goes through the dispatcher, so the enabled BackPressCallback shows the tip
        // fragment instead of closing the screen.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun getContainerView(fullscreen: Boolean): FragmentContainerView {
        return if (fullscreen) bind.containerFullscreen else bind.container
    }

    override fun createViewModel(): LearningProcessViewModel {
        return LearningProcessViewModel()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent, such as the pointId in observer(), see the new
        // values.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        release()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop errors are ignored; no upload happens here and pending continuations are not
        // resumed.
        mediaRecorder?.run {
            runCatching { stop() }
            release()
        }
        mediaRecorder = null
        unbindCast()
    }

    private fun handleIntent(intent: Intent) {
        val action = intent.getStringExtra("action") ?: ""
        val pointId = intent.getStringExtra("pointId") ?: ""
        // A repeat of the step already on screen is ignored, so the fragment is not reloaded.
        if (action == navigationAdapter?.action && pointId == navigationAdapter?.pointId) {
            return
        }
        // An action outside the four steps replaces no fragment, but the strip is still refreshed
        // with it.
        when (action) {
            YoungLadderProcessRoute.VLadderEnum.LEARN.toString() -> {
                FragmentHelper.replaceFragment(this, EnglishLearnVideoFragment.newInstance(pointId))
            }
            YoungLadderProcessRoute.VLadderEnum.TEST.toString() -> {
                FragmentHelper.replaceFragment(this, PointTestManyQuestionFragment.newInstance(pointId, true))
            }
            YoungLadderProcessRoute.VLadderEnum.MEM.toString() -> {
                FragmentHelper.replaceFragment(this, NotesFragment.newInstance(pointId, true))
            }
            YoungLadderProcessRoute.VLadderEnum.ANSWER.toString() -> {
                FragmentHelper.replaceFragment(this, TeenPracticeFragment.newInstance(pointId, enPoint = true))
            }
        }
        refreshNavigation(action, pointId)
    }

    /**
     * Returns the window coordinates of the star icon tagged with this step, or (0, 0) when no
     * such view is in the strip.
     */
    fun getTagLocation(type: String): Pair<Int, Int> {
        val view = bind.recyclerviewTop.findViewWithTag<ImageView>(type)
        view ?: return Pair(0, 0)
        val loc = Array(2){0}.toIntArray()
        view.getLocationInWindow(loc)
        return Pair(loc[0], loc[1])
    }

    /**
     * Returns the measured width and height, or (1, 1) when the view is missing.
     */
    fun getTagSize(type: String): Pair<Int, Int> {
        val view = bind.recyclerviewTop.findViewWithTag<ImageView>(type)
        view ?: return Pair(1, 1)
        val size = Array(2){0}.toIntArray()
        size[0] = view.measuredWidth
        size[1] = view.measuredHeight
        return Pair(size[0], size[1])
    }

    /**
     * Saves the step that is shown when a fragment is added, so removing it can restore the
     * highlight through refreshNavigation.
     */
    override fun onFragmentAdded(fragment: Fragment) {
        lastAction = navigationAdapter?.action ?: ""
        lastPointId = navigationAdapter?.pointId ?: ""
    }

    override fun onFragmentRemoved(fragment: Fragment) {
        refreshNavigation(lastAction, lastPointId)
    }

    private var lastAction = ""
    private var lastPointId = ""

    fun observer() {
        // Each emission first refreshes the point status using the current intent's pointId, then
        // parses the JSON; runCatching swallows parse errors, TEST does nothing, ANSWER finishes
        // the activity and other actions follow their link.
        obtainStarViewModel.liveData.observe(this, Observer {
            val pointId = intent.getStringExtra("pointId")?.toLongOrNull() ?: 0L
            viewModel.refreshEnglishProcessPointStatus(pointId)

            runCatching {
                val bean = Gson().fromJson(it, ActionBean::class.java)
                when (bean.action) {
                    YoungLadderProcessRoute.VLadderEnum.TEST.toString() -> {

                    }
                    YoungLadderProcessRoute.VLadderEnum.ANSWER.toString() -> {
                        finish()
                    }
                    else -> {
                        bean.linkUrl?.handleLink2()
                    }
                }
            }
        })

        viewModel.recordNameLive.observe(this, Observer { tag ->
            startRecord(tag)
        })

        // observeForever delivers stop events in any lifecycle state, so a recording can be
        // stopped and uploaded while the activity is in the background.
        viewModel.recordIdLive.observeForever(Observer { tag ->
            stopRecord(tag)
        })

        viewModel.levelPointsLive.observe(this, Observer {
            // !! throws if a null value is posted.
            updateActionState(it!!)
        })
    }

    /**
     * The strip updates only when the points' id, as a string, equals the adapter's pointId; for
     * example 42 matches "42", but an empty adapter pointId never matches.
     */
    fun updateActionState(points: LevelDetail.Points) {
        navigationAdapter?.apply {
            if (points.pointId.toString() == pointId) {
                updateAll(points.actionStateList)
            }
        }
    }
}
