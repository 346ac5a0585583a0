/*
 * A two-button confirm dialog that can also show a checkbox. The caller sets the public properties
 * before the dialog is first shown, because onCreate reads them only once to fill the views. Each
 * button runs its listener or, if there is none, dismisses the dialog. Any view id missing from a
 * custom layout is skipped through safe calls.
 */
package com.brimemex.dls.marble.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.brimemex.dls.marble.R
import app.util.ResUtils

class ConfirmCheckDialog(
    context: Context,
    private val layoutId: Int = R.layout.dialog_confirm_check,
    themeResId: Int = R.style.Theme_DLS_DialogCancleable
) : AppCompatDialog(context, themeResId) {

    /**
     * A null title, content or checkText hides the matching view in onCreate, while an empty
     * string keeps it visible.
     */
    var title: String? = null
    var content: String? = null
    var checkText: String? = null
    var checked = false
    var rightClickListener: View.OnClickListener? = null
    var leftClickListener: View.OnClickListener? = null
    var checkChangeListener: CompoundButton.OnCheckedChangeListener? = null
    var leftText: String = ResUtils.getString(R.string.cancel)
    var rightText: String = ResUtils.getString(R.string.confirm)

    /**
     * When a listener is set, the dialog is not dismissed here, so the listener must call dismiss
     * itself if it should close.
     */
    private fun onLeftClick(view: View) {
        if (leftClickListener != null) leftClickListener?.onClick(view)
        else dismiss()
    }

    private fun onRightClick(view: View) {
        if (rightClickListener != null) rightClickListener?.onClick(view)
        else dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        findViewById<TextView>(R.id.tv_leftButton)?.run {
            text = leftText
            setOnClickListener { onLeftClick(it) }
        }
        findViewById<TextView>(R.id.tv_rightButton)?.run {
            text = rightText
            setOnClickListener { onRightClick(it) }
        }
        val ttv = findViewById<TextView>(R.id.tv_title)
        val ctv = findViewById<TextView>(R.id.tv_content)
        val cbox = findViewById<CheckBox>(R.id.check)
        if (ttv != null) ttv.visibility = if (title == null) View.GONE else View.VISIBLE
        if (ctv != null) ctv.visibility = if (content == null) View.GONE else View.VISIBLE
        if (cbox != null) cbox.visibility = if (checkText == null) View.GONE else View.VISIBLE
        // Null text shows an empty view, but those views were already hidden above.
        ttv?.text = title
        ctv?.text = content
        cbox?.text = checkText
        cbox?.isChecked = checked
        // The listener is attached after isChecked is set, so the initial value does not trigger
        // it.
        cbox?.setOnCheckedChangeListener(checkChangeListener)
    }
}
