/*
 * Renders audit and account notices. matchesItem decides which SYSTEM items it owns. onBindItem
 * resets the content views, then picks one bottom action by module and reject reason. Each
 * bind*Link helper appends a red link label to the message through setLinkText. Clicking a label
 * shows the reject-reason popup, opens the appeal screen, follows the main link, or calls
 * retryPostDraft, which fetches the draft through postApi and opens the editor.
 */
package notice;

import app.util.ResUtils;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import styledattrs.ContextColorUtils;
import app.loading.LoadingDialogManager;
import recyclerview.multitype.MultiTypeAdapter;
import app.netrx.BaseObserver;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.editor.EditorStart;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.router.SchemeHandler;
import com.brimemex.dls.marble.moudle.community.bean.Post;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.NoticeBean;
import com.brimemex.dls.marble.moudle.user.appeal.AppealActivity;
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity;

import androidx.annotation.NonNull;

import java.util.List;

import app.message2.MessageNoticeRepository;

/**
 * 审核消息
 */
public class AuditNoticeHolder extends BaseNoticeHolder {

    /**
     * Created once per holder in the constructor and used only by retryPostDraft.
     */
    public MessageNoticeRepository postApi;

    public AuditNoticeHolder() {
        postApi = new MessageNoticeRepository();
    }

    @Override
    public boolean matchesItem(NoticeBean.ListBean item, int pos) {
        boolean isType = "SYSTEM".equals(item.getType());
        // The null check comes first, so a missing status makes isStatus false instead of failing
        // when the Integer is unboxed.
        boolean isStatus = item.getAuditStatus() != null && item.getAuditStatus() == 0;
        boolean isMod = "account".equals(item.getModModule()) ||
                                "item".equals(item.getModModule()) ||
                                "timemap".equals(item.getModModule()) ||
                                "timeline".equals(item.getModModule()) ||
                                "relation".equals(item.getModModule()) ||
                                "post".equals(item.getModModule()) ||
                                "user".equals(item.getModModule()) ||
                                "essence".equals(item.getModModule()) ||
                                "ugcArticle".equals(item.getModModule()) ||
                                "article".equals(item.getModModule()) ||
                                "video".equals(item.getModModule()) ||
                                "postPass".equals(item.getModModule()) ||
                                "postSecond".equals(item.getModModule()) ||
                                "comment".equals(item.getModModule());
        boolean isMod1 = "focus".equals(item.getModModule()) ||
                                 "award".equals(item.getModModule()) ||
                                 "notification".equals(item.getModModule()) ||
                                 "album_push".equals(item.getModModule()); // 关注新建
        // There are two ways to match. A SYSTEM item in focus, award, notification or album_push
        // matches whatever its status. Any other SYSTEM item needs auditStatus 0 and either a
        // module from isMod or a non-null reject reason. Example: SYSTEM, module video, status 1
        // gives false; the same item with status 0 gives true.
        return (isType && isMod1) || (isType && isStatus && ((isMod) || (item.getRejectReason() != null)));
    }

    @Override
    @NonNull
    public int getLayoutRes() {
        return R.layout.notice_item_audit_layout;
    }

    /**
     * Shows the message text followed by the notice link label; tapping the label opens the popup
     * from showRejectReason with this item's reject reason.
     */
    public final void bindRejectLink(final RecyclerViewHolder holder, final NoticeBean.ListBean item) {
        setLinkText(ResUtils.getString(R.string.notice_message_link_text), (TextView)holder.getView(R.id.tv_content), item.getCustomMsgMobile(), new LinkClickSpan() {

            @Override
            public void onLinkClick(@NonNull View widget, String url) {
                showRejectReason(item.getRejectReason());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Each bind helper styles its label the same way: red from the color resource and
                // no underline.
                ds.setColor(ContextColorUtils.getColor(holder.getContext(), com.folioreader.R.color.text_red));
                ds.setUnderlineText(false);
            }

        });
    }

    public final void bindArticleLink(final RecyclerViewHolder holder, final NoticeBean.ListBean item) {
        setLinkText(ResUtils.getString(R.string.view_article), (TextView)holder.getView(R.id.tv_content), item.getCustomMsgMobile(), new LinkClickSpan() {

            @Override
            public void onLinkClick(@NonNull View widget, String url) {
                // Tapping does nothing when the main link is null or empty.
                if (item.getMainLink() != null && !item.getMainLink().isEmpty()) {
                    SchemeHandler.getInstance().handleLink(item.getMainLink(), true, 22);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextColorUtils.getColor(holder.getContext(), com.folioreader.R.color.text_red));
                ds.setUnderlineText(false);
            }

        });
    }

    /**
     * Same layout of message plus label; here the label opens the appeal screen without passing
     * any item data.
     */
    public final void bindAppealLink(final RecyclerViewHolder holder, final NoticeBean.ListBean item) {
        setLinkText(ResUtils.getString(R.string.click_appeal_text), (TextView)holder.getView(R.id.tv_content), item.getCustomMsgMobile(), new LinkClickSpan() {

            @Override
            public void onLinkClick(@NonNull View widget, String url) {
                AppealActivity.actionStart(holder.getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextColorUtils.getColor(holder.getContext(), com.folioreader.R.color.text_red));
                ds.setUnderlineText(false);
            }

        });
    }

    /**
     * editSecond is true for postSecond items and is handed on to retryPostDraft together with the
     * item's auditObjId.
     */
    public final void bindRetryEdit(final RecyclerViewHolder holder, final NoticeBean.ListBean item, boolean editSecond) {
        setLinkText(ResUtils.getString(R.string.notice_message_retry_edit), (TextView)holder.getView(R.id.tv_content), item.getCustomMsgMobile(), new LinkClickSpan() {

            @Override
            public void onLinkClick(@NonNull View widget, String url) {
                retryPostDraft(holder.getContext(), item.getAuditObjId(), editSecond);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextColorUtils.getColor(holder.getContext(), com.folioreader.R.color.text_red));
                ds.setUnderlineText(false);
            }

        });
    }

    @Override
    public void onBindItem(@NonNull MultiTypeAdapter adapter,
                           @NonNull RecyclerViewHolder holder,
                           @NonNull NoticeBean.ListBean item,
                           int pos,
                           List<Object> payloads) {
        // Unlike ArticleNoticeHolder, this holder accepts a null payloads list and counts it as
        // zero.
        bindUserInfo(holder, item, pos, payloads == null ? 0 : payloads.size());
        holder.setText(R.id.tv_article_text, item.getTitle())
                .setImageResource(R.id.im_article_icon, R.drawable.message_notice_item_icon);
        // Every bind first hides the card, the bottom area and the follow text, and shows
        // tv_content. A recycled holder therefore starts from the same state before the branches
        // below change it.
        holder.setVisible(R.id.lin_bottom_content, false);
        holder.setVisible(R.id.lin_article, false);
        holder.setVisible(R.id.tv_follow_text, false);
        holder.setVisible(R.id.tv_content, true);
        // Branches are checked in order and only one runs. Example: a post item with a reject
        // reason and editDisable false gets the retry-edit link, not the reject link, because this
        // check comes first.
        if (("post".equals(item.getModModule()) || "postSecond".equals(item.getModModule())) && !item.getEditDisable()) {// 社区二编文章
            bindRetryEdit(holder, item, "postSecond".equals(item.getModModule()));
        } else {
            // An empty reject reason counts as none and falls through to the module checks.
            if (item.getRejectReason() != null && !item.getRejectReason().isEmpty()) {// 被驳回
                bindRejectLink(holder, item);
            } else if ("account".equals(item.getModModule())) { //账号申诉
                bindAppealLink(holder, item);
            } else if ("focus".equals(item.getModModule())) {//关注新建
                // Focus notices show the message in tv_follow_text instead of tv_content, with no
                // link.
                holder.setText(R.id.tv_follow_text, item.getCustomMsgMobile());
                holder.setVisible(R.id.tv_follow_text, true);
                holder.setVisible(R.id.tv_content, false);
            } else if ("album_push".equals(item.getModModule())) {//查看文章
                bindArticleLink(holder, item);
            } else {// 普通通知
                // Plain notices show only the message text, without a link.
                holder.setText(R.id.tv_content, item.getCustomMsgMobile());
            }
        }
        // Only focus notices make the avatar open the user's profile.
        if ("focus".equals(item.getModModule())) {
            holder.setOnClickListener(R.id.im_head, v -> openUserProfile(holder, item, v));
        } else {
            holder.setOnClickListener(R.id.tv_follow_text, null);
        }
    }

    /**
     * Logs the click, then opens the profile screen, passing the item's auditObjId as the user id.
     */
    public static void openUserProfile(final RecyclerViewHolder holder, NoticeBean.ListBean item, View v) {
        // The holder's context must be a LifecycleOwner or this cast throws.
        AnalysisApi.clickModItem((LifecycleOwner) holder.getContext(), "messageCount", "userName");
        PersonV2Activity.Companion.actionStart(holder.getContext(), String.valueOf(item.getAuditObjId()));
    }

    public void retryPostDraft(Context context, String id, boolean editSecond) {
        // The loading dialog is shown before the request and closed in both callbacks. On success
        // the returned post opens in the rejected-post editor; on failure the error message is
        // shown as a toast.
        LoadingDialogManager.show();
        postApi.postDraft(id).subscribe(new BaseObserver<Post>() {
            @Override
            public void onNext(@NonNull Post post) {
                LoadingDialogManager.close();
                EditorStart.Companion.getInstance().startRejectedEdit(post, context);
            }

            @Override
            public void onError(@NonNull NetworkException networkException) {
                LoadingDialogManager.close();
                AHToastUtils.showPlainToast(networkException.getMessage());
            }
        });
    }

}
