package repository

import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import philosophy.api.PhilosophyApi
import philosophy.model.PhilosophyPeriod
import philosophy.model.ProfileModel
import philosophy.model.SmallProfileData

/**
 * The philosophers and bubbles of the philosophy tour, the periods along its axis, and the sayings
 * by saying id or by philosopher. The calls are returned without subscribing to them.
 */
class SayingRepository : RepositoryPresenter() {

    private val api: PhilosophyApi
        get() = mRepositoryManager.getService(PhilosophyApi::class.java)

    val philosophers: NetworkResultHandler<ProfileModel>
        get() = api.philosophers

    val periods: NetworkResultHandler<List<PhilosophyPeriod>>
        get() = api.period

    fun requestSaying(sayingId: Int): NetworkResultHandler<SmallProfileData.SayingItem> = api.getSaying(sayingId)

    fun requestNextSaying(philId: Int): NetworkResultHandler<SmallProfileData.SayingItem> = api.getNextSaying(philId)
}
