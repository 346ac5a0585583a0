/*
 * Private-message list tab. It binds the view model's message trigger so that state flags go to
 * dispatchState, a refresh result replaces the list and a load-more result is appended. Its type
 * is read from the arguments that newInstance writes, so instances must be created through
 * newInstance.
 */
package app.message;

import android.os.Bundle;

import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.im.IM;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.MessageBean;

import message.MessageItemViewBinder;

import app.livedata.ValueTrigger;

import recyclerview.multitype.MultiTypeAdapter;

/**
 * 私信
 */
public class MessageFragment extends BaseMessageFragment {


    public MultiTypeAdapter adapter;

    public static MessageFragment newInstance(String type) {
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_fragment;
    }

    @Override
    public void observe() {
        viewModel.getMessageResult().bind(this, new ValueTrigger.TriggerCallback<MessageBean>() {
            @Override
            public void onState(@ValueTrigger.StateFlag int stateFlag) {
                dispatchState(stateFlag);
            }

            @Override
            public void onPost(MessageBean data) {
                // Load-more pages arrive through post and are appended to the list.
                appendPage(data.getList(), 20);
            }

            @Override
            public void onPostFlagged(MessageBean data, int value) {
                // Refresh results arrive through postFlagged with the total count as value, which
                // is not used here; the notifications for this type are then cleared.
                refreshPage(data.getList(), 20);
                IM.INSTANCE.clearNotification(getType());
                //清除私信通知
            }
        });


    }

    @Override
    public String getType() {
        return getArguments().getString("type");
    }


    @Override
    public AdapterOperations getAdapter() {
        // The adapter is created once and then reused, and MessageItemViewBinder draws each
        // MessageBean.ListBean row.
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.registerDelegate(MessageBean.ListBean.class, new MessageItemViewBinder());
        }
        return adapter;
    }




}
