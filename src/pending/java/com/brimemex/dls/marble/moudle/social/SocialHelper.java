/*
 * Connects a SocialView and an optional SocialListener to a SocialViewModel for one target id and
 * type. Construct the helper, then call init, which creates the model and subscribes to its
 * streams with the activity as owner. release undoes those subscriptions and resets the view. Each
 * social result also goes to postResult, which passes the comment and like counts to whatever
 * entry observeResult created in the static map for that id and type.
 */
package com.brimemex.dls.marble.moudle.social;

import android.os.Bundle;
import android.text.TextUtils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity;
import com.brimemex.dls.marble.moudle.user.model.bean.UserInfo;

import com.brimemex.dls.marble.common.base.BaseFragment;
import app.util.ResUtils;
import app.core.lib.main.dialog.ConfirmDialog;
import app.core.lib.main.module.account.state.UserInfoBus;
import app.core.lib.main.module.login.model.LoginModel;
import com.brimemex.dls.marble.moudle.ugc.list.ShareContent;
import app.core.lib.main.module.social.CommentErrorHandler;
import app.core.lib.main.module.social.CommentResultHandler;
import app.core.lib.main.module.social.LoginEventConsumer;
import app.core.lib.main.module.social.ShareInfo;
import app.core.lib.main.module.social.SocialListener;
import app.core.lib.main.module.social.SocialViewListener;
import social.SocialViewModel;
import app.core.lib.main.module.social.bean.SocialCount;
import app.core.lib.main.module.social.view.CommentDialog;
import app.core.lib.main.module.social.view.CommentDialogCallbackDefaults;
import app.core.lib.main.module.social.view.SocialView;
import app.core.lib.main.user.UserManager;
import app.text.format.helper.StringUtil;

import java.util.HashMap;
import java.util.Map;

import androidx.lifecycle.DefaultLifecycleObserver;
import s2.o.r;
import s2.o.s;

public class SocialHelper {
    /**
     * Shared by every helper instance; keys are the id, an underscore and the type, so id "42"
     * with type "post" gives "42_post".
     */
    public static Map<String, r<SocialCount>> liveDataMap = new HashMap<>();
    public String targetId;
    public String targetType;
    public BaseFragment fragment;
    public BaseActivity activity;
    /**
     * Seeded from UserManager in init, then replaced by each UserInfoBus value; checkLogin reads
     * it.
     */
    public UserInfo userInfo;
    public SocialView socialView;
    public SocialListener listener;
    public ShareInfo shareInfo;
    /**
     * Null until init runs, and null again after release.
     */
    public SocialViewModel socialModel;
    public LoginModel loginHelper;
    public CommentDialog commentDialog;
    /**
     * Draft text, set by the dialog's onTextChanged and by restoreState, and loaded back into the
     * dialog by showCommentDialog.
     */
    public String comment;
    public ShareContent shareHandler;

    public SocialHelper(BaseFragment fragment, SocialView socialView, String targetId, String targetType, final SocialListener listener) {
        this.socialView = socialView;
        // The fragment must be attached to an activity that is a BaseActivity: a detached fragment
        // throws IllegalArgumentException, and any other activity type makes the cast fail.
        this.activity = (BaseActivity) fragment.getActivity();
        if (this.activity == null) {
            throw new IllegalArgumentException("fragment not attach activity");
        }
        this.fragment = fragment;
        this.targetId = targetId;
        this.targetType = targetType;
        this.listener = listener;
        loginHelper = new LoginModel();
        // The dialog is built here, before init, but its send callback reads socialModel, so a
        // comment can only be sent after init.
        initCommentDialog();
    }

    /**
     * This activity form leaves fragment null; otherwise it sets up the same state as the fragment
     * constructor.
     */
    public SocialHelper(BaseActivity activity, SocialView socialView, final String targetId, final String targetType, final SocialListener listener) {
        this.socialView = socialView;
        this.activity = activity;
        this.targetId = targetId;
        this.targetType = targetType;
        this.listener = listener;
        loginHelper = new LoginModel();
        initCommentDialog();
    }

    /**
     * Does nothing when the map has no entry for the key, that is, when observeResult was never
     * called for this target or its entry has been removed.
     */
    public static void postResult(String id, String type, SocialCount result) {
        String key = StringUtil.concat(id, "_", type);
        r<SocialCount> liveData = liveDataMap.get(key);
        if (liveData != null) {
            liveData.n(result);
        }
    }

    /**
     * Calls m with the owner on the key's entry, if there is one; the entry itself stays in the
     * map.
     */
    public static void unobserveResult(String id, String type, s2.o.m owner) {
        String key = StringUtil.concat(id, "_", type);
        r<SocialCount> liveData = liveDataMap.get(key);
        if (liveData != null) {
            liveData.m(owner);
        }
    }

    /**
     * Creates the entry the first time a key is seen, so later calls for the same target reuse it
     * and postResult can reach it.
     */
    public static void observeResult(String id, String type, final s2.o.m owner, s<SocialCount> observer) {
        final String key = StringUtil.concat(id, "_", type);
        r<SocialCount> liveData = liveDataMap.get(key);
        if (liveData == null) {
            liveData = new r<>();
            liveDataMap.put(key, liveData);
        }
        liveData.g(owner, observer);
        // Copied into a final local because the anonymous observer below captures it.
        final r<SocialCount> observedData = liveData;
        // drop the shared entry once its last observer is gone
        owner.getLifecycle().a(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner lifecycleOwner) {
                // The key is removed only when f() on this entry returns false at the time the
                // owner is destroyed.
                if (!observedData.f()) {
                    liveDataMap.remove(key);
                }
            }

            @Override
            public void onResume(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onResume(lifecycleOwner);
            }

            @Override
            public void onCreate(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
            }

            @Override
            public void onPause(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onPause(lifecycleOwner);
            }

            @Override
            public void onStop(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onStop(lifecycleOwner);
            }

            @Override
            public void onStart(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onStart(lifecycleOwner);
            }
        });
    }

    public void init() {
        socialView.setListener(new SocialViewListener(this));
        userInfo = UserManager.getInstance().getUserInfo();
        loginHelper.loginEvents().e(new LoginEventConsumer(this));

        // The lambda replaces userInfo with each value it receives.
        UserInfoBus.getInstance().userInfo.g(activity, (s<UserInfo>) info -> this.userInfo = info);
        // Each init call creates a new model, using the target id and type passed to the
        // constructor.
        socialModel = new SocialViewModel(targetId, targetType);

        socialModel.socialData.g(activity, data -> {
            // Each forwarding lambda checks listener because the constructors store it as given,
            // including null.
            if (listener != null) {
                listener.onSocialData(data);
            }
        });

        socialModel.socialDataError.g(activity, errorData -> {
            if (listener != null) {
                listener.onSocialDataError(errorData);
            }
        });
        socialModel.favored.g(activity, favored -> {
            if (listener != null) {
                listener.onFavorChanged(favored);
            }
        });

        socialModel.favorError.g(activity, errorData -> {
            if (listener != null) {
                listener.onFavorError(errorData);
            }
        });

        socialModel.commentSending.g(activity, sending -> {
            if (listener != null) {
                listener.onCommentSending(sending);
            }
        });
        socialModel.commentError.g(activity, errorData -> {
            if (listener != null) {
                listener.onCommentError(errorData);
            }
        });

        // The only stream handled whether or not a listener exists: it sets the counts and the
        // like and favor state on the view, then passes the comment and like counts to postResult.
        socialModel.socialResult.g(activity, result -> {
            socialView.setCommentNum(result.getNumComment());
            socialView.setLikeNum(result.getNumLike());
            socialView.setLiked(result.isLike());
            socialView.setFavored(result.isFavor());
            postResult(targetId, targetType, new SocialCount(result.getNumComment(), result.getNumLike()));
        });

        socialModel.commentPosted.g(activity, content -> {
            // After a post, the dialog text is emptied and the dialog closed before the listener
            // is told.
            commentDialog.setText("");
            commentDialog.dismiss();
            if (listener != null) {
                listener.onCommentPosted(content);
            }
        });

        socialModel.loggedIn.g(activity, loggedIn -> {
            // A false value opens the auth screen; true does nothing.
            if (!loggedIn) {
                AuthActivity.actionStartToAuth(activity);
            }
        });
        socialModel.shareInfo.g(activity, info -> {
            if (listener != null) {
                listener.onShareInfo(info);
            }
        });
    }

    public final void initCommentDialog() {
        commentDialog = new CommentDialog(activity, ResUtils.getString(R.string.comment), 2000, new CommentDialog.Callback() {
            @Override
            public void onSend(CharSequence content) {
                SocialViewModel model = SocialHelper.this.socialModel;
                // Sends the comment through model.api with the model's own target id and type, and
                // attaches handlers built on the model.
                String text = content.toString();
                // skip while a previous comment is still being sent
                if (model.commentSending.d() == null || !model.commentSending.d().booleanValue()) {
                    model.api.postComment(model.targetId, model.targetType, text)
                            .n(new CommentResultHandler(model))
                            .e(new CommentErrorHandler(model));
                }
            }

            @Override
            public void onTextChanged(CharSequence content) {
                // Each edit is stored in the comment field and shown on the social view.
                SocialHelper.this.comment = content.toString();
                socialView.setComment(content);
            }

            @Override
            public void beforeTextChanged(CharSequence text) {
            }

            @Override
            public void afterTextChanged(CharSequence text) {
                // afterTextChanged defers to the shared defaults, while beforeTextChanged is left
                // empty.
                CommentDialogCallbackDefaults.afterTextChanged(this, text);
            }
        });
    }

    /**
     * A null bundle leaves the draft untouched; otherwise the "comment" key replaces it, even if
     * that value is null.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        comment = savedInstanceState.getString("comment");
        if (socialView != null) {
            socialView.setComment(comment);
        }
    }

    public void release() {
        // Calls m(activity) on the same ten streams that init subscribed with g(activity, …). It
        // expects init to have run, and it leaves socialModel null when done.
        socialModel.socialData.m(activity);
        socialModel.socialDataError.m(activity);
        socialModel.favored.m(activity);
        socialModel.favorError.m(activity);
        socialModel.commentSending.m(activity);
        socialModel.commentError.m(activity);
        socialModel.socialResult.m(activity);
        socialModel.commentPosted.m(activity);
        socialModel.loggedIn.m(activity);
        socialModel.shareInfo.m(activity);
        socialModel = null;
        shareInfo = null;
        // Resets the view to unliked and unfavored, with an empty draft and zero counts.
        socialView.setLiked(false);
        socialView.setFavored(false);
        socialView.setComment("");
        socialView.setCommentNum(0L);
        socialView.setLikeNum(0L);
    }

    /**
     * Returns true only for a known user with a non-empty phone; otherwise it starts auth or
     * offers to bind a phone, and returns false.
     */
    public final boolean checkLogin() {
        if (userInfo == null) {
            AuthActivity.actionStartToAuth(activity);
            return false;
        }

        // TextUtils.isEmpty counts both a null phone and an empty one as missing.
        if (TextUtils.isEmpty(userInfo.getPhone())) {
            final ConfirmDialog dialog = new ConfirmDialog();
            dialog.show(activity, ResUtils.getString(R.string.bindPhoneFirst),
                    ResUtils.getString(R.string.cancel), ResUtils.getColor(R.color.text_3),
                    ResUtils.getString(R.string.toBind), ResUtils.getColor(R.color.themecolor),
                    new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            AuthActivity.actionStartToBindPhoneWhenSocial(activity);
                        }
                    });
            return false;
        }

        return true;
    }

    public void setShareHandler(ShareContent shareHandler) {
        this.shareHandler = shareHandler;
        // Setting a handler always enables sharing, and nothing in this class disables it.
        socialView.setShareEnable(true);
    }

    public void showCommentDialog() {
        if (checkLogin()) {
            if (commentDialog == null) {
                initCommentDialog();
            }

            // Loads the saved draft, which is null if nothing was typed or restored.
            commentDialog.setText(comment);
            commentDialog.show();
        }
    }

    public void cancelRequests() {
        // Does nothing before init or after release, when socialModel is null.
        if (socialModel != null) {
            socialModel.cancelRequests();
        }
    }
}
