package philosophy.api;

import app.community.article.PhilosophyBook;
import app.network.callback.NetworkResultHandler;
import philosophy.model.PhilosophyBanner;
import philosophy.model.PhilosophyPeriod;
import philosophy.model.ProfileModel;
import philosophy.model.SmallProfileData;
import philosophy.request.RelatedBooksRequest;

import java.util.List;

import kv0.a_2;
import kv0.f_2;
import kv0.o_2;
import kv0.s_2;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: PhilosophyApi
 */
public interface PhilosophyApi {

    @f_2("api/m/phil/n/listPeriod/v1")
    @NotNull
    NetworkResultHandler<List<PhilosophyPeriod>> getPeriod();

    @f_2(" api/m/phil/n/listAllPhil/v1")
    @NotNull
    NetworkResultHandler<ProfileModel> getPhilosophers();

    /**
     * Unlike the other calls, this one sends a RelatedBooksRequest object instead of a path value.
     */
    @o_2("api/m/phil/n/morebooks/v1")
    @NotNull
    NetworkResultHandler<List<PhilosophyBook>> getRelatedPhilBooks(@a_2 @NotNull RelatedBooksRequest request);

    @f_2("api/m/phil/n/listBanner/v1")
    @NotNull
    NetworkResultHandler<PhilosophyBanner> getBanner();

    /**
     * The id goes into the path; getNextSaying below takes a philosopher id instead.
     */
    @f_2("api/m/phil/n/sayingcontent/v1/{sayingId}")
    @NotNull
    NetworkResultHandler<SmallProfileData.SayingItem> getSaying(@s_2("sayingId") int id);

    @f_2("api/m/phil/n/next/saying/{philId}")
    @NotNull
    NetworkResultHandler<SmallProfileData.SayingItem> getNextSaying(@s_2("philId") int id);
}
