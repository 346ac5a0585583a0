/*
 * Sends social actions (comment, favor, like) and fetches a combined social state, each by filling
 * a parameter bean, calling the SocialApi service from the inherited mRepositoryManager and
 * composing the same three transformers in one fixed order. Public methods take a type and id and
 * forward to private overloads with a null itemId, so every request built here carries no item id.
 * Comment and social-state requests pick their endpoint by type: "article" goes to one call, and
 * every other type, null included, goes to its V3 counterpart.
 */
package app.social2;

import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean;
import com.brimemex.dls.marble.moudle.social.model.bean.CommentParam;
import com.brimemex.dls.marble.moudle.social.model.bean.FavorParam;
import com.brimemex.dls.marble.moudle.social.model.bean.FavorResult;
import com.brimemex.dls.marble.moudle.social.model.bean.LikeParam;
import com.brimemex.dls.marble.moudle.social.model.bean.LikeResult;
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllParam;
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllResult;

import io.reactivex.Observable;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;

public class SocialActionRepository extends RepositoryPresenter {

    /**
     * Passes a null itemId; for example comment("video", "42", "hi") builds a CommentParam with
     * socialId 42, content hi, language cn and type video, and sends it through sendCommentV3
     * because the type is not article.
     */
    public Observable<CommentBean> comment(String socialType,String socialId, String content) {
        return comment(socialType, socialId, null, content);
    }

    public Observable<FavorResult> favor(String socialType, String socialId, boolean action) {
        return favor(socialType, socialId, null, action);
    }

    public Observable<SocialAllResult> getSocialAll(String socialType, String socialId) {
        SocialAllParam socialAllParam = new SocialAllParam();
        socialAllParam.setSocialId(socialId);
        // Language is fixed to cn in every request bean this class builds; no method takes it as a
        // parameter.
        socialAllParam.setLanguage("cn");
        socialAllParam.setType(socialType);
        // The constant comes first in equals, so a null socialType does not throw and takes the
        // checkSocialV3 branch.
        if ("article".equals(socialType)) {
            // Both branches compose ErrorResumeTransformer, then DataUnwrapTransformer, then
            // SchedulersTransformer, so either endpoint reaches the caller through the same steps.
            return mRepositoryManager.getService(MarbleApiService.SocialApi.class).checkSocial(socialAllParam)
                    .compose(ErrorResumeTransformer.getInstance())
                    .compose(DataUnwrapTransformer.getInstance())
                    .compose(SchedulersTransformer.getInstance());
        } else {
            return mRepositoryManager.getService(MarbleApiService.SocialApi.class).checkSocialV3(socialAllParam)
                    .compose(ErrorResumeTransformer.getInstance())
                    .compose(DataUnwrapTransformer.getInstance())
                    .compose(SchedulersTransformer.getInstance());
        }
    }

    public Observable<LikeResult> like(String socialType, String socialId, boolean action) {
        return like(socialType, socialId, null, action);
    }

    private Observable<CommentBean> comment(String socialType, String socialId, String itemId,
            String content) {
        CommentParam commentParam = new CommentParam();
        commentParam.setSocialId(socialId);
        commentParam.setItemId(itemId);
        commentParam.setContent(content);
        commentParam.setLanguage("cn");
        commentParam.setType(socialType);

        if ("article".equals(socialType)) {
            return mRepositoryManager.getService(MarbleApiService.SocialApi.class).sendComment(commentParam)
                    .compose(ErrorResumeTransformer.getInstance())
                    .compose(DataUnwrapTransformer.getInstance())
                    .compose(SchedulersTransformer.getInstance());
        } else {
            return mRepositoryManager.getService(MarbleApiService.SocialApi.class).sendCommentV3(commentParam)
                    .compose(ErrorResumeTransformer.getInstance())
                    .compose(DataUnwrapTransformer.getInstance())
                    .compose(SchedulersTransformer.getInstance());
        }
    }

    /**
     * Unlike comment, favor and like have no article branch: every type goes to the same favor
     * endpoint.
     */
    private Observable<FavorResult> favor(String socialType, String socialId, String itemId,
            boolean action) {
        FavorParam favorParam = new FavorParam();
        favorParam.setAction(action);
        favorParam.setSocialId(socialId);
        favorParam.setItemId(itemId);
        favorParam.setType(socialType);
        favorParam.setLanguage("cn");
        return mRepositoryManager.getService(MarbleApiService.SocialApi.class).favor(favorParam)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());

    }

    private Observable<LikeResult> like(String socialType, String socialId, String itemId,
            boolean action) {
        LikeParam likeParam = new LikeParam();
        // The boolean action is copied into the bean as given; this method does not choose between
        // setting and clearing.
        likeParam.setAction(action);
        likeParam.setSocialId(socialId);
        likeParam.setItemId(itemId);
        likeParam.setType(socialType);
        likeParam.setLanguage("cn");
        return mRepositoryManager.getService(MarbleApiService.SocialApi.class).sendLike(likeParam)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }
}
