package app.share.menu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.feed2.InsightRepository
import app.network.callback.NetworkResultHandler
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseActivity
import share.SharePanel
import shareitem.ActionItem

/**
 * The owner's "delete" entry of the share panel: after a confirmation it deletes the content
 * (type 1: a UGC article, 3: a video, with its audit id; else an article with its audit id) and
 * tells the page through [DeleteDialogListener]. A disabled entry does nothing.
 */
class ArticleOperations(
    private val activity: BaseActivity?,
    private val contentId: String?,
    private val type: Int,
    private val enabled: Boolean,
    private val listener: DeleteDialogListener?,
    private val auditId: String?
) : ActionItem() {

    interface DeleteDialogListener {
        fun onDeleteSuccess()
    }

    override fun getIconRes(): Int = R.drawable.ic_option_delete

    override fun getTitle(): String = ResUtils.getString(R.string.delete)

    override fun getItemType(): Int = 1

    override fun onPanelItemClick(icon: ImageView?, title: TextView?, panel: SharePanel) {
        panel.dismissPopup()
        confirmDelete()
    }

    override fun onBubbleItemClick(view: View?, panel: SharePanel) {
        panel.dismissBubble()
        confirmDelete()
    }

    private fun confirmDelete() {
        val host = activity ?: return
        if (!enabled || contentId.isNullOrEmpty()) return
        AlertDialog.Builder(host)
            .setMessage(R.string.delete)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ -> delete(contentId) }
            .show()
    }

    private fun delete(id: String) {
        val repository = InsightRepository()
        val call: NetworkResultHandler<*> = when (type) {
            1 -> repository.deleteUgcById(id)
            3 -> repository.deleteVideo2(id, auditId)
            else -> repository.deleteArticleAudit(id, auditId)
        }
        call.async(
            onException = { AHToastUtils.showPlainToast(it.message) },
            onSuccess = { listener?.onDeleteSuccess() }
        )
    }
}
