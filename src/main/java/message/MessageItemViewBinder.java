/*
 * Acts as a container delegate for message rows: it has no layout (0) and binds nothing itself.
 * Instead it registers CommentItem and FavorItem, whose matchesItem checks on COMMENT and FAVOR
 * pick the delegate for each item.
 */
package message;

import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.MessageBean;

import androidx.annotation.NonNull;

import java.util.List;

import recyclerview.multitype.ItemDelegate;
import recyclerview.multitype.MultiTypeAdapter;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;

public class MessageItemViewBinder extends ItemDelegate<MessageBean.ListBean> {

    public MessageItemViewBinder() {
        addSubDelegate(new CommentItem());
        addSubDelegate(new FavorItem());
    }

    @NonNull
    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void onBindItem(@NonNull MultiTypeAdapter adapter, @NonNull RecyclerViewHolder holder, @NonNull MessageBean.ListBean item, int position, List<Object> payloads) {

    }

}
