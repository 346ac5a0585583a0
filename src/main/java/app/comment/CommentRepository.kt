package app.comment

import app.api2.MarbleApiService
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import io.reactivex.Observable

/** Comment list and delete requests of a social object, unwrapped and on the main thread. */
class CommentRepository : RepositoryPresenter() {

    fun getAllCommentList(socialId: String, page: Int, pageSize: Int, timestamp: Long): Observable<MultiPage<CommentBean>> =
        mRepositoryManager.getService(MarbleApiService.CommentApi::class.java)
            .listComments("cn", socialId, page, pageSize, timestamp.toString())
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance())
            .compose(SchedulersTransformer.getInstance())

    fun deleteIndexComment(socialId: String, commentId: String?, socialType: String, itemId: String?): Observable<CommentDeleteResult> =
        mRepositoryManager.getService(MarbleApiService.CommentApi::class.java)
            .deleteComment(CommentDeleteRequest(socialId, commentId, socialType, itemId))
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance())
            .compose(SchedulersTransformer.getInstance())
}
