/*
 * Dialog that inflates layoutRes and, when created, copies title, content and lineSpacing into the
 * views with ids tv_title and tv_content. Either view may be absent from the layout.
 */
package com.brimemex.dls.marble.common.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.internal.StabilityInferred
import app.util.ResUtils
import com.brimemex.dls.marble.R

@StabilityInferred(parameters = 0)
class ConfirmDialog(
    context: Context,
    private val layoutRes: Int = R.layout.dialog_without_confirm,
    themResId: Int = R.style.Theme_DLS_DialogCancleable
) : AppCompatDialog(
    context,
    themResId
) {

    var title: String? = null
    var content: String? = null
    var cancelText: String = ResUtils.getString(R.string.cancel);
    var confirmText: String = ResUtils.getString(R.string.confirm)
    var lineSpacing: Float =
        1f        // 对应 TextView 中的 lineSpacingMultiplier    如：lineSpacingMultipler: 1.5 = 字行间距是默认字行间距的 1.5 倍


    /**
     * The properties are read only here, so they must be set before the dialog is first shown.
     * Later changes don't reach the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
        findViewById<TextView>(R.id.tv_title)?.let {
            it.text = title
        }
        findViewById<TextView>(R.id.tv_content)?.let {
            it.text = content
        }
        findViewById<TextView>(R.id.tv_content)?.let {
            it.movementMethod = ScrollingMovementMethod.getInstance()
        }

        findViewById<TextView>(R.id.tv_content)?.let {
            // Passing 0 as the extra spacing leaves only the multiplier, so 1.5 spaces lines at
            // 1.5 times the default.
            it.setLineSpacing(0f, lineSpacing)
        }
    }
}
