/*
 * Shows the comments of one post, given by a socialId extra, as a sheet that slides in and out,
 * with an editor that swaps in over it. initDatas reads the id, builds the CommentViewModel,
 * attaches six observers and starts the first load. initViews wires taps, the keyboard listener,
 * the draft, the list adapter and load-more. Requests go to the view model, and each result comes
 * back through one observer class that updates the adapter, the refresh footer or the placeholder.
 * State shared across these paths: socialId, commentViewModel, adapter, and a single
 * ConfirmDialog. Edit mode is just lin_content hidden and cl_edit shown, and the soft keyboard's
 * hiding is what ends it.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.view.RoundImageView;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity;
import com.brimemex.dls.marble.moudle.timeLine.ui.view.CommentEditView;
import com.brimemex.dls.marble.moudle.timeLine.ui.view.PlaceHolderStatusView;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import image3.ImageLoader;
import image3.ImageRequestBuilder;
import app.util.ResUtils;
import com.bratelor.dls.marble.basesdk.utils.softinput.KeyboardStatusDetector;
import recyclerview.multitype.MultiTypeAdapter;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.CustomFooter;
import com.brimemex.dls.marble.dialog.ConfirmDialog;
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean;
import com.brimemex.dls.marble.common.analysis.AnalysisTracker;
import app.main.code.marble.module.timeline.ui.CommentAddedTask;
import app.main.code.marble.module.timeline.ui.ListLoadedTask;
import app.feed.CommentAdapter;
import app.timeline2.CommentViewModel;
import app.core.UserSession;
import app.util.BarUtils;
import app.util.KeyboardUtils;
import app.util.LogUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * @description: 评论列表页
 */
public final class OldIndexCommentActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Views found by id, keyed by id; created on first use by _$_findCachedViewById.
     */
    public SparseArray _$_findViewCache;
    /**
     * Set in initViews. getAdapter throws until then, so any observer that touches the list relies
     * on initViews having run.
     */
    public MultiTypeAdapter adapter;
    /**
     * One ConfirmDialog shared by the discard-draft prompt and the delete prompt. Each caller
     * dismisses an open one before showing, so only one prompt is up at a time.
     */
    public ConfirmDialog loadingDialog;
    /**
     * Id of the post whose comments are shown, read from the "socialId" extra. It keys loading,
     * posting, deleting, liking context and the saved draft.
     */
    public String socialId;
    /**
     * Obtained in initDatas from ViewModelProviders, so it belongs to this activity's ViewModel
     * store. getCommentViewModel throws until it is set.
     */
    public CommentViewModel commentViewModel;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Run once the user agrees to leave the editor, or at once when there is no draft to lose.
     */
    public interface EditorCloseCallback {
        void onDiscard();
    }

    /**
     * Leaves edit mode: collapses the editor panel and brings the comment list back. The text in
     * the field is kept.
     */
    public static final void _access$hideEdit(OldIndexCommentActivity activity) {
        // Called from the keyboard listener when the soft keyboard hides, so closing the keyboard
        // is what ends edit mode.
        ConstraintLayout constraintLayout = (ConstraintLayout) activity._$_findCachedViewById(R.id.cl_edit);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "cl_edit");
        constraintLayout.setVisibility(View.GONE);
        LinearLayout linearLayout = (LinearLayout) activity._$_findCachedViewById(R.id.lin_content);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "lin_content");
        linearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Asks before discarding a non-empty draft; otherwise runs the callback right away.
     */
    public static final void _access$isLoseEditor(OldIndexCommentActivity activity, EditorCloseCallback callback) {
        ConstraintLayout constraintLayout = (ConstraintLayout) activity._$_findCachedViewById(R.id.cl_edit);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "cl_edit");
        // The prompt applies only while the editor panel is visible and holds at least one
        // character. Whitespace counts as content.
        if (constraintLayout.getVisibility() == View.VISIBLE) {
            CommentEditView commentEditView = (CommentEditView) activity._$_findCachedViewById(R.id.ed_content);
            Intrinsics.checkExpressionValueIsNotNull(commentEditView, "ed_content");
            CharSequence text = commentEditView.getText();
            Intrinsics.checkExpressionValueIsNotNull(text, "ed_content.text");
            if (text.length() > 0) {
                // Creates the shared dialog on first use, otherwise dismisses any prompt already
                // showing, so this one replaces it.
                ConfirmDialog confirmDialog = activity.loadingDialog;
                if (confirmDialog == null) {
                    activity.loadingDialog = new ConfirmDialog();
                } else {
                    confirmDialog.dismiss();
                }
                ConfirmDialog confirmDialog2 = activity.loadingDialog;
                if (confirmDialog2 != null) {
                    confirmDialog2.show(activity, ResUtils.getString(com.bratelor.dls.marble.R.string.index_comment_lose_editor_text),
                            ResUtils.getString(com.bratelor.dls.marble.R.string.no), ResUtils.getColor(com.bratelor.dls.marble.R.color.text_3),
                            ResUtils.getString(com.bratelor.dls.marble.R.string.yes),
                            ResUtils.getColor(com.bratelor.dls.marble.R.color.color_FF7963), new DiscardEditListener(activity, callback));
                }
                // The callback is not run here; it is handed to DiscardEditListener with the
                // dialog.
                return;
            }
        }
        // Reached when the editor is hidden or its field is empty, so leaving needs no prompt.
        callback.onDiscard();
    }

    /**
     * Fits the editor into the space left above the soft keyboard.
     */
    public static final void _access$setEditHeight(OldIndexCommentActivity activity, int keyboardHeight) {
        CommentEditView commentEditView = (CommentEditView) activity._$_findCachedViewById(R.id.ed_content);
        Intrinsics.checkExpressionValueIsNotNull(commentEditView, "ed_content");
        ViewGroup.LayoutParams layoutParams = commentEditView.getLayoutParams();
        // Filled with the window's visible frame. Its bottom lies above the area covered by the
        // soft keyboard, so the hidden part is ct_content's height minus rect.bottom.
        Rect rect = new Rect();
        ((ConstraintLayout) activity._$_findCachedViewById(R.id.ct_content)).getWindowVisibleDisplayFrame(rect);
        ConstraintLayout constraintLayout = (ConstraintLayout) activity._$_findCachedViewById(R.id.cl_edit);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "cl_edit");
        // Starts from cl_edit's height less a 17dp margin, then subtracts the back button and the
        // counter heights to leave room for the field.
        float available = constraintLayout.getMeasuredHeight() - ResUtils.dpToPx(17.0f);
        ImageView backView = (ImageView) activity._$_findCachedViewById(R.id.im_back);
        Intrinsics.checkExpressionValueIsNotNull(backView, "im_back");
        float withoutBack = available - backView.getMeasuredHeight();
        TextView sumView = (TextView) activity._$_findCachedViewById(R.id.tv_sum);
        Intrinsics.checkExpressionValueIsNotNull(sumView, "tv_sum");
        int editHeight = (int) (withoutBack - sumView.getMeasuredHeight());
        ConstraintLayout contentLayout = (ConstraintLayout) activity._$_findCachedViewById(R.id.ct_content);
        Intrinsics.checkExpressionValueIsNotNull(contentLayout, "ct_content");
        // Example: cl_edit 1200px, 17dp at density 3.0 is 51px, im_back 96px and tv_sum 48px leave
        // 1005. With ct_content at 2000px and rect.bottom at 1300, 700px are hidden, so the field
        // gets 305px.
        layoutParams.height = editHeight - (contentLayout.getMeasuredHeight() - rect.bottom);
        CommentEditView commentEditView2 = (CommentEditView) activity._$_findCachedViewById(R.id.ed_content);
        Intrinsics.checkExpressionValueIsNotNull(commentEditView2, "ed_content");
        commentEditView2.setLayoutParams(layoutParams);
    }

    /**
     * context must be an Activity, since it is cast to call overridePendingTransition. A null
     * context or socialId throws through Kotlin's parameter check.
     */
    public static final void actionStart(Context context, String socialId) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (socialId != null) {
            // Zero for both transition animations: the sheet plays its own comment_in animation in
            // onCreate instead.
            context.startActivity(new Intent(context, OldIndexCommentActivity.class).putExtra("socialId", socialId));
            ((Activity) context).overridePendingTransition(0, 0);
        } else {
            Intrinsics.checkNotNullParameter(null, "socialId");
            throw null;
        }
    }

    /**
     * Like actionStart, but also adds the "fristShowEdit" key. Only the key's presence is read, in
     * onWindowFocusChanged, so its empty value does not matter.
     */
    public static final void actionFirstShowEditStart(Context context, String socialId) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (socialId != null) {
            context.startActivity(new Intent(context, OldIndexCommentActivity.class).putExtra("socialId", socialId).putExtra("fristShowEdit", ""));
            ((Activity) context).overridePendingTransition(0, 0);
        } else {
            Intrinsics.checkNotNullParameter(null, "socialId");
            throw null;
        }
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public int getContentViewID() {
        // The layout that every _$_findCachedViewById lookup in this class searches.
        return com.bratelor.dls.marble.R.layout.old_index_comment_activity;
    }

    @Override
    public void initDatas(Bundle extras) {
        String stringExtra = getIntent().getStringExtra("socialId");
        this.socialId = stringExtra;
        // finish() does not return from here, so the view model and observers below are still set
        // up. A null id then throws at the first refresh, while an empty one is passed on to the
        // view model as it is.
        if (stringExtra == null || stringExtra.length() == 0) {
            LogUtils.log("startInternal fail from id is null!");
            finish();
        }
        ViewModel viewModel = ViewModelProviders.of(this).get(CommentViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…entViewModel::class.java)");
        CommentViewModel model = (CommentViewModel) viewModel;
        this.commentViewModel = model;
        // Each observer is bound to this activity's lifecycle. Each one is the only path by which
        // its kind of result reaches the views.
        ErrorStateObserver errorStateObserver = new ErrorStateObserver();
        model.getEmptyState().observe(this, errorStateObserver::invoke);
        CommentViewModel listModel = this.commentViewModel;
        if (listModel != null) {
            ListObserver listObserver = new ListObserver();
            listModel.getComments().observe(this, listObserver::invoke);
            CommentViewModel moreListModel = this.commentViewModel;
            if (moreListModel != null) {
                MoreListObserver moreListObserver = new MoreListObserver();
                moreListModel.getMoreComments().observe(this, moreListObserver::invoke);
                CommentViewModel newCommentModel = this.commentViewModel;
                if (newCommentModel != null) {
                    NewCommentObserver newCommentObserver = new NewCommentObserver();
                    newCommentModel.getCommentAdded().observe(this, newCommentObserver::invoke);
                    CommentViewModel loginModel = this.commentViewModel;
                    if (loginModel != null) {
                        LoginStateObserver loginStateObserver = new LoginStateObserver();
                        loginModel.getLoginRequired().observe(this, loginStateObserver::invoke);
                        CommentViewModel deleteModel = this.commentViewModel;
                        if (deleteModel != null) {
                            DeleteCommentObserver deleteCommentObserver = new DeleteCommentObserver();
                            deleteModel.getCommentDeleted().observe(this, deleteCommentObserver::invoke);
                            CommentViewModel changeModel = this.commentViewModel;
                            if (changeModel != null) {
                                CommentChangeObserver commentChangeObserver = new CommentChangeObserver();
                                changeModel.getCommentLiked().observe(this, commentChangeObserver::invoke);
                                ((PlaceHolderStatusView) _$_findCachedViewById(R.id.pl_status_view)).setLoading("");
                                // First load: the placeholder shows its loading state, then the
                                // first page is requested for socialId.
                                CommentViewModel loadModel = this.commentViewModel;
                                if (loadModel != null) {
                                    String id = this.socialId;
                                    if (id != null) {
                                        loadModel.refreshComments(id);
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
            throw null;
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Needs commentViewModel, so initDatas must have run first; otherwise the throws at the
        // end of this method fire. Kinds 1 and 2 both close the sheet.
        _$_findCachedViewById(R.id.view_back).setOnClickListener(new ClickDispatcher(1, this));
        ((ImageView) _$_findCachedViewById(R.id.tv_off)).setOnClickListener(new ClickDispatcher(2, this));
        ((ImageView) _$_findCachedViewById(R.id.im_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The back arrow in the editor asks about a non-empty draft. Its callback only
                // hides the keyboard, and the keyboard listener below then collapses the editor.
                OldIndexCommentActivity._access$isLoseEditor(OldIndexCommentActivity.this, new EditorCloseCallback() {
                    @Override
                    public void onDiscard() {
                        CommentEditView commentEditView = (CommentEditView) OldIndexCommentActivity.this._$_findCachedViewById(R.id.ed_content);
                        Intrinsics.checkExpressionValueIsNotNull(commentEditView, "ed_content");
                        KeyboardUtils.hideSoftInput(commentEditView.getWindowToken());
                    }
                });
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tv_message)).setOnClickListener(new ClickDispatcher(3, this));
        // Hiding the keyboard leaves edit mode. Showing it resizes the field to fit the space
        // above the keyboard.
        new KeyboardStatusDetector().attach(this).setListener(new KeyboardStatusDetector.KeyboardStatusListener() {
            @Override
            public final void onKeyboardStatusChanged(boolean shown, int height) {
                if (!shown) {
                    CommentEditView commentEditView = (CommentEditView) OldIndexCommentActivity.this._$_findCachedViewById(R.id.ed_content);
                    Intrinsics.checkExpressionValueIsNotNull(commentEditView, "ed_content");
                    KeyboardUtils.hideSoftInput(commentEditView.getWindowToken());
                    OldIndexCommentActivity._access$hideEdit(OldIndexCommentActivity.this);
                } else {
                    OldIndexCommentActivity._access$setEditHeight(OldIndexCommentActivity.this, height);
                }
            }
        });
        CommentEditView commentEditView = (CommentEditView) _$_findCachedViewById(R.id.ed_content);
        CommentViewModel viewModel = this.commentViewModel;
        if (viewModel != null) {
            String id = this.socialId;
            if (id != null) {
                // Restores the draft onPause saved for this id. The send button and counter are
                // synced by hand because the text listener is installed only afterwards.
                commentEditView.setComment(viewModel.getDraft(id));
                updateConfirmButton();
                TextView textView = (TextView) _$_findCachedViewById(R.id.tv_sum);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tv_sum");
                textView.setText(String.valueOf(((CommentEditView) _$_findCachedViewById(R.id.ed_content)).getTextLength()));
                ((CommentEditView) _$_findCachedViewById(R.id.ed_content)).setOnTextChangeListener(new CommentEditView.OnTextChangeListener() {
                    @Override
                    public void onBackPressed() {
                        // Logged as a "commentBox" "close" event, then the same discard check as
                        // the back arrow runs.
                        AnalysisTracker.INSTANCE.trackEvent(OldIndexCommentActivity.this, "commentBox", "close");
                        OldIndexCommentActivity._access$isLoseEditor(OldIndexCommentActivity.this, new EditorCloseCallback() {
                            @Override
                            public void onDiscard() {
                                CommentEditView editView = (CommentEditView) OldIndexCommentActivity.this._$_findCachedViewById(R.id.ed_content);
                                Intrinsics.checkExpressionValueIsNotNull(editView, "ed_content");
                                KeyboardUtils.hideSoftInput(editView.getWindowToken());
                            }
                        });
                    }

                    @Override
                    public void onTextChanged5(CharSequence text, int length) {
                        TextView sumView = (TextView) OldIndexCommentActivity.this._$_findCachedViewById(R.id.tv_sum);
                        Intrinsics.checkExpressionValueIsNotNull(sumView, "tv_sum");
                        sumView.setText(String.valueOf(length));
                        OldIndexCommentActivity.this.updateConfirmButton();
                    }
                });
                ((ImageView) _$_findCachedViewById(R.id.im_confirm)).setOnClickListener(new ClickDispatcher(4, this));
                RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_commentList);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_commentList");
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                ((RecyclerView) _$_findCachedViewById(R.id.rv_commentList)).addItemDecoration(new LastItemSpaceDecoration());
                LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.lin_top);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "lin_top");
                // Measures lin_top before the first layout: width EXACTLY 0, height UNSPECIFIED.
                // This gives its natural height, which plus 1dp is handed to CommentItemBinder.
                linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                MultiTypeAdapter commentAdapter = new MultiTypeAdapter();
                // onDelete asks for confirmation before deleting. onLike requires a logged-in
                // user.
                CommentAdapter.CommentClickListener itemActionListener = new CommentAdapter.CommentClickListener() {
                    @Override
                    public void onDelete(int position, final CommentBean commentBean) {
                        if (commentBean == null) {
                            Intrinsics.checkNotNullParameter(null, "commentBean");
                            throw null;
                        }
                        OldIndexCommentActivity activity = OldIndexCommentActivity.this;
                        // Same shared-dialog rule as _access$isLoseEditor: close any open prompt
                        // before this one is shown.
                        ConfirmDialog confirmDialog = activity.loadingDialog;
                        if (confirmDialog == null) {
                            activity.loadingDialog = new ConfirmDialog();
                        } else {
                            confirmDialog.dismiss();
                        }
                        OldIndexCommentActivity activity2 = OldIndexCommentActivity.this;
                        ConfirmDialog confirmDialog2 = activity2.loadingDialog;
                        if (confirmDialog2 != null) {
                            confirmDialog2.show(activity2, ResUtils.getString(com.bratelor.dls.marble.R.string.deleteCommentConfirm),
                                    ResUtils.getString(com.bratelor.dls.marble.R.string.cancel),
                                    ResUtils.getColor(com.bratelor.dls.marble.R.color.text_3),
                                    ResUtils.getString(com.bratelor.dls.marble.R.string.delete),
                                    ResUtils.getColor(com.bratelor.dls.marble.R.color.color_FF7963), new ConfirmDialog.Callback() {
                                // The left button (cancel) reaches onConfirm, the right one
                                // (delete) onCancel.
                                @Override
                                public void onConfirm() {
                                    ConfirmDialog dialog = OldIndexCommentActivity.this.loadingDialog;
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    ConfirmDialog dialog = OldIndexCommentActivity.this.loadingDialog;
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    CommentViewModel model = OldIndexCommentActivity.this.getCommentViewModel();
                                    String currentId = OldIndexCommentActivity.this.socialId;
                                    if (currentId == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    // The list changes only when the view model reports the
                                    // deletion, through DeleteCommentObserver.
                                    model.deleteComment(currentId, commentBean);
                                }
                            });
                        }
                    }

                    @Override
                    public void onLike(int position, CommentBean commentBean) {
                        if (commentBean == null) {
                            Intrinsics.checkNotNullParameter(null, "commentBean");
                            throw null;
                        }
                        // A logged-out user is sent to sign-in and no like is sent. After a like,
                        // CommentChangeObserver redraws the list.
                        if (UserSession.getInstance().isLoggedIn()) {
                            OldIndexCommentActivity.this.getCommentViewModel().likeComment(commentBean);
                        } else {
                            AuthActivity.actionStartToAuth(OldIndexCommentActivity.this.getContext());
                        }
                    }
                };
                // CommentBean items are drawn by CommentAdapter, which gets lin_top's measured
                // height plus 1dp. At density 3.0 with a 150px header, that is 153.
                commentAdapter.registerDelegate(CommentBean.class, new CommentAdapter((int) (((float) ((LinearLayout) _$_findCachedViewById(R.id.lin_top)).getMeasuredHeight()) + ResUtils.dpToPx(1.0f)), itemActionListener));
                this.adapter = commentAdapter;
                RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.rv_commentList);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rv_commentList");
                MultiTypeAdapter currentAdapter = this.adapter;
                if (currentAdapter != null) {
                    recyclerView2.setAdapter(currentAdapter);
                    ((SimpleRefreshLayout) _$_findCachedViewById(R.id.srl_commentList)).setRefreshFooter(new CustomFooter(this));
                    ((PlaceHolderStatusView) _$_findCachedViewById(R.id.pl_status_view)).setErroClickListener(new ClickDispatcher(0, this));
                    ((SimpleRefreshLayout) _$_findCachedViewById(R.id.srl_commentList)).setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public final void onLoadMore(RefreshLayout refreshLayout) {
                            if (refreshLayout == null) {
                                Intrinsics.checkNotNullParameter(null, "it");
                                throw null;
                            }
                            CommentViewModel model = OldIndexCommentActivity.this.getCommentViewModel();
                            String currentId = OldIndexCommentActivity.this.socialId;
                            if (currentId == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            model.loadMoreComments(currentId);
                        }
                    });
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Reached only when socialId is null while the view model exists.
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw under both the status bar and the navigation bar.
        BarUtils.makeStatusBarTransparent(getWindow());
        BarUtils.makeNavigationBarTransparent(getWindow());
        ((LinearLayout) _$_findCachedViewById(R.id.lin_content)).startAnimation(AnimationUtils.loadAnimation(this, com.bratelor.dls.marble.R.anim.comment_in));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once, on the first focus gain that finds the extra. The extra is removed before the
        // editor opens, so later focus changes do not reopen it.
        if (hasFocus && getIntent().hasExtra("fristShowEdit")) {
            getIntent().removeExtra("fristShowEdit");
            showEditMode();
        }
    }

    @Override
    public void onDestroy() {
        Handler handler;
        super.onDestroy();
        // Clears what is still queued on lin_content's handler, such as the delayed finish from
        // animateOutAndFinish.
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.lin_content);
        if (linearLayout != null && (handler = linearLayout.getHandler()) != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the avatar on every resume, so a sign-in done on AuthActivity shows on return.
        // With no user info, im_head keeps whatever it already shows.
        UserSession userManager = UserSession.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(userManager, "UserManager.getInstance()");
        UserInfo userInfo = userManager.getUserInfo();
        if (userInfo != null) {
            ImageRequestBuilder builder = ImageLoader.newRequest(this);
            String image = userInfo.getImage();
            builder.url(image);
            builder.placeholder(com.bratelor.dls.marble.R.drawable.default_user_profile_small);
            builder.error(com.bratelor.dls.marble.R.drawable.default_user_profile_small);
            builder.target = (RoundImageView) _$_findCachedViewById(R.id.im_head);
            builder.load();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes at once; it plays the slide-out first, as the close buttons do.
        animateOutAndFinish();
    }

    @Override
    public void onPause() {
        super.onPause();
        CommentViewModel viewModel = this.commentViewModel;
        if (viewModel != null) {
            String id = this.socialId;
            if (id != null) {
                CommentEditView commentEditView = (CommentEditView) _$_findCachedViewById(R.id.ed_content);
                Intrinsics.checkExpressionValueIsNotNull(commentEditView, "ed_content");
                // Saves the field text as the draft for this id on every pause, including when
                // leaving the screen. initViews reads it back next time.
                viewModel.saveDraft(id, commentEditView.getText().toString());
                // No exit transition, matching the zero transition set by actionStart on entry.
                overridePendingTransition(0, 0);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
        throw null;
    }

    /**
     * Swaps the comment sheet for the editor and raises the keyboard. The keyboard listener then
     * sizes the field through _access$setEditHeight.
     */
    public final void showEditMode() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.lin_content);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "lin_content");
        linearLayout.setVisibility(View.GONE);
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.cl_edit);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "cl_edit");
        constraintLayout.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftInput((CommentEditView) _$_findCachedViewById(R.id.ed_content));
    }

    public final void animateOutAndFinish() {
        // Slides lin_content down by its own measured height over 200ms, speeding up as it goes.
        ViewPropertyAnimator duration = ((LinearLayout) _$_findCachedViewById(R.id.lin_content)).animate().translationY((float) ((LinearLayout) _$_findCachedViewById(R.id.lin_content)).getMeasuredHeight()).setDuration(200);
        Intrinsics.checkExpressionValueIsNotNull(duration, "lin_content.animate().tr…Float()).setDuration(200)");
        duration.setInterpolator(new AccelerateInterpolator());
        ((LinearLayout) _$_findCachedViewById(R.id.lin_content)).postDelayed(new Runnable() {
            @Override
            public final void run() {
                OldIndexCommentActivity.this.finish();
            }
        }, 200);
    }

    /**
     * Send is enabled only when the field holds at least one character; whitespace counts.
     */
    public final void updateConfirmButton() {
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.im_confirm);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "im_confirm");
        boolean hasText = true;
        CommentEditView commentEditView = (CommentEditView) _$_findCachedViewById(R.id.ed_content);
        Intrinsics.checkExpressionValueIsNotNull(commentEditView, "ed_content");
        if (commentEditView.getText().length() <= 0) {
            hasText = false;
        }
        imageView.setEnabled(hasText);
    }

    /**
     * Maps empty-state codes to the placeholder: -1 shows the error text, 2 the empty text, and 0
     * hides it. Null and any other code leave it unchanged.
     */
    private final class ErrorStateObserver extends Lambda implements Function1 {
        public ErrorStateObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Integer num = (Integer) obj;
            if (num != null) {
                num.intValue();
                if (num.intValue() == -1) {
                    PlaceHolderStatusView placeHolderStatusView = (PlaceHolderStatusView) OldIndexCommentActivity.this._$_findCachedViewById(R.id.pl_status_view);
                    String message = ResUtils.getString(com.bratelor.dls.marble.R.string.index_comment_erro);
                    Intrinsics.checkExpressionValueIsNotNull(message, "ResUtils.getString(R.string.index_comment_erro)");
                    placeHolderStatusView.setErro(message);
                } else if (num.intValue() == 2) {
                    PlaceHolderStatusView placeHolderStatusView = (PlaceHolderStatusView) OldIndexCommentActivity.this._$_findCachedViewById(R.id.pl_status_view);
                    String emptyText = ResUtils.getString(com.bratelor.dls.marble.R.string.index_comment_empty);
                    Intrinsics.checkExpressionValueIsNotNull(emptyText, "ResUtils.getString(R.string.index_comment_empty)");
                    placeHolderStatusView.setEmpty(emptyText);
                } else if (num.intValue() == 0) {
                    PlaceHolderStatusView placeHolderStatusView = (PlaceHolderStatusView) OldIndexCommentActivity.this._$_findCachedViewById(R.id.pl_status_view);
                    placeHolderStatusView.setVisibility(View.GONE);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Replaces all rows with the first page, then posts ListLoadedTask to run after the list has
     * laid out.
     */
    public final class ListObserver extends Lambda implements Function1 {
        public ListObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            List list = (List) obj;
            OldIndexCommentActivity.this.getAdapter().setItems(list);
            ((RecyclerView) OldIndexCommentActivity.this._$_findCachedViewById(R.id.rv_commentList)).post(new ListLoadedTask(OldIndexCommentActivity.this));
            SimpleRefreshLayout simpleRefreshLayout = (SimpleRefreshLayout) OldIndexCommentActivity.this._$_findCachedViewById(R.id.srl_commentList);
            if (list != null) {
                // A page shorter than the page size means no more data. With a page size of 20, a
                // 7-item page puts the footer in its no-more state.
                simpleRefreshLayout.finishLoadMore(0, true, list.size() < OldIndexCommentActivity.this.getCommentViewModel().getPageSize());
                return Unit.INSTANCE;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Opens sign-in whenever the view model reports false. A true value does nothing, and a null
     * value throws.
     */
    private final class LoginStateObserver extends Lambda implements Function1 {
        public LoginStateObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Boolean isLogin = (Boolean) obj;
            if (isLogin != null) {
                if (!isLogin.booleanValue()) {
                    AuthActivity.actionStartToAuth(OldIndexCommentActivity.this);
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles a posted comment: clears the field, closes the keyboard, and so also the editor
     * through the keyboard listener.
     */
    public final class NewCommentObserver extends Lambda implements Function1 {
        public NewCommentObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            CommentBean comment = (CommentBean) obj;
            ((CommentEditView) OldIndexCommentActivity.this._$_findCachedViewById(R.id.ed_content)).setText("");
            CommentEditView commentEditView = (CommentEditView) OldIndexCommentActivity.this._$_findCachedViewById(R.id.ed_content);
            Intrinsics.checkExpressionValueIsNotNull(commentEditView, "ed_content");
            KeyboardUtils.hideSoftInput(commentEditView.getWindowToken());
            MultiTypeAdapter commentAdapter = OldIndexCommentActivity.this.getAdapter();
            // The new comment goes on top at position 0 rather than reloading the list.
            commentAdapter.items.add(0, comment);
            // After the insert, the footer's no-more state is reset so load-more works again, and
            // CommentAddedTask is posted to run after layout.
            commentAdapter.notifyItemInserted(0);
            ((SimpleRefreshLayout) OldIndexCommentActivity.this._$_findCachedViewById(R.id.srl_commentList)).resetNoMoreData();
            ((RecyclerView) OldIndexCommentActivity.this._$_findCachedViewById(R.id.rv_commentList)).post(new CommentAddedTask(OldIndexCommentActivity.this));
            return Unit.INSTANCE;
        }
    }

    /**
     * Any like result redraws every row, since the observer gets no position to update.
     */
    private final class CommentChangeObserver extends Lambda implements Function1 {
        public CommentChangeObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            OldIndexCommentActivity.this.getAdapter().notifyDataSetChanged();
            return Unit.INSTANCE;
        }
    }

    private final class DeleteCommentObserver extends Lambda implements Function1 {
        public DeleteCommentObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            CommentBean comment = (CommentBean) obj;
            List<Object> list = OldIndexCommentActivity.this.getAdapter().items;
            if (comment != null) {
                // indexOf compares with equals, so the reported comment must equal a row; if none
                // matches, nothing is removed.
                int indexOf = list.indexOf(comment);
                if (indexOf > -1) {
                    MultiTypeAdapter commentAdapter = OldIndexCommentActivity.this.getAdapter();
                    commentAdapter.items.remove(indexOf);
                    commentAdapter.notifyItemRemoved(indexOf);
                    // Re-binds the rows after the removed one, whose positions shifted. With 5
                    // rows and index 1 removed, rows 1 to 3 of the remaining 4 are rebound.
                    commentAdapter.notifyItemRangeChanged(indexOf, commentAdapter.items.size() - indexOf);
                }
                // Runs even when nothing matched, so an empty list always ends with the empty
                // placeholder.
                if (OldIndexCommentActivity.this.getAdapter().items.isEmpty()) {
                    PlaceHolderStatusView placeHolderStatusView = (PlaceHolderStatusView) OldIndexCommentActivity.this._$_findCachedViewById(R.id.pl_status_view);
                    String emptyText = ResUtils.getString(com.bratelor.dls.marble.R.string.index_comment_empty);
                    Intrinsics.checkExpressionValueIsNotNull(emptyText, "ResUtils.getString(R.string.index_comment_empty)");
                    placeHolderStatusView.setEmpty(emptyText);
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Appends a later page to the existing rows, using the same no-more rule as ListObserver.
     */
    private final class MoreListObserver extends Lambda implements Function1 {
        public MoreListObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            List list = (List) obj;
            OldIndexCommentActivity.this.getAdapter().addAll(list);
            SimpleRefreshLayout simpleRefreshLayout = (SimpleRefreshLayout) OldIndexCommentActivity.this._$_findCachedViewById(R.id.srl_commentList);
            if (list != null) {
                simpleRefreshLayout.finishLoadMore(0, true, list.size() < OldIndexCommentActivity.this.getCommentViewModel().getPageSize());
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Looks each id up once and keeps it. A null result is stored but reads back as null, so it is
     * searched again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new SparseArray();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this._$_findViewCache.put(id, foundView);
        return foundView;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initViews has set the adapter.
     */
    public final MultiTypeAdapter getAdapter() {
        MultiTypeAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            return currentAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initDatas has set the view
     * model.
     */
    public final CommentViewModel getCommentViewModel() {
        CommentViewModel viewModel = this.commentViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
        throw null;
    }
}
