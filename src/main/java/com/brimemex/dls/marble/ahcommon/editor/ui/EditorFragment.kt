/*
 * Hosts a rich-text post editor built from a RecyclerView whose EditorAdapter sits inside a
 * ConcatAdapter2, a circle-picker row and a bottom toolbar. The EditorViewModel comes from the
 * hosting activity in onAttach, so editor state is shared at activity scope, and the adapter is
 * built around it. initViews sets up the circle row, list and toolbar, then applies the start
 * config. loadData observes view-model events to refresh toolbar styles, topics, the circle name
 * and the list. Toolbar clicks log analytics, then post enable flags to the view model or pass
 * list styles to the adapter, and picker results are forwarded to the view model.
 */
package com.brimemex.dls.marble.ahcommon.editor.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EditorFragmentBinding
import app.editor.adapter.EditorAdapter
import app.editor3.EditorViewModel
import app.util.KeyboardUtils
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.bean.BottomItem
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorTopicItem
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.community.bean.TagBean
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.imagepicker.media.bean.MediaBean
import style.FontStyle
import kotlin.jvm.JvmStatic

class EditorFragment : BaseViewBindFragment<EditorFragmentBinding>() {

    /**
     * Set in onAttach, so initViews, loadData and every click handler depend on onAttach having
     * run first.
     */
    lateinit var viewModel: EditorViewModel
    private lateinit var editorAdapter: EditorAdapter
    var groupAdapter = ConcatAdapter2()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = activityViewModels<EditorViewModel>().value
        // The adapter's callback uses the default focusAfterDraw of true, so it both scrolls and
        // opens the keyboard, and it needs the view binding to exist when it fires.
        editorAdapter = EditorAdapter(viewModel) {
            scrollToCurrentItem()
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        initCircleButton()
        initRecyclerView()
        initBottomView()
        viewModel.applyStartConfig(requireActivity())
    }

    private fun initCircleButton() {
        // Logs "0" when circleName is null or empty and "1" otherwise.
        bind.editorCircleLayout.mRoot.setOnClickListener {
            AnalysisApi.clickModItem(requireActivity(), "", "circleButton", "type",
                if (TextUtils.isEmpty(viewModel.circleName.value)) "0" else "1")
          // Only outside second-edit mode, and only when the referer is neither APP_CIRCLE nor
          // APP_ACTIVITY, does the click post true to topicEnabled. APP_CIRCLE shows a toast, and
          // any other case does nothing.
          if (!viewModel.isTwoEditMode() && viewModel.startConfig.referer != "APP_CIRCLE" &&
              viewModel.startConfig.referer != "APP_ACTIVITY"){
              viewModel.topicEnabled.postValue(true)
          } else if (viewModel.startConfig.referer == "APP_CIRCLE"){
              AHToastUtils.showPlainToast(ResUtils.getString(R.string.editor_circle_toast_hint))
          }
        }
        if (viewModel.startConfig.isNotShowChoseCircle()) {
            bind.editorCircleLayout.mRoot.visibility = View.GONE
        } else {
            bind.editorCircleLayout.mRoot.visibility = View.VISIBLE
        }
        // With the APP_CIRCLE referer the click above never opens a picker, so the arrow is
        // hidden.
        if (viewModel.startConfig.referer == "APP_CIRCLE") {
            bind.editorCircleLayout.imArrowRight.visibility = View.GONE
        } else {
            bind.editorCircleLayout.imArrowRight.visibility = View.VISIBLE
        }
        // In second-edit mode the row is redrawn with the not-available drawables and color_999999
        // text and hint colours, but it stays clickable.
        if (viewModel.isTwoEditMode()) {
            bind.editorCircleLayout.imIcon.setImageResource(R.drawable.ah_editor_circle_not_available_icon)
            bind.editorCircleLayout.tvCircleName.setTextColor(ResUtils.getColor(R.color.color_999999))
            bind.editorCircleLayout.tvCircleName.setHintTextColor(ResUtils.getColor(R.color.color_999999))
            bind.editorCircleLayout.imArrowRight.setImageResource(R.drawable.ah_arrow_right_not_available_icon)
        }
    }

    /**
     * Scrolls the list to the current item and, if [focusAfterDraw] is set,
     * shows the keyboard for its editor once the list has been laid out.
     */
    fun scrollToCurrentItem(focusAfterDraw: Boolean = true) {
        // The item index is shifted down by one and then mapped through globalPosition into the
        // concatenated list. For example, currentIndex 3 asks for editorAdapter's local position
        // 2.
        val position = groupAdapter.globalPosition(viewModel.currentIndex - 1, editorAdapter)

        bind.listView.scrollToPosition(position)
        if (focusAfterDraw) {
            // Waits for the next pre-draw, because the target item view only exists once the
            // scroll has been laid out.
            bind.listView.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Guards against currentIndex values outside editorItems, such as -1, and only
                    // viewType 0 items get the keyboard.
                    if (viewModel.currentIndex in 0 until viewModel.editorItems.size) {
                        if (viewModel.editorItems[viewModel.currentIndex].viewType == 0) {
                            val layoutManager = bind.listView.layoutManager
                            val itemView =
                                layoutManager?.findViewByPosition(groupAdapter.globalPosition(viewModel.currentIndex - 1, editorAdapter))
                            if (itemView != null && itemView is ConstraintLayout) {
                                // Scans children from last to first. The first pass asks for index
                                // childCount, which gets null and fails the is check, so the last
                                // EditorView child found receives the keyboard.
                                for (i in itemView.childCount downTo 0) {
                                    val view = itemView.getChildAt(i)
                                    if (view is EditorView) {
                                        KeyboardUtils.showKeyboard(view)
                                        break
                                    }
                                }
                            }
                        }
                    }

                    // Removed on the first pre-draw whatever the outcome, so each call focuses at
                    // most once. Returning true lets the frame draw.
                    bind.listView.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        }
    }

    /**
     * The argument is the posting flag, so the controls are disabled while posting is true and
     * enabled otherwise.
     */
    fun setEditingEnabled(enabled: Boolean) {
        bind.editorCircleLayout.mRoot.isEnabled = !enabled
        bind.bottomView.setIsEnabled(!enabled)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun loadData(savedInstanceState: Bundle?) {

        // Mirrors the font style of the current selection on the toolbar buttons.
        viewModel.selectionEvent.observeInView(this) { fontStyle: FontStyle? ->
            if (fontStyle == null) return@observeInView
            bind.bottomView.applyFontStyle(fontStyle)
        }

        viewModel.indexEvent.observeInView(this) { index: Int? ->
            if (index == null) return@observeInView
            // Any index of -1 or below clears the selections. The toolbar's updateMenuVisibility
            // is passed true when the index is exactly -1 or the current item is not text.
            if (index <= -1) {
                editorAdapter.clearSelections()
            }
            bind.bottomView.updateMenuVisibility(index == -1 || viewModel.isCurrentTextItem().not())
            //选中文本后更新BottomView的list相关样式
            if (index > -1 && viewModel.isCurrentTextItem()) {
                // Reads viewModel.currentIndex rather than the event value, and the !! requires
                // text items to carry a style.
                val headItem = viewModel.editorItems[viewModel.currentIndex]
                bind.bottomView.applyListStyle(headItem.style!!)
            }
        }

        // Besides its null check, this observer does nothing with the title.
        viewModel.titleText.observeInView(this) { title: String? ->
            if (title == null) return@observeInView
        }

        viewModel.currentIndexEvent.observeInView(this) { currentIndex: Int? ->
            if (currentIndex == null) return@observeInView
            // Any non-null value rebinds the whole editor list.
            editorAdapter.notifyDataSetChanged()
        }

        viewModel.insertedEvent.observeInView(this) { index: Int? ->
            if (index == null) return@observeInView
            // Insertions scroll to the new item without opening the keyboard.
            this.scrollToCurrentItem(false)
        }
        viewModel.tags.observeInView(this) { tags: List<TagBean>? ->
            if (tags == null) return@observeInView
            bind.bottomView.setTopics(tags)
        }

        viewModel.circleName.observeInView(this) { name: String? ->
            if (name == null) return@observeInView
            bind.editorCircleLayout.tvCircleName.text = name
        }

        // A true value disables the circle row and the toolbar.
        viewModel.postingFlag.observeInView(this) { posting: Boolean? ->
            if (posting == null) return@observeInView
            setEditingEnabled(posting)
        }
    }

    fun initBottomView() {
        bind.bottomView.bottomClick = (object : BottomView.BottomClickListener {

            override fun onTopicAdd() {
                // Logs "0" when no tags are set and "1" otherwise.
                AnalysisApi.clickModItem(requireActivity(), "", "topicButton", "type" ,
                    if(viewModel.tags.value.isNullOrEmpty()) "0" else "1")
                // The dialog opens only outside second-edit mode and away from the APP_ACTIVITY
                // referer. APP_ACTIVITY shows a toast, and second-edit mode under other referers
                // stays silent. showNow commits the transaction immediately.
                if (!viewModel.isTwoEditMode() && viewModel.startConfig.referer != "APP_ACTIVITY"){
                    TopicSheetDialogFragment().showNow(childFragmentManager, "topicDialog")
                } else if (viewModel.startConfig.referer == "APP_ACTIVITY"){
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.editor_topic_toast_hint))
                }
            }

            override fun onTopicRemove(bean: EditorTopicItem) {
                AnalysisApi.clickModItem(requireActivity(), "", "deleteTopic")
                viewModel.removeTopic(bean)
            }

            override fun onMenuClick(bottomStyleBean: BottomItem) {
                // This first branch only logs the click, with "1" for a checked button and "0"
                // otherwise. Video and Image also post true to their enable flags.
                when (bottomStyleBean.bottomStyle) {
                    BottomView.BottomStyle.Bold -> {
                        AnalysisApi.clickModItem(requireActivity(), "", "boldButton", "type", if(bottomStyleBean.isChecked) "1" else "0")
                    }
                    BottomView.BottomStyle.Italic -> {
                        AnalysisApi.clickModItem(requireActivity(), "", "italicButton", "type", if(bottomStyleBean.isChecked) "1" else "0")
                    }
                    BottomView.BottomStyle.Streak -> {
                        AnalysisApi.clickModItem(requireActivity(), "", "strikethroughButton", "type", if(bottomStyleBean.isChecked) "1" else "0")
                    }
                    BottomView.BottomStyle.Ordered -> {
                        AnalysisApi.clickModItem(requireActivity(), "", "numberButton", "type", if(bottomStyleBean.isChecked) "1" else "0")
                    }
                    BottomView.BottomStyle.UnOrdered -> {
                        AnalysisApi.clickModItem(requireActivity(), "", "bulletButton", "type", if(bottomStyleBean.isChecked) "1" else "0")
                    }
                    BottomView.BottomStyle.Video -> {
                        AnalysisApi.clickModItem(requireActivity(), "", "videoButton")
                        viewModel.videoEnabled.postValue(true)
                    }
                    BottomView.BottomStyle.Image -> {
                        AnalysisApi.clickModItem(requireActivity(), "", "pictureButton")
                        viewModel.imageEnabled.postValue(true)
                    }
                    else -> {}
                }
                val bottomStyle = bottomStyleBean.bottomStyle
                // This second branch sends list styles, with their checked state, to the adapter.
                // Image and Video need nothing more, and every other style asks the view model to
                // post a scroll position.
                when(bottomStyle) {
                    BottomView.BottomStyle.UnOrdered, BottomView.BottomStyle.Ordered -> {
                        editorAdapter.updateStyle(bottomStyleBean.isChecked, bottomStyle!!.style)
                    }
                    BottomView.BottomStyle.Image,
                    BottomView.BottomStyle.Video
                    -> {

                    }
                    else -> {
                        viewModel.postScrollPosition()
                    }
                }
            }
        })

        // The toolbar is configured from the start config and edit mode before its styles are read
        // into attachments.
        bind.bottomView.bindConfig(viewModel.startConfig, viewModel.isTwoEditMode())

        /** equal to bottom view bottomStyles*/
        viewModel.attachments = bind.bottomView.getBottomStyles()

    }


    fun initRecyclerView() {
        bind.listView.layoutManager = LinearLayoutManager(requireActivity())

        // Adding editorAdapter here is what lets globalPosition translate its positions in
        // scrollToCurrentItem.
        groupAdapter.addAdapter(editorAdapter)
        bind.listView.adapter = groupAdapter
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Forwards a picked video to the view model for insertion.
     */
    fun onMediaSelected(mediaBean: MediaBean) {
        viewModel.insertVideo(mediaBean)
    }

    companion object {
        /**
         * Makes create() callable from Java as a static method.
         */
        @JvmStatic
        fun create(): EditorFragment {
            return EditorFragment()
        }
    }

    /**
     * Forwards picked photos, possibly null, to the view model unchanged.
     */
    fun onPhotosSelected(photos: ArrayList<PhotoInfo>?) {
        viewModel.addPhotos(photos)
    }

}
