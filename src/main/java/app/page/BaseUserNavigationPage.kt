package app.page

import androidx.viewbinding.ViewBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.rich.EditorPanel
import com.brimemex.dls.marble.ahcommon.rich.upload.RichUploader
import com.brimemex.dls.marble.common.base.BaseViewBindFragment

/**
 * A page shown over the rich editor as its next step (tag "nextFragment"). It takes the editor's
 * upload result through [getUploader], publishes with [U0] and drops its pending work with [Q0]
 * when the editor removes it.
 */
abstract class BaseUserNavigationPage<T : ViewBinding> : BaseViewBindFragment<T>() {

    /** Receives the title and content once the editor's media are uploaded; null posts directly. */
    abstract fun getUploader(): RichUploader?

    /** Frees what the page holds once it is removed. */
    open fun onRelease() {
    }

    /** Publishes the host's editor content; the result reaches [getUploader]. */
    open fun U0() {
        activity?.findViewById<EditorPanel>(R.id.editor_panel)?.publish()
    }

    /** Cancels the page's running work. */
    open fun Q0() {
    }

    /** Called by the editor right before it removes this page. */
    fun prepareToRemove() {
        Q0()
        onRelease()
    }
}
