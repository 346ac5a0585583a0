package comment.dialog;

/**
 * The method ignores both arguments and touches nothing on the listener.
 */
public final class CommentListenerHelper {

    // No-op text change callback.
    public static void onTextChanged(CommentDialogController.CommentListener listener, CharSequence text) {}
}
