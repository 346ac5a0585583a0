package callback

/**
 * What the rich editor's list reports to its host.
 */
interface EditorCallback {
    /** The focused item changed: its [position], item [type] and text [style]. */
    fun onFocusChanged(position: Int, type: Int, style: String)

    /** Whether the content is complete enough to publish. */
    fun onContentValid(valid: Boolean)

    /** The list was rebuilt with the focus at [position]. */
    fun onPositionUpdated(position: Int)
}

typealias EditorAdapterCallBack = EditorCallback
