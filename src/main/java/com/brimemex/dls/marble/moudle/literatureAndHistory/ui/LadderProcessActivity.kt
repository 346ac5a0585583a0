/*
 * Hosts the ladder learning flow for one ladder level: launch extras name an action, a knowledge
 * point and a step, and each new combination shows the matching fragment (level detail, learning,
 * test, notes) or opens the assessment scan screen. The NavAdapter in the top bar holds the
 * current action, pointId and step. handleIntent compares against those values to skip repeats,
 * then writes the new ones back, and the level detail cached in ProcessViewModel rebuilds the
 * bar's items for that step. Added fragments snapshot that state and removed ones replay it.
 * Persistent flags and a link payload from StringViewModel drive closing, reloading and an entry
 * animation, and the cast service is bound from onStart until onDestroy.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import app.binding.ItemLiteratureAndHostoryNavagtionBinding
import app.binding.LiteratureLadderProcessBinding
import app.learning.LadderLevelState
import app.learning.PointDetail
import app.learning.UserActionState
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.router.routes.WSLadderProcessRoute
import com.brimemex.dls.marble.common.router.routes.YoungLadderProcessRoute
import com.brimemex.dls.marble.moudle.dlna.DlnaPresenter
import com.brimemex.dls.marble.moudle.dlna.viewmodel.CastViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.AiAssessmentScanActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.base.BaseWsLadderActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.LearnPointFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.LevelDetailFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.NoteFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.TestFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.WsLadderFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.ProcessViewModel
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionModuleType
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.RecordShareFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.StringViewModel
import teen.fragment.addFragment
import teen.replaceFragment
import pl.droidsonroids.gif.GifDrawable

class LadderProcessActivity : BaseWsLadderActivity<LiteratureLadderProcessBinding, ProcessViewModel>(), DlnaPresenter {
    companion object {
        /**
         * Step numbers as carried in the "step" extra; handleIntent maps each one to a step icon
         * and a question module type.
         */
        const val STEP_0 = 0
        const val STEP_1 = 1
        const val STEP_2 = 2
        const val STEP_3 = 3
        const val EXAM_STEP_1 = 1
        const val EXAM_STEP_2 = 2
        const val EXAM_STEP_3 = 3

        /**
         * Packs the arguments into extras under the keys that initDatas and handleIntent read
         * back, so a key renamed here must also change there. With all defaults the action is
         * START, every number is 0 and pointId is empty.
         */
        @JvmStatic
        @JvmOverloads
        fun actionStart(
            context: Context,
            action: String = YoungLadderProcessRoute.VLadderEnum.START.toString(),
            ladderId: Long = 0,
            levelNo: Int = 0,
            stageNo: Int = 0,
            stageSectionNo: Int = 0,
            pointId: String = "",
            step: Int? = 0
        ) {
            val intent = Intent(context, LadderProcessActivity::class.java).apply {
                putExtra("action", action)
                putExtra("ladderId", ladderId)
                putExtra("levelNo", levelNo)
                putExtra("stageNo", stageNo)
                putExtra("stageSectionNo", stageSectionNo)
                putExtra("pointId", pointId)
                putExtra("step", step)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Always enabled, so system back never finishes the activity directly; it adds
     * WsLadderFragment instead. backToHome goes through this same callback.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                addFragment(WsLadderFragment(), true)
            }
        }
    }
    /**
     * Snapshot of the adapter's action, pointId and step, taken in onFragmentAdded and replayed in
     * onFragmentRemoved. Only one snapshot is kept, so a second add before a remove overwrites the
     * first.
     */
    private var action = ""
    private var pointId = ""
    private var step = 0
    /**
     * Top-bar navigation list, which also stores the current action, pointId and step that the
     * rest of the activity reads; it is null until initTopBar runs.
     */
    var adapter: NavAdapter? = null
    /**
     * Set on the first pause and never cleared, so every resume after the first one reloads level
     * detail.
     */
    private var paused = false
    val starViewModel by lazy {
        ViewModelProvider(this).get(StringViewModel::class.java)
    }

    override fun createViewModel(): ProcessViewModel {
        return ProcessViewModel()
    }

    /**
     * Copies the launch extras into the view model. pointId arrives as a string and becomes a Long
     * there; a missing or non-numeric value gives 0, so "12a" becomes 0.
     */
    override fun initDatas(bundle: Bundle?) {

        viewModel.apply {
            ladderId = intent.getLongExtra("ladderId", 0)
            levelNo = intent.getIntExtra("levelNo", 0)
            stageNo = intent.getIntExtra("stageNo", 0)
            stageSectionNo = intent.getIntExtra("stageSectionNo", 0)
            pointId = intent.getStringExtra("pointId")?.toLongOrNull() ?: 0
        }
    }

    override fun initViews(bundle: Bundle?) {
        // Order matters. initTopBar creates the adapter before handleIntent runs; without the
        // adapter, handleIntent compares against nulls and updateLadderInfo returns early.
        // Observers are registered before the first fragment is shown.
        removeAllFragments2()
        initTopBar()
        observeViewModel()
        handleIntent(intent)
    }

    /**
     * Chooses the fullscreen container or the regular one for fragments that the base class
     * places.
     */
    override fun getContainerView(fullscreen: Boolean): FragmentContainerView {
        return if (fullscreen) bind.containerFullscreen else bind.container
    }

    fun hideShareLayout() {
        bind.groupShare.visibility = View.GONE
    }

    fun hideAnimationView() {
        bind.groupTopBar.visibility = View.GONE
    }

    fun showAnimationView() {
        bind.groupTopBar.visibility = View.VISIBLE
    }

    fun initTopBar() {
        bind.ivBackToHome.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            backToHome()
        })

        bind.ivCatalogue.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            backToDirectory()
        })

        // Added without a lifecycle owner, so the callback stays registered for the whole life of
        // the activity.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        adapter = NavAdapter()
        bind.recyclerViewTop.adapter = adapter
        // The share group starts hidden; only initShareEntrance can show it, and only when a value
        // is cached for this ladder.
        hideShareLayout()
    }

    fun initShareEntrance() {
        // The cache key is the prefix followed by the ladder id, so ladder 42 reads
        // "wsLadderShareEntrance42". A null or empty value keeps the share entry hidden; any other
        // value becomes the label text.
        val cachedToken = PersistentLiveData.createTyped("wsLadderShareEntrance" + viewModel.ladderId, String::class.java)
        if (cachedToken.value.isNullOrEmpty()) {
            hideShareLayout()
        } else {
            bind.groupShare.visibility = View.VISIBLE
            bind.txtShare.text = cachedToken.value

            bind.txtShare.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                // Logs the share tap with the point id and step currently held by the adapter, or
                // with empty strings when the adapter is missing.
                AnalysisApi.trackItem(
                    "",
                    "wechatShare",
                    "knowledgePointID",
                    adapter?.getPointId() ?: "",
                    "processName",
                    adapter?.getStep()?.toString() ?: "",
                    "ladderID",
                    viewModel.ladderId.toString()
                )
                // A missing adapter or an empty or non-numeric pointId falls back to 0.
                pushFragment(
                    RecordShareFragment.createLadderFragment(
                        viewModel.ladderId,
                        adapter?.getPointId()?.toLongOrNull() ?: 0,
                        adapter?.getStep() ?: 0
                    ), true
                )
            })
            // The animation view forwards taps to the label, so both run the same tracking and
            // navigation.
            bind.lottieShare.setOnClickListener {
                bind.txtShare.performClick()
            }
        }
    }

    /**
     * Extras missing from the intent read as an empty action, an empty pointId and step 0. The
     * intents built in backToDirectory and for the close flag set only the action, so they also
     * reset the stored pointId and step to empty and 0.
     */
    private fun handleIntent(intent: Intent) {
        val action = intent.getStringExtra("action") ?: ""
        val step = intent.getIntExtra("step", 0)
        val pointId = intent.getStringExtra("pointId") ?: ""

        val currentAction = adapter?.getSelectedAction()
        val currentPointId = adapter?.getPointId()
        val currentStep = adapter?.getStep()
        // Runs only when the action, pointId or step differs from what the adapter holds.
        // Repeating the current state, for example through onNewIntent with identical extras,
        // changes nothing.
        if (action != currentAction || pointId != currentPointId || step != currentStep) {

            // Steps 0 to 3 set the step icon and pick the question module type. Any other step
            // leaves the icon as it was and yields 0. The result is used only by the TEST branch.
            val examStep = when (step) {
                STEP_0 -> {
                    bind.ivStep.setImageResource(R.drawable.icon_literature_and_history_ladder_charge)
                    QuestionModuleType.MODULE_WS_LADDER_STEP_0_EXAM.type
                }
                STEP_1 -> {
                    bind.ivStep.setImageResource(R.drawable.icon_literature_and_history_ladder_climb)
                    QuestionModuleType.MODULE_WS_LADDER_STEP_1_EXAM.type
                }
                STEP_2 -> {
                    bind.ivStep.setImageResource(R.drawable.icon_literature_and_history_ladder_buck_jump)
                    QuestionModuleType.MODULE_WS_LADDER_STEP_2_EXAM.type
                }
                STEP_3 -> {
                    bind.ivStep.setImageResource(R.drawable.icon_literature_and_history_ladder_achieve_success)
                    QuestionModuleType.MODULE_WS_LADDER_STEP_3_EXAM.type
                }
                else -> 0
            }

            // START and START_CAN_BACK add a level detail fragment on top. LEARN, TEST, MEM and
            // FINISH replace the current fragment. POINT_FINISH opens the assessment scan activity
            // and leaves the fragments alone. An action that matches none of these shows nothing
            // new but is still recorded below.
            when (action) {
                WSLadderProcessRoute.VLadderEnum.START.toString() -> {
                    addFragment(LevelDetailFragment())
                }

                WSLadderProcessRoute.VLadderEnum.START_CAN_BACK.toString() -> {
                    addFragment(LevelDetailFragment.newInstance(true))
                }

                WSLadderProcessRoute.VLadderEnum.LEARN.toString() -> {
                    replaceFragment(LearnPointFragment.newInstance(pointId, step))
                }

                WSLadderProcessRoute.VLadderEnum.TEST.toString() -> {
                    // The ladder, stage, section and level numbers come from the launch extras
                    // stored in viewModel, while pointId and step come from this intent.
                    replaceFragment(
                        TestFragment.newInstance(
                            viewModel.ladderId,
                            viewModel.stageNo,
                            viewModel.stageSectionNo,
                            viewModel.levelNo,
                            pointId.toLong(),
                            examStep,
                            step
                        )
                    )
                }

                WSLadderProcessRoute.VLadderEnum.MEM.toString() -> {
                    replaceFragment(NoteFragment.newInstance(pointId, step))
                }

                WSLadderProcessRoute.VLadderEnum.FINISH.toString() -> {
                    replaceFragment(LevelDetailFragment())
                }
                WSLadderProcessRoute.VLadderEnum.POINT_FINISH.toString() -> {
                    AiAssessmentScanActivity.start(this, viewModel.ladderId, pointId.toLong(), false)
                }
            }

            // Storing the new state here is what lets the check above suppress later repeats.
            updateLadderInfo(action, pointId, step)
        }
    }

    /**
     * Does nothing while the adapter is null. After storing the state, it rebuilds the navigation
     * items from the level detail already cached in the view model, if there is one, so the bar
     * follows the new step without a reload.
     */
    fun updateLadderInfo(action: String, pointId: String, step: Int) {
        with(adapter ?: return) {
            setPointId(pointId)
            setSelectedAction(action)
            setStep(step)
            viewModel.levelDetailLiveData.getValue()?.let { updateStagesFromPoint(it) }
        }
    }

    /**
     * Picks the first learn stage whose step equals the adapter's stored step and replaces the
     * adapter's items with that stage's list. For stored step 2 and stages with steps 0, 1 and 2,
     * the third stage's list is shown. If the point, its stages or a matching step is missing, the
     * list stays unchanged.
     */
    fun updateStagesFromPoint(levelState: LadderLevelState) {
        with(adapter ?: return) {
            val step = this.getStep()
            val point = levelState.point
            val learnStages = point?.learnStages
            learnStages?.firstOrNull { it.step == step }?.let { it -> updateAll(it.stageLearnInfoList) }
        }
    }

    /**
     * An intent delivered to the running instance goes through the same repeat check as the launch
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * An inner class, so its click handler can read the activity's viewModel for the ladder id.
     */
    inner class NavAdapter : PreloadingRecyclerAdapter<UserActionState>(R.layout.item_literature_and_hostory_navagtion) {
        private var selectedAction: String = ""
        private var pointId: String = ""
        private var step: Int = 0

        /**
         * Each row shows an icon for its action type in a completed or uncompleted form, a check
         * mark when completed, and an arrow to the next row except on the last one. isCompleted is
         * compared with true, so null counts as not completed.
         */
        override fun viewBindData(holder: RecyclerViewHolder, data: UserActionState, position: Int) {
            val bindView = ItemLiteratureAndHostoryNavagtionBinding.bind(holder.itemView)
            // Tags the check image with the row's action name.
            bindView.imgComplete.tag = data.userAction
            if (position == mDatas.lastIndex) {
                bindView.imgArrow.visibility = View.GONE
            } else {
                bindView.imgArrow.visibility = View.VISIBLE
            }
            when (data.userAction) {
                YoungLadderProcessRoute.VLadderEnum.LEARN.toString() -> {
                    if (data.isCompleted == true) {
                        bindView.imgType.setImageResource(R.drawable.icon_literature_and_history_learned)
                    } else {
                        bindView.imgType.setImageResource(R.drawable.icon_literature_and_history_unlearned)
                    }
                }
                YoungLadderProcessRoute.VLadderEnum.TEST.toString() -> {
                    // In step 3 the test row uses the level test icons; in every other step it
                    // uses the practice icons.
                    if (step == 3) {
                        if (data.isCompleted == true) {
                            bindView.imgType.setImageResource(R.drawable.icon_ws_level_test)
                        } else {
                            bindView.imgType.setImageResource(R.drawable.icon_ws_level_not_test)
                        }
                    } else if (data.isCompleted == true) {
                        bindView.imgType.setImageResource(R.drawable.icon_literature_and_history_test)
                    } else {
                        bindView.imgType.setImageResource(R.drawable.icon_literature_and_history_no_test)
                    }
                }
                YoungLadderProcessRoute.VLadderEnum.MEM.toString() -> {
                    if (data.isCompleted == true) {
                        bindView.imgType.setImageResource(R.drawable.icon_literature_and_history_notes)
                    } else {
                        bindView.imgType.setImageResource(R.drawable.icon_literature_and_history_no_notes)
                    }
                }
            }
            bindView.imgComplete.setImageResource(R.drawable.icon_literature_and_history_ladder_complete)
            if (data.isCompleted == true) {
                bindView.imgComplete.visibility = View.VISIBLE
            } else {
                bindView.imgComplete.visibility = View.GONE
            }

            // The highlight follows whichever selectedAction is stored when the row is bound.
            bindView.background.isSelected = selectedAction == data.userAction
            bindView.root.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                // The analytics name follows the same step 3 split as the icons: testButton in
                // step 3, exerciseButton otherwise. An unknown action logs an empty name.
                val pName = when {
                    data.userAction == YoungLadderProcessRoute.VLadderEnum.LEARN.toString() -> {
                        "learningButton"
                    }
                    data.userAction == YoungLadderProcessRoute.VLadderEnum.TEST.toString() -> {
                        if (step == 3) {
                            "testButton"
                        } else {
                            "exerciseButton"
                        }
                    }
                    data.userAction == YoungLadderProcessRoute.VLadderEnum.MEM.toString() -> {
                        "notesButton"
                    }
                    else -> {
                        ""
                    }
                }

                AnalysisApi.trackItem(
                    "",
                    pName,
                    "ladderID",
                    viewModel.ladderId.toString(),
                    "processName",
                    step.toString()
                )
                // Rows navigate only through their link; a row without a linkUrl just logs the
                // tap.
                data.linkUrl?.handleLink2()
            })
        }

        /**
         * Accessors for the state that handleIntent compares and updateLadderInfo writes. The
         * setters do not rebind the rows.
         */
        fun getSelectedAction(): String {
            return selectedAction
        }

        fun getPointId(): String {
            return pointId
        }

        fun getStep(): Int {
            return step
        }

        fun setSelectedAction(selectedAction: String) {
            this.selectedAction = selectedAction
        }

        fun setPointId(pointId: String) {
            this.pointId = pointId
        }

        fun setStep(step: Int) {
            this.step = step
        }
    }

    fun observeViewModel() {
        // Every emission first reloads level detail. It then parses the payload as a PointDetail
        // and follows its link unless the action is TEST, so a TEST point only refreshes the data.
        starViewModel.liveData.observe(this) {
            viewModel.loadLevelDetail()
            try {
                val point = Gson().fromJson(it, PointDetail::class.java)
                if (point.userAction != WSLadderProcessRoute.VLadderEnum.TEST.toString()) {
                    point.linkUrl?.handleLink2()
                }
            } catch (error: Throwable) {
                // A malformed payload is ignored
            }
        }
        // Each new level detail rebuilds the navigation items for the stored step.
        viewModel.levelDetailLiveData.observe(this) {
            updateStagesFromPoint(it!!)
        }
        // When this persistent flag is true, a FINISH intent is built with only the action set,
        // empty pointId and step 0. The current fragment is replaced with level detail unless the
        // stored state is already FINISH, empty and 0.
        val liveData = PersistentLiveData.createTyped("ws_ladder_need_close_process", Boolean::class.java)
        liveData.observe(this) {
            if (it == true) {
                val intent = Intent()
                intent.putExtra("action", WSLadderProcessRoute.VLadderEnum.FINISH.toString())
                handleIntent(intent)
            }
        }
        // A true flag plays the test entry animation, once for each emission.
        val playAnimation = PersistentLiveData.createTyped("WS_PLAY_VIDEO_TEST_ANIMATION", Boolean::class.java)
        playAnimation.observe(this) {
            if (it == true) {
                playVideoTest()
            }
        }
    }

    /**
     * Shows the GIF view, starts its animation and hides the view when the animation completes.
     * The view's drawable must be a GifDrawable for the cast to succeed.
     */
    private fun playVideoTest() {
        bind.videoTestIn.visibility = View.VISIBLE
        val gif = bind.videoTestIn.drawable as GifDrawable
        gif.start()
        gif.addAnimationListener {
            bind.videoTestIn.visibility = View.GONE
        }
    }

    /**
     * ViewModelProvider returns the same instance for this activity on each call, so the bind and
     * unbind calls reach one CastViewModel.
     */
    override fun getCastViewModel(): CastViewModel {
        return ViewModelProvider(this).get(CastViewModel::class.java)
    }

    /**
     * The cast service is bound on every start through release and unbound only in onDestroy.
     */
    override fun onStart() {
        super.onStart()
        release()
    }

    /**
     * Asks the shared CastViewModel to bind the cast service to this activity.
     */
    override fun release() {
        getCastViewModel().bindCastService(this)
    }

    override fun unbindCast() {
        getCastViewModel().unbindCastService(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindCast()
    }


    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            viewModel.loadLevelDetail()
        }
    }

    /**
     * Saves the navigation state that is current when a fragment is added, so onFragmentRemoved
     * can replay it.
     */
    override fun onFragmentAdded(fragment: Fragment) {
        this.action = adapter?.getSelectedAction() ?: ""
        this.pointId = adapter?.getPointId() ?: ""
        this.step = adapter?.getStep() ?: 0
    }

    /**
     * Replays the saved state through updateLadderInfo, which restores the selection and rebuilds
     * the items for that step.
     */
    override fun onFragmentRemoved(fragment: Fragment) {
        updateLadderInfo(action, pointId, step)
    }

    /**
     * Logs the tap, then calls handleIntent with START_CAN_BACK. That adds a level detail fragment
     * and sets the stored pointId and step to empty and 0. When the adapter is null, the logged
     * step is the text null.
     */
    fun backToDirectory() {
        //返回目录,开启返回按钮
        AnalysisApi.trackItem(
            "",
            "backToDirectory",
            "ladderID",
            viewModel.ladderId.toString(),
            "processName",
            adapter?.getStep().toString()
        )
        handleIntent(Intent().apply {
            putExtra("action", WSLadderProcessRoute.VLadderEnum.START_CAN_BACK.toString())
        })
    }

    /**
     * Goes through the dispatcher so that the registered callback adds the ladder fragment, then
     * logs the tap. The logged step is the text null when the adapter is missing.
     */
    fun backToHome() {
        onBackPressedDispatcher.onBackPressed()
        AnalysisApi.trackItem(
            "",
            "backToHome",
            "ladderID",
            viewModel.ladderId.toString(),
            "processName",
            adapter?.getStep().toString()
        )
    }
}
