package app.comment;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import comment.CommentContract;

import io.reactivex.Observable;

/**
 * The comment list requests of one social object (its id is passed as sourceType), unwrapped and
 * delivered on the main thread.
 */
public class CommentModelImpl extends RepositoryPresenter implements CommentContract.CommentModel {

    private MarbleApiService.CommentApi api() {
        return mRepositoryManager.getService(MarbleApiService.CommentApi.class);
    }

    @Override
    public Observable<CommentDeleteResult> deleteComment(String sourceType, String resourceId, String commentId, String replyId) {
        return api().deleteComment(new CommentDeleteRequest(resourceId, commentId, sourceType, replyId))
                .compose(ErrorResumeTransformer.<CommentDeleteResult>getInstance())
                .compose(DataUnwrapTransformer.<CommentDeleteResult>getInstance())
                .compose(SchedulersTransformer.<CommentDeleteResult>getInstance());
    }

    @Override
    public Observable<MultiPage<CommentBean>> getAllCommentList(String sourceType, int page, int pageSize, long timestamp) {
        return api().listComments("cn", sourceType, page, pageSize, String.valueOf(timestamp))
                .compose(ErrorResumeTransformer.<MultiPage<CommentBean>>getInstance())
                .compose(DataUnwrapTransformer.<MultiPage<CommentBean>>getInstance())
                .compose(SchedulersTransformer.<MultiPage<CommentBean>>getInstance());
    }

    @Override
    public Observable<MultiPage<CommentBean>> getHotCommentList(String sourceType, int page, int pageSize, long timestamp) {
        return api().listHotComments("cn", sourceType, page, pageSize, String.valueOf(timestamp))
                .compose(ErrorResumeTransformer.<MultiPage<CommentBean>>getInstance())
                .compose(DataUnwrapTransformer.<MultiPage<CommentBean>>getInstance())
                .compose(SchedulersTransformer.<MultiPage<CommentBean>>getInstance());
    }
}
