/*
 * Wraps the comment sheet as a (String, String) -> Unit, so the adapter can pass it to a helper as
 * a plain function; invoke forwards the video id and type to showCommentDialog.
 */
package app.audit

import androidx.fragment.app.FragmentActivity
import com.brimemex.dls.marble.moudle.cards.postArticle.fragment.CommentSheetDialogFragment

class CommentDialogAction(
    private val activity: FragmentActivity
) : (String, String) -> Unit {
    fun showCommentDialog(
        videoId: String,
        videoType: String
    ) {
        CommentSheetDialogFragment.newInstance(videoId, videoType, false, 1)
            .showNow(activity.supportFragmentManager, "commentDialog")
    }

    override fun invoke(p1: String, p2: String) {
        showCommentDialog(p1, p2)
    }


}
