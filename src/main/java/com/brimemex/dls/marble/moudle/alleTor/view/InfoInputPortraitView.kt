/*
 * Shows one labelled input row, inflated from the portrait layout, whose EditText reports edits
 * through a callback that configure installs. configure sets the label, hint, initial text, input
 * mode and length limit, and then attaches the listener. The text watcher added at construction
 * and setContent share the suppressNotify flag, so text filled in by code skips the callback while
 * user edits reach it along with this view's id. The mode values are the constants defined in
 * InfoInputView.
 */
package com.brimemex.dls.marble.moudle.alleTor.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.InputItemPortraitBinding
import com.brimemex.dls.marble.R

/**
 * 信息输入项（标签 + 输入框 + 箭头 + 错误提示）
 */
class InfoInputPortraitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = InputItemPortraitBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.widget_input_item_portrait, this)
    )

    private var maxLength: Int = Int.MAX_VALUE

    // ── 初始化 ───────────────────────────────────────────────────────

    init {
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The flag is cleared after every change, so one setContent call silences only the
                // single change its own setText causes.
                if (!suppressNotify) {
                    contentListener?.invoke(s.toString(), id)
                }
                suppressNotify = false
            }
        })
    }

    // ── 内容变化监听 ────────────────────────────────────────────────

    private var contentListener: ((String, Int) -> Unit)? = null

    /**
     * 配置输入项
     *
     * @param label         标签文字
     * @param initialValue  初始填充值（可为 null）
     * @param mode          [InfoInputView.MODE_NORMAL] 普通文本 / [InfoInputView.MODE_NUMBER] 纯数字 / [InfoInputView.MODE_CLICK] 点击模式
     * @param maxLength     最大输入字符数，默认不限制
     * @param hint          输入框提示文字
     * @param clickAction   点击回调（仅 [InfoInputView.MODE_CLICK] 有效）
     * @param onContentChanged 输入内容变化回调
     */
    fun configure(
        label: String,
        initialValue: String? = null,
        mode: Int = InfoInputView.MODE_NORMAL,
        maxLength: Int = Int.MAX_VALUE,
        hint: String? = null,
        clickAction: (() -> Unit)? = null,
        onContentChanged: ((String, Int) -> Unit)? = null
    ) {
        this.maxLength = maxLength
        binding.tvLabel.text = label
        hint?.let { binding.etContent.hint = it }
        // This setText runs before contentListener is assigned below, so on a first call the
        // initial value is not passed to onContentChanged.
        initialValue?.let {
            binding.etContent.setText(it)
            binding.etContent.setSelection(it.length)
        }
        // MODE_NORMAL has no branch and keeps the layout's own input type; this block does not
        // undo settings left by an earlier configure call.
        when (mode) {
            InfoInputView.MODE_NUMBER -> binding.etContent.inputType = InputType.TYPE_CLASS_NUMBER
            InfoInputView.MODE_CLICK -> {
                binding.ivArrow.visibility = View.VISIBLE
                // 点击模式：禁止弹键盘，点击输入框触发回调
                binding.etContent.isFocusable = false
                // With focus disabled, a tap arrives as a click, which runs clickAction instead of
                // bringing up the keyboard.
                binding.etContent.setOnClickListener { clickAction?.invoke() }
            }
        }
        this.contentListener = onContentChanged
        // Assigning the array replaces any earlier filters; with the default Int.MAX_VALUE the
        // length is in practice unlimited.
        binding.etContent.filters = arrayOf(android.text.InputFilter.LengthFilter(this.maxLength))
    }

    /**
     * 程序化设置内容（不触发 [contentListener] 回调）
     */
    fun setContent(content: String) {
        // Set before setText, because the watcher runs inside setText, skips the listener and then
        // clears the flag.
        suppressNotify = true
        binding.etContent.setText(content)
        binding.etContent.setSelection(content.length)
    }

    /**
     * 设置错误提示（空字符串或 null 则隐藏）
     */
    fun setError(msg: String?) {
        // Hiding leaves the old message text in place until the next non-empty message replaces
        // it.
        if (msg.isNullOrEmpty()) {
            binding.tvError.visibility = View.GONE
        } else {
            binding.tvError.visibility = View.VISIBLE
            binding.tvError.text = msg
        }
    }

    /** 获取当前输入内容 */
    fun getContent(): String? = binding.etContent.text?.toString()

    // ── 内部 ────────────────────────────────────────────────────────

    private var suppressNotify = false
}
