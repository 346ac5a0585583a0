/*
 * Binds each Question1 into a row that has a title list, an option list followed by a fixed-height
 * spacer, a single or multiple type badge and an audio button wired through the TTS view model.
 * Every bind creates a per-row lifecycle owner, which the option adapter and the audio binding
 * observe; it is kept both in the audio view's tag and in ownerList. The host's lifecycle observer
 * pushes a requested state to all owners, while attach and detach raise or lower each row's own
 * state, and the row's registry follows the lower of the two. Options are converted once per
 * question and cached in savedOptions. After layout, any options still selected are cleared; a
 * click logs an analytics event, updates the selection and writes the selected answer back to the
 * question.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetailOptionItem
import com.brimemex.dls.marble.moudle.question.entity.convert2Items
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import util2.ResourceUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import questionadapter.ContentAdapter
import questionadapter.TitleAdapter
import baseadapter.BaseListAdapter
import baseadapter.BaseViewHolder
import multiadapter.ItemAdapter
import multiadapter.PlaceholderHolder

class MedalQuestionsAdapter(val owner: LifecycleOwner, layoutId: Int, data: MutableList<Question1>?, val ttsViewModel: TtsViewModel) : BaseListAdapter<Question1>(layoutId, data) {

    /**
     * Every owner created by convert is added here; an owner leaves the list only when its view is
     * rebound or when the host is destroyed.
     */
    private val ownerList by lazy { ArrayList<MyViewHolderLifecycleOwner>() }

    init {
        // Passes host lifecycle changes to every row owner. Create events are not passed on,
        // and stop maps to CREATED.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                ownerList.forEach {
                    it.changeState(Lifecycle.State.RESUMED)
                }
            }

            override fun onStart(owner: LifecycleOwner) {
                ownerList.forEach {
                    it.changeState(Lifecycle.State.STARTED)
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                ownerList.forEach {
                    it.changeState(Lifecycle.State.CREATED)
                }
            }

            // Pause lowers the requested state to STARTED, which is the host's own state after a
            // pause event.
            override fun onPause(owner: LifecycleOwner) {
                ownerList.forEach {
                    it.changeState(Lifecycle.State.STARTED)
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                ownerList.forEach {
                    it.changeState(Lifecycle.State.DESTROYED)
                }
                // Cleared after the owners are moved to DESTROYED, so the adapter keeps no
                // references to them once the host ends.
                ownerList.clear()
            }
        })
    }

    /**
     * Raises the row's own state through STARTED to RESUMED, but the registry stays capped by the
     * host: a host at STARTED with a row at RESUMED gives STARTED. A view whose tag holds no owner
     * is skipped.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val voiceImage = holder.getView<LottieAnimationView>(R.id.iv_title_audio)
        (voiceImage.tag as? MyViewHolderLifecycleOwner?)?.apply {
            start()
            resume()
        }
    }

    /**
     * Lowering the row to CREATED while it is off screen stops observers tied to this owner that
     * need at least STARTED, such as LiveData observers.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val voiceImage = holder.getView<LottieAnimationView>(R.id.iv_title_audio)
        (voiceImage.tag as? MyViewHolderLifecycleOwner)?.apply {
            pause()
            moveToCreated()
        }
    }

    override fun convert(holder: BaseViewHolder, question: Question1, position: Int) {
        // A new owner for every bind, so a recycled holder never shares observers with the
        // question it showed before.
        val owner = MyViewHolderLifecycleOwner()
        ownerList.add(owner)

        // The spacer is a plain View, dp_69 tall, placed after the options inside the same list.
        val placeholder = lazy { PlaceholderHolder(View(holder.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, holder.context.resources.getDimension(R.dimen.dp_69).toInt()) }) }

        val titleAdapter = TitleAdapter()
        val contentAdapter = ContentAdapter(ttsViewModel, owner)
        val mAdapter = ItemAdapter()

        val titleRecyclerView = holder.getView<RecyclerView>(R.id.title_recyclerview)
        titleRecyclerView.layoutManager = LinearLayoutManager(holder.context)
        titleRecyclerView.adapter = titleAdapter
        val mRecyclerView = holder.getView<RecyclerView>(R.id.item_recyclerview)
        mRecyclerView.layoutManager = LinearLayoutManager(holder.context)
        mRecyclerView.adapter = mAdapter

        mAdapter.addAdapter(contentAdapter)
        mAdapter.addAdapter(placeholder.value)

        titleAdapter.setQuestion(question)

        // Options are converted only on the first bind and reused afterwards, so selection flags
        // on the cached items survive recycling until deselectOptions runs.
        if (question.savedOptions == null) {
            question.savedOptions = question.question?.options?.convert2Items(question)
        }
        contentAdapter.setData(question.savedOptions)
        // Posted so that it runs after the current layout pass; every option still marked selected
        // is unmarked and refreshed.
        mRecyclerView.post {
            deselectOptions(question, this, contentAdapter)
        }

        // handleOptionClick is a private companion function, so the adapter instance is passed in
        // explicitly.
        contentAdapter.setOnOptionClickListener { data, position ->
            handleOptionClick(this@MedalQuestionsAdapter, question, contentAdapter, data, position)
        }

        val typeTv = holder.getView<TextView>(R.id.tv_type)
        if (question.question?.multipleOption == true) {
            typeTv.setTextColor(ResourceUtils.getColor(R.color.color_673800))
            typeTv.setBackgroundResource(R.drawable.bg_round_2_ffdf38)
            typeTv.text = ResourceUtils.getString(R.string.question_view_title_type_multiple)
        } else {
            typeTv.setTextColor(ResourceUtils.getColor(R.color.color_2890f1))
            typeTv.setBackgroundResource(R.drawable.bg_round_2_ffe3f1fd)
            typeTv.text = ResourceUtils.getString(R.string.question_view_title_type_single)
        }

        val btnSubmitTv = holder.getView<View>(R.id.btn_submit_or_complete)
        val buttonBg = holder.getView<View>(R.id.v_button_bg)
        btnSubmitTv.visibility = View.GONE
        buttonBg.visibility = View.GONE

        // On a rebind, the previous owner in the tag is destroyed and removed from ownerList
        // before the new owner takes its place, so each view carries only its latest owner.
        val voiceImage = holder.getView<LottieAnimationView>(R.id.iv_title_audio)
        (voiceImage.tag as? MyViewHolderLifecycleOwner)?.let {
            it.destroy()
            ownerList.remove(it)
        }

        voiceImage.tag = owner
        // A question without a title gives the audio button empty text.
        val content = question.question?.title ?: ""
        ttsViewModel.bindAudioButton(content, voiceImage, owner)
    }

    /**
     * Picks single or toggle selection from the option's own ext flag rather than the question's
     * multipleOption, then refreshes that option at the given position.
     */
    fun applyOptionSelection(question: Question1, contentAdapter: ContentAdapter, data: QuestionDetailOptionItem, position: Int) {
        if (!data.ext.multipleSelect) {
            contentAdapter.selectSingle(data)
        } else {
            contentAdapter.toggleSelect(data)
        }
        contentAdapter.notifyOptionChanged(data, position)
    }

    /**
     * Inner so that it can read the host owner's state when it is created.
     */
    inner class MyViewHolderLifecycleOwner : LifecycleOwner {

        private val registry by lazy { LifecycleRegistry(this) }
        private var currentState: Lifecycle.State = Lifecycle.State.INITIALIZED
            set(value) {
                field = value
                dispatchState()
            }
        /**
         * Starts at the host's state at creation, so an owner created mid-session may rise as far
         * as the host already is.
         */
        private var requestedState: Lifecycle.State = owner.lifecycle.currentState
            set(value) {
                field = value
                dispatchState()
            }

        /**
         * Runs after both fields have their initial values, so dispatchState sees the host's
         * state: with the host RESUMED the registry becomes CREATED, and with the host INITIALIZED
         * it stays INITIALIZED.
         */
        init {
            currentState = Lifecycle.State.CREATED
        }

        override fun getLifecycle(): Lifecycle {
            return registry
        }

        // The registry follows the lower of the holder's own state and the state requested by the host.
        fun dispatchState() {
            // Examples: requested RESUMED and current STARTED gives STARTED; requested CREATED and
            // current RESUMED gives CREATED.
            if (requestedState.isAtLeast(currentState))
                registry.currentState = currentState
            else
                registry.currentState = requestedState
        }

        /**
         * Called only by the host observer; attach and detach change currentState instead.
         */
        fun changeState(state: Lifecycle.State) {
            this.requestedState = state
        }

        fun start() {
            currentState = Lifecycle.State.STARTED
        }

        fun resume() {
            currentState = Lifecycle.State.RESUMED
        }

        fun moveToCreated() {
            currentState = Lifecycle.State.CREATED
        }

        fun pause() {
            currentState = Lifecycle.State.STARTED
        }

        /**
         * Used when a holder is rebound; afterwards the owner is removed from ownerList, so host
         * events no longer reach it.
         */
        fun destroy() {
            currentState = Lifecycle.State.DESTROYED
        }
    }

    companion object {

        /**
         * 取消选中.
         */
        private fun deselectOptions(question: Question1, adapter: MedalQuestionsAdapter, contentAdapter: ContentAdapter) {
            question.savedOptions?.forEach {
                // The comparison with true also skips options whose isSelected is null.
                if (it.isSelected == true) {
                    it.isSelected = false
                    // indexOf supplies the option's position in savedOptions for the refresh.
                    adapter.applyOptionSelection(question, contentAdapter, it, question.savedOptions!!.indexOf(it))
                }
            }
        }

        private fun handleOptionClick(adapter: MedalQuestionsAdapter, question: Question1, contentAdapter: ContentAdapter, data: QuestionDetailOptionItem, position: Int) {
            adapter.owner.run {
                // The click is logged against the host owner before the selection changes.
                AnalysisApi.clickModItem(this, "", "optionsClick", "trackingName", "测试页面选项点击")
            }
            adapter.applyOptionSelection(question, contentAdapter, data, position)
            // userAnswer is replaced after every click with the adapter's whole current selection,
            // so it covers both single and multiple choice.
            question.userAnswer = contentAdapter.getSelectedAnswer()
        }
    }
}
