/*
 * Dialog that inflates a view binding in onCreate, sizes its window from margin, then hands the
 * binding and itself to block for setup. A margin of 0 makes the window fill the screen. Any other
 * value gives a centered, wrap-height window.
 */
package com.brimemex.dls.marble.common.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.util.ResUtils
import com.brimemex.dls.marble.R
import androidx.viewbinding.ViewBinding as b_2

@StabilityInferred(parameters = 0)
class BindingDialog<Binding : b_2>(
    context: Context,
    val margin: Float = 42f,
    private val createBinding: (layoutInflater: LayoutInflater) -> Binding,
    val block: (Binding, BindingDialog<Binding>) -> Unit
) : Dialog(context, R.style.Dialog) {

    /**
     * Set only in onCreate, so reading it earlier throws. Callers should use it inside block.
     */
    lateinit var binding: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        window?.let {
            val attributes = it.attributes
            // Width is the screen's short side minus margin dp on each side. For example, margin
            // 42 at density 2 removes 168 px, leaving 912 of 1080.
            attributes.width = if (margin == 0f)
                ViewGroup.LayoutParams.MATCH_PARENT
            else
                (ResUtils.getScreenShortSide() - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f * margin,
                    Resources.getSystem().displayMetrics
                ).toInt())
            attributes.height =
                if (margin == 0f) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            it.setGravity(if (margin == 0f) Gravity.FILL else Gravity.CENTER)
            it.attributes = attributes
        }
        block(binding, this)
    }
}
