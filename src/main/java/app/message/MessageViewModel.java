/*
 * Holds the paging cursor for one list tab, fetches message or notice pages from
 * MessageNoticeRepository and reports the results through two ValueTriggers. A refresh resets page
 * and timestamp and requests page 1; when items exist it posts state 1 and then postFlagged. A
 * load-more requests the current page and posts the data with post. The message and notice calls
 * share the same page and lastTimestamp fields, so one instance should drive only one kind.
 */
package app.message;

import androidx.lifecycle.ViewModel;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.MessageBean;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.NoticeBean;

import app.annotation2.NonNull;
import app.message2.MessageNoticeRepository;
import app.livedata.ValueTrigger;
import app.netrx.BaseObserver;

public class MessageViewModel extends ViewModel {

    public static final String TYPE_COMMENT = "comment";
    public static final String TYPE_SYSTEM = "system";
    public static final String TYPE_SOCIAL = "social";
    public static final String TYPE_FAVOR = "favor";


    /**
     * Sent with every request: null on a refresh, then the timestamp of the first non-empty page.
     */
    public Long lastTimestamp = null;
    /**
     * Next page to request. For example, a refresh fetches page 1 and sets this to 2, and each
     * successful load-more fetches the current value and adds 1, giving 2 and then 3.
     */
    public int page = 1;
    /**
     * The fragment overwrites this in loadData, and only the message requests read it.
     */
    public String type = TYPE_COMMENT;
    public MessageNoticeRepository repository = new MessageNoticeRepository();
    public ValueTrigger<MessageBean> messageResult = new ValueTrigger<>();
    public ValueTrigger<NoticeBean> noticeResult = new ValueTrigger<>();

    /**
     * 刷新私信
     */
    public void refreshMessages(boolean needProgress) {
        page = 1;
        lastTimestamp = null;

        // Only retries ask for state 3; pull-to-refresh passes false.
        if (needProgress)
            getMessageResult().postState(3);

        repository.getMessage(type, page, lastTimestamp).subscribe(new BaseObserver<MessageBean>() {
            @Override
            public void onNext(@NonNull MessageBean messageBean) {
                // A zero total posts state 2 and leaves page and lastTimestamp at their reset
                // values.
                if (messageBean.getTotalElements() > 0) {
                    page++;
                    lastTimestamp = messageBean.getTimestamp();
                    getMessageResult().postState(1);
                    // State 1 goes out first, then the data flagged with its total count, which
                    // the fragments treat as a full replacement of the list.
                    getMessageResult().postFlagged(messageBean, messageBean.getTotalElements());
                } else {
                    getMessageResult().postState(2);
                }
            }

            @Override
            public void onError(NetworkException e) {
                getMessageResult().postState(4);

            }
        });
    }

    public ValueTrigger<MessageBean> getMessageResult() {
        return messageResult;
    }

    /**
     * 加载更多
     */
    public void loadMoreMessages() {
        // lastTimestamp is not changed here, so every later page reuses the one from the refresh.
        // A failure posts state 5 and leaves page unchanged for the next try.
        repository.getMessage(type, page, lastTimestamp).subscribe(new BaseObserver<MessageBean>() {
            @Override
            public void onNext(@NonNull MessageBean messageBean) {
                getMessageResult().post(messageBean);
                page++;
            }

            @Override
            public void onError(NetworkException e) {
                getMessageResult().postState(5);
            }
        });
    }


    /**
     * 加载更多通知
     */
    public void loadMoreNotices() {
        // This follows the same rules as loadMoreMessages, but on the notice trigger and without
        // the type.
        repository.getNotice(page, lastTimestamp).subscribe(new BaseObserver<NoticeBean>() {
            @Override
            public void onNext(@NonNull NoticeBean noticeBean) {
                getNoticeResult().post(noticeBean);
                page++;
            }

            @Override
            public void onError(NetworkException e) {
                getNoticeResult().postState(5);
            }
        });
    }


    /**
     * 刷新，获取最新的第一页
     */

    public void refreshNotices(boolean needProgress) {
        page = 1;
        lastTimestamp = null;
        if (needProgress)
            getNoticeResult().postState(3);

        repository.getNotice(page, lastTimestamp).subscribe(new BaseObserver<NoticeBean>() {
            @Override
            public void onNext(@NonNull NoticeBean noticeBean) {
                if (noticeBean.getTotalElements() > 0) {
                    page++;
                    lastTimestamp = noticeBean.getTimestamp();
                    getNoticeResult().postState(1);
                    getNoticeResult().postFlagged(noticeBean, noticeBean.getTotalElements());
                } else {
                    getNoticeResult().postState(2);

                }
            }

            @Override
            public void onError(NetworkException e) {
                getNoticeResult().postState(4);

            }
        });
    }

    public ValueTrigger<NoticeBean> getNoticeResult() {
        return noticeResult;
    }

    /**
     * 标志为已读
     */

    public void markRead(String msgId) {
        // Sends the read request, and nothing observes its outcome.
        repository.readMessageStatus(msgId).subscribe();
    }
}
