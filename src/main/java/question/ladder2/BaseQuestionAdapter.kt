package question.ladder2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetailOptionItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

/**
 * 问答阶梯题的基类
 */
abstract class BaseQuestionAdapter(
    val owner: LifecycleOwner,
    layoutId: Int,
    val ttsViewModel: DorbeLorViewModel
): PreloadingRecyclerAdapter<Question1>(layoutId) {

    /**
     * Holds the owner of every bound holder, so the parent lifecycle callbacks below can push a
     * target state to each one.
     */
    val holderOwners: MutableList<HolderLifecycleOwner> by lazy { ArrayList<HolderLifecycleOwner>() }

    /**
     * Id of the view in each item layout whose tag stores that holder's HolderLifecycleOwner.
     */
    abstract fun contentViewId(): Int

    override fun onViewAttachedToWindow(holder: RecyclerViewHolder) {
        super.onViewAttachedToWindow(holder)
        val contentView = holder.getView<LottieAnimationView>(contentViewId())
        // Only a tag set by viewBindData is acted on. Any other tag is left alone.
        if (contentView.tag != null && contentView.tag is HolderLifecycleOwner) {
            (contentView.tag as HolderLifecycleOwner).apply {
                // Steps up through STARTED before RESUMED, in normal lifecycle order.
                startLifecycle()
                resume()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val contentView = holder.getView<LottieAnimationView>(contentViewId())
        if (contentView.tag != null && contentView.tag is HolderLifecycleOwner) {
            (contentView.tag as HolderLifecycleOwner).apply {
                // Steps down in the reverse order: RESUMED to STARTED, then to CREATED.
                downgradeToStarted()
                stopLifecycle()
            }
        }
    }

    /**
     * Mirrors the parent owner's events into each holder's target state. The state a holder
     * reports is still capped by its own attach state.
     */
    init {
        owner.lifecycle
            .addObserver(
                object : DefaultLifecycleObserver {
                    override fun
                        /**
                         * The view managed by this owner in now in started state.
                         * <p/>
                         * It is directly set to the end of [Lifecycle.Event.ON_START]
                         * event.
                         */
                        onStart(owner: LifecycleOwner) {
                        holderOwners.forEach {
                            it.moveToState(Lifecycle.State.STARTED)
                        }
                    }

                    override fun
                        /**
                         * The view managed by this owner in now in resumed state.
                         * <p/>
                         * It is directly set to the end of [Lifecycle.Event.ON_RESUME]
                         * event.
                         */
                        onResume(owner: LifecycleOwner) {
                        holderOwners.forEach {
                            it.moveToState(Lifecycle.State.RESUMED)
                        }
                    }

                    override fun
                        /**
                         * The view managed by this owner in now in paused state.
                         * <p/>
                         * It is directly set to the start of [Lifecycle.Event.ON_PAUSE]
                         * event.
                         */
                        onPause(owner: LifecycleOwner) {
                        holderOwners.forEach {
                            it.moveToState(Lifecycle.State.STARTED)
                        }
                    }

                    override fun
                        /**
                         * The view managed by this owner in now in stopped state.
                         * <p/>
                         * It is directly set to the start of [Lifecycle.Event.ON_STOP]
                         * event.
                         */
                        onStop(owner: LifecycleOwner) {
                        holderOwners.forEach {
                            it.moveToState(Lifecycle.State.CREATED)
                        }
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        holderOwners.forEach {
                            it.moveToState(Lifecycle.State.DESTROYED)
                        }
                        holderOwners.clear()
                    }
                }
            )
    }

    /**
     * [LifecycleOwner] attach to holder.
     * Update property [Lifecycle.Event] to it.
     */
    inner class HolderLifecycleOwner(): LifecycleOwner {
        /**
         * Follows the parent owner. It starts at the parent's current state, so a new holder never
         * goes beyond the parent.
         */
        private var targetState: Lifecycle.State = owner.lifecycle.currentState
        private fun setTargetState(state: Lifecycle.State) {
            targetState = state
            dispatchState()
        }
        /**
         * Follows attach and detach of the holder's view.
         */
        private var currentState: Lifecycle.State = Lifecycle.State.INITIALIZED
        private fun setCurrentState(state: Lifecycle.State) {
            currentState = state
            dispatchState()
        }
        fun startLifecycle() {
            setCurrentState(Lifecycle.State.STARTED)
        }

        fun resume() {
            setCurrentState(Lifecycle.State.RESUMED)
        }
        fun downgradeToStarted() {
            setCurrentState(Lifecycle.State.STARTED)
        }
        fun stopLifecycle() {
            setCurrentState(Lifecycle.State.CREATED)
        }
        fun destroy() {
            setCurrentState(Lifecycle.State.DESTROYED)
        }
        private val registry by lazy { LifecycleRegistry(this) }
        private fun dispatchState() {
            // Passes the lower of the two states to registry.currentState. For example, target RESUMED and
            // current STARTED gives STARTED, and target CREATED and current RESUMED gives CREATED.
            if (targetState.isAtLeast(currentState)) {
                registry.currentState = currentState
            } else {
                registry.currentState = targetState
            }
        }
        fun moveToState(state: Lifecycle.State) {
            setTargetState(state)
        }

        override val lifecycle: Lifecycle
            get() = registry

        /**
         * This block is declared last, so targetState and currentState are already set when it
         * runs. A new holder reports CREATED until its view attaches.
         */
        init {
            setCurrentState(Lifecycle.State.CREATED)
        }
    }

    fun handleItemClick(
        question: Question1,
        contentAdapter: SelectableQuestionAdapter,
        itemData: QuestionDetailOptionItem,
        itemPosition: Int
    ) {
        // The item's selection is flipped here first, so performClickEvent then reads the new
        // isSelected value.
        when {
            itemData.ext.multipleSelect -> {
                contentAdapter.notifyItemSelectChanged(itemData)
            }
            else -> {
                contentAdapter.notifyItemSelectStateAndOthersUnSelected(itemData)
            }
        }
        contentAdapter.performClickEvent(itemData, itemPosition)
    }

    override fun viewBindData(holder: RecyclerViewHolder?, question: Question1?, questionPosition: Int) {
        // A null holder returns before a new owner is created or added to holderOwners.
        val contentView = holder?.getView<LottieAnimationView>(contentViewId()) ?: return
        val holderOwner = HolderLifecycleOwner().apply {
            holderOwners.add(this)
        }
        // A rebound view drops its previous owner. That owner is moved to DESTROYED and removed
        // from the list, so holderOwners keeps one owner per bound view.
        if (contentView.tag != null && contentView.tag is HolderLifecycleOwner) {
            (contentView.tag as HolderLifecycleOwner).let {
                it.destroy()
                holderOwners.remove(it)
            }
        }
        contentView.tag = holderOwner
    }
}
