/*
 * Wraps a full-height bottom sheet with take-photo, choose-from-album and cancel buttons. Callers
 * assign the callbacks and then call show. The photo and album callbacks are passed inside the
 * lambda given to requestPermissions. The cancel button dismisses the sheet only when no
 * cancelCallback is set.
 */
package com.brimemex.dls.marble.moudle.imagepicker

import android.view.View
import androidx.core.view.ViewCompat
import app.util.BarUtils
import app.view.setRelativePadding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.permission.requestPermissions
import dialog.FullHeightBottomSheetDialog

class ImagePickerDialog(ctx: BaseActivity) {

    var dialog: FullHeightBottomSheetDialog

    init {
        dialog = FullHeightBottomSheetDialog(ctx)
        dialog.setContentView(R.layout.layout_chose_photo)
        // The !! means the layout must contain a view with this id.
        val container = dialog.findViewById<View>(R.id.container)!!
        ViewCompat.setOnApplyWindowInsetsListener(container) { view, windowInsets ->
            dialog.customView.setRelativePadding(bottom = windowInsets.systemWindowInsetBottom)
            // Consuming the insets stops child views from applying the same padding again.
            ViewCompat.onApplyWindowInsets(view, windowInsets.consumeSystemWindowInsets())
        }
        dialog.findViewById<View>(R.id.tv_takePic)?.setOnClickListener {
            ctx.requestPermissions(arrayOf()) { takePhotoCallback?.invoke() }
        }

        dialog.findViewById<View>(R.id.tv_chooseFromAlbum)?.setOnClickListener {
            ctx.requestPermissions(arrayOf()) {
                chooseAlbumCallback?.invoke()
            }
        }

        dialog.findViewById<View>(R.id.btn_cancel)?.setOnClickListener {
            // When a callback is set, the sheet stays open unless that callback dismisses it.
            if (cancelCallback == null) {
                dialog.dismiss()
            } else {
                cancelCallback?.invoke()
            }
        }
        BarUtils.makeNavigationBarTransparent(dialog.window!!)
    }

    /**
     * The callbacks are read at click time, so they may be assigned after construction.
     */
    var takePhotoCallback: (() -> Unit)? = null
    var chooseAlbumCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null
    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

}
