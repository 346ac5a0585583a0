/*
 * Loads comment pages for one object through the model and hands them to the view in two phases:
 * hot comments first, then all comments. loadHotComments resets paging and switches to the
 * all-comments list once it reaches the last hot page, or straight away when hot comments are
 * empty; it does this through loadMoreComments or loadAllComments. loadMoreComments then continues
 * whichever list showAllComments selects. hotPage, commentPage, timestamp, showAllComments and
 * comments are state shared by these callbacks, and positions records where each section header
 * was inserted. Every request is bound to the view's lifecycle, so the view must also be a
 * LifecycleProvider or the cast fails.
 */
package app.comment;

import app.annotation2.NonNull;
import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import app.util.CollectionUtils;
import app.util.ResUtils;
import com.trello.rxlifecycle3.LifecycleProvider;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.mvp.BasePresenter;
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import comment.CommentContract.CommentModel;
import comment.CommentContract.CommentView;

import java.util.ArrayList;
import java.util.List;

public class CommentListPresenter extends BasePresenter<CommentModel, CommentView> {

    /**
     * Timestamp of the last page received; first-page requests send 0, and loadMoreComments passes
     * this value back with each next-page request.
     */
    public long timestamp = 0;
    /**
     * Next hot-comment page to request; reset to 1 on reload and incremented after each successful
     * hot response.
     */
    public int hotPage = 1;
    /**
     * Selects which list loadMoreComments pages through: false for hot comments, true for all
     * comments. It turns true when a hot response's page equals its total page count.
     */
    public boolean showAllComments = false;
    /**
     * Next all-comments page to request; reset to 1 on reload and incremented in every successful
     * all-comments callback, even when the page is empty.
     */
    public int commentPage = 1;
    /**
     * Holds the hot list when hot comments fit on one page, so the first all-comments page can be
     * merged into it before anything is shown; set to null after an empty hot result.
     */
    public List<CommentBean> comments;

    public final String objectId;
    public final String objectType;
    /**
     * Indexes in the displayed list where section header items were put; cleared on each reload
     * and exposed through getPositions.
     */
    public final List<Integer> positions = new ArrayList<>();
    public static int pendingCountN, pendingCountO;

    /**
     * The presenter creates its own CommentModelImpl; objectType is only stored and returned by
     * getObjectType.
     */
    public CommentListPresenter(CommentView commentView, String objectId, String objectType) {
        super(commentView);
        this.objectId = objectId;
        this.objectType = objectType;

        model = new CommentModelImpl();
    }

    /**
     * Reloads the first all-comments page and makes sure the given comment appears in it, then
     * shows a success toast. Both page counters and the header positions are reset, and paging
     * switches to the all-comments list.
     */
    public void refreshAllCommentsWith(final CommentBean comment) {
        hotPage = 1;
        commentPage = 1;
        showAllComments = true;
        positions.clear();

        model.getAllCommentList(objectId, commentPage, 10, 0)
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider<?>) view))
                .subscribe(new BaseObserver<MultiPage<CommentBean>>() {
                    @Override
                    public void onNext(@NonNull MultiPage<CommentBean> commentBeanMultiPage) {
                        commentPage++;
                        List<CommentBean> list = commentBeanMultiPage.getList();
                        if (!CollectionUtils.isCollectionEmpty(list)) {
                            boolean flag = true;

                            // contains relies on CommentBean equality; a missing comment is put
                            // first, and flag remembers that it was inserted.
                            if (!list.contains(comment)) {
                                list.add(0, comment);
                            } else {
                                flag = false;
                            }

                            // section header item
                            CommentBean item = new CommentBean();
                            item.setType(25097);
                            item.setContent(ResUtils.getString(R.string.allComment));
                            // The header goes in at index 0 after the comment, so the list reads
                            // header, comment, rest, and positions records header index 0.
                            list.add(0, item);
                            positions.add(0);
                            // Passes 12 when the comment was inserted and 11 when the page already
                            // held it.
                            view.showComments(list, flag ? 12 : 11);
                            timestamp = commentBeanMultiPage.getTimestamp();
                            AHToastUtils.showFormattedResToast(R.string.commentSucceed);
                        } else {
                            // An empty page adds no header, shows no toast and leaves timestamp
                            // unchanged.
                            view.showNoComments();
                        }

                    }

                    @Override
                    public void onError(NetworkException e) {
                        view.finishRefresh();
                        view.showLoadError();
                    }
                });
    }


    /**
     * Starts a fresh load from the first hot page, resetting both page counters, the header
     * positions and the list mode.
     */
    public void loadHotComments() {
        hotPage = 1;
        commentPage = 1;
        showAllComments = false;
        positions.clear();

        model.getHotCommentList(objectId, hotPage, 10, 0)
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider<?>) view))
                .subscribe(new BaseObserver<MultiPage<CommentBean>>() {
                    @Override
                    public void onNext(@NonNull MultiPage<CommentBean> commentBeanMultiPage) {
                        hotPage++;
                        // Example: a response for page 1 of 1 sets showAllComments to true, so the
                        // all-comments list follows right after; page 1 of 3 leaves it false.
                        showAllComments = commentBeanMultiPage.getPage() == commentBeanMultiPage.getTotalPages();

                        List<CommentBean> list = commentBeanMultiPage.getList();

                        if (!CollectionUtils.isCollectionEmpty(list)) {
                            CommentBean item = new CommentBean();
                            item.setType(25097);
                            item.setContent(ResUtils.getString(R.string.hotComment));
                            list.add(0, item);
                            positions.add(0);
                            timestamp = commentBeanMultiPage.getTimestamp();

                            // On the last hot page the hot list is kept in comments, and
                            // loadMoreComments(true, true) merges the first all-comments page,
                            // with its own header, into it before showing the whole list.
                            if (showAllComments) {
                                comments = list;
                                loadMoreComments(true, true);
                            } else {
                                // More hot pages remain, so only the hot list is shown for now.
                                view.showCommentList(list, false);
                            }
                        } else {
                            // No hot comments: any previous list is dropped and the all-comments
                            // list loads from commentPage, which was reset to 1 above.
                            comments = null;
                            showAllComments = true;
                            loadAllComments();
                        }
                    }

                    @Override
                    public void onError(NetworkException e) {
                        view.finishRefresh();
                        view.showLoadError();
                    }
                });

    }

    /**
     * Requests the page at commentPage with timestamp 0 and puts an all-comments header at index
     * 0. It shows the result with 11, or the no-comments state when the page is empty.
     */
    public final void loadAllComments() {
        model.getAllCommentList(objectId, commentPage, 10, 0)
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider<?>) view))
                .subscribe(new BaseObserver<MultiPage<CommentBean>>() {
                    @Override
                    public void onNext(@NonNull MultiPage<CommentBean> commentBeanMultiPage) {
                        commentPage++;
                        List<CommentBean> list = commentBeanMultiPage.getList();
                        if (!CollectionUtils.isCollectionEmpty(list)) {
                            CommentBean item = new CommentBean();
                            item.setType(25097);
                            item.setContent(ResUtils.getString(R.string.allComment));
                            list.add(0, item);
                            positions.add(0);
                            view.showComments(list, 11);
                            timestamp = commentBeanMultiPage.getTimestamp();
                        } else {
                            view.showNoComments();
                        }
                    }

                    @Override
                    public void onError(NetworkException e) {
                        view.finishRefresh();
                        view.showLoadError();
                    }
                });
    }

    public List<Integer> getPositions() {
        return positions;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    /**
     * hasHeader marks the first all-comments page, which gets a header. insertToLast merges that
     * page into comments and shows the whole list, rather than appending it to the view.
     */
    public void loadMoreComments(boolean hasHeader, final boolean insertToLast) {
        if (showAllComments) {
            // Continues the all-comments list from commentPage, sending the saved timestamp.
            model.getAllCommentList(objectId, commentPage, 10, timestamp)
                    .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider<?>) view))
                    .subscribe(new BaseObserver<MultiPage<CommentBean>>() {
                        @Override
                        public void onNext(@NonNull MultiPage<CommentBean> commentBeanMultiPage) {
                            commentPage++;
                            List<CommentBean> list = commentBeanMultiPage.getList();
                            if (hasHeader) {
                                if (insertToLast) {
                                    if (!CollectionUtils.isCollectionEmpty(list)) {
                                        CommentBean item = new CommentBean();
                                        item.setType(25097);
                                        item.setContent(ResUtils.getString(R.string.allComment));
                                        list.add(0, item);
                                        // The header index is the current size of comments. For
                                        // example, a header plus 8 hot items gives size 9, so the
                                        // new header lands at index 9 and 20 is passed as size +
                                        // 11.
                                        int size = comments.size();
                                        positions.add(size);
                                        comments.addAll(list);
                                        view.showComments(comments, size + 11);
                                    } else {
                                        // No all-comments entries: the hot list is shown alone,
                                        // with true, as in the error path below.
                                        view.showCommentList(comments, true);
                                    }
                                } else {
                                    if (!CollectionUtils.isCollectionEmpty(list)) {
                                        CommentBean item = new CommentBean();
                                        item.setType(25097);
                                        item.setContent(ResUtils.getString(R.string.allComment));
                                        list.add(0, item);
                                        // When appending, the header position comes from the
                                        // view's getPageIndex instead of a local size.
                                        positions.add(view.getPageIndex());
                                        view.appendComments(list, 11);
                                    } else {
                                        view.appendComments(list, 10);
                                    }
                                }
                            } else {
                                // Later pages, and an empty first page, are appended with 10 and
                                // no header.
                                view.appendComments(list, 10);
                            }
                        }

                        @Override
                        public void onError(NetworkException e) {
                            // In the merged case a failure still shows the hot list already held
                            // in comments; otherwise the view reports a load-more error.
                            if (insertToLast) {
                                view.showCommentList(comments, true);
                            } else {
                                view.showLoadMoreError();
                            }
                        }
                    });
        } else {
            model.getHotCommentList(objectId, hotPage, 10, timestamp)
                    .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider<?>) view))
                    .subscribe(new BaseObserver<MultiPage<CommentBean>>() {
                        @Override
                        public void onNext(@NonNull MultiPage<CommentBean> commentBeanMultiPage) {
                            hotPage++;
                            showAllComments = commentBeanMultiPage.getPage() == commentBeanMultiPage.getTotalPages();

                            List<CommentBean> list = commentBeanMultiPage.getList();
                            // The hot page goes to the view before the switch check, so on the
                            // last hot page it is appended before the first all-comments request
                            // is made.
                            view.appendHotComments(list, false);

                            if (showAllComments) {
                                // Last hot page reached: the first all-comments page is fetched
                                // with a header and appended to the view rather than merged.
                                loadMoreComments(true, false);
                            }
                        }

                        @Override
                        public void onError(NetworkException e) {
                            view.showLoadMoreError();
                        }
                    });
        }
    }
}
