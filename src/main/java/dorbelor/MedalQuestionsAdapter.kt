/*
 * Binds each medal question into a card with two inner lists, one for the question title and one
 * for its options, plus a spacer view added after the options. Option items are cached on the
 * question, and their selections are replayed after each bind. Each tap updates the question's
 * answer. Every bind creates its own lifecycle owner for the card's option list and audio button.
 * That owner's state is the lower of the host's lifecycle state and the card's attach state, and a
 * host observer set up at construction forwards host events to every owner still in the list.
 */
package dorbelor

import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetailOptionItem
import com.brimemex.dls.marble.moudle.question.entity.convert2Items
import com.brimemex.dls.marble.moudle.question.entity.getMultipleOption
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

/**
 * owner is the host whose lifecycle caps every card owner's state; it is also passed to the click
 * analytics.
 */
class MedalQuestionsAdapter(
    val owner: LifecycleOwner,
    layoutId: Int,
    data: List<Question1>?,
    val ttsViewModel: DorbeLorViewModel
) : PreloadingRecyclerAdapter<Question1>(layoutId, data) {
    /**
     * Owners that receive host lifecycle events. An owner leaves this list when its views are
     * rebound to another question and it is destroyed, or when the host is destroyed.
     */
    private val holderList by lazy {
        ArrayList<MyViewHolderLifecycleOwner>()
    }

    init {
        // Each host event sets the same target on every listed owner. Pause drops the target to
        // STARTED and stop drops it to CREATED, which are the states the host itself is in after
        // those events.
        owner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                holderList.forEach {
                    it.updateTargetState(Lifecycle.State.STARTED)
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                holderList.forEach {
                    it.updateTargetState(Lifecycle.State.CREATED)
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                holderList.forEach {
                    it.updateTargetState(Lifecycle.State.RESUMED)
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                holderList.forEach {
                    it.updateTargetState(Lifecycle.State.STARTED)
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                holderList.forEach {
                    it.updateTargetState(Lifecycle.State.DESTROYED)
                }
                // Owners are dropped only after DESTROYED has been pushed to each of them.
                holderList.clear()
            }
        })
    }

    override fun viewBindData(holder: RecyclerViewHolder, question: Question1, position: Int) {
        // A new owner is created per bind and registered before any child adapter or audio binding
        // uses it. It starts at CREATED, capped by the host, so with a resumed host it stays
        // CREATED until the view attaches.
        val myLifecycleOwner = MyViewHolderLifecycleOwner().apply {
            holderList.add(this)
        }
        // This is declared lazy, but addAdapter below reads it, so each bind still builds a fresh
        // spacer.
        val spacerHolder by lazy {
            createSpacerHolder(holder)
        }
        val titleAdapter = TeenQuestionTitleAdapter()
        val itemAdapter = DorbeLorTestContentAdapter(ttsViewModel, myLifecycleOwner)
        val concatAdapter = ConcatAdapter2()
        holder.getView<RecyclerView>(R.id.title_recyclerview).apply {
            layoutManager = LinearLayoutManager(holder.context)
            adapter = titleAdapter
        }
        val itemRecyclerView = holder.getView<RecyclerView>(R.id.item_recyclerview).apply {
            layoutManager = LinearLayoutManager(holder.context)
            adapter = concatAdapter
        }
        // The options adapter is added first and the spacer last, so the spacer sits after the
        // final option.
        concatAdapter.addAdapter(itemAdapter)
        concatAdapter.addAdapter(spacerHolder)
        titleAdapter.setQuestion(question)
        // Option items are built once per question and kept in savedOptions, so later binds reuse
        // the same items along with their isSelected flags. When there are no saved items and no
        // options, the adapter receives null.
        itemAdapter.updateAll(
            question.savedOptions ?: question.question?.options?.let { options ->
                options.convert2Items(question)
            }?.also {
                question.savedOptions = it
            }
        )
        // This is posted to the view's queue so the replay runs after this bind has handed the
        // items to the adapter.
        itemRecyclerView.post {
            restoreSelectedOptions(question, itemAdapter)
        }
        itemAdapter.withItemChoiceClickEvent { data, position ->
            onOptionClick(question, itemAdapter, data, position)
        }
        holder.getView<TextView>(R.id.tv_type).apply {
            // The == true check treats a missing question as single choice.
            if (question.question?.getMultipleOption() == true) {
                setTextColor(ResUtils.getColor(R.color.color_673800))
                setBackgroundResource(R.drawable.bg_round_2_ffdf38)
                text = ResUtils.getString(R.string.question_view_title_type_multiple)
            } else {
                setTextColor(ResUtils.getColor(R.color.color_2890f1))
                setBackgroundResource(R.drawable.bg_round_2_ffe3f1fd)
                text = ResUtils.getString(R.string.question_view_title_type_single)
            }
        }
        holder.getView<View>(R.id.btn_submit_or_complete)!!.visibility = View.GONE
        holder.getView<View>(R.id.v_button_bg)!!.visibility = View.GONE
        var lottieAnimationView = holder.getView<LottieAnimationView>(R.id.iv_title_audio)
        (lottieAnimationView.tag as? MyViewHolderLifecycleOwner)?.apply {
            markDestroyed()
            this@MedalQuestionsAdapter.holderList.remove(this)
        }
        lottieAnimationView.tag = myLifecycleOwner
        // The audio button reads the title, falling back to an empty string, and follows this
        // bind's owner.
        ttsViewModel.bindAudioButton(question.question?.title ?: "", lottieAnimationView, myLifecycleOwner)
    }

    private fun createSpacerHolder(holder: RecyclerViewHolder): SingleViewAdapter {
        val view = View(holder.context)
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            R.dimen.dp_69.getDimen().toInt()
        )
        return SingleViewAdapter(view)
    }

    /**
     * Logs the tap, applies it, then copies selectedOptionIds into userAnswer. The copy comes last
     * so it includes this tap.
     */
    private fun onOptionClick(
        question: Question1,
        itemAdapter: DorbeLorTestContentAdapter,
        data: QuestionDetailOptionItem,
        selectedIndex: Int
    ) {
        AnalysisApi.clickModItem(owner, "", "optionsClick", "trackingName", "测试页面选项点击")
        dispatchOptionSelect(question, itemAdapter, data, selectedIndex)
        question.userAnswer = itemAdapter.selectedOptionIds
    }

    private fun restoreSelectedOptions(
        item: Question1,
        itemAdapter: DorbeLorTestContentAdapter
    ) {
        // Each saved selection is cleared and then replayed through dispatchOptionSelect, the same
        // path a tap takes, so the adapter's state and click callback match the saved flags. The
        // index passed is the item's position in savedOptions.
        item.savedOptions?.forEach {
            if (it.isSelected) {
                it.isSelected = false
                dispatchOptionSelect(
                    item,
                    itemAdapter,
                    it,
                    item.savedOptions!!.indexOf(it)
                )
            }
        }
    }

    fun dispatchOptionSelect(
        item: Question1,
        itemAdapter: DorbeLorTestContentAdapter,
        data: QuestionDetailOptionItem,
        selectedIndex: Int
    ) {
        // A single-choice item is selected and all others are unselected; a multiple-choice item
        // changes only itself. The click event fires in both cases.
        if (!data.ext.multipleSelect) {
            itemAdapter.notifyItemSelectStateAndOthersUnSelected(data)
        } else {
            itemAdapter.notifyItemSelectChanged(data)
        }
        itemAdapter.performClickEvent(data, selectedIndex)
    }

    override fun onViewAttachedToWindow(holder: RecyclerViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.getView<LottieAnimationView>(R.id.iv_title_audio).tag as? MyViewHolderLifecycleOwner)?.apply {
            markAttached()
            markResumed()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder.getView<LottieAnimationView>(R.id.iv_title_audio).tag as? MyViewHolderLifecycleOwner)?.apply {
            markStarted()
            markDetached()
        }
    }

    /**
     * A LifecycleOwner for one card. It is driven by two inputs: the host's state as the target
     * and the card's attach state as the current state.
     */
    inner class MyViewHolderLifecycleOwner : LifecycleOwner {
        /**
         * The target starts at the host's current state, so a new owner never goes beyond the
         * host.
         */
        private var currentState = Lifecycle.State.INITIALIZED
        private var targetState = owner.lifecycle.currentState
        private val lifecycleRegistry by lazy {
            LifecycleRegistry(this)
        }

        /**
         * Leaves INITIALIZED at once, so the registry starts at CREATED, or at the host's state if
         * that is lower.
         */
        init {
            setCurrentState(Lifecycle.State.CREATED)
        }

        // The registry follows the lower of the view's own state and the owner's state.
        @Suppress("DEPRECATION")
        private fun updateLifecycleState() {
            // For example, a RESUMED target with a STARTED current gives STARTED, and a CREATED
            // target after a host stop with a RESUMED current gives CREATED. DESTROYED on either
            // side always wins because it is the lowest state.
            lifecycleRegistry.currentState = if (targetState.isAtLeast(currentState)) {
                currentState
            } else {
                targetState
            }
        }

        private fun setTargetState(state: Lifecycle.State) {
            targetState = state
            updateLifecycleState()
        }

        private fun setCurrentState(state: Lifecycle.State) {
            currentState = state
            updateLifecycleState()
        }

        fun updateTargetState(state: Lifecycle.State) {
            setTargetState(state)
        }

        fun markAttached() {
            setCurrentState(Lifecycle.State.STARTED)
        }

        fun markDetached() {
            setCurrentState(Lifecycle.State.CREATED)
        }

        fun markStarted() {
            setCurrentState(Lifecycle.State.STARTED)
        }

        fun markResumed() {
            setCurrentState(Lifecycle.State.RESUMED)
        }

        /**
         * Called when the view is rebound to another bind. Because DESTROYED is the lowest state,
         * the registry reaches DESTROYED whatever state the host is in.
         */
        fun markDestroyed() {
            setCurrentState(Lifecycle.State.DESTROYED)
        }

        override val lifecycle: Lifecycle
            get() = lifecycleRegistry
    }
}
