/*
 * Shows NOTIFICATION-type notices with a title, content, link icon and a fixed label. The bottom
 * link area is visible only when the item has a main link. Tapping it logs an analytics click,
 * then opens the link through the deep-link router or an in-app web page, following the same steps
 * as PushNoticeItem.openMainLink.
 */
package notice;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import app.deeplink.DeepLinkRouter2;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.ActivityContext;
import com.brimemex.dls.marble.common.router.Route;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.NoticeBean;
import com.brimemex.dls.marble.moudle.webview.model.H5Builder;

import androidx.annotation.NonNull;

import java.util.List;

import recyclerview.multitype.MultiTypeAdapter;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;

public class SystemNoticeItem extends BaseNoticeHolder {

    @NonNull
    @Override
    public int getLayoutRes() {
        return R.layout.notice_system_notice_layout;
    }

    @Override
    public boolean matchesItem(NoticeBean.ListBean item, int position) {
        // Only the type is checked, so module and audit status play no part here.
        return "NOTIFICATION".equals(item.getType());
    }

    @Override
    public void onBindItem(@NonNull MultiTypeAdapter adapter, @NonNull RecyclerViewHolder holder, @NonNull NoticeBean.ListBean item, int pos, List<Object> payloads) {
        bindUserInfo(holder, item, pos, payloads == null ? 0 :payloads.size());
        holder.setText(com.folioreader.R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getCustomMsgMobile())
                .setImageResource(R.id.im_article_icon, R.drawable.message_notice_link_icon)
                .setText(R.id.tv_article_text, "查看详情");
        // Tying visibility to the link means the tap area is hidden exactly when the click handler
        // would open nothing.
        holder.setVisible(R.id.lin_bottom_content, !TextUtils.isEmpty(item.getMainLink()));
        holder.setOnClickListener(R.id.lin_article, v -> {
            // The analytics event is logged before the link check; the cast requires the holder's
            // context to be a LifecycleOwner.
            AnalysisApi.clickModItem((LifecycleOwner) holder.getContext(), "messageCount", "messageSubject");
            if (!TextUtils.isEmpty(item.getMainLink())) {
                Route matchedRoute = DeepLinkRouter2.resolveString(item.getMainLink());
                // A link the router cannot resolve is opened as a web page instead.
                if (matchedRoute == null) {
                    H5Builder.from(holder.getContext()).url(item.getMainLink())
                            .start();
                } else {
                    matchedRoute.start((ActivityContext) holder.getContext());
                }
            }
        });
    }
}
