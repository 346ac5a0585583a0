package com.brimemex.dls.marble.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.internal.StabilityInferred
import com.brimemex.dls.marble.R
import androidx.annotation.LayoutRes

@Deprecated(message = "Replace with [DialogBindingNoUI]")
@StabilityInferred(parameters = 1)
class GravityDialog(
    context: Context,
    @LayoutRes val layoutRes: Int,
    val gravity: Int = Gravity.CENTER,
    val showAction: (window: Window, dialog: GravityDialog) -> Unit
) : Dialog(
    context,
    if (gravity == Gravity.BOTTOM) R.style.Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog else R.style.Dialog
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
    }

    override fun show() {
        // The window is adjusted only after super.show(). showAction runs only for BOTTOM or
        // CENTER and is never called for other gravities.
        super.show()
        if (gravity == Gravity.BOTTOM) {
            window?.let {
                it.setGravity(gravity)
                it.setWindowAnimations(R.style.anim_panel_up_from_bottom)
                val lp = it.attributes
                // Full width and wrap height make the panel span the bottom edge.
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.attributes = lp

                showAction(
                    it,
                    this
                )
            }
        } else if (gravity == Gravity.CENTER) {
            window?.let {
                showAction(
                    it,
                    this
                )
            }
        }

    }
}
