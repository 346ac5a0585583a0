/*
 * Shows the second-level tags of one first-level tag in a three-column grid and opens a level page
 * when an item is tapped. newInstance puts the tag and the grade into the arguments, loadData
 * reads them back, and initViews builds the adapter from that tag's list and observes the view
 * model's tag data. After the fragment has been paused once, each resume asks the view model to
 * reload tags for the grade. The observer then finds the entry whose tag1Id matches and diffs its
 * list into the adapter.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.bean.QuestionBankTagInfo
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.QuestionBankActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.WsQuestionBookLevelActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.QuestionBankGradeViewModel
import app.binding.FragmentQuestionBankTagBinding
import teen.fragment.BaseTeenFragment

class QuestionBankTagFragment: BaseTeenFragment<FragmentQuestionBankTagBinding>() {
    private val viewModel by viewModels<QuestionBankGradeViewModel>()
    /**
     * Kept as a string, and replaced in loadData by the grade argument when one is present; it is
     * parsed to an integer only when a level page is opened.
     */
    private var grade = "2147483647"

    private var selectedTag: QuestionBankTagInfo.Tag1? = null
    /**
     * Stays false until the first pause, so the first resume does not reload the tags that the
     * arguments already supplied.
     */
    private var wasPaused = false

    companion object {
        private const val KEY_TAG1 = "tag1"
        private const val KEY_GRADE = "grade"

        @JvmStatic
        fun newInstance(
            tag1: QuestionBankTagInfo.Tag1,
            grade: String
        ): QuestionBankTagFragment {
            // Passing the values through arguments rather than constructor parameters lets them be
            // read back after the fragment is recreated.
            return QuestionBankTagFragment().also {
                it.arguments = Bundle().apply {
                    putSerializable(KEY_TAG1, tag1)
                    putString(KEY_GRADE, grade)
                }
            }
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // No layout manager or adapter is attached while selectedTag is null, so the arguments
        // must have been read before this runs.
        selectedTag?.let {
            bind.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            bind.recyclerView.adapter = Tag2Adapter().apply {
                updateAll(it.tag2List)
            }
        }

        viewModel.getTagLiveData().observe(viewLifecycleOwner) { tagInfo ->
            val tag1 = tagInfo.tag1List?.find {
                it.tag1Id == selectedTag?.tag1Id
            }
            if (tag1 != null) {
                (bind.recyclerView.adapter as Tag2Adapter).submitTag2List(tag1.tag2List)
            }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // The typed getSerializable overload exists only from API 33; older versions use the
        // untyped call with a safe cast, which yields null for a value of another type.
        selectedTag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(KEY_TAG1, QuestionBankTagInfo.Tag1::class.java)
        } else {
            arguments?.getSerializable(KEY_TAG1) as? QuestionBankTagInfo.Tag1
        }

        grade = arguments?.getString(KEY_GRADE) ?: grade
    }

    inner class Tag2Adapter :
        PreloadingRecyclerAdapter<QuestionBankTagInfo.Tag1.Tag2>(R.layout.item_question_bank_tag2) {
        override fun viewBindData(holder: RecyclerViewHolder, tag2: QuestionBankTagInfo.Tag1.Tag2, position: Int) {
            holder.getView<ImageView>(R.id.img_cover).loadImageWithPlaceholder(
                tag2.cover, ColorDrawable(Color.GRAY)
            )
            // True only when the host is a QuestionBankActivity whose isPrivilegeSelected is set;
            // any other host shows the placeholder.
            var showNum = false
            (requireActivity() as? QuestionBankActivity).let { activity ->
                showNum = activity?.let { a ->
                    a.isPrivilegeSelected
                }?: false
            }
            // For example, 12 questions show as 已练习12道题, and without the privilege the text is 已练习
            // -- 道题.
            holder.getView<TextView>(R.id.txt_examQuestionNum).text = "已练习" +
                    (if (showNum) {
                        tag2.examQuestionNum
                    } else {
                        " -- "
                    })
                    .toString() + "道题"

            // Each tap first logs the grade and a training name joined as tag1Name·tag2Name, and
            // only then asks the host to open the level page; a missing tag1Id is sent as 0.
            holder.itemView.setOnClickListener(
                ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, View.OnClickListener {
                    AnalysisApi.trackItem(
                        "", "questionTraining", "grade", grade, "trainingName",
                        "${selectedTag?.tag1Name}·${tag2.tag2Name}"
                    )
                    // Opening the level page is gated by the hosting activity
                    (requireActivity() as? QuestionBankActivity)?.runOrShowPayment {
                        WsQuestionBookLevelActivity.actionStart(
                            requireContext(),grade.toInt(),selectedTag?.tag1Id?:0L,tag2.tag2Id
                        )
                    }
                }))
        }

        inner class Tag2DiffCallback(
            val originList: List<QuestionBankTagInfo.Tag1.Tag2>,
            val newList: List<QuestionBankTagInfo.Tag1.Tag2>
        ) : DiffUtil.Callback() {

            override fun getOldListSize(): Int {
                return originList.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            /**
             * Identity is the tag2Id, so an item whose other fields change keeps its position and
             * is rebound rather than removed and inserted again.
             */
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return originList[oldItemPosition].tag2Id == newList[newItemPosition].tag2Id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Content equality uses ==, so a row is rebound whenever the compared values
                // differ.
                return originList[oldItemPosition] == newList[newItemPosition]
            }

        }

        fun submitTag2List(newList: List<QuestionBankTagInfo.Tag1.Tag2>) {
            // The old items are copied before mDatas is replaced, so the diff still sees the
            // previous contents; dispatchUpdatesTo then notifies only the positions that changed.
            val oldList = ArrayList(mDatas)
            mDatas = newList
            DiffUtil.calculateDiff(Tag2DiffCallback(oldList,newList)).dispatchUpdatesTo(this)
        }
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        if (wasPaused){
            // The reloaded result reaches the grid through the LiveData observer set up in
            // initViews.
            viewModel.getQuestionBankTag(grade)
        }
    }
}
