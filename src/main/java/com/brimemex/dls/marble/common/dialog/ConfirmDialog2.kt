/*
 * A two-button confirm dialog with a title and content, built the same way as the checkbox
 * variant. Its properties are read once in onCreate, and a button without a listener just
 * dismisses the dialog.
 */
package com.brimemex.dls.marble.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.brimemex.dls.marble.R
import app.util.ResUtils

class ConfirmDialog2(
    context: Context,
    private val layoutId: Int = R.layout.dialog_confirm,
    themeResId: Int = R.style.Theme_DLS_DialogCancleable
) : AppCompatDialog(context, themeResId) {

    var title: String? = null
    var content: String? = null
    var rightClickListener: View.OnClickListener? = null
    var leftClickListener: View.OnClickListener? = null
    var leftText: String = ResUtils.getString(R.string.cancel)
    var rightText: String = ResUtils.getString(R.string.confirm)

    /**
     * Looks up the view on each call, so it returns null until onCreate has set the content view
     * or if the layout has no tv_content.
     */
    fun getContentView(): TextView? = findViewById(R.id.tv_content)

    /**
     * A set listener takes over from the default dismiss and has to close the dialog itself.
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
        // A null title is not hidden here; it only leaves the view's text empty.
        findViewById<TextView>(R.id.tv_title)?.run {
            text = title
        }
        findViewById<TextView>(R.id.tv_content)?.run {
            text = content
        }
    }
}
