package articleapi

import app.network.callback.NetworkResultHandler
import articlebean.ScoreRequest
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ArticleDetail
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ScoreInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Article detail calls of the article screen: an article by language and id, a user article (ugc)
 * by id and newest flag, and saving a score.
 */
interface ArticleApi {
    @GET("/api/m/article/v1/n/detail/{language}/{id}")
    fun getArticleDetail(@Path("language") language: String, @Path("id") id: String): NetworkResultHandler<ArticleDetail>

    @GET("/api/m/article/ugc/v1/y/view")
    fun getUGC(@Query("id") id: String, @Query("newest") newest: String): NetworkResultHandler<ArticleDetail>

    @POST("/api/m/social/v1/score/save")
    fun saveScore(@Body request: ScoreRequest): NetworkResultHandler<ScoreInfo>
}
