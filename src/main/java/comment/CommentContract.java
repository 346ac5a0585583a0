/*
 * Declares the contract for comment screens. The model's three requests each return an RxJava
 * Observable: deletion yields a CommentDeleteResult, and the two list requests yield a MultiPage
 * of CommentBean. The view adds loading, paging and refresh hooks to ListDataView. Its default
 * methods only forward to ListDataView calls, so an implementation supplies list behaviour once
 * and gets the comment-named calls with it.
 */
package comment;

import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.common.mvp.Presenter;
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import app.comment.CommentDeleteResult;

import listing.ListDataView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import io.reactivex.Observable;

public class CommentContract {
    public static final int DELETE_ERROR_CODE = 25097;
    public static final int LIST_REQUEST_CODE = 6115;
    public static final int PAGE_SIZE = 10;

    /**
     * The three requests take a sourceType string.
     */
    public interface CommentModel extends Presenter {
        Observable<CommentDeleteResult> deleteComment(String sourceType, String resourceId, String commentId, String replyId);

        /**
         * page and pageSize choose the slice of comments, and timestamp is passed along with them.
         */
        Observable<MultiPage<CommentBean>> getAllCommentList(String sourceType, int page, int pageSize, long timestamp);

        Observable<MultiPage<CommentBean>> getHotCommentList(String sourceType, int page, int pageSize, long timestamp);
    }

    /**
     * The list calls are ListDataView's: an int is the page size that tells whether another page
     * may follow, a boolean says that none follows.
     */
    public interface CommentView extends ListDataView, MvpView {
        void hideLoading();

        int getPageIndex();

        void finishRefresh();

        default void showComments(List<CommentBean> list, int pageSize) {
            refreshPage(list, pageSize);
        }

        default void appendComments(List<CommentBean> list, int pageSize) {
            appendPage(list, pageSize);
        }

        /**
         * Differs from showComments only in how the end of the list is signalled: an explicit flag
         * rather than a page size.
         */
        default void showCommentList(List<CommentBean> list, boolean noMore) {
            refreshList(list, noMore);
        }

        default void appendHotComments(List<CommentBean> list, boolean noMore) {
            appendList(list, noMore);
        }

        default void showNoComments() {
            showEmpty();
        }

        default void showLoadError() {
            showError();
        }

        default void showLoadMoreError() {
            showLoadMoreFailed();
        }
    }

    /**
     * SOURCE retention makes the compiler drop this annotation, so it never reaches class files or
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetained {
    }
}
