/*
 * Lets a host take over the bar's favorite and comment actions from SocialPresenter.
 */
package social;

public interface SocialActionListener {
   void onCommentListClicked(String contentId);

   void onCommentSent(String contentId);

   void onFavorClicked();
}
