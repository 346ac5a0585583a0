/*
 * Builds a bottom sheet that confirms a block or an unblock. The blacklisted flag picks the title,
 * info text, confirm label and confirm colour, and each button dismisses the sheet. onConfirm runs
 * only when the confirm button is tapped.
 */
package com.brimemex.dls.marble.common.dialog

import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.util.ResUtils
import com.brimemex.dls.marble.R

@StabilityInferred(parameters = 0)
class BlockUserDialogFactory(
    val blacklisted: Boolean,
    var onConfirm: (() -> Unit)?,
) {

    fun createDialog(): CommonBottomSheetFragment {
        return CommonBottomSheetFragment
            .Builder(R.layout.dialog_block_user)
            .setOnViewReady { view, dialog ->
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                val tvInfo = view.findViewById<TextView>(R.id.tv_info)
                val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
                val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
                // Each text uses the block string when blacklisted is true and the unblock string
                // otherwise.
                tvTitle.setText(if (blacklisted) R.string.black_user_title else R.string.un_black_user_title)
                tvInfo.setText(if (blacklisted) R.string.black_user_info else R.string.un_black_user_info)
                tvConfirm.setTextColor(ResUtils.getColor(if (blacklisted) R.color.color_f75252 else R.color.color_212937))
                tvConfirm.setText(if (blacklisted) R.string.black_confirm else R.string.un_black_confirm)
                // onConfirm is read at tap time, so a value assigned after createDialog still
                // applies. A null value just dismisses the sheet.
                tvConfirm.setOnClickListener {
                    onConfirm?.invoke()
                    dialog.dismiss()
                }
                tvCancel.setOnClickListener {
                    dialog.dismiss()
                }

                return@setOnViewReady false
            }.build()
    }
}
