/*
 * Binds a list of CommentBean rows into a RecyclerView, choosing the layout from each bean's type:
 * 6115 rows are comments and 25097 rows are group titles. Comment rows show avatar, name, like
 * state, like count and content that can be expanded. Tapping the thumb sends a like toggle,
 * writes the result into the bean and refreshes the row through a payload bind. Long-pressing the
 * content opens a copy/delete bubble, and a confirmed delete calls the repository and removes the
 * bean from mDatas. Each asynchronous callback finds the bean again with indexOf in mDatas,
 * because rows may have moved since they were bound.
 */
package app.comment2;

import androidx.annotation.NonNull;
import app.netrx.BaseObserver;
import app.popup3.BubblePopup;
import app.social2.SocialActionRepository;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity;
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean;
import com.brimemex.dls.marble.moudle.social.model.bean.LikeResult;

import comment.CommentContract;

import app.comment.CommentRepository;

import app.comment.CommentDeleteResult;

import dialog.DialogController;

import display.DisplayManager;

import image3.ImageLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.util.ClipboardUtils;
import app.util.ResUtils;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;

/**
 * 评论adapter
 **/
public class CommentAdapter extends SingleLayoutAdapter<CommentBean> {

    /**
     * View that gets hideLoading when a delete leaves at most one row; it is checked for null
     * before that call.
     */
    public final CommentContract.CommentView listener;
    /**
     * Passed to deleteIndexComment as the third argument, next to the bean's own social id,
     * comment id and item id.
     */
    public final String socialId;


    public CommentAdapter(String socialId, CommentContract.CommentView listener) {
        super();
        this.socialId = socialId;
        this.listener = listener;

    }

    /**
     * The view type is the bean's own type, so getLayoutId receives 6115 or 25097 for the rows
     * this adapter knows.
     */
    @Override
    public int getItemViewType(int position, CommentBean bean) {
        return bean.getType();
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any other type yields 0 here, and viewBindData has no branch for such rows either.
        switch (viewType) {
            case 6115:
                return R.layout.item_commentlist_item;
            case 25097:
                return R.layout.item_commentlist_group;
            default:
                return 0;
        }
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, List<CommentBean> datas, int position) {

        // Kept final so every click handler below acts on this bean object rather than on whatever
        // occupies this position later.
        final CommentBean bean = datas.get(position);


        switch (bean.getType()) {
            case 6115:

                RoundImageView rivPic = holder.itemView.findViewById(R.id.riv_commentlist_item_pic);
                TextView txtUserName = holder.itemView.findViewById(R.id.txt_commentlist_item_username);
                TextView txtTime = holder.itemView.findViewById(R.id.txt_commentlist_item_time);
                ImageView imgThumb = holder.itemView.findViewById(R.id.img_commentlist_item_thumb);
                TextView txtNumLike = holder.itemView.findViewById(R.id.txt_commentlist_item_numLike);
                final SpanBehindTextLayout sbtlContent = holder.itemView.findViewById(R.id.sbtl_commentlist_item_content);
                final FrameLayout flContentBackground = holder.itemView.findViewById(R.id.fl_commentlist_item_contentBackground);
                TextView txtExtend = holder.itemView.findViewById(R.id.txt_commentlist_item_extend);

                // The avatar is center-cropped into the round view, with the default profile
                // drawable shown as a placeholder until it loads.
                ImageLoader.newRequest(holder.getContext()).placeholder(R.drawable.default_other_user_profile)
                        .load(bean.getAvatar()).centerCrop().into(rivPic).start();
                txtUserName.setText(bean.getUsername());
                imgThumb.setImageResource(bean.isLike() ? R.drawable.icon_liked_small : R.drawable.icon_like_small);
                // The listener keeps this bind's position and holder; the like result later
                // refreshes the bean's current position.
                imgThumb.setOnClickListener(new CommentLikeListener(this, bean, position, holder));
                txtNumLike.setText(String.valueOf(bean.getNumLike()));
                // An expanded comment gets a limit of 999 lines; otherwise the content is cut at 5
                // lines until the extend text is tapped.
                sbtlContent.setMaxLine(bean.hasExtended() ? 999 : 5);
                sbtlContent.setText(bean.getContent());
                // The expand tap sets the flag on the bean and then does a full rebind of its
                // current row, which applies the 999-line limit; if the bean is gone from mDatas,
                // nothing is refreshed.
                txtExtend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bean.setHasExtended(true);
                        int currentIndex = mDatas.indexOf(bean);
                        if (currentIndex >= 0) {
                            notifyItemChanged(currentIndex);
                        }
                    }
                });

                // A long press tints the content background gray and builds the menu: copy is
                // always offered, delete only when bean.isDelete() is true.
                sbtlContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        flContentBackground.setBackgroundResource(R.drawable.background_roundcorners_6dp_gray);
                        List<String> texts = new ArrayList<>();
                        texts.add(ResUtils.getString(com.folioreader.R.string.copy));
                        if (bean.isDelete()) {
                            texts.add(ResUtils.getString(R.string.delete));
                        }
                        BubblePopup popup = new BubblePopup(sbtlContent.getContext(), sbtlContent);
                        // The bubble is kept between the display bounds from DisplayManager.
                        popup.withTopBound(DisplayManager.popupTopBound)
                                .withBottomBound(DisplayManager.popupBottomBound)
                                .withItems(texts)
                                .withListener(new BubblePopup.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position, String text) {
                                        // Items are matched by comparing the tapped text with the
                                        // same resource strings, so if the copy and delete labels
                                        // were equal, the copy branch would win.
                                        if (ResUtils.getString(com.folioreader.R.string.copy).equals(text)) {
                                            ClipboardUtils.setClipboardText((String) sbtlContent.getText());
                                            popup.dismiss();
                                        } else if (ResUtils.getString(R.string.delete).equals(text)) {
                                            final DialogController dialogController = new DialogController();
                                            // Confirmation dialog: the left button only closes it,
                                            // and the right button starts the delete.
                                            dialogController.showCancelable(sbtlContent.getContext(), ResUtils.getString(R.string.deleteCommentConfirm), ResUtils.getString(com.folioreader.R.string.cancel), -13421773,
                                                    ResUtils.getString(R.string.delete), -34461, new DialogController.ConfirmListener() {
                                                        @Override
                                                        public void onLeftClick() {
                                                            dialogController.dismiss();
                                                        }

                                                        @Override
                                                        public void onRightClick() {
                                                            new CommentRepository().deleteIndexComment(bean.getSocialId(), bean.getCommentId(), socialId, bean.getItemId())
                                                                    .subscribe(new BaseObserver<CommentDeleteResult>() {
                                                                        @Override
                                                                        public void onNext(@NotNull CommentDeleteResult bCommentDeleteBeResp) {
                                                                            // Status is compared as the string "true"; any other
                                                                            // value, null included, shows the failure toast.
                                                                            if ("true".equals(bCommentDeleteBeResp.getStatus())) {
                                                                                AHToastUtils.showFormattedResToast(R.string.deleteSucceed);
                                                                                // Indices are taken before removal, because
                                                                                // removeAll with a set drops every element equal to
                                                                                // bean. For example, if it sits at 2 and 5, both are
                                                                                // removed and 5 is notified before 2, so the lower
                                                                                // index is still valid when it is reported.
                                                                                int firstOccurIndexToRemove = mDatas.indexOf(bean);
                                                                                int lastOccurIndexToRemove = mDatas.lastIndexOf(bean);
                                                                                Set<CommentBean> set = new HashSet<>();
                                                                                set.add(bean);
                                                                                mDatas.removeAll(set);
                                                                                if (firstOccurIndexToRemove >= 0) {
                                                                                    if (firstOccurIndexToRemove == lastOccurIndexToRemove) {
                                                                                        notifyItemRemoved(firstOccurIndexToRemove);
                                                                                    } else {
                                                                                        notifyItemRemoved(lastOccurIndexToRemove);
                                                                                        notifyItemRemoved(firstOccurIndexToRemove);
                                                                                    }
                                                                                }
                                                                                // When at most one row is left (for example a lone
                                                                                // group title), the view's hideLoading is called.
                                                                                if (mDatas.size() <= 1 && CommentAdapter.this.listener != null) {
                                                                                    CommentAdapter.this.listener.hideLoading();
                                                                                }
                                                                            } else {
                                                                                AHToastUtils.showPlainToast(ResUtils.getString(R.string.delete_failure));
                                                                            }
                                                                        }
                                                                    });
                                                            dialogController.dismiss();
                                                        }
                                                    });
                                            popup.dismiss();
                                        }
                                    }
                                })
                                .withOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        // However the bubble closes, the content background goes
                                        // back to transparent, undoing the gray set on long press.
                                        flContentBackground.setBackground(new ColorDrawable(Color.TRANSPARENT));
                                    }
                                })
                                .show();
                        // Returning true consumes the long press, so no normal click follows it.
                        return true;
                    }
                });
                break;
            case 25097:
                TextView txtGroupTitle = holder.itemView.findViewById(R.id.txt_commentlist_groupTitle);
                txtGroupTitle.setText(bean.getContent());
                // The first row hides its dividing line and every other row shows it; both cases
                // are set because holders are recycled.
                if (position == 0) {
                    holder.itemView.findViewById(R.id.dividingLine).setVisibility(View.GONE);
                } else {
                    holder.itemView.findViewById(R.id.dividingLine).setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Partial bind: with no payloads it falls back to the full bind. With any payload, it only
     * refreshes the like icon and count of a 6115 row and does nothing for other types.
     * LikeCallback sends the payload 1.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            CommentBean bean = mDatas.get(position);
            switch (bean.getType()) {
                case 6115:
                    ImageView imgThumb = holder.itemView.findViewById(R.id.img_commentlist_item_thumb);
                    TextView txtNumLike = holder.itemView.findViewById(R.id.txt_commentlist_item_numLike);
                    imgThumb.setImageResource(bean.isLike() ? R.drawable.icon_liked_small : R.drawable.icon_like_small);
                    txtNumLike.setText(String.valueOf(bean.getNumLike()));
            }
        }
    }

    /**
     * Click handler for the thumb; it holds the adapter, the bean and the holder so the
     * asynchronous like result can reach them.
     */
    public class CommentLikeListener implements View.OnClickListener {
        private final CommentAdapter adapter;
        private final CommentBean bean;
        private final int position;
        private final RecyclerViewHolder holder;

        public CommentLikeListener(CommentAdapter adapter, CommentBean bean, int position, RecyclerViewHolder holder) {
            this.adapter = adapter;
            this.bean = bean;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Asks for the opposite of the bean's current like state; the returned LikeResult, not
            // the local toggle, becomes the new state.
            new SocialActionRepository().like("comment", bean.getCommentId(), !bean.isLike()).subscribe(new LikeCallback(this));
        }


        public class LikeCallback extends BaseObserver<LikeResult> {

            private final CommentLikeListener listener;

            public LikeCallback(CommentLikeListener listener) {
                super();
                this.listener = listener;
            }

            @Override
            public void onNext(@NotNull LikeResult bResp) {
                // The server's like flag and count are written into the bean, then payload 1 at
                // the current index routes the refresh through the payload branch of
                // onBindViewHolder.
                listener.bean.setLike(bResp.isLike());
                listener.bean.setNumLike(bResp.getNumLike());
                int currentIndex = listener.adapter.mDatas.indexOf(listener.bean);
                if (currentIndex >= 0) {
                    listener.adapter.notifyItemChanged(currentIndex, 1);
                }
            }

            @Override
            public void onError(NetworkException e) {
                // 401: not signed in, open the auth screen
                if (e.getResponseCode() == 401) {
                    // The holder's context saved at bind time is used to start the auth screen;
                    // other response codes cause nothing in this method.
                    AuthActivity.actionStartToAuth(listener.holder.getContext());
                }
            }
        }


    }
}
