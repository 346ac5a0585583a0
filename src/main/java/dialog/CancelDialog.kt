package dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog

/**
 * Centred dialog showing a caller-built view; back and a touch outside cancel it. The caller wires
 * the view's buttons (usually to dismiss()).
 */
class CancelDialog(context: Context, @StyleRes themeResId: Int, contentView: View) :
    AppCompatDialog(context, themeResId) {

    init {
        setContentView(contentView)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.let { window ->
            window.setGravity(Gravity.CENTER)
            window.attributes = window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
