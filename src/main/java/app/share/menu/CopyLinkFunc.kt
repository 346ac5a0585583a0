/*
 * Offers a share-panel action that copies a fixed link to the system clipboard as plain text,
 * shows a confirmation toast and closes the panel.
 */
package app.share.menu

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.core2.AppHolder
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import shareitem.ActionItem
import share.SharePanel

class CopyLinkFunc(val linkUrl: String) : ActionItem() {
    override fun getIconRes(): Int {
        return R.drawable.func_copy_link
    }

    override fun getTitle(): String {
        return ResUtils.getString(R.string.copyLink)
    }

    override fun getFuncType(): Int {
        return 1
    }

    /**
     * The clip label only describes the clip; the copied content is linkUrl. The panel is
     * dismissed last, after the toast is requested.
     */
    override fun onClick(icon: ImageView, title: TextView, sharePanel: SharePanel) {
        val clipboard = AppHolder.getContext()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("CopyLinkFactory", linkUrl)
        clipboard.setPrimaryClip(clip)
        AHToastUtils.showPlainToast("已复制")
        sharePanel.dismissPopup()
    }
}
