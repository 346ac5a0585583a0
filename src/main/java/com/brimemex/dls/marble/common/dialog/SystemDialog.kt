/*
 * A modal two-button dialog that cannot be cancelled. Its layout is inflated in init, so the
 * chained setters can write straight into the views before show. Accept and reject each notify the
 * optional listener and then dismiss. One companion flag, shared by all instances, is set on show
 * and cleared on any dismissal.
 */
package com.brimemex.dls.marble.common.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.brimemex.dls.marble.R

class SystemDialog(context: Context) : AppCompatDialog(context, R.style.Theme_DLS_DialogCancleable) {

    private var titleText = ""
    private var contentText = ""
    private var listener: ButtonListener? = null

    init {
        setContentView(R.layout.dialog_system_2)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // The !! throws at construction if the layout lacks either button id.
        findViewById<View>(R.id.tv_reject)!!.setOnClickListener { onRejectClick(it) }
        findViewById<View>(R.id.tv_accept)!!.setOnClickListener { onAcceptClick(it) }
        setOnDismissListener { onDismiss(it) }
    }

    /**
     * The listener runs before dismiss, and the dialog still closes when no listener is set.
     */
    private fun onRejectClick(view: View) {
        listener?.onReject()
        dismiss()
    }

    private fun onAcceptClick(view: View) {
        listener?.onAccept()
        dismiss()
    }

    private fun onDismiss(di: DialogInterface) {
        // Runs for every dismissal, because back presses and outside taps are disabled above.
        showing = false
    }

    fun setContent(content: String): SystemDialog {
        findViewById<TextView>(R.id.tv_content)!!.text = content
        return this
    }

    fun setRejectText(text: String): SystemDialog {
        findViewById<TextView>(R.id.tv_reject)!!.text = text
        return this
    }

    fun setListener(listener: ButtonListener): SystemDialog {
        this.listener = listener
        return this
    }

    fun setAcceptText(text: String): SystemDialog {
        findViewById<TextView>(R.id.tv_accept)!!.text = text
        return this
    }

    /**
     * This overload takes a String and writes to the layout's tv_title, not to the window title
     * that Dialog.setTitle uses.
     */
    fun setTitle(title: String): SystemDialog {
        findViewById<TextView>(R.id.tv_title)!!.text = title
        return this
    }

    override fun show() {
        super.show()
        // The flag is set only after super.show returns.
        showing = true
    }

    interface ButtonListener {
        fun onReject()
        fun onAccept()
    }

    companion object {
        // Whether a system dialog is currently on screen
        @JvmField
        var showing = false
    }
}
