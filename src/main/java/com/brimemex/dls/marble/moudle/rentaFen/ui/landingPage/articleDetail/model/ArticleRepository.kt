/*
 * Handles one resource type, "ugcArticle". It loads an article through one of two API calls,
 * checks and toggles its favorite, sends a like and saves a score. Loads and the score go through
 * ArticleApi and return NetworkResultHandler values. Favorite and like calls go through the social
 * API and return Observables with the same three transformers in the same order. Nothing is
 * cached, so each call makes a new request.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model

import app.api2.MarbleApiService
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ScoreInfo
import com.brimemex.dls.marble.moudle.social.model.bean.FavorParam
import com.brimemex.dls.marble.moudle.social.model.bean.FavorResult
import com.brimemex.dls.marble.moudle.social.model.bean.LikeParam
import com.brimemex.dls.marble.moudle.social.model.bean.LikeResult
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllParam
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllResult
import io.reactivex.Observable
import articleapi.ArticleApi
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ArticleDetail
import articlebean.ScoreRequest

class ArticleRepository {
    /**
     * Each repository instance creates its own pair of proxies at construction.
     */
    private val api = RetrofitManager.create(ArticleApi::class.java)
    private val apiSocial = RetrofitManager.create(MarbleApiService.SocialApi::class.java)

    /**
     * This sends the same request as ArticleCommentRepository.checkFavor with the type fixed, so
     * both reach the same endpoint for ugcArticle items.
     */
    fun checkFavor(socialId: String): Observable<SocialAllResult> {
        val param = SocialAllParam().apply {
            this.socialId = socialId
            this.language = "cn"
            this.type = "ugcArticle"
        }
        return apiSocial.checkSocialV3(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance())
    }

    fun favor(socialId: String, action: Boolean): Observable<FavorResult> {
        val param = FavorParam().apply {
            this.isAction = action
            this.socialId = socialId
            this.type = "ugcArticle"
            this.language = "cn"
        }
        return apiSocial.favor(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance())
    }

    fun getArticle(id: String): NetworkResultHandler<ArticleDetail> {
        return api.getArticleDetail("cn", id)
    }

    /**
     * Returns the same ArticleDetail type as getArticle but sends no language; the second argument
     * is a fixed value passed as is.
     */
    fun getUgc(id: String): NetworkResultHandler<ArticleDetail> {
        return api.getUGC(id, "0")
    }


    fun likeArticle(id: String, action: Boolean): Observable<LikeResult> {
        val param = LikeParam().apply {
            this.isAction = action
            this.socialId = id
            this.type = "ugcArticle"
            this.language = "cn"
        }
        // Likes go through sendLike on the social API. Comment likes in ArticleCommentRepository
        // use a different endpoint.
        return apiSocial.sendLike(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance())
    }

    fun saveScore(id: String, point: Int): NetworkResultHandler<ScoreInfo> {
        // point is sent as given; this method does no range check on it.
        val request = ScoreRequest().apply {
            this.point = point
            resourceId = id
            resourceType = "ugcArticle"
        }
        return api.saveScore(request)
    }

}
