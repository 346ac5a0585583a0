package share

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.util.ResUtils
import com.brimemex.dls.marble.R
import shareitem.ActionItem

/**
 * The share panel: a sheet at the bottom of the screen with the share platforms in one row and
 * the other functions in another ([showPopup]), or a bubble under (or above) a button listing the
 * functions ([showBubble]). Items get their clicks through [ActionItem].
 */
class SharePanel @JvmOverloads constructor(
    private val activity: Activity,
    val host: LifecycleOwner?,
    private val items: List<ActionItem>
) {
    constructor(activity: Activity, items: List<ActionItem>) : this(activity, null, items)

    fun interface DismissListener {
        fun onDismiss()
    }

    private var dismissListener: DismissListener? = null
    private var dismissable = true
    private var animationEnabled = true
    private var popup: PopupWindow? = null
    private var bubble: PopupWindow? = null

    fun setDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }

    /** Whether a touch outside (or back) closes the sheet. */
    fun setDismissable(dismissable: Boolean) {
        this.dismissable = dismissable
    }

    fun setAnimationEnabled(enabled: Boolean) {
        animationEnabled = enabled
        popup?.animationStyle = if (enabled) -1 else 0
        bubble?.animationStyle = if (enabled) -1 else 0
    }

    private fun dp(value: Float): Int = ResUtils.roundDpToPx(value)

    /** The sheet's content: the platform row, the function row and a cancel button. */
    fun buildPopupView(): View {
        val root = LinearLayout(activity).apply {
            id = R.id.funcContainer
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                val r = dp(12f).toFloat()
                cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
            }
            setPadding(0, dp(16f), 0, 0)
        }
        val platforms = items.filter { it.itemType == 0 }
        val functions = items.filter { it.itemType != 0 }
        for (row in listOf(platforms, functions)) {
            if (row.isEmpty()) continue
            val line = LinearLayout(activity).apply {
                orientation = LinearLayout.HORIZONTAL
                setPadding(dp(8f), 0, dp(8f), dp(12f))
            }
            row.forEach { line.addView(sheetItemView(it)) }
            root.addView(HorizontalScrollView(activity).apply {
                isHorizontalScrollBarEnabled = false
                addView(line)
            })
        }
        root.addView(TextView(activity).apply {
            id = R.id.tv_cancelShare
            text = ResUtils.getString(R.string.cancel)
            gravity = Gravity.CENTER
            textSize = 16f
            setTextColor(Color.parseColor("#121212"))
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52f))
            setOnClickListener { dismissPopup() }
        })
        return root
    }

    private fun sheetItemView(item: ActionItem): View {
        item.createView(this)?.let { return it }
        val cell = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(dp(72f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val icon = ImageView(activity).apply {
            layoutParams = LinearLayout.LayoutParams(dp(48f), dp(48f))
            if (item.iconRes != 0) setImageResource(item.iconRes)
        }
        val title = TextView(activity).apply {
            text = item.title
            textSize = 12f
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#8A000000"))
            setPadding(0, dp(6f), 0, 0)
        }
        cell.addView(icon)
        cell.addView(title)
        item.bindView(icon, title, this)
        cell.setOnClickListener { item.onClick(icon, title, this) }
        return cell
    }

    private fun bubbleItemView(item: ActionItem): View {
        item.createView(this)?.let { return it }
        val row = LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dp(16f), 0, dp(20f), 0)
            minimumHeight = dp(48f)
        }
        val icon = ImageView(activity).apply {
            layoutParams = LinearLayout.LayoutParams(dp(20f), dp(20f))
            if (item.bubbleIconRes != 0) setImageResource(item.bubbleIconRes) else visibility = View.GONE
        }
        val title = TextView(activity).apply {
            text = item.bubbleTitle
            textSize = 14f
            setTextColor(Color.WHITE)
            setPadding(dp(10f), 0, 0, 0)
        }
        row.addView(icon)
        row.addView(title)
        item.bindView(icon, title, this)
        row.setOnClickListener { item.onClick(it, this) }
        return row
    }

    fun showPopup() {
        if (activity.isFinishing || popup?.isShowing == true) return
        val window = PopupWindow(buildPopupView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = dismissable
            isFocusable = dismissable
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (!animationEnabled) animationStyle = 0
            setOnDismissListener { onClosed() }
        }
        popup = window
        items.forEach { it.onAttach() }
        window.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /** Shows the functions in a bubble under [anchor], or above it when [above] is true. */
    fun showBubble(anchor: View, above: Boolean) {
        if (activity.isFinishing || bubble?.isShowing == true) return
        val list = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#E6121212"))
                cornerRadius = dp(8f).toFloat()
            }
            setPadding(0, dp(4f), 0, dp(4f))
        }
        items.filter { it.itemType != 0 }.forEach { list.addView(bubbleItemView(it)) }
        val window = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (!animationEnabled) animationStyle = 0
            setOnDismissListener { onClosed() }
        }
        bubble = window
        items.forEach { it.onAttach() }
        if (above) {
            list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            window.showAsDropDown(anchor, 0, -(anchor.height + list.measuredHeight))
        } else {
            window.showAsDropDown(anchor)
        }
    }

    private fun onClosed() {
        if (popup?.isShowing == true || bubble?.isShowing == true) return
        items.forEach { it.onDetach() }
        dismissListener?.onDismiss()
    }

    fun dismissPopup() {
        popup?.takeIf { it.isShowing }?.dismiss()
    }

    fun dismissBubble() {
        bubble?.takeIf { it.isShowing }?.dismiss()
    }

    /** Closes the sheet and the bubble. */
    fun dismiss() {
        dismissPopup()
        dismissBubble()
    }
}
