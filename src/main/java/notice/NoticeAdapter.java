/*
 * Groups the notice delegates. It binds nothing and returns layout 0 itself, and its constructor
 * registers five sub-delegates that do the matching and rendering.
 */
package notice;

import recyclerview.multitype.ItemDelegate;
import recyclerview.multitype.MultiTypeAdapter;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.NoticeBean;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 消息通知列表
 */
public class NoticeAdapter extends ItemDelegate<NoticeBean.ListBean> {

    public NoticeAdapter() {
        addSubDelegate(new SystemNoticeItem());// 系统消息
        addSubDelegate(new PushNoticeItem());// 推送消息
        addSubDelegate(new AuditNoticeItem());// 老的审核消息
        // SYSTEM items in the article or ugcArticle module with auditStatus 0 satisfy both this
        // holder's and ArticleNoticeHolder's matchesItem, so which one renders depends on how
        // ItemDelegate chooses.
        addSubDelegate(new AuditNoticeHolder());// 新的审核消息
        addSubDelegate(new ArticleNoticeHolder());// 文章删除消息
    }

    @Override
    public void onBindItem(@NonNull MultiTypeAdapter adapter, @NonNull RecyclerViewHolder holder, @NonNull NoticeBean.ListBean item, int pos, List<Object> payloads) {

    }

    @Override
    @NonNull
    public int getLayoutRes() {
        return 0;
    }
}
