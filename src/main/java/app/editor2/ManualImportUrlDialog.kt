/*
 * A cancel/confirm dialog for importing a URL in the editor. In auto-import mode it shows a title
 * and source-URL area, and callers switch that area between a spinner and the fetched result with
 * setLoadingState and showUrl. With autoImportMode false it hides the URL area and shows an
 * ask-to-import hint instead. Each button runs its callback and then dismisses the dialog, and
 * dismiss clears the cancel and confirm callbacks.
 */
package app.editor2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.util.ResUtils
import com.brimemex.dls.marble.R

class ManualImportUrlDialog(
    context: Context,
    cancelCallback: ((view: View) -> Unit)? = null,
    confirmCallback: ((view: View) -> Unit)? = null,
    dismissCallback: (() -> Unit)? = null,
) : Dialog(context, R.style.Dialog) {

    /**
     * The view fields stay null until initViews runs from onCreate, so setLoadingState and showUrl
     * called before the dialog is created change nothing.
     */
    private var urlTitleView: TextView? = null
    private var titleHintView: TextView? = null
    private var sourceUrlView: TextView? = null
    private var loadingProgress: ProgressBar? = null
    private var cancelButton: TextView? = null
    private var confirmButton: TextView? = null
    private var hintView: TextView? = null
    private var urlContainer: LinearLayout? = null

    var cancelCallback: ((view: View) -> Unit)? = cancelCallback
    var confirmCallback: ((view: View) -> Unit)? = confirmCallback
    var dismissCallback: (() -> Unit)? = dismissCallback

    /**
     * This is read only in initViews, so it must be set before the dialog is first created;
     * changing it later does not change the layout.
     */
    var autoImportMode: Boolean = true

    override fun dismiss() {
        super.dismiss()
        // Only the cancel and confirm callbacks are cleared here; dismissCallback is kept for the
        // dismiss listener set in onCreate.
        clearCallbacks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_editor_manully_import_url)
        initViews()
        // The listener fires on every dismissal, whether from a button click or any other dismiss
        // call.
        setOnDismissListener {
            dismissCallback?.invoke()
        }
    }

    fun initViews() {
        urlTitleView = findViewById(R.id.tv_url_title)
        titleHintView = findViewById(R.id.tv_title_hint)
        sourceUrlView = findViewById(R.id.tv_source_url)
        loadingProgress = findViewById(R.id.pb_loading_url)
        cancelButton = findViewById(R.id.tv_cancel_import)
        confirmButton = findViewById(R.id.tv_confirm_import)
        urlContainer = findViewById(R.id.ll_url_container)
        hintView = findViewById(R.id.tv_hint)

        if (!autoImportMode) {
            urlTitleView?.visibility = View.GONE
            titleHintView?.visibility = View.GONE
            urlContainer?.visibility = View.GONE
            hintView?.text = ResUtils.getString(R.string.article_editor_auto_import_ask)
        }

        cancelButton?.setOnClickListener {
            cancelCallback?.invoke(it)
            // The callback must run before dismiss, because dismiss nulls it.
            dismiss()
        }
        confirmButton?.setOnClickListener {
            confirmCallback?.invoke(it)
            dismiss()
        }
    }

    fun clearCallbacks() {
        cancelCallback = null
        confirmCallback = null
    }

    /**
     * Only the spinner, title and URL views are toggled; titleHintView and urlContainer keep their
     * current visibility.
     */
    fun setLoadingState(loading: Boolean) {
        loadingProgress?.visibility = if (loading) View.VISIBLE else View.GONE
        urlTitleView?.visibility = if (!loading) View.VISIBLE else View.GONE
        sourceUrlView?.visibility = if (!loading) View.VISIBLE else View.GONE
    }

    fun showUrl(title: String?, url: String?) {
        urlTitleView?.visibility = View.VISIBLE
        // A null title or url is shown as an empty string, and urlContainer's visibility is left
        // unchanged.
        urlTitleView?.text = title ?: ""
        sourceUrlView?.visibility = View.VISIBLE
        sourceUrlView?.text = url ?: ""

        loadingProgress?.visibility = View.GONE
    }
}
