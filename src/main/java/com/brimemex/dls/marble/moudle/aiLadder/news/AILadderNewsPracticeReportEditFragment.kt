/*
 * Lets the user edit a report's text, capped at 300 characters with a live count, and save it
 * through the activity-scoped NewsViewModel. newInstance stores recordId, optionKey and text as
 * arguments, which the delegated properties read back. Saving does not close the page by itself:
 * loadData watches examSubmitted and goes back once it turns true, while cancel goes back at once.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.NewsEditReportTextAiLadderBinding
import app.util.KeyboardUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.moudle.dorbeLor.vm.NewsViewModel
import filter.LengthLimitFilter
import teen.fragment.BaseTeenFragment

/**
 * 新闻报告编辑页
 */
class AILadderNewsPracticeReportEditFragment
    : BaseTeenFragment<NewsEditReportTextAiLadderBinding>() {

    // Keys must match those written in newInstance; a missing argument yields the given default, 0
    // or an empty string.
    private val recordId: Long by typedPropertyKeyWithValue("recordId", 0L)

    val optionKey: String by typedPropertyKeyWithValue("optionKey", "")

    private val text: String by typedPropertyKeyWithValue("text", "")

    // Scoped to the host activity rather than this fragment, so the view model outlives this page
    // and can be shared with other fragments of the same activity.
    private val reportViewModel by activityViewModels<NewsViewModel>()

    private val maxLength = 300

    companion object {

        fun newInstance(
            recordId: Long,
            optionKey: String,
            text: String
        ): AILadderNewsPracticeReportEditFragment {
            val f = AILadderNewsPracticeReportEditFragment()
            val args = Bundle()
            args.putLong("recordId", recordId)
            args.putString("optionKey", optionKey)
            args.putString("text", text)
            f.arguments = args
            return f
        }
    }

    /**
     * 设置编辑器
     */
    @SuppressLint("SetTextI18n")
    fun setupEditor() {
        bind.etReportTxt.setText(text)
        // The counter starts from the prefilled text, so a 42-character text shows 42/300 before
        // any typing.
        bind.tvReportTxtCount.text = "${text.length}/$maxLength"
        bind.etReportTxt.filters =
            arrayOf(LengthLimitFilter(maxLength, false))
        bind.etReportTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only this callback does work, so the count refreshes once per edit, after the change
            // has gone through the length filter.
            override fun afterTextChanged(s: Editable?) {
                bind.tvReportTxtCount.text = "${s?.length}/$maxLength"
            }
        })
        // 自动拉键盘
        KeyboardUtils.showSoftInput(bind.etReportTxt)
        // 设置按钮
        bind.btnCancel.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            goBack()
        })
        bind.btnSave.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            // Sends the edited text keyed by recordId and optionKey; the page stays open until
            // examSubmitted reports true.
            reportViewModel.updateReportText(
                recordId,
                optionKey,
                bind.etReportTxt.text.toString()
            )
        })
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        setupEditor()
    }

    override fun loadData(bundle: Bundle?) {
        // A false value is ignored and leaves the editor open; only true triggers goBack.
        reportViewModel.examSubmitted.observe(this) {
            if (it) {
                goBack()
            }
        }
    }
}
