/*
 * Lets the user edit one report text, identified by a record id and an option key, then saves it
 * through the activity-scoped NewsViewModel. The edit field is pre-filled with the passed text and
 * capped at maxLength characters. A counter under the field tracks the length, and the keyboard
 * opens at once. Pressing save only sends the text. The page closes once examSubmitted reports
 * true, or right away on cancel.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.binding.FragmentNewsEditReportTextBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.moudle.dorbeLor.vm.NewsViewModel
import filter.LengthLimitFilter
import teen.fragment.BaseTeenFragment
import app.util.KeyboardUtils

// 这个是片段编辑页
class NewsPracticeReportEditFragment : BaseTeenFragment<FragmentNewsEditReportTextBinding>() {

    companion object {
        fun newInstance(recordId: Long, optionKey: String, text: String): NewsPracticeReportEditFragment {
            return NewsPracticeReportEditFragment().apply {
                arguments = bundleOf("recordId" to recordId, "optionKey" to optionKey, "text" to text)
            }
        }
    }

    private val viewModel by activityViewModels<NewsViewModel>()

    /**
     * These read the arguments stored by newInstance, falling back to 0L or an empty string when a
     * key is missing.
     */
    private val recordId by typedPropertyKeyWithValue("recordId", 0L)
    private val optionKey by typedPropertyKeyWithValue("optionKey", "")
    private val text by typedPropertyKeyWithValue("text", "")

    /**
     * The same limit feeds both the input filter and the counter text, so changing it here keeps
     * the two in step.
     */
    private val maxLength = 300

    override fun initViews(v: View?, savedInstanceState: Bundle?) {
        setupViews()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // The observer is tied to this fragment's lifecycle, and a false value leaves the page
        // open so the user can try again.
        viewModel.examSubmitted
            .observe(this) { success: Boolean ->
                if (success) {
                    goBack()
                }
            }
    }

    private fun setupViews() {
        bind.etReportTxt.setText(text)
        // Example: a 12-character starting text shows "12/300" before any edit.
        bind.tvReportTxtCount.text = "${text.length}/${maxLength}"
        // Assigning the array replaces any filters the field already had.
        bind.etReportTxt.filters = arrayOf(LengthLimitFilter(maxLength, false))
        bind.etReportTxt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(it: Editable?) {
                // The counter is refreshed after every change, including changes the length filter
                // has already cut short.
                bind.tvReportTxtCount.text = "${it?.length}/${maxLength}"
            }
        })
        KeyboardUtils.showKeyboard(bind.etReportTxt)
        bind.btnCancel.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            goBack()
        })
        bind.btnSave.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            // Saving does not close the page itself; goBack runs only when the examSubmitted
            // observer in loadData sees true.
            viewModel.updateReportText(recordId, optionKey, bind.etReportTxt.text.toString())
        })
    }

}
