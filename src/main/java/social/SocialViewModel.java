/*
 * Runs like, favorite, comment and summary requests for one content item through
 * SocialActionRepository and reports them as LiveData events. socialAll keeps the latest summary;
 * toggles send the opposite of its current flag, then merge the result back and republish it.
 * Comment, favorite and like each have a loading flag that blocks a second request of that kind
 * while one runs. Errors split three ways: 401 asks for login, other positive codes toast the
 * server message, and the rest go to the error LiveData.
 */
package social;

import androidx.lifecycle.ViewModel;

import app.livedata.MutableEventData;
import app.livedata.SingleLiveData;

import io.reactivex.functions.Consumer;

import app.netrx.BaseObserver;

import app.social2.SocialActionRepository;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.event.PublishEvent;
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean;
import com.brimemex.dls.marble.moudle.social.model.bean.FavorResult;
import com.brimemex.dls.marble.moudle.social.model.bean.LikeResult;
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllResult;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class SocialViewModel extends ViewModel {
   public MutableEventData<CommentBean> commentSent = new MutableEventData<>();
   public MutableEventData<Boolean> commentLoading = new MutableEventData<>();
   public SingleLiveData<Throwable> commentError = new SingleLiveData<>();
   public String contentId;
   public MutableEventData<Boolean> favorChanged = new MutableEventData<>();
   public MutableEventData<Boolean> favorLoading = new MutableEventData<>();
   public SingleLiveData<Throwable> favorError = new SingleLiveData<>();
   public MutableEventData<Boolean> likeLoading = new MutableEventData<>();
   public SingleLiveData<Throwable> likeError = new SingleLiveData<>();
   public MutableEventData<Boolean> loginRequired = new MutableEventData<>();
   public SocialActionRepository socialRepository;
   public MutableEventData<SocialAllResult> socialAllLiveData = new MutableEventData<>();
   /**
    * Starts as an empty result, so toggles made before loadSocialAll run against its default
    * flags.
    */
   public SocialAllResult socialAll = new SocialAllResult();
   public String type;

   public SocialViewModel(String type, String contentId) {
      this.type = type;
      this.contentId = contentId;
      this.socialRepository = new SocialActionRepository();
   }

   public MutableEventData<Boolean> getCommentLoadingLiveData() {
      return this.commentLoading;
   }

   public MutableEventData<Boolean> getFavorChangedLiveData() {
      return this.favorChanged;
   }

   public SingleLiveData<Throwable> getFavorErrorLiveData() {
      return this.favorError;
   }

   public MutableEventData<Boolean> getFavorLoadingLiveData() {
      return this.favorLoading;
   }

   public SingleLiveData<Throwable> getLikeErrorLiveData() {
      return this.likeError;
   }

   public MutableEventData<Boolean> getLikeLoadingLiveData() {
      return this.likeLoading;
   }

   public MutableEventData<SocialAllResult> getSocialAllLiveData() {
      return this.socialAllLiveData;
   }

   /**
    * Replaces socialAll with the server result. No loading flag guards it, so every call runs a
    * request.
    */
   public void loadSocialAll() {
      this.socialRepository.getSocialAll(this.type, this.contentId).doOnSubscribe(new Consumer<Disposable>() {
         @Override
         public void accept(Disposable event) throws Exception {
         }
      }).subscribe(new BaseObserver<SocialAllResult>() {
         @Override
         public void onNext(SocialAllResult result) {
            socialAll = result;
            socialAllLiveData.setValue(socialAll);
         }
      });
   }

   public MutableEventData<Boolean> getLoginRequiredLiveData() {
      return this.loginRequired;
   }

   public SingleLiveData<Throwable> getCommentErrorLiveData() {
      return this.commentError;
   }

   public MutableEventData<CommentBean> getCommentSentLiveData() {
      return this.commentSent;
   }

   /**
    * A null loading value, meaning no comment has been sent yet, counts as not loading. The flag
    * turns true when the request is subscribed.
    */
   public void sendComment(String text) {
      if (this.commentLoading.getValue() == null || !this.commentLoading.getValue()) {
         this.socialRepository.comment(this.type, this.contentId, text).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable event) throws Exception {
               commentLoading.setValue(true);
            }
         }).subscribe(new BaseObserver<CommentBean>() {
            // Every branch clears commentLoading so a later send is allowed. A response code of 0
            // or less goes to commentError and then the callback.
            @Override
            public void onError(NetworkException error) {
               // 401 means the user has to log in again
               if (error.getResponseCode() == 401) {
                  commentLoading.setValue(false);
                  loginRequired.setValue(false);
               } else if (error.getResponseCode() > 0) {
                  commentLoading.setValue(false);
                  AHToastUtils.showPlainToast(error.getMessage());
               } else {
                  commentLoading.setValue(false);
                  commentError.setValue(error);
               }

            }

            // Publishes the sent comment and posts a CommentPublish event to the default EventBus.
            // The comment count in socialAll is not changed here.
            @Override
            public void onNext(CommentBean bean) {
               commentLoading.setValue(false);
               commentSent.setValue(bean);
               EventBus.getDefault().post(PublishEvent.CommentPublish.INSTANCE);
            }
         });
      }
   }

   /**
    * Changes only the target of later requests. socialAll still holds the previous item's flags
    * until loadSocialAll runs.
    */
   public void setIds(String type, String contentId) {
      this.type = type;
      this.contentId = contentId;
   }

   /**
    * Sends the negated favor flag; for example, isFavor() true requests unfavoring. Errors are
    * split as in sendComment.
    */
   public void toggleFavor() {
      if (this.favorLoading.getValue() == null || !this.favorLoading.getValue()) {
         this.socialRepository.favor(this.type, this.contentId, !this.socialAll.isFavor()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable event) throws Exception {
               favorLoading.setValue(true);
            }
         }).subscribe(new BaseObserver<FavorResult>() {
            @Override
            public void onError(NetworkException error) {
               if (error.getResponseCode() == 401) {
                  favorLoading.setValue(false);
                  loginRequired.setValue(false);
               } else if (error.getResponseCode() > 0) {
                  favorLoading.setValue(false);
                  AHToastUtils.showPlainToast(error.getMessage());
               } else {
                  favorLoading.setValue(false);
                  favorError.setValue(error);
               }

            }

            // favorChanged carries the new state for the callback toast, and socialAll is updated
            // and republished so the bar shows it.
            @Override
            public void onNext(FavorResult result) {
               favorLoading.setValue(false);
               favorChanged.setValue(result.isFavor());
               socialAll.setFavor(result.isFavor());
               socialAllLiveData.setValue(socialAll);
            }
         });
      }
   }

   /**
    * Same pattern as toggleFavor, but with no change event; the server's like count replaces the
    * local one.
    */
   public void toggleLike() {
      if (this.likeLoading.getValue() == null || !this.likeLoading.getValue()) {
         this.socialRepository.like(this.type, this.contentId, !this.socialAll.isLike()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable event) throws Exception {
               likeLoading.setValue(true);
            }
         }).subscribe(new BaseObserver<LikeResult>() {
            @Override
            public void onError(NetworkException error) {
               if (error.getResponseCode() == 401) {
                  likeLoading.setValue(false);
                  loginRequired.setValue(false);
               } else if (error.getResponseCode() > 0) {
                  likeLoading.setValue(false);
                  AHToastUtils.showPlainToast(error.getMessage());
               } else {
                  likeLoading.setValue(false);
                  likeError.setValue(error);
               }

            }

            @Override
            public void onNext(LikeResult result) {
               likeLoading.setValue(false);
               socialAll.setLike(result.isLike());
               socialAll.setNumLike(result.getNumLike());
               socialAllLiveData.setValue(socialAll);
            }
         });
      }
   }
}
