/*
 * Gives default UI reactions for SocialCallback. Comment loading drives the shared loading dialog,
 * errors and favorite changes show toasts, and favorite and like loading are ignored.
 * onCommentSucceeded stays abstract, so every subclass must handle a sent comment.
 */
package social;

import app.loading.LoadingDialogManager;

import app.util.ResUtils;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;

public abstract class SocialCallbackAdapter implements SocialCallback {
   @Override
   public void onCommentLoading(boolean loading) {
      // Show and close come in pairs: the view model sets loading to true on subscribe and back to
      // false in every result and error branch.
      if (loading) {
         LoadingDialogManager.show();
      } else {
         LoadingDialogManager.close();
      }

   }

   @Override
   public void onCommentError(Throwable error) {
      AHToastUtils.showFormattedResToast(R.string.commentFail);
   }

   @Override
   public void onFavorChanged(boolean favored) {
      if (favored) {
         AHToastUtils.showPlainToast(ResUtils.getString(R.string.favor_success));
      } else {
         AHToastUtils.showPlainToast(ResUtils.getString(R.string.cancel_favor_success));
      }

   }

   @Override
   public void onFavorError(Throwable error) {
      AHToastUtils.showFormattedResToast(R.string.networkError);
   }

   @Override
   public void onFavorLoading(boolean loading) {
   }

   @Override
   public void onLikeError(Throwable error) {
      AHToastUtils.showFormattedResToast(R.string.networkError);
   }

   @Override
   public void onLikeLoading(boolean loading) {
   }
}
