package comment;

import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.common.mvp.Presenter;
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import commentresult.DeleteResult;

import commentview.BaseCommentView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import io.reactivex.Observable;

public class CommentContract {
    public static final int DELETE_ERROR_CODE = 25097;
    public static final int LIST_REQUEST_CODE = 6115;
    public static final int PAGE_SIZE = 10;

    /**
     * The three requests take a sourceType string.
     */
    public interface CommentModel extends Presenter {
        Observable<DeleteResult> deleteComment(String sourceType, String resourceId, String commentId, String replyId);

        Observable<MultiPage<CommentBean>> getAllCommentList(String sourceType, int page, int pageSize, long timestamp);

        Observable<MultiPage<CommentBean>> getHotCommentList(String sourceType, int page, int pageSize, long timestamp);
    }

    public interface CommentView extends BaseCommentView, MvpView {
        void hideLoading();

        int getPageIndex();
    }

    /**
     * SOURCE retention means the compiler discards this annotation, so it is never visible through
     * reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetained {
    }
}
