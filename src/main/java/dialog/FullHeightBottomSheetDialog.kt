/*
 * A bottom sheet dialog that sends every setContentView overload through the two-argument one.
 * That method keeps the content view, takes the sheet's behavior from the view's FrameLayout
 * parent with collapsing skipped, and clears the parent's background. show() then sets the peek
 * height from the measured content. setContentView must run before show(), or the lateinit fields
 * throw.
 */
package dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FullHeightBottomSheetDialog @JvmOverloads constructor(
        val ctx: Context,
        theme: Int = 0
) : BottomSheetDialog(ctx, theme) {

    lateinit var mBehavior: BottomSheetBehavior<FrameLayout>

    lateinit var customView: View

    override fun setContentView(view: View) {
        // Passes null params, so the content keeps whatever layout params the sheet container
        // gives it.
        setContentView(view, null)
    }

    override fun show() {
        super.show()
        // Peek height is only known once the content view has been measured
        customView.post { mBehavior.peekHeight = customView.measuredHeight }
    }

    override fun setContentView(layoutResId: Int) {
        // Inflating with a null root drops the layout root's own layout_ attributes.
        val view = LayoutInflater.from(context).inflate(layoutResId, null)
        setContentView(view)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        this.customView = view
        // Relies on super.setContentView having put the view directly inside a FrameLayout. Any
        // other parent makes this cast throw.
        mBehavior = BottomSheetBehavior.from(view.parent as FrameLayout).apply {
            skipCollapsed = true
        }
        (view.parent as ViewGroup).setBackgroundColor(Color.TRANSPARENT)
    }
}
