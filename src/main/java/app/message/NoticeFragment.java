/*
 * System-notice list tab. Its type is fixed to the system constant, so the base class sends
 * refresh, retry and load-more to the notice calls. It binds the notice trigger the same way the
 * message tab binds its own: refresh results replace the list and clear notifications for the
 * system type, and load-more pages are appended.
 */
package app.message;

import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.im.IM;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.NoticeBean;

import notice.NoticeAdapter;

import app.livedata.ValueTrigger;

import recyclerview.multitype.MultiTypeAdapter;

/**
 * 系统通知
 */
public class NoticeFragment extends BaseMessageFragment {


    public MultiTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.notice_fragment;
    }

    @Override
    public void observe() {
        viewModel.getNoticeResult().bind(this, new ValueTrigger.TriggerCallback<NoticeBean>() {
            @Override
            public void onState(@ValueTrigger.StateFlag int stateFlag) {
                dispatchState(stateFlag);
            }


            @Override
            public void onPost(NoticeBean data) {
                appendPage(data.getList(), 20);
            }

            @Override
            public void onPostFlagged(NoticeBean data, int value) {
                refreshPage(data.getList(), 20);
                IM.INSTANCE.clearNotification(getType());
            }
        });


    }

    @Override
    public String getType() {
        // There is no argument lookup here, so this fragment needs no factory method or Bundle.
        return MessageViewModel.TYPE_SYSTEM;
    }


    @Override
    public AdapterOperations getAdapter() {
        // The adapter is built once, and NoticeAdapter draws each NoticeBean.ListBean row.
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.registerDelegate(NoticeBean.ListBean.class, new NoticeAdapter());
        }
        return adapter;
    }
}
