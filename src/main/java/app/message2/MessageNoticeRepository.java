/*
 * Builds the RxJava calls behind the message and notice screens. Every method gets the same user
 * API service from the repository manager. Most calls then pass through three transformers in a
 * fixed order: error resume, then data unwrap, then schedulers. getPush returns the service's
 * handler untouched, and readMessageStatus leaves out the unwrap step, so it emits the whole
 * response bean. The two module-name arrays are attached to the count, list, notice and
 * read-status requests.
 */
package app.message2;

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean;
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.community.bean.Post;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.GetMessageNoticeParam;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.MessageBean;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.MessageModuleRequest;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.MessageNoticeCountBean;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.NoticeBean;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.ReadMessageBean;

import app.api2.MarbleApiService;
import app.usercontent.MidpageComment;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import app.network.callback.NetworkResultHandler;

import java.util.Arrays;

import io.reactivex.Observable;

public class MessageNoticeRepository extends RepositoryPresenter{

    /**
     * Page size sent with every getMessage and getNotice request; callers choose only the page
     * number and timestamp.
     */
    public static final int MessageNoticeDefaultSize = 20;

    /**
     * Module names sent as the system list. getMessageNoticeCount passes this same array for both
     * constructor arguments of the request.
     */
    private String[] systemModule = new String[]{"user", "notification", "post", "relation",
            "timemap", "timeline", "item", "comment", "relationGraph", "article", "account",
            "focus", "ugcArticle", "postSecond", "award", "postPass", "push", "essence", "video","album_push"};
    /**
     * A shorter set of module names sent as the social list with the message, notice and
     * read-status requests.
     */
    private String[] socialModule = new String[]{"article", "relationGraph", "post", "ugcArticle"};

    /**
     * Hands the caller the service's result handler with no transformers, so error handling and
     * threading are left to the caller.
     */
    public NetworkResultHandler<MidpageComment> getPush(String action,String targetId,String type) {
        return mRepositoryManager.getService(MarbleApiService.UserApi.class)
                .getPush(action, targetId, type);
    }

    /**
     * The draft arrives as a raw string and the unwrapped Post is emitted on the threads the
     * schedulers transformer picks.
     */
    public Observable<Post> postDraft(String params) {
        return mRepositoryManager.getService(MarbleApiService.UserApi.class)
                .postDraft(params)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    public Observable<MessageNoticeCountBean> getMessageNoticeCount() {
        // The social modules are not sent here; both lists of the count request are built from
        // systemModule.
        return mRepositoryManager
                .getService(MarbleApiService.UserApi.class)
                .getMessageNoticeCount(new MessageModuleRequest(Arrays.asList(systemModule),
                        Arrays.asList(systemModule)))
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * The timestamp is a boxed Long, so a null value is set on the request unchanged. Each call
     * builds a fresh param object, so calls share no request state.
     */
    public Observable<MessageBean> getMessage(String type, int page, Long timeStamp) {
        GetMessageNoticeParam param = new GetMessageNoticeParam();
        param.setType(type);
        param.setTimestamp(timeStamp);
        param.setPage(page);
        param.setSize(MessageNoticeDefaultSize);
        param.setSystemModule(Arrays.asList(systemModule));
        param.setSocialModule(Arrays.asList(socialModule));
        return mRepositoryManager.getService(MarbleApiService.UserApi.class)
                .getMessage(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    public Observable<NoticeBean> getNotice(int page, Long timeStamp){
        GetMessageNoticeParam param = new GetMessageNoticeParam();
        // Notices are always requested with the fixed type "system"; everything else matches
        // getMessage.
        param.setType("system");
        param.setTimestamp(timeStamp);
        param.setPage(page);
        param.setSize(MessageNoticeDefaultSize);
        param.setSystemModule(Arrays.asList(systemModule));
        param.setSocialModule(Arrays.asList(socialModule));
        return mRepositoryManager.getService(MarbleApiService.UserApi.class)
                .getNotice(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }
    public Observable<NetBaseBean> readMessageStatus(String type) {
        ReadMessageBean bean = new ReadMessageBean();
        bean.setSystemModule(Arrays.asList(systemModule));
        bean.setSocialModule(Arrays.asList(socialModule));
        bean.setType(type);
        // With no DataUnwrapTransformer, subscribers receive the NetBaseBean itself rather than
        // its inner data.
        return mRepositoryManager
                .getService(MarbleApiService.UserApi.class)
                .readMessageStatus(bean)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }
}
