/*
 * Shows SYSTEM notices from the "push" module as a card with a title, formatted content text and
 * an image. A tap anywhere on the row goes through the static openMainLink. It resolves the main
 * link with the deep-link router and falls back to an in-app web page when no route matches.
 */
package notice;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.deeplink.DeepLinkRouter2;
import app.util.StringUtils;

import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.ActivityContext;
import com.brimemex.dls.marble.common.router.Route;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.NoticeBean;
import com.brimemex.dls.marble.moudle.webview.model.H5Builder;

import androidx.annotation.NonNull;

import java.util.List;

import image3.ImageLoader;
import image3.ImageRequestBuilder;
import recyclerview.multitype.MultiTypeAdapter;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;

public class PushNoticeItem extends BaseNoticeHolder {

    @NonNull
    @Override
    public int getLayoutRes() {
        return R.layout.push_system_notice_layout;
    }

    @Override
    public boolean matchesItem(NoticeBean.ListBean item, int position) {
        // Both conditions must hold; "push" is not among AuditNoticeItem's modules, so a SYSTEM
        // push notice matches this holder and not that one.
        return "SYSTEM".equals(item.getType()) && "push".equals(item.getModModule());
    }


    @Override
    public void onBindItem(@NonNull MultiTypeAdapter adapter, @NonNull RecyclerViewHolder holder, @NonNull NoticeBean.ListBean item, int pos, List<Object> payloads) {
        bindUserInfo(holder, item, pos, payloads == null ? 0 :payloads.size());
        holder.setText(com.folioreader.R.id.tv_title, item.getTitle());
        // The content view is cast to SpanBehindTextLayout, so the layout must declare that type
        // for this id.
        SpanBehindTextLayout spanBehindTextLayout = (SpanBehindTextLayout) holder.getView(R.id.tv_content);
        spanBehindTextLayout.setText(StringUtils.formatText(item.getCustomMsgMobile()));
        // The request is built whether or not the item has an image; the same drawable serves as
        // placeholder and error image.
        ImageRequestBuilder builder = ImageLoader.newRequest(holder.getContext()).url(item.getImage());
        builder.placeholderRes(R.drawable.placeholder_allhistory_pic);
        builder.errorRes(R.drawable.placeholder_allhistory_pic);
        builder.into((ImageView) holder.getView(com.lihang.R.id.image)).load();
        // The bottom area shows only for a non-null, non-empty image url, so a missing image hides
        // its slot.
        holder.setVisible(R.id.lin_bottom_content, item.getImage() != null && !item.getImage().isEmpty());
        // This overload takes no view id, unlike the other notice holders, so the whole item is
        // the click target.
        holder.setOnClickListener(v -> {
            openMainLink(item, holder, v);
        });
    }

    /**
     * Does nothing for a null or empty link. The context is cast to ActivityContext only when a
     * route matches; otherwise it is only passed to the web page builder.
     */
    public static void openMainLink(NoticeBean.ListBean item, RecyclerViewHolder holder, View v) {
        if (!TextUtils.isEmpty(item.getMainLink())) {
            Route matchedRoute = DeepLinkRouter2.resolveString(item.getMainLink());
            if (matchedRoute == null) {
                H5Builder.from(holder.getContext()).url(item.getMainLink())
                        .start();
            } else {
                matchedRoute.start((ActivityContext) holder.getContext());
            }
        }
    }
}
