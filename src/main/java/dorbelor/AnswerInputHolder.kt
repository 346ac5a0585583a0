/*
 * Binds the answer input row for a follow-up question inside a RecyclerView. It holds a text
 * editor capped at maxLength characters with a live count label, a star tip built from
 * questionDetailResult.starNum, and answer, draft and submit buttons. Each bind reinstalls the
 * filter, one tracked text watcher, the touch handling and the button listeners, and passes user
 * actions to the optional constructor callbacks.
 */
package dorbelor

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDorbeLorAnswerUserInputBinding
import app.certificate.QuestionRecord
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener

/**
 * 追问的答案输入区域holder
 */
class AnswerInputHolder(
    val recyclerView: RecyclerView,
    val questionDetailResult: QuestionRecord,
    private val onAnswerClick: (() -> Unit)? = null,
    private val onDraftClick: (() -> Unit)? = null,
    private val onSubmitClick: (() -> Unit)? = null,
    private val onTextChanged: (() -> Unit)? = null,
) :
    SingleViewAdapter(recyclerView, R.layout.item_teen_ladder_answer_user_input) {
    // 输入的内容最大字符数
    private val maxLength = 200
    /**
     * Kept so the previous watcher can be removed on rebind; without it each bind would add
     * another watcher and every edit would call onTextChanged once per past bind.
     */
    private var textWatcher: TextWatcher? = null
    val binding: ItemDorbeLorAnswerUserInputBinding =
        ItemDorbeLorAnswerUserInputBinding.bind(getView())

    /**
     * Read live from the editor, so it returns what the user typed, at most maxLength characters
     * because of the filter.
     */
    val inputText: String
        get() = binding.editor.text.toString()

    override fun onBindViewHolder(holder: SingleViewAdapter.SingleViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Filled from text already in the editor, so a rebind with 15 characters present shows the
        // format filled with 15 and 200 before any new edit.
        binding.txtWordLimit.text = ResUtils.getFormattedString(
            R.string.limit_format,
            binding.editor.text.length,
            maxLength
        )

        binding.txtTitle.text = ResUtils.getString(R.string.teen_ladder_my_question)
        binding.levelAsk.visibility = View.VISIBLE
        binding.tvLevelAskTips.text = ResUtils.getFormattedString(
            R.string.teen_ladder_ask_get_star_tips,
            questionDetailResult.starNum
        )

        // Pasted or typed text past 200 characters is cut by the filter, so the counter never goes
        // above maxLength.
        binding.editor.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        textWatcher?.let { binding.editor.removeTextChangedListener(it) }
        binding.editor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // A null editable counts as 0, and the label is updated before onTextChanged runs, so
            // the callback sees the new count.
            override fun afterTextChanged(editable: Editable?) {
                val length = editable?.length ?: 0
                binding.txtWordLimit.text = ResUtils.getFormattedString(
                    R.string.limit_format,
                    length,
                    maxLength
                )
                onTextChanged?.invoke()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }.also { textWatcher = it })

        // Only when the text layout is taller than the editor, so its content scrolls, is the
        // parent told not to intercept on press and allowed again on release; drags then scroll
        // the text instead of the list. Returning false keeps the editor's own touch handling.
        binding.editor.setOnTouchListener { _, event ->
            if (binding.editor.layout.height > binding.editor.measuredHeight) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> binding.editor.parent.requestDisallowInterceptTouchEvent(
                        true
                    )

                    MotionEvent.ACTION_UP -> binding.editor.parent.requestDisallowInterceptTouchEvent(
                        false
                    )
                }
            }
            false
        }



        binding.soundRecording.tip.visibility = View.VISIBLE
        binding.soundRecording.hint.visibility = View.GONE

        // All three buttons share the same tracking tag and click sound; a null callback makes the
        // tap do nothing.
        binding.soundRecording.answerButton.setOnClickListener(
            TrackingDebouncedClickListener(
                "dorbeLor",
                R.raw.sound_click
            ) {
                onAnswerClick?.invoke()
            }
        )

        binding.soundRecording.draftButton.setOnClickListener(
            TrackingDebouncedClickListener(
                "dorbeLor",
                R.raw.sound_click
            ) {
                onDraftClick?.invoke()
            }
        )

        binding.soundRecording.submitButton.setOnClickListener(
            TrackingDebouncedClickListener(
                "dorbeLor",
                R.raw.sound_click
            ) {
                onSubmitClick?.invoke()
            }
        )
    }
}
