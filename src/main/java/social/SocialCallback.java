/*
 * Receives loading, error and result events for comment, favorite and like requests, which
 * SocialPresenter forwards from its SocialViewModel. No callback exists for a successful like.
 */
package social;

import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean;

public interface SocialCallback {
   void onCommentError(Throwable error);

   void onCommentLoading(boolean loading);

   void onCommentSucceeded(CommentBean bean);

   void onFavorChanged(boolean favored);

   void onFavorError(Throwable error);

   void onFavorLoading(boolean loading);

   void onLikeError(Throwable error);

   void onLikeLoading(boolean loading);
}
