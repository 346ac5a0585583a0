/*
 * Binds list rows whose type is COMMENT: the sender header, the comment text, the quoted parent
 * comment for replies, and the shared article row. Expanded state lives on the bean itself. A tap
 * on an extend control sets a flag and asks the adapter to redraw that one position, and the next
 * onBindItem reads the flag to lift the line limit. Because rows are recycled, each branch of
 * onBindItem sets every visibility it touches.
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

public class CommentItem extends BaseMessageItem {

    /**
     * Logs the avatar click before opening the sender's profile; the user id is passed in its
     * string form.
     */
    public static void openUserProfile(RecyclerViewHolder holder, MessageBean.ListBean listBean, View v) {
        AnalysisApi.clickModItem((LifecycleOwner) holder.getContext(), "messageCount", "userName");
        PersonV2Activity.Companion.actionStart(holder.getContext(), String.valueOf(listBean.getUserId()));
    }

    /**
     * The flag is never cleared here, so an expanded comment stays expanded for as long as this
     * bean is kept.
     */
    public static void markExtended(MessageBean.ListBean listBean, MultiTypeAdapter adapter, int position, View view) {
        listBean.setHasExtended(true);
        // Rebinding only this position is what applies the new flag; without it the text keeps its
        // five-line limit until the row is rebound for another reason.
        adapter.notifyItemChanged(position);
    }

    public static void markParentExtended(MessageBean.ListBean listBean, MultiTypeAdapter adapter, int position, View view) {
        listBean.setHasParentExtended(true);
        adapter.notifyItemChanged(position);
    }

    @NonNull
    @Override
    public int getLayoutRes() {
        return R.layout.message_list_comment_item;
    }

    @Override
    public boolean matchesItem(MessageBean.ListBean item, int position) {
        // Matching is exact and case-sensitive, and the position is not used.
        if ("COMMENT".equals(item.getType())) {
            return true;
        }
        return false;
    }

    @Override
    public void onBindItem(@NonNull MultiTypeAdapter adapter, @NonNull RecyclerViewHolder holder, @NonNull MessageBean.ListBean listBean, int position, List<Object> payloads) {
        bindUserInfo(holder, listBean);
        holder.setOnClickListener(R.id.im_head, (v) -> openUserProfile(holder, listBean, v));
        // If either the comment or the one it replies to is deleted, both texts are hidden and
        // only the deleted notice shows.
        if (listBean.isCommentIsDelete() || listBean.isParentCommentIsDelete()) {
            holder.setVisible(R.id.tv_comment_text, false)
                    .setVisible(R.id.rela_parent_comment, false)
                    .setVisible(R.id.tv_comment_del_status, true);
        } else {
            holder.setVisible(R.id.rela_parent_comment, true);
            holder.setVisible(R.id.tv_comment_text, true);
            holder.setVisible(R.id.tv_comment_del_status, false);
            final SpanBehindTextLayout textView = (SpanBehindTextLayout) holder.getView(R.id.tv_comment_text);
            // 999 lines acts as no limit once expanded; collapsed text is cut at 5 lines.
            textView.setMaxLine(listBean.isHasExtended() ? 999 : 5);
            // Image-only comments show just the image label, text with images gets the label
            // appended, and anything else shows the content as it is.
            if (TextUtils.isEmpty(listBean.getCommentContent()) && listBean.getCommentContentImageList() != null && listBean.getCommentContentImageList().size() > 0) {
                textView.setText(ResUtils.getString(R.string.image_comment_text));
            } else if (listBean.getCommentContentImageList() != null && listBean.getCommentContentImageList().size() > 0) {
                textView.setText(listBean.getCommentContent() + ResUtils.getString(R.string.image_comment_text));
            } else {
                textView.setText(listBean.getCommentContent());
            }
            holder.setOnClickListener(R.id.txt_commentlist_item_extend, (v) -> markExtended(listBean, adapter, position, v));
            // Top-level comments have no parent, so the quote block made visible above is hidden
            // again here.
            if (listBean.isLevel1Comment()) {
                holder.setVisible(R.id.rela_parent_comment, false);
            } else {
                holder.setVisible(R.id.rela_parent_comment, true);
                final SpanBehindTextLayout parentTextView = (SpanBehindTextLayout) holder.getView(R.id.tv_parent_comment_text);
                parentTextView.setMaxLine(listBean.isHasParentExtended() ? 999 : 5);
                String tempString = "";
                if (TextUtils.isEmpty(listBean.getParentCommentContent()) && listBean.getParentCommentContentImageList() != null && listBean.getParentCommentContentImageList().size() > 0) {
                    tempString = ResUtils.getString(R.string.image_comment_text);
                } else if (listBean.getParentCommentContentImageList() != null && listBean.getParentCommentContentImageList().size() > 0) {
                    tempString = listBean.getParentCommentContent() + ResUtils.getString(R.string.image_comment_text);
                } else {
                    tempString = listBean.getParentCommentContent();
                }
                // The quote is prefixed with the replied-to user's name and a colon, so name Lee
                // and text hi give Lee:hi.
                parentTextView.setText(listBean.getToUserName() + ":" + tempString);
                holder.setOnClickListener(R.id.txt_parent_commentlist_item_extend, (v) -> markParentExtended(listBean, adapter, position, v));
            }
        }
        bindArticle(holder, listBean, position, adapter.getItemCount());
    }
}
