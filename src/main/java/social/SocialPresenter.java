/*
 * Binds one CommentBarView to the like, favorite, comment and share actions of a single content
 * item, identified by type and contentId. Bar clicks pass a login check and then reach a
 * SocialViewModel created in attach. Its LiveData results come back through the handle methods to
 * the bar and to an optional SocialCallback. A SocialActionListener, when set, replaces the
 * default favorite and comment handling. Counts loaded for the bar are also published to a static,
 * key-shared LiveData map for other observers. Call attach before bar clicks reach the view model,
 * refreshSocialAll to load counts, and detach to unhook.
 */
package social;

import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

import app.core.UserSession;

import app.share.ShareRequest;

import app.share2.ShareDialogBuilder;

import app.social2.SocialOutStatus;

import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.common.router.routes.CommunityRoute;
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity;
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean;
import com.brimemex.dls.marble.moudle.comment.ui.CommentListActivity;
import com.brimemex.dls.marble.moudle.homepage.mine.UserInfoManager;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.CommentListSecondActivity;
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllResult;
import com.brimemex.dls.marble.moudle.social.widget.CommentBarView;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;
import com.brimemex.dls.marble.moudle.user.person.viewmodel.UserViewModel;

import comment.dialog.CommentDialogController;

import java.util.HashMap;
import java.util.Map;

public class SocialPresenter {
   public static final String ARTICLE_TYPE = "article";
   public static final String POST_TYPE = "post";
   public static final String RELATION_GRAPH_TYPE = "relationGraph";
   public static final String VIDEO_TYPE = "video";
   // shared stats per "type_contentId" key
   public static final Map<String, MutableLiveData<SocialOutStatus>> liveDataMap = new HashMap<>();
   public final BaseActivity activity;
   public SocialActionListener actionListener;
   /**
    * Channel from the last updateSocialAll. It stays -1 until counts load, and it decides which
    * comment list an article opens.
    */
   public int channel;
   /**
    * Draft comment text. The input dialog keeps it in sync, and saveState and restoreState carry
    * it across state changes.
    */
   public String comment;
   public CommentDialogController commentInput;
   public final String contentId;
   public final SocialCallback callback;
   public BaseFragment fragment;
   public int inputLimit;
   public ShareMedia shareMedia;
   /**
    * Created in attach and set to null in detach. The bar callbacks and the comment dialog read it
    * without a null check.
    */
   public SocialViewModel viewModel;
   public final CommentBarView socialBar;
   public final UserViewModel userViewModel;
   /**
    * Current user. Null means logged out, which makes ensureLoggedIn open the auth screen.
    */
   public UserInfo userInfo;
   public final String type;

   /**
    * Creates the comment dialog right away, but viewModel stays null until attach. The
    * UserViewModel is scoped to the activity, so every presenter in the same activity shares it.
    */
   public SocialPresenter(BaseActivity activity, @NonNull CommentBarView socialBar, String type, String contentId, SocialCallback callback, int inputLimit) {
      this.channel = -1;
      this.socialBar = socialBar;
      this.activity = activity;
      this.type = type;
      this.inputLimit = inputLimit;
      this.contentId = contentId;
      this.callback = callback;
      this.userViewModel = new ViewModelProvider(activity).get(UserViewModel.class);
      this.initCommentInput();
   }

   /**
    * Uses the fragment's host activity as the lifecycle owner for everything, and keeps the
    * fragment for analytics and the share dialog. It must run after the fragment is attached;
    * otherwise it throws IllegalArgumentException before type, contentId and callback are set.
    */
   public SocialPresenter(BaseFragment fragment, @NonNull CommentBarView socialBar, String type, String contentId, SocialCallback callback, int inputLimit) {
      this.channel = -1;
      this.socialBar = socialBar;
      this.activity = (BaseActivity) fragment.getActivity();
      if (this.activity != null) {
         this.fragment = fragment;
         this.type = type;
         this.inputLimit = inputLimit;
         this.contentId = contentId;
         this.callback = callback;
         this.userViewModel = new ViewModelProvider(this.activity).get(UserViewModel.class);
         this.initCommentInput();
      } else {
         throw new IllegalArgumentException("fragment not attach activity");
      }
   }

   /**
    * The key is type + "_" + contentId; for example, "article" and "42" give "article_42". The
    * LiveData is created on the first observe. When an owner is destroyed, its observers are
    * removed, and the entry is dropped once no observer remains. A later observe then starts with
    * a fresh LiveData that holds no value.
    */
   public static void observeStats(String type, String contentId, LifecycleOwner owner, Observer<SocialOutStatus> observer) {
      String key = type + "_" + contentId;
      MutableLiveData<SocialOutStatus> liveData = liveDataMap.get(key);
      if (liveData == null) {
         liveData = new MutableLiveData<>();
         liveDataMap.put(key, liveData);
      }

      liveData.observe(owner, observer);
      final MutableLiveData<SocialOutStatus> observedData = liveData;
      owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
         @Override
         public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
            // drop the shared entry once nobody observes it any more
            observedData.removeObservers(lifecycleOwner);
            if (!observedData.hasObservers()) {
               liveDataMap.remove(key);
            }

         }
      });
   }

   /**
    * Does nothing when nobody has observed the key, so stats posted before the first observeStats
    * are lost. LiveData.setValue must run on the main thread.
    */
   public static void postStats(String type, String contentId, SocialOutStatus status) {
      String key = type + "_" + contentId;
      MutableLiveData<SocialOutStatus> liveData = liveDataMap.get(key);
      if (liveData != null) {
         liveData.setValue(status);
      }

   }

   /**
    * Removes only this owner's observers and leaves the entry in the map; the destroy hook from
    * observeStats may drop it later.
    */
   public static void removeStatsObservers(String type, String contentId, LifecycleOwner owner) {
      String key = type + "_" + contentId;
      MutableLiveData<SocialOutStatus> liveData = liveDataMap.get(key);
      if (liveData != null) {
         liveData.removeObservers(owner);
      }

   }

   /**
    * Each handler reads actionListener, viewModel and shareMedia when clicked, so setting them
    * after binding still takes effect.
    */
   public final void bindSocialBarListener() {
      this.socialBar.setListener(new CommentBarView.CommentBarListener() {
         @Override
         public void onCollect() {
            // With an actionListener, the host handles favoring, including any login check.
            // Otherwise a logged-out user is sent to auth instead of toggling.
            if (actionListener != null) {
               actionListener.onFavorClicked();
            } else {
               if (!ensureLoggedIn()) {
                  return;
               }

               viewModel.toggleFavor();
            }

         }

         @Override
         public void onComment() {
            // Opening the comment list needs no login. Without an actionListener, the type picks
            // the screen: relationGraph and article open comment lists, with the article flag true
            // only when channel is 17. Every other type goes to the community route.
            if (actionListener != null) {
               actionListener.onCommentListClicked(contentId);
            } else if ("relationGraph".equals(type)) {
               CommentListActivity.actionStart(activity, contentId, null, type);
            } else if ("article".equals(type)) {
               CommentListSecondActivity.actionStart(activity, contentId, type, channel == 17, false, 0);
            } else {
               (new CommunityRoute(contentId)).start(activity);
            }

         }

         @Override
         public void onCommentBarClick() {
            // Unlike onCollect, the login check here runs before the actionListener is called.
            if (actionListener != null) {
               if (ensureLoggedIn()) {
                  actionListener.onCommentSent(contentId);
               }
            } else {
               onCommentInputRequested();
            }

         }

         @Override
         public void onLike() {
            // Liking always goes through the view model; actionListener is not consulted.
            if (!ensureLoggedIn()) {
               return;
            }

            viewModel.toggleLike();
         }

         @Override
         public void onShare() {
            // The click is logged even when shareMedia is null and no dialog opens.
            if (fragment == null) {
               AnalysisApi.clickShow(activity, "bottomBar", "sharePanel");
            } else {
               AnalysisApi.clickShow(fragment, "bottomBar", "sharePanel");
            }

            if (shareMedia != null) {
               ShareDialogBuilder builder;
               if (fragment == null) {
                  builder = ShareDialogBuilder.forActivity(activity);
               } else {
                  builder = ShareDialogBuilder.forFragment(activity, fragment);
               }

               builder.addShareChannels(new ShareRequest(shareMedia));
               builder.show();
            }

         }
      });
   }

   /**
    * When it returns false, it has already opened the auth screen, so callers only need to stop.
    */
   public final boolean ensureLoggedIn() {
      if (this.userInfo == null) {
         AuthActivity.actionStartToAuth(this.activity);
         return false;
      } else {
         return true;
      }
   }

   /**
    * Receives loginRequired values. The view model posts false after a 401, which opens the auth
    * screen; true does nothing.
    */
   public final void handleAuthRequired(Boolean loggedIn) {
      if (!loggedIn) {
         AuthActivity.actionStartToAuth(this.activity);
      }

   }

   /**
    * Text typed in the dialog is mirrored into comment and the bar. Committing sends the text
    * through viewModel, which skips the send while an earlier comment is still loading.
    */
   public final void initCommentInput() {
      this.commentInput = CommentDialogController.createWithCommentTitle(this.activity, new CommentDialogController.CommentListener() {
         @Override
         public void onCommit(CharSequence text) {
            viewModel.sendComment(text.toString());
         }

         @Override
         public void onChooseImage(CharSequence text) {
         }

         @Override
         public void onDismiss(CharSequence text) {
         }

         @Override
         public void onTextChanged(CharSequence text) {
            comment = text.toString();
            socialBar.setComment(text);
         }
      }, this.inputLimit);
   }

   public final void setUserInfo(UserInfo userInfo) {
      this.userInfo = userInfo;
   }

   /**
    * Recreates the dialog if needed and loads the draft before showing it, so typed text survives
    * closing the dialog or a state restore.
    */
   public final void showCommentInput() {
      if (this.commentInput == null) {
         this.initCommentInput();
      }

      this.commentInput.setText(this.comment);
      this.commentInput.show();
   }

   /**
    * Static: stores refreshed user info in the session singleton only. This presenter's userInfo
    * is set by setUserInfo instead.
    */
   public static void updateUserInfo(UserInfo info) {
      UserSession.getInstance().storeUserInfo(info);
   }

   /**
    * Copies counts and flags to the bar, then shares the comment and like counts with observeStats
    * listeners. It runs for every socialAllLiveData value, including those after a successful like
    * or favor toggle.
    */
   public final void updateSocialAll(SocialAllResult result) {
      this.socialBar.setCommentNum(result.getNumComment());
      this.socialBar.setLikeNum(result.getNumLike());
      this.socialBar.setLiked(result.isLike());
      this.socialBar.setCollected(result.isFavor());
      this.channel = result.getChannel();
      postStats(this.type, this.contentId, new SocialOutStatus(result.getNumComment(), result.getNumLike()));
   }

   /**
    * This and the following handle methods forward view-model events to the optional callback. A
    * null callback drops them.
    */
   public final void handleLikeLoading(Boolean loading) {
      SocialCallback callback = this.callback;
      if (callback != null) {
         callback.onLikeLoading(loading);
      }
   }

   public final void handleLikeError(Throwable error) {
      SocialCallback callback = this.callback;
      if (callback != null) {
         callback.onLikeError(error);
      }
   }

   public final void handleFavorLoading(Boolean loading) {
      SocialCallback callback = this.callback;
      if (callback != null) {
         callback.onFavorLoading(loading);
      }
   }

   public final void handleFavorError(Throwable error) {
      SocialCallback callback = this.callback;
      if (callback != null) {
         callback.onFavorError(error);
      }
   }

   public final void handleCommentLoading(Boolean loading) {
      SocialCallback callback = this.callback;
      if (callback != null) {
         callback.onCommentLoading(loading);
      }
   }

   public final void handleCommentError(Throwable error) {
      SocialCallback callback = this.callback;
      if (callback != null) {
         callback.onCommentError(error);
      }
   }

   /**
    * After a successful send, clears and closes the dialog, then notifies the callback.
    */
   public final void handleCommentSent(CommentBean bean) {
      this.commentInput.setText("");
      this.commentInput.dismiss();
      SocialCallback callback = this.callback;
      if (callback != null) {
         callback.onCommentSucceeded(bean);
      }
   }

   public final void handleFavorChanged(Boolean favored) {
      SocialCallback callback = this.callback;
      if (callback != null) {
         callback.onFavorChanged(favored);
      }
   }

   /**
    * Order: the bar listener and user info come first, then a SocialViewModel is built directly
    * rather than through ViewModelProvider, so this presenter alone owns it. All results are
    * observed with the activity as owner, even for a fragment. Counts are not loaded here; call
    * refreshSocialAll.
    */
   public void attach() {
      this.bindSocialBarListener();
      this.observeUserInfo();
      this.viewModel = new SocialViewModel(this.type, this.contentId);
      this.viewModel.getLikeLoadingLiveData().observe(this.activity, loading -> handleLikeLoading(loading));
      this.viewModel.getLikeErrorLiveData().observe(this.activity, error -> handleLikeError(error));
      this.viewModel.getFavorLoadingLiveData().observe(this.activity, loading -> handleFavorLoading(loading));
      this.viewModel.getFavorErrorLiveData().observe(this.activity, error -> handleFavorError(error));
      this.viewModel.getCommentLoadingLiveData().observe(this.activity, loading -> handleCommentLoading(loading));
      this.viewModel.getCommentErrorLiveData().observe(this.activity, error -> handleCommentError(error));
      this.viewModel.getSocialAllLiveData().observe(this.activity, result -> updateSocialAll(result));
      this.viewModel.getCommentSentLiveData().observe(this.activity, bean -> handleCommentSent(bean));
      this.viewModel.getLoginRequiredLiveData().observe(this.activity, loggedIn -> handleAuthRequired(loggedIn));
      this.viewModel.getFavorChangedLiveData().observe(this.activity, favored -> handleFavorChanged(favored));
   }

   /**
    * Removes every observer the activity holds on these LiveData, then drops the view model and
    * action listener and resets the bar to empty, zero-count values. attach must have run first,
    * since viewModel is read without a null check.
    */
   public void detach() {
      this.viewModel.getLikeLoadingLiveData().removeObservers(this.activity);
      this.viewModel.getLikeErrorLiveData().removeObservers(this.activity);
      this.viewModel.getFavorLoadingLiveData().removeObservers(this.activity);
      this.viewModel.getFavorErrorLiveData().removeObservers(this.activity);
      this.viewModel.getCommentLoadingLiveData().removeObservers(this.activity);
      this.viewModel.getCommentErrorLiveData().removeObservers(this.activity);
      this.viewModel.getSocialAllLiveData().removeObservers(this.activity);
      this.viewModel.getCommentSentLiveData().removeObservers(this.activity);
      this.viewModel.getLoginRequiredLiveData().removeObservers(this.activity);
      this.viewModel.getFavorChangedLiveData().removeObservers(this.activity);
      this.viewModel = null;
      this.actionListener = null;
      this.socialBar.setLiked(false);
      this.socialBar.setCollected(false);
      this.socialBar.setComment("");
      this.socialBar.setCommentNum(0L);
      this.socialBar.setLikeNum(0L);
   }

   /**
    * Seeds userInfo from the session, then keeps it current through UserInfoManager. The
    * UserViewModel refresh only writes back into the session.
    */
   public final void observeUserInfo() {
      this.userInfo = UserSession.getInstance().getUserInfo();
      this.userViewModel.getUserInfoLiveData().observe(this.activity, info -> updateUserInfo(info));
      this.userViewModel.refreshUserInfo(true);
      UserInfoManager.getInstance().observeCurrentUser(this.activity, info -> setUserInfo(info));
   }

   public void onCommentInputRequested() {
      if (this.ensureLoggedIn()) {
         this.showCommentInput();
      }

   }

   /**
    * Does nothing when not attached.
    */
   public void refreshSocialAll() {
      SocialViewModel viewModel = this.viewModel;
      if (viewModel != null) {
         viewModel.loadSocialAll();
      }

   }

   /**
    * Restores the draft stored under "comment"; a null bundle leaves the draft unchanged.
    */
   public void restoreState(Bundle bundle) {
      if (bundle == null) {
         return;
      }

      String savedComment = bundle.getString("comment");
      this.comment = savedComment;
      CommentBarView socialBar = this.socialBar;
      if (socialBar != null) {
         socialBar.setComment(savedComment);
      }

   }

   /**
    * The bundle must not be null. This writes the draft that restoreState reads back.
    */
   public void saveState(Bundle bundle) {
      bundle.putString("comment", this.comment);
   }

   public void setActionListener(SocialActionListener actionListener) {
      this.actionListener = actionListener;
   }

   /**
    * The bar's share button is enabled only while media is set, and onShare checks it again.
    */
   public void setShareMedia(ShareMedia shareMedia) {
      this.shareMedia = shareMedia;
      this.socialBar.setShareEnable(shareMedia != null);
   }
}
