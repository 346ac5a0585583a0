package message;

import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.MessageBean;

import d.o0_2;

import java.util.List;

import recyclerview.multitype.ItemDelegate;
import recyclerview.multitype.MultiTypeAdapter;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;

/**
 * Wraps CommentItem (matches "COMMENT") and FavorItem (matches "FAVOR"); layout 0 and the empty
 * onBindItem mean it draws nothing itself.
 */
public class MessageItemViewBinder extends ItemDelegate<MessageBean.ListBean> {

    public MessageItemViewBinder() {
        addSubDelegate(new CommentItem());
        addSubDelegate(new FavorItem());
    }

    @o0_2
    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void onBindItem(@o0_2 MultiTypeAdapter adapter, @o0_2 RecyclerViewHolder holder, @o0_2 MessageBean.ListBean item, int position, List<Object> payloads) {

    }

}
