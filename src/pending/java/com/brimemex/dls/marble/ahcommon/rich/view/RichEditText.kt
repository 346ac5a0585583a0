package com.brimemex.dls.marble.ahcommon.rich.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import callback.PasteCallback
import app.util.ResUtils
import comment.dialog.TipDialog
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.community.bean.PostTagBean
import kotlin.math.min

class RichEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /**
     * 是否通过setText方式设置文本
     */
    var settingTextFlag = false
        private set

    private var pasteCallback: PasteCallback? = null

    fun enableFocus() {
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
    }

    var postTags: List<PostTagBean>? = null

    /**
     * Also drops focusability, so enableFocus must be called before the field can take focus
     * again.
     */
    override fun clearFocus() {
        isFocusable = false
        isFocusableInTouchMode = false
        super.clearFocus()
    }

    /**
     * A caret inside a tag is pushed to the tag's end so the tag is not edited partly. Example:
     * paramOffset 5, wordLength 4, so a caret at 6 to 9 moves to 9, while 5 stays. The end is
     * clamped to length().
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        postTags?.forEach {
            val endTag = it.paramOffset + it.wordLength
            if (selStart > it.paramOffset && selStart <= endTag) {
                setSelection(min(endTag, length()))
            }
        }
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        return when (id) {
            android.R.id.paste -> {
                // The view's tag must hold an Int here. A true result consumes the paste;
                // otherwise the default paste runs.
                if (pasteCallback?.onPaste(this, tag as Int) == true) {
                    return true
                } else {
                    return super.onTextContextMenuItem(id)
                }
            }
            else -> {
                return super.onTextContextMenuItem(id)
            }
        }
    }


    init {
        // Clears every filter, including any length limit set in XML.
        setFilters(emptyArray<InputFilter>())
        imeOptions = EditorInfo.IME_ACTION_NONE
    }

    override fun hasOnLongClickListeners(): Boolean {
        return true
    }

    /**
     * Reports the menu as shown without opening one.
     */
    override fun showContextMenu(): Boolean {
        return true
    }


    /**
     * 设置是否通过setText方式设置文本的标记
     * @param settingTextFlag Boolean
     */
    fun setBySetText(settingTextFlag: Boolean) {
        this.settingTextFlag = settingTextFlag
    }

    fun setOnPasteCallback(callback: PasteCallback?) {
        this.pasteCallback = callback
    }

    var tipDialog: TipDialog =
        TipDialog(
            context, ResUtils.getString(
                R.string.notSupportEmoji
            )
        )

    fun setRichEditText(text: CharSequence?) {
        if (null == text) {
            return
        }
        // The flag is not reset here; callers clear it with setBySetText(false).
        settingTextFlag = true
        setText(text)
    }
}
