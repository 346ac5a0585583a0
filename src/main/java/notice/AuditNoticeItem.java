/*
 * Shows system notices about an audit result in a multi-type list and decides where a tap on them
 * leads. matchesItem accepts an item only when its type is SYSTEM, it has a non-zero audit status,
 * and its module is one of eight names. onBindItem then fills the shared user header through the
 * base class and sets the title, message text and icon. It also attaches a click handler that
 * routes by module, then by link, then by item id.
 */
package notice;

import androidx.lifecycle.LifecycleOwner;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.router.SchemeHandler;
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.NoticeBean;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity;

import androidx.annotation.NonNull;

import java.util.List;

import recyclerview.multitype.MultiTypeAdapter;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;

public class AuditNoticeItem extends BaseNoticeHolder {

    @NonNull
    @Override
    public int getLayoutRes() {
        return R.layout.notice_item_audit_layout;
    }

    @Override
    public boolean matchesItem(NoticeBean.ListBean item, int position) {
        // The null check runs first, so the comparison with 0 never unboxes a null status; a null
        // or 0 status rejects the item.
        boolean isSystem = "SYSTEM".equals(item.getType()) && item.getAuditStatus() != null && item.getAuditStatus() != 0;
        // The doubly negated chain is true when the module equals any of the eight names: "video"
        // gives true, while "push" or a null module gives false.
        boolean isThisModule = !(!"account".equals(item.getModModule())
                && !"item".equals(item.getModModule())
                && !"timemap".equals(item.getModModule())
                && !"timeline".equals(item.getModModule())
                && !"relation".equals(item.getModModule())
                && !"postPass".equals(item.getModModule())
                && !"essence".equals(item.getModModule())
                && !"video".equals(item.getModModule()));
        return isSystem && isThisModule;
    }

    @Override
    public void onBindItem(@NonNull MultiTypeAdapter adapter, @NonNull RecyclerViewHolder holder, @NonNull NoticeBean.ListBean item, int pos, List<Object> payloads) {
        // A null payload list counts as zero payloads for the base binding.
        bindUserInfo(holder, item, pos, payloads == null ? 0 :payloads.size());
        holder.setText(R.id.tv_article_text, item.getTitle())
                .setImageResource(R.id.im_article_icon, R.drawable.message_notice_item_icon);
        holder.setText(R.id.tv_content,item.getCustomMsgMobile());
        holder.setVisible(R.id.lin_article, true);
        holder.setVisible(R.id.lin_bottom_content, true);
        // Order matters. A "postPass" module opens the community detail page with the audit object
        // id, even if a link exists. Otherwise a non-empty main link goes to the scheme handler.
        // Otherwise a non-empty item id opens the node detail page. If none apply, only the
        // analytics event fires.
        holder.setOnClickListener(R.id.lin_article, v -> {
            // The cast throws if the holder's context is not a LifecycleOwner.
            AnalysisApi.clickModItem((LifecycleOwner) holder.getContext(), "messageCount", "messageSubject");
            if ("postPass".equals(item.getModModule())) {
                CommunityDetailActivity.actionStart(holder.getContext(), item.getAuditObjId());
            } else if (item.getMainLink() != null && !item.getMainLink().isEmpty()) {
                SchemeHandler.getInstance().handleLink(item.getMainLink(),true,22);
            } else if (item.getItemId() != null && !item.getItemId().isEmpty()) {
                RentaFenNodeDetailActivity.actionStart(holder.getContext(),item.getItemId(),162);
            }
        });
        // This runs after both rows were made visible above, so account notices end with the
        // article and bottom rows hidden and their click target out of view.
        if ("account".equals(item.getModModule())) {
            holder.setVisible(R.id.lin_article, false);
            holder.setVisible(R.id.lin_bottom_content, false);
        }
    }
}
