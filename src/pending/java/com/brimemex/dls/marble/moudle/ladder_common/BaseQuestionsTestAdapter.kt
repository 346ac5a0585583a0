/*
 * Binds question items, giving each bound item view its own LifecycleOwner, stored as the tag of
 * the item's LottieAnimationView. Host lifecycle callbacks are forwarded to every owner as a
 * target state. Window attach and detach set each owner's own state. Each registry reports the
 * lower of the two states, so an item is RESUMED only while it is attached and the host is
 * resumed. bindItem sends an option to single or multiple selection.
 */
package com.brimemex.dls.marble.moudle.ladder_common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.airbnb.lottie.LottieAnimationView
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetailOptionItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel

import l6.BaseListAdapter
import l6.BaseViewHolder

import r00.ContentAdapter

abstract class BaseQuestionsTestAdapter
constructor(
    val lifecycleOwner: LifecycleOwner,
    layoutId: Int,
    val ttsViewModel: TtsViewModel,
) : BaseListAdapter<Question1>(
    layoutId
) {

    // Id of the LottieAnimationView in each item layout whose tag carries the holder's lifecycle
    // owner.
    abstract fun getViewId(): Int
    val viewHolderOwners by lazy {
        mutableListOf<ViewHolderLifecycleOwner>()
    }

    init {
        // Pause lowers targets to STARTED and stop lowers them to CREATED. onCreate isn't
        // forwarded; new owners take the host state at creation. Destroy also empties the list.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = viewHolderOwners.forEach {
                it.onStateChanged(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) = viewHolderOwners.forEach {
                it.onStateChanged(Lifecycle.State.STARTED)
            }

            override fun onPause(owner: LifecycleOwner) = viewHolderOwners.forEach {
                it.onStateChanged(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) = viewHolderOwners.forEach {
                it.onStateChanged(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                viewHolderOwners.forEach {
                    it.onStateChanged(Lifecycle.State.DESTROYED)
                }
                viewHolderOwners.clear()
            }
        })
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // pause then resume leaves the holder's own state at RESUMED; the registry still caps it
        // at the host's state.
        val v = holder.getView<LottieAnimationView>(getViewId())
        (v.tag as? ViewHolderLifecycleOwner)?.run {
            pause()
            resume()
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // start then stop leaves the holder's own state at CREATED, so a detached item stays at
        // CREATED even while the host is resumed.
        val v = holder.getView<LottieAnimationView>(getViewId())
        (v.tag as? ViewHolderLifecycleOwner)?.run {
            start()
            stop()
        }
    }

    fun bindItem(question: Question1, contentAdapter: ContentAdapter, item: QuestionDetailOptionItem, position: Int) {
        // multipleSelect chooses the selection mode, and bindSelection then runs with the position
        // either way.
        if (!item.ext.multipleSelect) {
            contentAdapter.selectSingle(item)
        } else {
            contentAdapter.selectMultiple(item)
        }
        contentAdapter.bindSelection(item, position)
    }

    // Each bind creates a new owner and destroys the one already tagged on the view, removing it
    // from viewHolderOwners. This keeps about one live owner per bound view. A null holder returns
    // before anything is created.
    override fun onBindViewHolder(holder: BaseViewHolder?, item: Question1?, position: Int) {
        val v = holder?.getView<LottieAnimationView>(getViewId())
            ?: return
        val viewHolderLifecycleOwner = ViewHolderLifecycleOwner()
        viewHolderOwners.add(viewHolderLifecycleOwner)
        (v.tag as? ViewHolderLifecycleOwner)?.run {
            destroy()
            viewHolderOwners.remove(this)
        }
        v.tag = viewHolderLifecycleOwner
    }

    inner class ViewHolderLifecycleOwner : LifecycleOwner {
        var currentState = Lifecycle.State.INITIALIZED
            private set
        /**
         * Starts at the host's current state, so a new holder never goes beyond the host.
         */
        var targetState = lifecycleOwner.lifecycle.currentState
            private set

        // The registry follows the lower of the holder's own state and the host's state.
        fun syncState() {
            // isAtLeast follows the order DESTROYED < INITIALIZED < CREATED < STARTED < RESUMED.
            // For example, current RESUMED with target STARTED gives STARTED, and current CREATED
            // with target RESUMED gives CREATED.
            if (targetState.isAtLeast(currentState)) {
                registry.currentState = currentState
            } else {
                registry.currentState = targetState
            }
        }

        fun setTargetState(target: Lifecycle.State) {
            targetState = target
            syncState()
        }

        fun setCurrentState(current: Lifecycle.State) {
            currentState = current
            syncState()
        }

        /**
         * First touched from init through syncState, which moves the new registry to CREATED or to
         * the host's lower state.
         */
        val registry by lazy { LifecycleRegistry(this) }
        override val lifecycle
            get() = registry

        init {
            setCurrentState(Lifecycle.State.CREATED)
        }

        fun onStateChanged(target: Lifecycle.State) {
            setTargetState(target)
        }

        fun start() {
            setCurrentState(Lifecycle.State.STARTED)
        }

        fun resume() {
            setCurrentState(Lifecycle.State.RESUMED)
        }

        fun pause() {
            setCurrentState(Lifecycle.State.STARTED)
        }

        fun stop() {
            setCurrentState(Lifecycle.State.CREATED)
        }

        fun destroy() {
            // DESTROYED is the lowest state, so the registry becomes DESTROYED whatever the
            // target.
            setCurrentState(Lifecycle.State.DESTROYED)
        }
    }
}
