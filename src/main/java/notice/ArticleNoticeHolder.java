/*
 * Renders system notices about articles and relation graphs. matchesItem accepts SYSTEM items from
 * the article, relationGraph or ugcArticle modules. onBindItem fills the shared header through
 * bindUserInfo and uses setHtmlLinks to turn anchors in the message HTML into red, non-underlined
 * links. It also shows or hides an article card. Link clicks go to an in-app route when
 * DeepLinkRouter2 resolves the stored external link, and to a web page otherwise; card clicks pick
 * their target by module.
 */
package notice;

import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import styledattrs.ContextColorUtils;
import app.deeplink.DeepLinkRouter2;
import recyclerview.multitype.MultiTypeAdapter;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.ActivityContext;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.router.Route;
import com.brimemex.dls.marble.common.router.SchemeHandler;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.NoticeBean;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.NewArticleActivity;
import com.brimemex.dls.marble.moudle.translationScroll.TransDataOne;
import com.brimemex.dls.marble.moudle.webview.model.H5Builder;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 文章删除消息
 */
public class ArticleNoticeHolder extends BaseNoticeHolder {

    @Override
    public boolean matchesItem(NoticeBean.ListBean item, int pos) {
        // A null type or module simply fails these equals checks, so such items are not matched
        // here.
        boolean isType = "SYSTEM".equals(item.getType());
        boolean isMod = "article".equals(item.getModModule()) || "relationGraph".equals(item.getModModule())
                                || "ugcArticle".equals(item.getModModule());
        return isType && isMod;
    }

    @Override
    @NonNull
    public int getLayoutRes() {
        return R.layout.notice_article_del_layout;
    }

    @Override
    public void onBindItem(@NonNull MultiTypeAdapter adapter,
                           @NonNull RecyclerViewHolder holder,
                           @NonNull NoticeBean.ListBean item,
                           int pos,
                           List<Object> payloads) {
        // bindUserInfo does not read pos or the payload count, so these arguments only satisfy its
        // signature.
        bindUserInfo(holder, item, pos, payloads.size());
        setHtmlLinks((TextView)holder.getView(R.id.tv_content), item.getCustomMsgMobile(), new LinkClickSpan() {

            @Override
            public void onLinkClick(@NonNull View widget, String url) {
                // An empty external link is filled with the clicked anchor's URL and kept on the
                // item, so from then on every anchor in this message opens that stored link rather
                // than its own.
                if (TextUtils.isEmpty(item.getExternalLink())) {
                    item.setExternalLink(url);
                }
                // A null route means the link is not an app route, so it opens as a web page
                // instead. The route branch requires the holder's context to be an
                // ActivityContext.
                Route route = DeepLinkRouter2.resolveString(item.getExternalLink());
                if (route == null) {
                    H5Builder.from(holder.getContext()).url(item.getExternalLink()).start();
                } else {
                    route.start((ActivityContext) holder.getContext());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextColorUtils.getColor(holder.getContext(), com.folioreader.R.color.text_red));
                ds.setUnderlineText(false);
            }

        });
        // Both card views are set visible or hidden on every bind, because a recycled holder would
        // otherwise keep the previous item's state.
        if (item.isCommentOrNot()) {
            holder.setVisible(R.id.lin_article, true);
            holder.setVisible(R.id.lin_bottom_content, true);
            if ("relationGraph".equals(item.getModModule())) {
                holder.setImageResource(R.id.im_article_icon, R.drawable.message_notice_relation_graph_icon);
            } else {
                holder.setImageResource(R.id.im_article_icon, R.drawable.message_notice_article);
            }
            holder.setText(R.id.tv_article_text, item.getTitle());
            holder.setOnClickListener(R.id.lin_article, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analytics call requires the context to be a LifecycleOwner. The three
                    // targets below are the main link, the native article screen with auditObjId,
                    // or a web page keyed by auditObjId.
                    AnalysisApi.clickModItem((LifecycleOwner) holder.getContext(), "messageCount", "messageSubject");
                    if ("relationGraph".equals(item.getModModule())) {
                        SchemeHandler.getInstance().handleLink(item.getMainLink(), true, 22);
                    } else if ("ugcArticle".equals(item.getModModule())) {
                        NewArticleActivity.actionStartByArticleId((BaseActivity) holder.getContext(), new TransDataOne<String>(item.getAuditObjId()));
                    } else {
                        H5Builder.from(holder.getContext()).id(2, item.getAuditObjId()).start();
                    }
                }
            });
        } else {
            holder.setVisible(R.id.lin_article, false);
            holder.setVisible(R.id.lin_bottom_content, false);
        }
    }

}
