/*
 * Binds list rows whose type is FAVOR: the sender header, an optional quoted comment, the shared
 * article row and a tip line naming what was favored. The quoted comment appears only when the
 * social type is comment or advancedComment. Its expanded state is stored on the bean and applied
 * on the rebind that markExtended requests.
 */
package message;

import app.util.ResUtils;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.MessageBean;
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity;

import androidx.annotation.NonNull;

import java.util.List;

import recyclerview.multitype.MultiTypeAdapter;

public class FavorItem extends BaseMessageItem {

    /**
     * Records the avatar click, then opens the sender's profile by user id.
     */
    private static void openUserProfile(RecyclerViewHolder holder, MessageBean.ListBean listBean, View v) {
        AnalysisApi.clickModItem((LifecycleOwner) holder.getContext(), "messageCount", "userName");
        PersonV2Activity.Companion.actionStart(holder.getContext(), String.valueOf(listBean.getUserId()));
    }

    private static void markExtended(MessageBean.ListBean listBean, MultiTypeAdapter adapter, int position, View v) {
        listBean.setHasExtended(true);
        // Asking the adapter to rebind this one position is what applies the new flag to the view.
        adapter.notifyItemChanged(position);
    }

    @NonNull
    @Override
    public int getLayoutRes() {
        return R.layout.message_list_favor_item;
    }

    @Override
    public boolean matchesItem(MessageBean.ListBean item, int position) {
        // Exact, case-sensitive match; the position is ignored.
        if ("FAVOR".equals(item.getType())) {
            return true;
        }
        return false;
    }

    @Override
    public void onBindItem(@NonNull MultiTypeAdapter adapter, @NonNull RecyclerViewHolder holder, @NonNull MessageBean.ListBean listBean, int position, List<Object> payloads) {
        bindUserInfo(holder, listBean);
        holder.setOnClickListener(R.id.im_head, (v) -> openUserProfile(holder, listBean, v));
        // Both comment-like social types share one layout; every other social type hides the
        // comment block and the deleted notice alike.
        if ("comment".equals(listBean.getSocialType()) || "advancedComment".equals(listBean.getSocialType())) {
            if (listBean.isCommentIsDelete()) {
                holder.setVisible(R.id.lin_comment, false)
                        .setVisible(R.id.tv_comment_del_status, true);
            } else {
                holder.setVisible(R.id.lin_comment, true)
                        .setVisible(R.id.tv_comment_del_status, false);
                final SpanBehindTextLayout textView = (SpanBehindTextLayout) holder.getView(R.id.tv_comment_text);
                // 999 acts as no limit after the user expands; otherwise the text stops at 5
                // lines.
                textView.setMaxLine(listBean.isHasExtended() ? 999 : 5);
                String tempString = "";
                // Image-only comments show only the image label; text with images has the label
                // appended; otherwise the text is used unchanged.
                if (TextUtils.isEmpty(listBean.getCommentContent()) && listBean.getCommentContentImageList() != null && listBean.getCommentContentImageList().size() > 0) {
                    tempString = ResUtils.getString(R.string.image_comment_text);
                } else if (listBean.getCommentContentImageList() != null && listBean.getCommentContentImageList().size() > 0) {
                    tempString = listBean.getCommentContent() + ResUtils.getString(R.string.image_comment_text);
                } else {
                    tempString = listBean.getCommentContent();
                }
                // Unlike CommentItem's own comment text, this line is prefixed with the replied-to
                // user's name and a colon.
                textView.setText(listBean.getToUserName() + ":" + tempString);
                holder.setOnClickListener(R.id.txt_commentlist_item_extend, (v) -> markExtended(listBean, adapter, position, v));
            }
        } else {
            holder.setVisible(R.id.lin_comment, false)
                    .setVisible(R.id.tv_comment_del_status, false);
        }
        bindArticle(holder, listBean, position, adapter.getItemCount());
        bindZanTips(holder, listBean);
    }

    /**
     * The main type picks a post or article tip first, and a comment social type then overwrites
     * it, so mainType post with socialType comment ends with the comment tip.
     */
    public final void bindZanTips(RecyclerViewHolder holder, MessageBean.ListBean listBean) {
        String mainType = listBean.getMainType();
        // A switch on a null String throws NullPointerException, so a null main type falls to the
        // default case here.
        switch (mainType == null ? "" : mainType) {
            case "post":
                holder.setText(R.id.tv_zan_tips, ResUtils.getString(R.string.message_zan_tips_post));
                break;
            default:
                holder.setText(R.id.tv_zan_tips, ResUtils.getString(R.string.message_zan_tips_article));
                break;
        }
        if ("comment".equals(listBean.getSocialType()) || "advancedComment".equals(listBean.getSocialType())) {
            holder.setText(R.id.tv_zan_tips, ResUtils.getString(R.string.message_zan_tips_comment));
        }
    }
}
