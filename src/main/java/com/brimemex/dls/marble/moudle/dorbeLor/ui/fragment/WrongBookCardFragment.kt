/*
 * Shows a page-snapping horizontal list of knowledge-point cards for the point ids passed in
 * through newInstance, and lets the user step through them and launch exams. loadData asks
 * WrongBookNoteViewModel for the notes. Its noteList emission fills the adapter, restores the
 * start card and sets the buttons, and pageStatusLiveData switches between the loading, empty,
 * error and content states. selectedIndex is shared by every button handler and by updateButtons.
 * Scrolling changes selectedIndex only once the list settles. A persisted "exam passed" signal
 * clears a card's wrong flag and tells the activity-scoped WrongBookViewModel.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderWrongBookExamActivity
import com.brimemex.dls.marble.moudle.dorbeLor.vm.WrongBookViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.WrongBookNoteViewModel
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import app.binding.WrongBookCardHorizontalListBinding
import app.util.ResUtils
import app.editor4.RoundedTagSpan
import dorbelor.WrongBookAdapter
import teen.fragment.BaseTeenFragment
import app.certificate.AnswerReview

class WrongBookCardFragment : BaseTeenFragment<WrongBookCardHorizontalListBinding>() {

    /**
     * Point ids come from the arguments as strings, as written by newInstance, and loadData turns
     * them back into Long; if no ids were given, the list is empty.
     */
    private val pointIds by typedPropertyKeyWithValue("pointIds", emptyList<String>())
    /**
     * Start card index. It is applied again on every noteList emission, so a reload jumps back to
     * this card.
     */
    private val selectPos by typedPropertyKeyWithValue("selectPos", 0)
    /**
     * When true, the last card hides the whole right button area instead of offering the
     * next-level button.
     */
    private val lastLevel by typedPropertyKeyWithValue("lastLevel", false)
    /**
     * Current card index. Prev, next and center read it and updateButtons indexes adapter.data
     * with it, so it must stay below the item count.
     */
    private var selectedIndex = 0


    private val pageViewModel by viewModels<WrongBookNoteViewModel>()
    private val questionViewModel by viewModels<TtsViewModel>()
    /**
     * Activity-scoped, so it is shared with the host activity and its other fragments, unlike the
     * two fragment-scoped models above.
     */
    private val examViewModel by activityViewModels<WrongBookViewModel>()

    private val adapter by lazy {
        WrongBookAdapter(this, questionViewModel)
    }

    /**
     * Enabled from creation. It is registered with this fragment as owner, so it is removed when
     * the fragment is destroyed.
     */
    private val backCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitFragment()
            }
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // 返回键
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)

        // Status codes: 1 loading, 2 empty, -1 error, 0 content; any other value is ignored.
        pageViewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> showLoading()
                2 -> showEmpty()
                -1 -> showError()
                0 -> showContent()
            }
        }

        // 初始化 RecyclerView
        initRecyclerView()
        // 绑定按钮点击事件
        bind.btnBack.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) { requireActivity().onBackPressedDispatcher.onBackPressed() })
        bind.btnPrev.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            // Does not change selectedIndex itself; the scroll listener updates it when the scroll
            // settles. On card 0 it scrolls to 0, so nothing moves.
            bind.rvCards.smoothScrollToPosition((selectedIndex - 1).coerceAtLeast(0))
            AnalysisApi.trackItem("", "previousOne")
        })
        bind.btnNext.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            // On the last card Next acts as Back; otherwise it scrolls one card on, clamped. With
            // 3 cards, index 2 goes back and index 1 scrolls to 2.
            if (selectedIndex == adapter.itemCount - 1) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                bind.rvCards.smoothScrollToPosition((selectedIndex + 1).coerceAtMost(adapter.itemCount - 1))
            }
            AnalysisApi.trackItem("", "nextOne")
        })

        pageViewModel.noteList.observe(this) {
            // selectedIndex is reset before the adapter is filled, and updateButtons runs after
            // updateAll because it reads itemCount and data[selectedIndex]; selectPos must be less
            // than the list size.
            selectedIndex = selectPos
            adapter.updateAll(it)
            if (!it.isNullOrEmpty()) {
                updateButtons()
                bind.btnCenter.isVisible = true
                // Jumps without animation. selectedIndex is already set, so the buttons match the
                // card without waiting for the scroll listener.
                bind.rvCards.scrollToPosition(selectedIndex)
            } else {
                showEmpty()
                bind.btnCenter.isVisible = false
                bind.btnNext.isVisible = false
                bind.btnPrev.isVisible = false
            }
        }

        bind.btnCenter.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            val item = adapter.data[selectedIndex]
            val hasWrong = adapter.data[selectedIndex].isHasWrong
            // A card still marked wrong opens the ladder exam for its ladderId and pointId.
            // Otherwise the point exam opens with true. A null pointId is sent as 0.
            if (hasWrong) {
                AnalysisApi.trackItem("", "eliminateWrongQuestion", "knowledgepointID", (item.point.pointId ?: 0L).toString())
                LadderWrongBookExamActivity.startLadder(requireContext(), item.point.ladderId.toString(), item.point.pointId ?: 0L)
            } else {
                AnalysisApi.trackItem("", "reviewTest", "knowledgepointID", (item.point.pointId ?: 0L).toString())
                LadderWrongBookExamActivity.startPointExam(requireContext(), item.point.pointId ?: 0L, true)
            }
        })

        bind.btnSubmitOrComplete.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.trackItem("", "nextFloor")
            // The result is posted before Back is dispatched, so a parent listener on "next_level"
            // receives true while this fragment is being popped.
            parentFragmentManager.setFragmentResult("next_level", Bundle().apply {
                putBoolean("next_level", true)
            })
            requireActivity().onBackPressedDispatcher.onBackPressed()
        })

        // Carries the pointId of a passed exam. If no card has that id, nothing happens. Otherwise
        // the card loses its wrong flag and is redrawn. updateButtons restyles the center button
        // only for the current card, not for the matched one.
        PersistentLiveData.createTyped("WRONG_QUESTION_EXAM_PASS", Long::class.java).observe(this) { pointId ->
            adapter.data.indexOfFirst { it.point.pointId == pointId }
                .takeIf { it >= 0 }
                ?.let { index ->
                    adapter.data[index].isHasWrong = false
                    adapter.notifyItemChanged(index)
                    updateButtons()
                    examViewModel.notifyPointListChanged()
                }
        }
    }


    override fun loadData(savedInstanceState: Bundle?) {
        // Converts the stored strings back to Long ids for the view model.
        pageViewModel.loadNoteList(pointIds.map { it.toLong() })
    }

    private fun updateButtons() {
        // With 3 cards and lastLevel false: index 0 shows Next only, and index 2 shows the left
        // area and the submit button. With lastLevel true, index 2 hides the right area and the
        // submit button.
        bind.flButtonLeft.isVisible = selectedIndex > 0
        bind.btnNext.isVisible = selectedIndex < adapter.itemCount - 1
        // 最后一张卡片且已是最后一层时隐藏右侧按钮区
        bind.flButtonRight.isVisible = !(selectedIndex >= adapter.itemCount - 1 && lastLevel)
        // 仅在最后一张卡片且不是最后一层时显示
        bind.btnSubmitOrComplete.isVisible = !(selectedIndex < adapter.itemCount - 1 || lastLevel)

        // Yellow "消灭错题" style for a card still marked wrong, silver "回顾测试题" style otherwise; this
        // must match the branch taken in the center click handler.
        if (adapter.data[selectedIndex].isHasWrong) {
            bind.btnCenter.text = "消灭错题"
            bind.btnCenter.background = ResUtils.getDrawable(R.drawable.back_button_yellow)
            bind.btnCenter.setTextColor(resources.getColor(R.color.color_673800))
        } else {
            bind.btnCenter.text = "回顾测试题"
            bind.btnCenter.background = ResUtils.getDrawable(R.drawable.back_button_silver)
            bind.btnCenter.setTextColor(resources.getColor(R.color.color_005965))
        }
    }

    private fun initRecyclerView() {
        bind.rvCards.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // With the horizontal LinearLayoutManager, each swipe snaps to a single card.
        PagerSnapHelper().attachToRecyclerView(bind.rvCards) // 设置滑动吸附
        // 设置间距
        bind.rvCards.addItemDecoration(SpaceItemDecoration(0, 0, R.dimen.dp_20.getDimen().toInt()), 0)
        // 设置适配器
        bind.rvCards.adapter = adapter
        // 设置滑动监听器
        bind.rvCards.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only a settled, non-empty list updates the current card. If the layout manager is
            // not a LinearLayoutManager, card 0 is used.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !adapter.data.isNullOrEmpty()) {
                    selectedIndex = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                    updateButtons()
                }
            }
        })
    }

    /**
     * Binds an AnswerReview to item_wrong_book_card. The mask, robot and wrong-question label show
     * only while isHasWrong is true. Then up to two notes and a level tag line are filled.
     */
    inner class CardAdapter : PreloadingRecyclerAdapter<AnswerReview>(R.layout.item_wrong_book_card) {
        override fun viewBindData(holder: RecyclerViewHolder, note: AnswerReview, i: Int) {
            holder.setVisible(R.id.v_mask, note.isHasWrong)
            holder.setVisible(R.id.iv_robot, note.isHasWrong)
            holder.setVisible(R.id.tv_wrong_question, note.isHasWrong)
            holder.setText(R.id.tv_title, note.point.title)
            holder.setText(R.id.tv_label, note.point.belongSubject)
            val textView = holder.getView<TextView>(R.id.tv_level)


            // Two or more notes: the first two fill both rule blocks, each with its own audio
            // button reading that note's content (null content becomes "").
            if (note.notes?.isNotEmpty() == true && note.notes?.size ?: 0 > 1) {
                holder.setVisibility(R.id.tv_rule_tips1, View.VISIBLE)
                holder.setVisibility(R.id.sc_rule_text2, View.VISIBLE)
                holder.setVisibility(R.id.btn_audio_play2, View.VISIBLE)
                val title = note.notes?.get(0)?.title
                holder.setText(R.id.tv_rule_tips, title)
                val content = note.notes?.get(0)?.content
                holder.setText(R.id.tv_rule, content)
                this@WrongBookCardFragment.questionViewModel.bindAudioButton(note.notes?.get(0)?.content ?: "", holder.getView(R.id.btn_audio_play), this@WrongBookCardFragment)

                val title1 = note.notes?.get(1)?.title
                holder.setText(R.id.tv_rule_tips1, title1)
                val content1 = note.notes?.get(1)?.content
                holder.setText(R.id.tv_rule2, content1)
                this@WrongBookCardFragment.questionViewModel.bindAudioButton(note.notes?.get(1)?.content ?: "", holder.getView(R.id.btn_audio_play2), this@WrongBookCardFragment)
            } else if (note.notes?.isNotEmpty() == true) {
                val title = note.notes?.get(0)?.title
                holder.setText(R.id.tv_rule_tips, title)
                val content = note.notes?.get(0)?.content
                holder.setText(R.id.tv_rule, content)
                this@WrongBookCardFragment.questionViewModel.bindAudioButton(note.notes?.get(0)?.content ?: "", holder.getView(R.id.btn_audio_play), this@WrongBookCardFragment)
                holder.setVisibility(R.id.tv_rule_tips1, View.GONE)
                holder.setVisibility(R.id.sc_rule_text2, View.GONE)
                holder.setVisibility(R.id.btn_audio_play2, View.GONE)
            }

            // Missing stage, section or level numbers fall back to 1.
            val stageNo = note.point?.stageNo ?: 1
            val ladderNo = note.point?.sectionNo ?: 1
            val levelNo = note.point?.levelNo ?: 1

            // The spans find the numbers by the markers 第, 层, 段 and 级, which must appear in that
            // order. For a text such as 第2层3段1级, the three spans cover "2", "3" and "1".
            val str = ResUtils.getFormattedString(R.string.teen_ladder_ladder_level, stageNo, ladderNo, levelNo)

            val ssb = SpannableStringBuilder(str)
            // The same rounded tag style is applied to each of the three numbers, each span
            // running from just after one marker up to the next.
            ssb.setSpan(
                RoundedTagSpan(
                    "#FF21BCF2".toColorInt(),
                    R.dimen.sp_12.getDimen(),
                    Color.WHITE,
                    ResUtils.dpToPx(4f),
                    ResUtils.dpToPx(1f),
                    ResUtils.dpToPx(4f),
                    ResUtils.dpToPx(1f),
                    ResUtils.dpToPx(4f),
                    R.dimen.dp_3.getDimen(),
                    0f
                ), str.indexOf("第") + 1, str.indexOf("层"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            ssb.setSpan(
                RoundedTagSpan(
                    "#FF21BCF2".toColorInt(),
                    R.dimen.sp_12.getDimen(),
                    Color.WHITE,
                    ResUtils.dpToPx(4f),
                    ResUtils.dpToPx(1f),
                    ResUtils.dpToPx(4f),
                    ResUtils.dpToPx(1f),
                    ResUtils.dpToPx(4f),
                    R.dimen.dp_3.getDimen(),
                    0f
                ), str.indexOf("层") + 1, str.indexOf("段"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            ssb.setSpan(
                RoundedTagSpan(
                    "#FF21BCF2".toColorInt(),
                    R.dimen.sp_12.getDimen(),
                    Color.WHITE,
                    ResUtils.dpToPx(4f),
                    ResUtils.dpToPx(1f),
                    ResUtils.dpToPx(4f),
                    ResUtils.dpToPx(1f),
                    ResUtils.dpToPx(4f),
                    R.dimen.dp_3.getDimen(),
                    0f
                ), str.indexOf("段") + 1, str.indexOf("级"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // TypefaceSpan(Typeface) exists only from API 28, so older devices get the tag spans
            // without bold.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                ssb.setSpan(
                    TypefaceSpan(Typeface.defaultFromStyle(Typeface.BOLD)),
                    str.indexOf("第") + 1, str.indexOf("层"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                ssb.setSpan(
                    TypefaceSpan(
                        Typeface.defaultFromStyle(Typeface.BOLD)
                    ), str.indexOf("层") + 1, str.indexOf("段"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                ssb.setSpan(
                    TypefaceSpan(
                        Typeface.defaultFromStyle(Typeface.BOLD)
                    ), str.indexOf("段") + 1, str.indexOf("级"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            textView.text = ssb
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including a return from an exam activity.
        AnalysisApi.showPage(this, "knowledgePointCardPage")

    }

    companion object {
        @JvmStatic
        fun newInstance(pointIds: List<Long>, selectPos: Int, lastLevel: Boolean): WrongBookCardFragment {
            val fragment = WrongBookCardFragment()
            val bundle = Bundle()
            bundle.putStringArrayList("pointIds", ArrayList(pointIds.map { it.toString() }))
            bundle.putInt("selectPos", selectPos)
            bundle.putBoolean("lastLevel", lastLevel)
            fragment.arguments = bundle
            return fragment
        }
    }
}
