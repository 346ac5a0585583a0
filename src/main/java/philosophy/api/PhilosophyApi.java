/*
 * Retrofit service interface: each method maps one GET or POST path to a NetworkResultHandler
 * holding the decoded payload, and Retrofit builds the implementation.
 */
package philosophy.api;

import app.community.article.PhilosophyBook;
import app.network.callback.NetworkResultHandler;
import philosophy.model.PhilosophyBanner;
import philosophy.model.PhilosophyPeriod;
import philosophy.model.ProfileModel;
import philosophy.model.SmallProfileData;
import philosophy.request.RelatedBooksRequest;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: PhilosophyApi
 */
public interface PhilosophyApi {

    @GET("api/m/phil/n/listPeriod/v1")
    @NotNull
    NetworkResultHandler<List<PhilosophyPeriod>> getPeriod();

    @GET(" api/m/phil/n/listAllPhil/v1")
    @NotNull
    NetworkResultHandler<ProfileModel> getPhilosophers();

    /**
     * The request object is sent as the POST body, encoded by the converter Retrofit is set up
     * with.
     */
    @POST("api/m/phil/n/morebooks/v1")
    @NotNull
    NetworkResultHandler<List<PhilosophyBook>> getRelatedPhilBooks(@Body @NotNull RelatedBooksRequest request);

    @GET("api/m/phil/n/listBanner/v1")
    @NotNull
    NetworkResultHandler<PhilosophyBanner> getBanner();

    /**
     * The int id fills the {sayingId} path segment; getNextSaying fills {philId} the same way.
     */
    @GET("api/m/phil/n/sayingcontent/v1/{sayingId}")
    @NotNull
    NetworkResultHandler<SmallProfileData.SayingItem> getSaying(@Path("sayingId") int id);

    @GET("api/m/phil/n/next/saying/{philId}")
    @NotNull
    NetworkResultHandler<SmallProfileData.SayingItem> getNextSaying(@Path("philId") int id);
}
