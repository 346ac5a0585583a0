/*
 * Shows a bottom sheet for choosing one topic for the editor. It lists top topics by default and,
 * once the user types, lists search results for the typed text. Data flows from a fragment-scoped
 * TagSearchViewModel through three observed streams into one RecyclerView, which switches between
 * the tag adapter and a placeholder adapter. Picking a tag writes a one-item list into three
 * activity-scoped editor view models and closes the sheet. The companion handlers take the
 * fragment as an argument and rely on bind, the adapters and viewModel already being set by
 * onCreateView, onViewCreated and onAttach.
 */
package com.brimemex.dls.marble.ahcommon.editor.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TopicSheetDialogFragmentBinding
import app.editor.adapter.TopicTagAdapter
import app.editor3.EditorViewModel
import app.util.KeyboardUtils
import app.util.ResUtils
import androidx.annotation.RequiresApi
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.bean.TopicTop
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.community.bean.TagBean
import com.brimemex.dls.marble.moudle.community.circle.ui.FullScreenDialog
import com.brimemex.dls.marble.moudle.community.viewmodel.TagSearchViewModel
import com.brimemex.dls.marble.moudle.ugc.article.ArticleEditorViewModel
import com.brimemex.dls.marble.moudle.ugc.video.VideoEditViewModel

class TopicSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Both are scoped to the activity, so a tag written here is seen by whichever of these editor
     * screens shares that activity.
     */
    private val videoViewModel by activityViewModels<VideoEditViewModel>()
    private val articleEditorViewModel by activityViewModels<ArticleEditorViewModel>()
    var tagAdapter = TopicTagAdapter()

    /**
     * Set in onAttach, which runs before any click handler can read it.
     */
    lateinit var viewModel: EditorViewModel
    lateinit var topicViewModel: TagSearchViewModel
    /**
     * A placeholder list that stands in for the tag list while nothing has loaded, when loading
     * fails, or when a search finds nothing.
     */
    lateinit var emptyAdapter: SingleViewAdapter

    lateinit var bind: TopicSheetDialogFragmentBinding

    private var sheetCallback: BottomSheetStateCallback? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(requireActivity()).get(EditorViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment has no context. onStart casts the returned dialog to
        // BottomSheetDialog, so it must be one.
        return context?.let { FullScreenDialog(it) }!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = TopicSheetDialogFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onStart() {
        super.onStart()

        (dialog as BottomSheetDialog).run {
            window!!.findViewById<View>(R.id.design_bottom_sheet).background = ColorDrawable(Color.TRANSPARENT)
            delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                (it.layoutParams as CoordinatorLayout.LayoutParams).height = computePeekHeight()
                // The height was changed inside the existing params object; assigning the params
                // back asks the view to lay itself out again with the new height.
                it.layoutParams = it.layoutParams
                BottomSheetBehavior.from(it).also { behavior ->
                    behavior.peekHeight = computePeekHeight()
                    // onStart runs again each time the dialog is shown again, so the old callback
                    // is removed first; otherwise callbacks would pile up on the same behavior.
                    sheetCallback?.let { old -> behavior.removeBottomSheetCallback(old) }
                    sheetCallback = BottomSheetStateCallback(behavior, this@TopicSheetDialogFragment)
                    behavior.addBottomSheetCallback(sheetCallback!!)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    private fun computePeekHeight() =
        resources.displayMetrics.heightPixels - ResUtils.dpToPx(138f).toInt()

    @RequiresApi(VERSION_CODES.KITKAT)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes the search view model to this fragment, so every new
        // sheet starts with fresh search state.
        topicViewModel = ViewModelProvider(this).get(TagSearchViewModel::class.java).also {
            it.topTopicsLiveData.observeInView(this) { list -> onTopicsLoaded(this, list) }
            it.tagsLiveData.observeInView(this) { list -> onSearchResultChanged(this, list) }
            it.loadFailedEvent.observeInView(this) { loadFailed -> onEmptyFlagChanged(this, loadFailed) }
        }
        bind.recyclerView.layoutManager = LinearLayoutManager(context)

        bind.rightText.setOnClickListener { onCancelClicked(this, it) }
        bind.deleteImage.setOnClickListener { onClearClicked(this, it) }

        bind.searchEditText.run {
            requestFocus()
            KeyboardUtils.showSoftInput(this)
            setOnTouchListener { v, event -> onSearchBoxTouched(this@TopicSheetDialogFragment, v, event) }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (s == null || s.isEmpty()) {
                        bind.deleteImage.visibility = View.GONE
                        topicViewModel.loadTopTopics()
                    } else {
                        bind.deleteImage.visibility = View.VISIBLE
                        topicViewModel.searchTag(s.toString())
                    }
                }
            })
        }

        tagAdapter.onItemClickListener = { bean, position -> onTagItemClicked(this, bean, position) }
        // The placeholder's text is hidden at first, so the list is blank until the first load
        // finishes instead of showing the no-results message.
        emptyAdapter = SingleViewAdapter(bind.recyclerView, R.layout.topic_sug_list_empty_layout)
        emptyAdapter.findViewById<TextView>(R.id.tv_text).visibility = View.GONE
        bind.recyclerView.adapter = emptyAdapter
        // Starts the first load. The result arrives through topTopicsLiveData and replaces the
        // placeholder.
        topicViewModel.loadTopTopics()
    }

    // Keeps the sheet expanded when it collapses and dismisses the dialog once it is hidden
    class BottomSheetStateCallback(
        private val behavior: BottomSheetBehavior<FrameLayout>,
        private val fragment: TopicSheetDialogFragment
    ) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    fragment.dismiss()
                }
            }
        }
    }

    companion object {

        private fun onTopicsLoaded(fragment: TopicSheetDialogFragment, list: List<TopicTop>?) {
            // A null list is ignored and the current adapter stays in place.
            list ?: return
            fragment.bind.recyclerView.adapter = fragment.tagAdapter
            // Switches back to the tag adapter and converts each top topic to a TagBean from its
            // name, id and contentCount, in that order, so both streams show the same item type.
            fragment.tagAdapter.updateAll(list.map {
                TagBean(
                    it.name,
                    it.id,
                    it.contentCount
                )
            })
        }

        private fun onSearchResultChanged(fragment: TopicSheetDialogFragment, list: List<TagBean>?) {

            list ?: return
            // An empty result makes the no-results text visible and shows the placeholder. A
            // non-empty result puts the tag adapter back and replaces all of its items.
            if (list.isEmpty()) {
                fragment.emptyAdapter.findViewById<TextView>(R.id.tv_text).visibility =
                    View.VISIBLE
                fragment.bind.recyclerView.adapter = fragment.emptyAdapter
            } else {
                fragment.bind.recyclerView.adapter = fragment.tagAdapter
                fragment.tagAdapter.updateAll(list)
            }
        }

        private fun onEmptyFlagChanged(fragment: TopicSheetDialogFragment, loadFailed: Boolean?) {
            // A non-null event switches the list to the placeholder; a null value leaves it
            // unchanged.
            if (loadFailed != null)
                fragment.bind.recyclerView.adapter = fragment.emptyAdapter
        }

        private fun onCancelClicked(fragment: TopicSheetDialogFragment, view: View) {
            fragment.dismiss()
            AnalysisApi.clickModItem(fragment.requireActivity(), "", "cancelButton")
        }

        private fun onClearClicked(fragment: TopicSheetDialogFragment, view: View) {
            // Setting empty text runs afterTextChanged's empty branch, which hides this button and
            // reloads the top topics.
            fragment.bind.searchEditText.setText("")
        }

        private fun onSearchBoxTouched(fragment: TopicSheetDialogFragment, view: View, event: MotionEvent?): Boolean {
            // Returning false here and below leaves the event to the EditText, so focus and cursor
            // placement still work. Only ACTION_UP is logged, so a tap is counted once.
            event ?: return false
            if (event.action == MotionEvent.ACTION_UP) {
                AnalysisApi.clickModItem(fragment.requireActivity(), "", "searchBox")
            }
            return false
        }

        private fun onTagItemClicked(fragment: TopicSheetDialogFragment, tag: TagBean, position: Int) {
            AnalysisApi.clickModItem(
                fragment.requireActivity(),
                "",
                "checkTopic",
                "topicTitle",
                tag.topicName,
                "position",
                position.toString()
            )
            // Each view model gets its own one-item list, which replaces any topic chosen before.
            fragment.viewModel.tags.value = mutableListOf(tag)
            fragment.articleEditorViewModel.tags.value = mutableListOf(tag)
            fragment.videoViewModel.tags.value = mutableListOf(tag)
            fragment.dismiss()
        }
    }
}
