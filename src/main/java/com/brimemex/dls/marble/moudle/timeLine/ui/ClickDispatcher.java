/*
 * Runs one of five tap actions on the comment screen, chosen by the kind code. Code 0 retries
 * loading from the error placeholder. Codes 1 and 2 both close the screen with its slide-out. Code
 * 3 opens the editor behind a login check, and code 4 posts the typed comment. Each branch casts
 * activity to OldIndexCommentActivity and uses its socialId, view model and cached views, so that
 * screen's setup must have run before any tap arrives.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui;

import android.view.View;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity;
import com.brimemex.dls.marble.moudle.timeLine.ui.view.CommentEditView;
import com.brimemex.dls.marble.moudle.timeLine.ui.view.PlaceHolderStatusView;

import app.core.UserSession;
import app.timeline2.CommentViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener type serves several buttons; kind selects the action. activity must be an
 * OldIndexCommentActivity, since every branch casts it.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Action code, fixed at construction. initViews passes 1 for view_back, 2 for tv_off, 3 for
     * tv_message, 4 for im_confirm and 0 for the placeholder's error tap.
     */
    public final int kind;
    /**
     * Held as Object but cast to OldIndexCommentActivity in every branch, so any other type throws
     * ClassCastException on the first tap.
     */
    public final Object activity;

    public ClickDispatcher(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        // Kind 4 sends the raw field text, untrimmed. The field is cleared only
                        // when the view model reports the new comment back, through the activity's
                        // NewCommentObserver.
                        if (kind == 4) {
                            CommentEditView commentEditView = (CommentEditView) ((OldIndexCommentActivity) this.activity)._$_findCachedViewById(R.id.ed_content);
                            Intrinsics.checkExpressionValueIsNotNull(commentEditView, "ed_content");
                            String content = commentEditView.getText().toString();
                            CommentViewModel commentViewModel = ((OldIndexCommentActivity) this.activity).getCommentViewModel();
                            String socialId = ((OldIndexCommentActivity) this.activity).socialId;
                            // With a null socialId nothing is posted, and throwNpe raises
                            // NullPointerException.
                            if (socialId != null) {
                                commentViewModel.postComment(socialId, content);
                                return;
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            // Any kind outside 0 to 4 ends here, and throw null raises
                            // NullPointerException.
                            throw null;
                        }
                    }
                    // Kind 3: a logged-in user gets the editor and keyboard, while anyone else is
                    // sent to sign-in and the editor stays closed.
                    UserSession userManager = UserSession.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull(userManager, "UserSession.getInstance()");
                    if (userManager.isLoggedIn()) {
                        ((OldIndexCommentActivity) this.activity).showEditMode();
                    } else {
                        AuthActivity.actionStartToAuth(((OldIndexCommentActivity) this.activity).getContext());
                    }
                } else {
                    ((OldIndexCommentActivity) this.activity).animateOutAndFinish();
                }
            } else {
                ((OldIndexCommentActivity) this.activity).animateOutAndFinish();
            }
        } else {
            ((PlaceHolderStatusView) ((OldIndexCommentActivity) this.activity)._$_findCachedViewById(R.id.pl_status_view)).setLoading("");
            // Kind 0 shows the loading state first, then requests the first page again. The result
            // reaches the views through the activity's list and empty-state observers.
            CommentViewModel commentViewModel = ((OldIndexCommentActivity) this.activity).getCommentViewModel();
            String socialId = ((OldIndexCommentActivity) this.activity).socialId;
            if (socialId != null) {
                commentViewModel.refreshComments(socialId);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
