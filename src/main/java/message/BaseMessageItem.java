/*
 * Shared base for message list delegates. Subclasses call bindUserInfo for the sender's name,
 * relative time and avatar, and bindArticle for the linked content row, whose click goes through
 * openMessageTarget. openMessageTarget records an analytics click first and then picks a screen
 * from the item's main type.
 */
package message;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.router.SchemeHandler;
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.MessageBean;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.NewArticleActivity;
import com.brimemex.dls.marble.moudle.translationScroll.TransDataOne;
import com.brimemex.dls.marble.moudle.webview.model.H5Builder;

import image3.ImageLoader;
import image3.ImageRequestBuilder;

import recyclerview.multitype.ItemDelegate;

import time.TimeUtils2;

public abstract class BaseMessageItem extends ItemDelegate<MessageBean.ListBean> {

    /**
     * Routes on the main type with exact, case-sensitive string matches; any other value, null
     * included, falls through to the H5 page opened with the main id.
     */
    public static void openMessageTarget(RecyclerViewHolder holder, MessageBean.ListBean listBean, View view) {
        // The holder's context must be castable to LifecycleOwner, and for ugcArticle also to BaseActivity;
        // otherwise a ClassCastException is thrown.
        AnalysisApi.clickModItem((LifecycleOwner) holder.getContext(), "messageCount", "messageSubject");
        if ("relationGraph".equals(listBean.getMainType())) {
            SchemeHandler.getInstance().handleLink(listBean.getMainLink(), true, 22);
        } else if ("post".equals(listBean.getMainType())) {
            CommunityDetailActivity.actionStart(holder.getContext(), listBean.getMainId());
        } else if ("ugcArticle".equals(listBean.getMainType())) {
            NewArticleActivity.actionStartByArticleId((BaseActivity) holder.getContext(), new TransDataOne<String>(listBean.getMainId()));
        } else {
            H5Builder.from(holder.getContext()).id(2, listBean.getMainId()).start();
        }
    }

    public void bindArticle(RecyclerViewHolder holder, final MessageBean.ListBean listBean, final int position, final int total) {
        holder.setText(R.id.tv_article_text, listBean.getSocialTitle());
        // The divider is hidden only on the last row: with total 5, position 4 hides it and
        // positions 0 to 3 show it.
        holder.setVisible(R.id.view_line, position != total - 1);
        // The icon follows the same type checks as openMessageTarget, except that ugcArticle
        // shares the default article icon with every unmatched type.
        if ("relationGraph".equals(listBean.getMainType())) {
            holder.setImageResource(R.id.im_article_icon, R.drawable.message_notice_relation_graph_icon);
        } else if ("post".equals(listBean.getMainType())) {
            holder.setImageResource(R.id.im_article_icon, R.drawable.message_notice_post);
        } else {
            holder.setImageResource(R.id.im_article_icon, R.drawable.message_notice_article);
        }
        holder.setOnClickListener(R.id.lin_article, (v) -> openMessageTarget(holder, listBean, v));
    }

    public void bindUserInfo(RecyclerViewHolder holder, MessageBean.ListBean listBean) {
        // msgTime is expected as yyyy-MM-dd HH:mm:ss; anything that does not parse is shown
        // unchanged.
        holder.setText(R.id.tv_name_text, listBean.getUserName())
                .setText(R.id.tv_time_text, TimeUtils2.formatRelativeString(listBean.getMsgTime()));

        ImageRequestBuilder request = ImageLoader.newRequest(holder.getContext())
                .url(listBean.getIcon());
        // The same default avatar serves as both placeholder and error image, so a missing or
        // failed icon still shows it; load runs last, after the target view is set.
        request.placeholderRes(R.drawable.default_other_user_profile);
        request.errorRes(R.drawable.default_other_user_profile);
        request.into((ImageView) holder.getView(R.id.im_head))
                .load();
    }
}
