/*
 * Contract between a comment bar and its owner: setters push counts, like and collect state and
 * visibility into the view, and the nested listener reports taps on its five controls back.
 */
package com.brimemex.dls.marble.moudle.social.widget;

/**
 * 评论栏头部相关的逻辑接口
 *
 */

public interface CommentBarView {
    void setListener(CommentBarListener listener);

    void setComment(CharSequence comment);

    void setCommentNum(long num);

    void setLikeNum(long num);

    void setShareEnable(boolean enable);

    void setShowCollect(boolean show);

    void setShowShare(boolean show);

    void setLiked(boolean liked);

    void setCollected(boolean collected);

    interface CommentBarListener {
        void onShare();
        void onLike();
        void onComment();
        void onCollect();
        void onCommentBarClick();
    }
}
